/*
 * Static numeric routines that turn a target angle into a time value. Each solver starts from a
 * linear estimate, the angle offset divided by a mean rate. It then adds (target minus computed
 * angle) divided by a rate once or twice, and the AstroSeries helpers supply the long series.
 * newMoonJde also stores its first refined estimate in the static currentT, which getCurrentT
 * reads back for any caller.
 */
package app.almanac;

public class AstronomyUtil {

    /**
     * Written by setCurrentT, which newMoonJde calls. It is static, so it holds the value from the
     * most recent newMoonJde call across all callers.
     */
    public static double currentT = 0.0D;


    public static double getCurrentT()
    {
        return currentT;
    }

    /**
     * Ignores t and returns the same constant each time. phaseAngle adds it to the periodic shift.
     */
    public static double constantOffset(double t) {
        return -3.4E-006D;
    }

    public static double deltaLongitude(double t, int correction) {
        return AstroSeries.longitudeSeries(0, 0, t, correction);
    }

    /**
     * A cosine term scaled by -20.49552 and divided by 206264.806…, the number of arc-seconds in a
     * radian, so the result is in radians.
     */
    public static double eccentricityTerm(double t) {
        return -20.49552D
                * (1.0D + (0.016708634D - t * 4.2037E-005D - 1.267E-007D * t * t)
                * Math.cos(628.301955D * t + -0.043126D - 2.732E-006D * t * t))
                / 206264.80624709636D;
    }

    /**
     * Solves for the time at which angle w is reached. The start is (w + 1.08472) over the mean
     * rate 7771.377…, which the small cosine terms correct once. One Newton step then adds (w −
     * (shift − sum)) divided by a rate with sine corrections.
     */
    public static double fullMoonJde(double w) {
        double t = (w + 1.08472D) / 7771.37714500204D;
        double t2 = t * t;
        double t1 = t - ((-3.309E-005D * t2
                + 0.10976D * Math.cos(8328.6914246D * t + 0.784758D + 0.000152292D * t2)
                + 0.02224D * Math.cos(7214.0628654D * t + 0.1874D - 0.00021848D * t2)
                - 0.03342D * Math.cos(628.307585D * t + 4.669257D))
                / 7771.37714500204D);
        double shift = periodicShift(t1, 20);
        double angle = 628.307585D * t1;
        double sum = 628.3319653318D * t1 + 4.8950632D + 5.297E-006D * t1 * t1
                + 0.0334166D * Math.cos(4.669257D + angle)
                + 0.0002061D * Math.cos(angle + 2.67823D) * t1
                + 0.000349D * Math.cos(1256.61517D * t1 + 4.6261D)
                - 9.938680462745487E-005D;
        return t1 + (w - (shift - sum)) / (7771.38D
                - 914.0D * Math.sin(8328.691425D * t1 + 0.7848D + 0.0001523D * t1 * t1)
                - 179.0D * Math.sin(15542.7543D * t1 + 2.543D)
                - 160.0D * Math.sin(7214.0629D * t1 + 0.1874D));
    }

    /**
     * The first refinement removes the polynomial and cosine terms without calling any series. The
     * second adds the residual against deltaLongitude with argument 8, plus a sine term converted
     * from arc-seconds.
     */
    public static double meanPhaseTime(double t) {
        // 先用近似式修正，再迭代一次
        double t1 = (t - 1.75347D - Math.PI) / 628.3319653318D;
        double angle = 628.307585D * t1;
        t1 -= (5.297E-006D * t1 * t1 + 0.0334166D * Math.cos(4.669257D + angle)
                + 0.0002061D * Math.cos(2.67823D + angle) * t1) / 628.3319653318D;
        t1 += (t - deltaLongitude(t1, 8) - Math.PI
                + (17.2D * Math.sin(2.1824D - 33.75705D * t1) + 20.5D) / 206264.80624709636) / 628.3319653318D;
        return t1;
    }

