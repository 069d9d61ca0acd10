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
 * each cell with the ready paints; cell height p, cell width q, text baseline r.
 */
public abstract class BaseView extends View {
    /** Number of a current-month day. */
    protected Paint b_4 = new Paint();
    /** Number of another month's day. */
    protected Paint c = new Paint();
    /** Lunar text of a current-month day. */
    protected Paint d = new Paint();
    /** Lunar text of the selected day. */
    protected Paint e = new Paint();
    /** Lunar text of another month's day. */
    protected Paint f = new Paint();
    /** Lunar text of a marked day. */
    protected Paint g = new Paint();
    /** Background of the selected day. */
    protected Paint i = new Paint();
    /** Number of a marked day. */
    protected Paint j = new Paint();
    /** Number of the selected day. */
    protected Paint k = new Paint();
    /** Today's number. */
    protected Paint l = new Paint();
    /** Today's lunar text. */
    protected Paint m = new Paint();
    protected int p;
    protected int q;
    protected int r;

    private float downX;
    private float downY;
    CalendarView owner;
    final List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{b_4, c, d, e, f, g, j, k, l, m}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(sp(paint == d || paint == e || paint == f || paint == g || paint == m ? 10 : 16));
            paint.setColor(0xFF333333);
        }
        e.setColor(0xFFFFFFFF);
        k.setColor(0xFFFFFFFF);
        l.setColor(0xFFE0403A);
        m.setColor(0xFFE0403A);
        i.setAntiAlias(true);
        i.setColor(0xFFE0403A);
        p = (int) sp(56);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Called once cell sizes and baseline are known. */
    public void h() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, p * ((items.size() + 6) / 7));
        if (width / 7 != q) {
            q = width / 7;
            Paint.FontMetrics metrics = b_4.getFontMetrics();
            r = (int) (p / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2);
            h();
        }
    }

    /** Whether the day is the selected one. */
    protected boolean e(Calendar calendar) {
        return owner != null && calendar.toString().equals(owner.getSelected().toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            Calendar mark = owner.schemes.get(calendar.toString());
            calendar.setScheme(mark == null ? null : mark.getScheme());
            calendar.setSchemeColor(mark == null ? 0 : mark.getSchemeColor());
            drawCell(canvas, calendar, index % 7 * q, index / 7 * p, mark != null, e(calendar));
        }
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Only a tap selects a day: the finger lifts within the touch slop of where it went down. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && q > 0
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int index = (int) (event.getY() / p) * 7 + (int) (event.getX() / q);
            if (index >= 0 && index < items.size()) {
                owner.select(items.get(index), true);
            }
        }
        return true;
    }
}
