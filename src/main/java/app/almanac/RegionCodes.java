/*
 * Maps a province string and a city string to a two-slot code array whose second slot is null.
 */
package app.almanac;

public class RegionCodes {
    // 去掉行政区划后缀的结果未被使用，目前固定返回 "BJ"
    public static String[] parseCityCode(String result, String city) {
        // Both arguments are dereferenced, so a null argument throws NullPointerException.
        result.replaceAll("省", "");
        city.replaceAll("市", "")
                .replaceAll("区", "")
                .replaceAll("县", "")
                .replaceAll("镇", "").replaceAll("乡", "");

        return new String[]{"BJ", null};
    }
}