    public static double trueAnomaly(double t, int correction) {
        // Adds the AstroSeries longitude correction, which phaseAngle leaves out of its otherwise
        // matching sum.
        return deltaLongitude(t, correction) + AstroSeries.longitudeCorrection(t) + eccentricityTerm(t) + Math.PI;
    }

    // 迭代两次，求 trueAnomaly 等于给定值的时刻
    public static double equinoxTime(double t) {
        double t1 = (t - 1.75347D - Math.PI) / 628.3319653318D;
        // The rate is re-evaluated at each new estimate, so each step divides by the rate at the
        // current t1. The second step passes -1 instead of 10 to trueAnomaly.
        double rate = moonLongitude(t1);
        t1 += (t - trueAnomaly(t1, 10)) / rate;
        rate = moonLongitude(t1);
        t1 += (t - trueAnomaly(t1, -1)) / rate;
        return t1;
    }

    public static double periodicShift(double t, int n) {
        return AstroSeries.periodicSeries(0, t, n);
    }


    /**
     * Returns about 628.332 plus periodic corrections. equinoxTime divides its residuals by this
     * value, and newMoonJde subtracts it from moonLongitudeTerms to get its step rate.
     */
    public static double moonLongitude(double t) {
        return 628.332D + 21.0D * Math.sin(1.527D
                + 628.307585D * t)
                + 0.44D * Math.sin(1.48D
                + 2.0D * 628.307585D * t)
                + 0.129D * Math.sin(5.82D
                + 628.307585D * t) * t
                + 0.00055D * Math.sin(4.21D
                + 628.307585D * t) * t * t;
    }

    public static double moonLongitudeTerms(double t) {
        return 8399.71D
                - 914.0D * Math.sin(8328.691425D * t + 0.7848D + 0.0001523D * t * t)
                - (179.0D * Math.sin(15542.7543D * t + 2.543D)
                + 160.0D * Math.sin(7214.0629D * t + 0.1874D)
                + 62.0D * Math.sin(16657.3828D * t + 3.14D)
                + 34.0D * Math.sin(16866.9323D * t + 4.827D)
                + 22.0D * Math.sin(23871.4457D * t + 4.9D)
                + 12.0D * Math.sin(14914.4523D * t + 2.59D)
                + 7.0D * Math.sin(6585.7609D * t + 0.23D)
                + 5.0D * Math.sin(25195.624D * t + 0.9D)
                + 5.0D * Math.sin(2.32D - 7700.3895D * t)
                + 5.0D * Math.sin(8956.9934D * t + 3.88D)
                + 5.0D * Math.sin(7771.3771D * t + 0.49D));
    }

    /**
     * The difference between the periodic shift plus constantOffset and deltaLongitude plus
     * eccentricityTerm plus π. f1 and f2 are passed through to the two series. newMoonJde solves
     * phaseAngle(t) = start.
     */
    public static double phaseAngle(double t, int f1, int f2) {
        return periodicShift(t, f1) + constantOffset(t)
                - (deltaLongitude(t, f2) + eccentricityTerm(t) + Math.PI);
    }

    // 迭代求 phaseAngle 等于给定值的时刻，并记录第一次近似值
    public static double newMoonJde(double start) {
        double t1 = (1.08472D + start) / 7771.37714500204D;

        // The first step uses the constant mean rate, and the result is stored in currentT before
        // the next two steps refine it, so currentT differs from the returned value.
        t1 += (start - phaseAngle(t1, 3, 3)) / 7771.37714500204D;

        setCurrentT(t1);

        // The rate is computed once at this estimate and reused for both remaining steps, while
        // the series arguments change from 20/10 to -1/60.
        double rate = moonLongitudeTerms(t1) - moonLongitude(t1);
        t1 += (start - phaseAngle(t1, 20, 10)) / rate;

        t1 += (start - phaseAngle(t1, -1, 60)) / rate;
        return t1;
    }

    public static void setCurrentT(double t) {
        currentT = t;
    }
}
