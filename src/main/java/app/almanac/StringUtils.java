/*
 * Wraps String.substring; both methods throw IndexOutOfBoundsException for indexes outside the
 * string, as substring does.
 */
package app.almanac;

public class StringUtils {
    public static String substringFrom(String s, int begin) {
        return s.substring(begin);
    }

    public static String substringRange(String s, int begin, int end) {
        return s.substring(begin, end);
    }
}
