/*
 * Holds one 时辰 entry as an immutable name and mark; the one-argument constructor gives mark 0, the
 * unmarked case.
 */
package app.calendar.core.lunar.fortune;

/**
 * One of the day's twelve two-hour periods (时辰) with its luck, e.g. "甲子吉"; marked 1 is the
 * current period.
 */
public class Fortune {
    private final int marked;
    private final String name;

    public Fortune(String name) {
        this(0, name);
    }

    public Fortune(int marked, String name) {
        this.marked = marked;
        this.name = name;
    }

    public int getMarked() {
        return marked;
    }

    public String getName() {
        return name;
    }
}
