/*
 * Fixes the almanac's place at constant coordinates; both getters return the same values on every
 * call.
 */
package app.almanac;

/** The place the almanac looks up: longitude x and latitude y (Beijing). */
public class Position {
    private static final double X = 116.40;
    private static final double Y = 39.90;

    public static double getX() {
        return X;
    }

    public static double getY() {
        return Y;
    }
}
