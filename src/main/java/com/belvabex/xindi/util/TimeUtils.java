package com.belvabex.xindi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    private static final long MINUTE_SECONDS = 60;
    private static final long HOUR_SECONDS = 60 * 60;
    private static final long DAY_SECONDS = 60 * 60 * 24;

    /**
     * 将毫秒转为“分：秒”, e.g. 754000 ms gives "12:34"; minutes are not capped at 59.
     */
    public static String long2String(long time) {
        int sec = (int) time / 1000;
        int min = sec / 60;
        sec = sec % 60;
        return (min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
    }

    /**
     * 计算多少分钟前: "x秒前", "x分钟前", "x小时前", 昨天 (under 2 days), 前天 (under 3 days), the
     * weekday (under 9 days), otherwise "MM-dd HH:mm". A time that cannot be parsed counts as now;
     * a time not in the past gives the date form.
     *
     * @param sdf  时间格式
     * @param time 具体时间
     */
    public static String getMilSecondeBefore(String sdf, String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(sdf).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long passed = (new Date().getTime() - c.getTimeInMillis()) / 1000;
        if (passed > 0 && passed < MINUTE_SECONDS) {
            return passed + "秒前";
        } else if (passed >= MINUTE_SECONDS && passed < HOUR_SECONDS) {
            return passed / MINUTE_SECONDS + "分钟前";
        } else if (passed >= HOUR_SECONDS && passed < DAY_SECONDS) {
            return passed / HOUR_SECONDS + "小时前";
        } else if (passed >= DAY_SECONDS && passed < 2 * DAY_SECONDS) {
            return "昨天";
        } else if (passed >= 2 * DAY_SECONDS && passed < 3 * DAY_SECONDS) {
            return "前天";
        } else if (passed >= 3 * DAY_SECONDS && passed < 9 * DAY_SECONDS) {
            return getWeekDayStr(c.get(Calendar.DAY_OF_WEEK));
        }
        return new SimpleDateFormat("MM-dd HH:mm").format(c.getTime());
    }

    private static String getWeekDayStr(int indexOfWeek) {
        switch (indexOfWeek) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "";
        }
    }
}
