/*
 * Creates one YearView per MonthItem, using the configured view class through reflection or
 * DefaultYearView. On each bind it initialises the view with the item's year and month and
 * measures it with the size from setCellSize. setCalendarConfig must be called before the first
 * holder is created, because createItemViewHolder reads the config and each holder passes it to
 * setup.
 */
package calendar.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.DefaultYearView;
import com.haibin.calendarview.YearView;

import java.lang.reflect.Constructor;

public final class YearAdapter extends BaseItemAdapter<MonthItem> {

    /**
     * Both sizes are 0 until setCellSize runs, and measureSize gets them on every bind.
     */
    private int cellWidth;
    private int cellHeight;

    private CalendarConfig calendarConfig;

    public YearAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, MonthItem item, int position) {
        // The cast holds because createItemViewHolder only returns YearViewHolder instances.
        YearView calendarView = ((YearViewHolder) holder).yearView;
        calendarView.init(item.getYear(), item.getMonth());
        calendarView.measureSize(cellWidth, cellHeight);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        YearView calendarView;
        // An empty or null class name selects the default view.
        if (TextUtils.isEmpty(calendarConfig.getYearViewClassName())) {
            calendarView = new DefaultYearView(context);
        } else {
            try {
                Constructor constructor = calendarConfig.getYearViewClass().getConstructor(Context.class);
                calendarView = (YearView) constructor.newInstance(context);
            } catch (Exception ex) {
                ex.printStackTrace();
                calendarView = new DefaultYearView(context);
            }
        }
        calendarView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new YearViewHolder(calendarView, calendarConfig);
    }

    public final void setCellSize(int width, int height) {
        this.cellWidth = width;
        this.cellHeight = height;
    }

    public final void setCalendarConfig(CalendarConfig config) {
        this.calendarConfig = config;
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public YearViewHolder(View v, CalendarConfig config) {
            super(v);
            yearView = (YearView) v;
            yearView.setup(config);
        }

    }

}
