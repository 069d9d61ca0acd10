package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar view library: what month and week rows share. The subclass draws
 * each cell with the ready paints; cell height mItemHeight, cell width mItemWidth, text
 * baseline mTextBaseLine.
 */
public abstract class BaseView extends View {
    /** Number of a current-month day. */
    protected Paint mCurMonthTextPaint = new Paint();
    /** Number of another month's day. */
    protected Paint mOtherMonthTextPaint = new Paint();
    /** Lunar text of a current-month day. */
    protected Paint mCurMonthLunarTextPaint = new Paint();
    /** Lunar text of the selected day. */
    protected Paint mSelectedLunarTextPaint = new Paint();
    /** Lunar text of another month's day. */
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    /** Lunar text of a marked day. */
    protected Paint mSchemeLunarTextPaint = new Paint();
    /** Background of the selected day. */
    protected Paint mSelectedPaint = new Paint();
    /** Number of a marked day. */
    protected Paint mSchemeTextPaint = new Paint();
    /** Number of the selected day. */
    protected Paint mSelectTextPaint = new Paint();
    /** Today's number. */
    protected Paint mCurDayTextPaint = new Paint();
    /** Today's lunar text. */
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;

    private float downX;
    private float downY;
    CalendarView owner;
    final List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(sp(paint == mCurMonthLunarTextPaint || paint == mSelectedLunarTextPaint || paint == mOtherMonthLunarTextPaint || paint == mSchemeLunarTextPaint || paint == mCurDayLunarTextPaint ? 10 : 16));
            paint.setColor(0xFF333333);
        }
        mSelectedLunarTextPaint.setColor(0xFFFFFFFF);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mCurDayTextPaint.setColor(0xFFE0403A);
        mCurDayLunarTextPaint.setColor(0xFFE0403A);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(0xFFE0403A);
        mItemHeight = (int) sp(56);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Called once cell sizes and baseline are known. */
    public void onPreviewHook() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mItemHeight * ((items.size() + 6) / 7));
        if (width / 7 != mItemWidth) {
            mItemWidth = width / 7;
            Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
            mTextBaseLine = (int) (mItemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2);
            onPreviewHook();
        }
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
        return owner != null && calendar.toString().equals(owner.getSelected().toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            Calendar mark = owner.schemes.get(calendar.toString());
            calendar.setScheme(mark == null ? null : mark.getScheme());
            calendar.setSchemeColor(mark == null ? 0 : mark.getSchemeColor());
            drawCell(canvas, calendar, index % 7 * mItemWidth, index / 7 * mItemHeight, mark != null, isSelected(calendar));
        }
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Only a tap selects a day: the finger lifts within the touch slop of where it went down. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < items.size()) {
                owner.select(items.get(index), true);
            }
        }
        return true;
    }
}
