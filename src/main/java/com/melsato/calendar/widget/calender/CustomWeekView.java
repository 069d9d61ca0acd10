package com.melsato.calendar.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import calendar.core.DayCycle;

import com.haibin.calendarview.WeekView;
import com.melsato.calendar.R;

import java.util.Arrays;

/**
 * Week-row counterpart of the month cell. Vertical coordinates start at 0 instead of a row offset,
 * and a small dot is drawn near the bottom of each cell.
 */
public class CustomWeekView extends WeekView {
    /**
     * 自定义标记的文本画笔，用于绘制自定义的某个日期的文本信息
     */
    private Paint schemeTextPaint = new Paint();
    private Paint greenTextPaint = new Paint();
    private Paint redTextPaint = new Paint();
    private Paint greenFadedTextPaint = new Paint();
    private Paint redFadedTextPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint selectedBgPaint=new Paint();

    /**
     * 自定义标记的圆点画笔
     */
    private Paint schemePaint = new Paint();

    /**
     * 圆点半径
     */
    private float schemeRadius;
    private int cellSize;
    private int edgePadding;
    private float textOffset;
    private float tinyPadding;

    public CustomWeekView(Context context) {
        super(context);

        //  初始化 标记的数字
        schemeTextPaint.setTextSize(dp2px(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);

        //  初始化 绿色文字
        greenTextPaint.setColor(ContextCompat.getColor(context,R.color.green));
        greenTextPaint.setAntiAlias(true);
        greenTextPaint.setTextAlign(Paint.Align.CENTER);

        //  初始化 红色文字
        redTextPaint.setColor(ContextCompat.getColor(context,R.color.red));
        redTextPaint.setAntiAlias(true);
        redTextPaint.setTextAlign(Paint.Align.CENTER);

        //  初始化 绿色虚文字
        greenFadedTextPaint.setColor(ContextCompat.getColor(context,R.color.green_3t));
        greenFadedTextPaint.setAntiAlias(true);
        greenFadedTextPaint.setTextAlign(Paint.Align.CENTER);

        //  初始化 红色虚文字
        redFadedTextPaint.setColor(ContextCompat.getColor(context,R.color.red_3t));
        redFadedTextPaint.setAntiAlias(true);
        redFadedTextPaint.setTextAlign(Paint.Align.CENTER);

        //  初始化 标记圆点
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffffffff);

        //  初始化 底部圆点
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffFF0000);

        // 初始化 日期的底色
        selectedBgPaint.setAntiAlias(true);
        selectedBgPaint.setStyle(Paint.Style.FILL);
        selectedBgPaint.setColor(0xffeaeaea);

        this.schemeRadius = dp2px(getContext(), 7);
        this.edgePadding = dp2px(getContext(), 3);

