/*
 * Hands the almanac's astronomy calls to the lunar library's ShouXingUtil: each method passes t,
 * and n where it has one, straight through and returns ShouXingUtil's result unchanged.
 */
package app.almanac;

import com.nlf.calendar.util.ShouXingUtil;

/** The astronomical series AstronomyUtil sums, from the lunar library (t in Julian centuries). */
public class AstroSeries {
    /** The Earth's ecliptic longitude, truncated to n terms. */
    public static double longitudeSeries(int body, int coordinate, double t, int n) {
        return ShouXingUtil.eLon(t, n);
    }

    /** Nutation in longitude. */
    public static double longitudeCorrection(double t) {
        return ShouXingUtil.nutationLon2(t);
    }

    /** The Moon's ecliptic longitude, truncated to n terms. */
    public static double periodicSeries(int coordinate, double t, int n) {
        return ShouXingUtil.mLon(t, n);
    }
}
