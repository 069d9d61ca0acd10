/*
 * An immutable year-and-month value; both fields are set once in the constructor and only read
 * afterwards.
 */
package calendar.core;

/** One month of the year picker. */
public class MonthItem {
    private final int year;
    private final int month;

    public MonthItem(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
