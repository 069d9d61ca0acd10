/*
 * Holds the almanac's name tables: ten celestial stems, twelve branches, twelve zodiac animals and
 * twelve sun signs, each split from one space-separated string when the class loads.
 */
package app.almanac;

/** The name tables the almanac indexes into. */
public class CalendarTerms {
    public static final String[] CELESTIAL = "甲 乙 丙 丁 戊 己 庚 辛 壬 癸".split(" ");
    public static final String[] BRANCHES = "子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥".split(" ");
    /** Index 0 is the animal of 1984. */
    public static final String[] ZODIAC = "鼠 牛 虎 兔 龙 蛇 马 羊 猴 鸡 狗 猪".split(" ");
    /** Index 0 is the sign that begins at 冬至. */
    public static final String[] SUN_STAR = "摩羯 水瓶 双鱼 白羊 金牛 双子 巨蟹 狮子 处女 天秤 天蝎 射手".split(" ");
}