        this.tinyPadding = dp2px(context, 2);

        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Baseline for the badge text below the padded top edge: one radius down, half the font's
        // full height minus its descent, plus 1dp.
        this.textOffset = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);
    }

    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 7dp at density 2.75 is 19.25, plus 0.5, which
        // casts to 19.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断是否为特殊日期     通过日期字符串判断
     * @param dateString 日期字符串
     * @return 是否为特殊日期
     */
    private static boolean isSpecialDate(String dateString){
        // A null array or empty text gives false. Matching is by exact string against the lunar
        // text the callers pass.
        if (DayCycle.specialDates!=null&&!TextUtils.isEmpty(dateString)){
            return Arrays.asList(DayCycle.specialDates).contains(dateString);
        }
        return false;
    }

    @Override
    public void onPreviewHook() {
        // Keeps the colored lunar paints the same size as mCurMonthLunarTextPaint, so the paint
        // choice never changes the text size.
        greenTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        redTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        greenFadedTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        redFadedTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first. A minimum of 100 gives 9, then 45.
        cellSize = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * 日历圆形绘制方法
     *
     * @param canvas                           canvas画布
     * @param calendar              日历
     * @param x                                            日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot is white when isSelected(calendar) holds and grey otherwise. The color is set on
        // every call because the paint is shared.
        if (isSelected(calendar)){
            dotPaint.setColor(0xffffffff);
        }else{
            dotPaint.setColor(0xff888888);
        }
        // The centre sits three paddings above mItemHeight, with radius tinyPadding. With an 8px
        // padding that is 24px up.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight-(edgePadding*3)  , tinyPadding, dotPaint);
    }

    /**
     * @param canvas 画布
     * @param calendar 日历
     * @param x  日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        // The style is reset because mSelectedPaint is shared. The inset and 8dp corners match
        // today's background. This method always returns true.
        canvas.drawRoundRect(x + edgePadding, 0+edgePadding, x + mItemWidth - edgePadding, 0 + mItemHeight -edgePadding, dp2px(getContext(), 8), dp2px(getContext(), 8), this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight /2;
        int top = -mItemHeight / 6;
        // Drawn before the badge and text so they paint over it. Skipped for the selected cell.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawRoundRect(x + edgePadding, edgePadding, x + mItemWidth - edgePadding, mItemHeight - edgePadding,
                    dp2px(getContext(), 8), dp2px(getContext(), 8), selectedBgPaint);
        }

        if (hasScheme) {
            schemePaint.setColor(calendar.getSchemeColor());
            // The circle centre is half a radius in from the padded right edge, so it overhangs
            // the padding. Its text is anchored a full radius in.
            canvas.drawCircle(x + mItemWidth - edgePadding - schemeRadius / 2, edgePadding + schemeRadius, schemeRadius, schemePaint);

            schemeTextPaint.setColor(0xffffffff);
            canvas.drawText(calendar.getScheme(), x + mItemWidth - edgePadding - this.schemeRadius, edgePadding + textOffset, schemeTextPaint);
        }

        // Both branches recolor every shared paint used below. In the second branch, weekends
        // outside the current month keep the plain faded colors.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.red));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_777777));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.red));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_777777));
            this.mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.red));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_777777));
        } else {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_777777));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_777777));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_3t));
            this.mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.text_color_777777_3t));
        }

        // The day number is drawn mItemHeight/6 above mTextBaseLine and the lunar line
        // mItemHeight/10 below it. With mItemHeight = 120, that is 20 above and 12 below.
        if (isSelected) {
            //  选中的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,   mTextBaseLine + mItemHeight/10  , mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //  存在标记的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ?
                    mSchemeTextPaint : mOtherMonthTextPaint);

            // A festival uses red, otherwise a solar term or special date uses green, and anything
            // else uses mSchemeLunarTextPaint.
            canvas.drawText(calendar.getLunar(), cx,   mTextBaseLine + mItemHeight/10  ,
                    (TextUtils.isEmpty(calendar.getFestival()) && TextUtils.isEmpty(calendar.getLunarFestival())) ?
                            (TextUtils.isEmpty(calendar.getSolarTerm()) && !isSpecialDate(calendar.getLunar()))
                                    ? mSchemeLunarTextPaint : greenTextPaint :
                            redTextPaint);
        } else {
            //  普通日历
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ?
                    mCurDayTextPaint : (calendar.isCurrentMonth() ?
                    mCurMonthTextPaint :  mOtherMonthTextPaint));

            // Today always uses mCurDayLunarTextPaint. Other days pick red, green or
            // mCurMonthLunarTextPaint by the same order, with faded variants outside the current
            // month.
            canvas.drawText(calendar.getLunar(), cx,   mTextBaseLine + mItemHeight/10  ,
                     calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            (calendar.isCurrentMonth() ?
                                    ( (TextUtils.isEmpty(calendar.getFestival()) && TextUtils.isEmpty(calendar.getLunarFestival())) ?
                                            (TextUtils.isEmpty(calendar.getSolarTerm()) && !isSpecialDate(calendar.getLunar())) ? mCurMonthLunarTextPaint : greenTextPaint : redTextPaint) :
                                    ((TextUtils.isEmpty(calendar.getFestival()) && TextUtils.isEmpty(calendar.getLunarFestival())) ?
                                            (TextUtils.isEmpty(calendar.getSolarTerm()) && !isSpecialDate(calendar.getLunar())) ? this.mOtherMonthLunarTextPaint : greenFadedTextPaint : redFadedTextPaint) ));
        }

    }

}
