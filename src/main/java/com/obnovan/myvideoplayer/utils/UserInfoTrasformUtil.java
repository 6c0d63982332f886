package com.obnovan.myvideoplayer.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserInfoTrasformUtil {
	
	private static final int MILLIS_PER_SECOND = 1000;
    private static final int MILLIS_PER_MINUTE = 60 * 1000;
    private static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    private static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    
	/**
	 * Takes text shaped like "yyyy-MM-dd HH:mm:ss" and keeps only month and day as written, e.g.
	 * "2015-03-07 10:20:00" gives "03月07日". Input with fewer than two dashes, or no space after
	 * the day, throws ArrayIndexOutOfBoundsException.
	 */
	public static String getTime(String time) {
		String[] arr = time.split("-");
		String[] dayArr = arr[2].split(" ");
		String liveDay = dayArr[0];
		String s = dayArr[1];
		StringBuffer sb = new StringBuffer();
		sb.append(arr[1] + "月");
		sb.append(liveDay + "日");
		return sb.toString();
	}


	@SuppressLint("SimpleDateFormat")
	public static String getShowTime(String visitTime, Context cxt) {
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = formate.parse(visitTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int difDay = 0;
		int difHour = 0;
		int difMin = 0;
		if (null != date) {
			Calendar c = Calendar.getInstance();
			Date m = new Date();
			c.setTime(m);
			int curDay = dayOf(c);
			c.clear();
			c.setTime(date);
			int visitDay = dayOf(c);
			difDay = curDay - visitDay;
			difMin = (int) ((m.getTime() - date.getTime()) / MILLIS_PER_MINUTE);
			difHour = difMin / 60;
			// Days are counted by date, minutes by the time elapsed. A day difference of 1 to 5 gives
			// "N天前". Larger ones give the visit date as y-M-d, with the month made 1-based and left
			// unpadded. On the same day, a gap within the hour gives minutes or "刚刚", and anything
			// else gives "N小时前".
			return difDay > 0 ? (difDay <= 5 ? (difDay + "天前") : (c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c
					.get(Calendar.DATE))): (difMin < 60 ? (difMin <= 0 ? "刚刚" : difMin + "分钟前"): difHour + "小时前");
		}
		return null;
	}
	
	/**
	 * A null date gives "". Past times pick the largest whole unit: more than 30 days shows the
	 * date, with the year only when it is earlier than the current year. For example, 90 minutes
	 * ago is 5,400,000 ms / 3,600,000 = 1, giving "1小时前".
	 */
	public static String duration(Date date) {
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		long duration = Calendar.getInstance().getTimeInMillis()
				- calendar.getTimeInMillis();
		StringBuffer sb = new StringBuffer();
		
		if (duration > 0) {
			if (duration / MILLIS_PER_DAY > 0) {
				int dd = (int) (duration / MILLIS_PER_DAY);
				if (dd > 30) {
					SimpleDateFormat format = null;
					if (Calendar.getInstance().get(Calendar.YEAR) > calendar
							.get(Calendar.YEAR)) {
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					} else {
						format = new SimpleDateFormat("MM-dd HH:mm");
					}
					sb.append(format.format(calendar.getTime()));
				} else {
					sb.append(dd);
					sb.append("天前");
				}
				return sb.toString();
			} else if (duration / MILLIS_PER_HOUR > 0) {
				int hh = (int) (duration / MILLIS_PER_HOUR);
				sb.append(hh);
				sb.append("小时前");
				return sb.toString();
			} else if (duration / MILLIS_PER_MINUTE > 0) {
				int mi = (int) (duration / MILLIS_PER_MINUTE);
				sb.append(mi);
				sb.append("分钟前");
				return sb.toString();
			} else if (duration / MILLIS_PER_SECOND >= 0) {
				int ss = (int) (duration / MILLIS_PER_SECOND);
				sb.append(ss);
				sb.append("秒前");
				return sb.toString();
			}
		} else {
			duration = duration * -1;
			if (duration / MILLIS_PER_DAY > 0) {
				int dd = (int) (duration / MILLIS_PER_DAY);
				sb.append(dd);
				sb.append("天后");
				return sb.toString();
			} else if (duration / MILLIS_PER_HOUR > 0) {
				int hh = (int) (duration / MILLIS_PER_HOUR);
				sb.append(hh);
				sb.append("小时后");
				return sb.toString();
			} else if (duration / MILLIS_PER_MINUTE > 0) {
				int mi = (int) (duration / MILLIS_PER_MINUTE);
				sb.append(mi);
				sb.append("分钟后");
				return sb.toString();
			} else if (duration / MILLIS_PER_SECOND >= 0) {
				sb.append("刚刚");
				return sb.toString();
			}
		}
		return "1秒前";
	}
	
	/** c's day in its own time zone, counted from 1970, so that days compare across years. */
	private static int dayOf(Calendar c) {
		return (int) ((c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / MILLIS_PER_DAY);
	}

	/**
	 * 根据时间来判断是当天的还是昨天的
	 * @param visitTime
	 * @param cxt
	 * @return
	 */
	public static boolean isToady(String visitTime, Context cxt){
		// True when the visit's day is today or later. False when visitTime does not
		// parse.
		boolean bool = false;
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = d.parse(visitTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int difDay = 0;
		if (null != date) {
			Calendar c = Calendar.getInstance();
			Date m = new Date();
			c.setTime(m);
			int curDay = dayOf(c);
			c.clear();
			c.setTime(date);
			int visitDay = dayOf(c);
			difDay = curDay - visitDay;

			bool = difDay <= 0 ? true : false;
		}
		return bool;
	}
	
	/**
	 * 判断两个字符串时间相隔一天
	 * @param befroetime
	 * @param vistime
	 * @return
	 */
	public static boolean isDuringMoreOne(String befroetime,String vistime){
		// True only when befroetime falls on a later day than vistime. Time of day is
		// ignored, so 23:59 and 00:01 the next day count. False if either string fails to parse.
		boolean result = false;
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		Date visdate = null;
		try {
			date = d.parse(befroetime);
			visdate = d.parse(vistime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int difDay = 0;
		if (null != date && null != visdate) {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			int curDay = dayOf(c);
			c.clear();
			c.setTime(visdate);
			int visitDay = dayOf(c);
			difDay = curDay - visitDay;

			result = difDay > 0 ? true : false;
		}
		return result;
	} 

}
