/*
 * Formats times for display: a millisecond duration as a zero-padded "minutes:seconds" string, and
 * a parsed past timestamp as a Chinese relative label, falling back to a weekday name or a
 * month-day time.
 */
package com.hyphenate.easeui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

	private static final long DAY_SECONDS=60*60*24;
	private static final long HOUR_SECONDS=60*60;
	private static final long MINUTE_SECONDS=60;
	/**
	 * Two-, three- and nine-day bounds for the 昨天, 前天 and weekday ranges.
	 */
	private static final long YESTEDAY_DAY_SECONDS=60*60*24*2;
	private static final long YESTEDAY_YESTEDAY_DAY_SECONDS=60*60*24*3;
	private static final long YESTEDAY_YESTEDAY_YESTEDAY_DAY_SECONDS=60*60*24*9;
	/**
	 * 将毫秒转为“分：秒”
	 */
	public static String long2String(long time) {
		// Example: 125000 ms gives sec 125, then min 2 and sec 5, so "02:05"; minutes are not
		// capped at 59.
		int sec = (int)time / 1000;
		int min = sec / 60;
		sec = sec % 60;
		if (min < 10) {
			if (sec < 10) {
				return 0 + "" + min + ":" + 0 + sec;
			} else {
				return 0 + "" + min + ":" + sec;
			}
		} else {
			if (sec < 10) {
				return min + ":" + 0 + sec;
			} else {
				return min + ":" + sec ;
			}
		}

	}
	/**
	 * 计算多少分钟前
	 * @param sdf 时间格式
	 * @param time 具体时间
	 */
	public static String getMilSecondeBefore(String sdf, String time) {
	Calendar c = Calendar.getInstance();
	SimpleDateFormat sdfs =new SimpleDateFormat(sdf);
	try {
	// If parsing fails, c keeps the current time, so passed is about 0 and the final month-day
	// branch is used.
	c.setTime(sdfs.parse(time));
	} catch (ParseException e) {
	e.printStackTrace();
	}
	Date dt = new Date();
	Long tempTime = dt.getTime();
	long passed =(tempTime-c.getTimeInMillis())/1000;
	// Example: passed 5400 s falls in the hour range and gives 5400/3600 = 1, "1小时前". Zero or
	// negative (future) values fall through to the "MM-dd HH:mm" format.
	return passed<MINUTE_SECONDS&&passed>0?passed+"秒前":passed>= MINUTE_SECONDS &&passed<HOUR_SECONDS?(passed/ MINUTE_SECONDS)+"分钟前":
	passed>= HOUR_SECONDS &&passed<DAY_SECONDS?(passed/HOUR_SECONDS)+"小时前":passed>=DAY_SECONDS&&passed<YESTEDAY_DAY_SECONDS?"昨天":
	passed>=YESTEDAY_DAY_SECONDS&&passed<YESTEDAY_YESTEDAY_DAY_SECONDS?"前天":passed<YESTEDAY_YESTEDAY_YESTEDAY_DAY_SECONDS&&passed>=YESTEDAY_YESTEDAY_DAY_SECONDS?
		getWeekDayStr(c.get(Calendar.DAY_OF_WEEK)):new SimpleDateFormat("MM-dd HH:mm").format(new Date(c.getTimeInMillis()));//具体时间
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK values (Sunday first) to Chinese weekday names; any other value
	 * returns an empty string.
	 */
	public static String getWeekDayStr(int indexOfWeek){
		String weekDayStr="";

		switch (indexOfWeek){

			case Calendar.SUNDAY:
				weekDayStr= "星期日";
				break;
			case Calendar.MONDAY:
				weekDayStr= "星期一";
				break;
			case Calendar.TUESDAY:

				weekDayStr= "星期二";
				break;
			case Calendar.WEDNESDAY:

				weekDayStr= "星期三";
				break;
			case Calendar.THURSDAY:

				weekDayStr= "星期四";
				break;
			case Calendar.FRIDAY:

				weekDayStr= "星期五";
				break;
			case Calendar.SATURDAY:
				weekDayStr= "星期六";
				break;
		}
		return weekDayStr;
	}
	}
