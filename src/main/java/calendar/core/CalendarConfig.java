/*
 * Stores a class name and resolves it by reflection. getYearViewClass throws
 * ClassNotFoundException when no class of that name can be loaded.
 */
package calendar.core;

/** The calendar's settings that the year picker reads: its month view class, if one is named. */
public class CalendarConfig {
    private final String yearViewClassName;

    public CalendarConfig(String yearViewClassName) {
        this.yearViewClassName = yearViewClassName;
    }

    public String getYearViewClassName() {
        return yearViewClassName;
    }

    public Class<?> getYearViewClass() throws ClassNotFoundException {
        return Class.forName(yearViewClassName);
    }
}
