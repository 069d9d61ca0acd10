package com.melsato.calendar.bean;

/**
 * 节日类，保存日历相关节日信息
 */
public class FestivalBean {

    /**
     * Plain public-field holder. Strings start null and day starts at 0 until assigned.
     */
    public String date; //日期
    public String lunarDate; //农历日期
    public String week; //星期
    public int day; //日
    public String traditionFestival; //农历节日
    public String gregorianFestival; //公历节日
    public String specialFestivals; //特殊假日

}
