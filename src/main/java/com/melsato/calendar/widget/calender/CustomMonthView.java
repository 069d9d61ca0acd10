package com.melsato.calendar.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import calendar.core.DayCycle;

import com.haibin.calendarview.MonthView;
import com.melsato.calendar.R;

import java.util.Arrays;

/**
 * Draws one month cell: an optional rounded background for today, a scheme badge in the top-right
 * corner, the day number and the lunar line below it. All cells share these paints, so each draw
 * sets colors before it uses them.
 */
public class CustomMonthView extends MonthView {
    /**
     * 自定义标记的文本画笔，用于绘制自定义的某个日期的文本信息
     */
    private Paint schemeTextPaint = new Paint();
    private Paint greenTextPaint = new Paint();
    private Paint redTextPaint = new Paint();
    private Paint greenFadedTextPaint = new Paint();
    private Paint redFadedTextPaint = new Paint();
    private Paint redFillPaint = new Paint();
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

    public CustomMonthView(Context context) {
        super(context);

        //修改字体
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/calendar_date_font.ttf");
        // Only mSchemeTextPaint and mOtherMonthTextPaint get the asset font. The file must exist
        // under fonts/ in assets, or construction throws.
        mSchemeTextPaint.setTypeface(face);
        mOtherMonthTextPaint.setTypeface(face);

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

        // 初始化 日期的底色
        selectedBgPaint.setAntiAlias(true);
        selectedBgPaint.setStyle(Paint.Style.FILL);
        selectedBgPaint.setColor(0xffeaeaea);

        //  初始化 红色圆点
        redFillPaint.setAntiAlias(true);
        redFillPaint.setStyle(Paint.Style.FILL);
        redFillPaint.setTextAlign(Paint.Align.CENTER);
        redFillPaint.setColor(0xffFF0000);

        this.schemeRadius = dp2px(getContext(), 7);
        this.edgePadding = dp2px(getContext(), 3);

        this.tinyPadding = dp2px(context, 2);

        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Baseline for the badge text, measured from the padded top edge. It goes one radius down
        // to the badge centre, then half the font's full height minus its descent, plus 1dp.
        this.textOffset = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);
    }

    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 3dp at density 2.75 is 8.25, plus 0.5, which
        // casts to 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断是否为特殊日期     通过日期字符串判断
     * @param dateString 日期字符串
     * @return 是否为特殊日期
     */
    private static boolean isSpecialDate(String dateString){
        // A null array or empty text gives false. Matching is by exact string, and callers pass
        // the lunar text, so specialDates must hold strings in that same form.
        if (DayCycle.specialDates!=null&&!TextUtils.isEmpty(dateString)){
            return Arrays.asList(DayCycle.specialDates).contains(dateString);
        }
        return false;
    }

    @Override
    public void onPreviewHook() {
        // The green and red variants follow mCurMonthLunarTextPaint's size, so swapping paints by
        // festival never changes the text size.
        greenTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        redTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        greenFadedTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        redFadedTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first. A minimum of 100 gives 100 / 11 = 9, then 45, not 45.45.
        cellSize = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The style is reset on every call because mSelectedPaint is shared. The rectangle uses the
        // same inset and 8dp corners as today's background, so the outlines coincide. This method
        // always returns true.
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(x + edgePadding, y + edgePadding, x + mItemWidth - edgePadding, y + mItemHeight - edgePadding, dp2px(getContext(), 8), dp2px(getContext(), 8), this.mSelectedPaint);
        return true;
    }

    /**
     * @param canvas        canvas 画布
     * @param calendar      日历
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     * @param hasScheme     是否是标记的日期
     * @param isSelected    是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int top = y - mItemHeight / 6;
        // Drawn first so the badge and text land on top of it. Skipped for the selected cell.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawRoundRect(x + edgePadding, y + edgePadding, x + mItemWidth - edgePadding, y + mItemHeight - edgePadding, dp2px(getContext(), 8), dp2px(getContext(), 8), selectedBgPaint);
        }

        if (hasScheme) {
            schemePaint.setColor(calendar.getSchemeColor());
            // The circle centre sits half a radius in from the padded right edge, so the circle
            // overhangs into the padding by half a radius. Its text is anchored a full radius in.
            canvas.drawCircle(x + mItemWidth - edgePadding - schemeRadius / 2, y + edgePadding + schemeRadius, schemeRadius, schemePaint);

            schemeTextPaint.setColor(0xffffffff);
            canvas.drawText(calendar.getScheme(), x + mItemWidth - edgePadding - this.schemeRadius, y + edgePadding + textOffset, schemeTextPaint);
        }

        // Both branches recolor every shared paint used below. Leaving one out would carry the
        // previous cell's color into this cell.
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
            // This must come after the generic assignment above, so a weekend outside the current
            // month gets the faded red on mOtherMonthTextPaint.
            if (calendar.isWeekend()){
                mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.red_3t));
            }
        }

        // The day number is drawn mItemHeight/6 above mTextBaseLine + y and the lunar line
        // mItemHeight/10 below it. With mItemHeight = 120 that is 20 above and 12 below.
        if (isSelected) {
            //  选中的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //  存在标记的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() ?  mSchemeTextPaint : mOtherMonthTextPaint);
            // A solar or lunar festival wins and uses red. Otherwise a solar term or special date
            // uses green, and anything else uses mSchemeLunarTextPaint.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    (TextUtils.isEmpty(calendar.getFestival()) && TextUtils.isEmpty(calendar.getLunarFestival())) ?
                            (TextUtils.isEmpty(calendar.getSolarTerm()) && !isSpecialDate(calendar.getLunar()))
                                    ? mSchemeLunarTextPaint : greenTextPaint :
                            redTextPaint);

        } else {
            // 常规日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Today always uses mCurDayLunarTextPaint. Other days follow the same festival, then
            // term order to pick red, green or mCurMonthLunarTextPaint, with faded variants outside
            // the current month.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            (calendar.isCurrentMonth() ?
                                    ( (TextUtils.isEmpty(calendar.getFestival()) && TextUtils.isEmpty(calendar.getLunarFestival())) ?
                                            (TextUtils.isEmpty(calendar.getSolarTerm()) && !isSpecialDate(calendar.getLunar())) ? mCurMonthLunarTextPaint : greenTextPaint : redTextPaint) :
                                    ((TextUtils.isEmpty(calendar.getFestival()) && TextUtils.isEmpty(calendar.getLunarFestival())) ?
                                            (TextUtils.isEmpty(calendar.getSolarTerm()) && !isSpecialDate(calendar.getLunar())) ? this.mOtherMonthLunarTextPaint : greenFadedTextPaint : redFadedTextPaint) ));
        }

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }
}
