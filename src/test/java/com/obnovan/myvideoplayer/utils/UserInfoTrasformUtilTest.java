/*
 * Checks the date text from UserInfoTrasformUtil: month-day labels, relative durations before and
 * after now, day comparisons, and the today and show-time labels. Times are built relative to the
 * real clock with ago, and the last test moves the default time zone so the hour-based labels are
 * predictable.
 */
package com.obnovan.myvideoplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class UserInfoTrasformUtilTest {

	private static final long MINUTE = 60 * 1000L;

	/**
	 * Gives the date the given number of milliseconds before now; a negative argument gives a
	 * future date.
	 */
	private static Date ago(long millis) {
		return new Date(System.currentTimeMillis() - millis);
	}

	@Test
	public void getTimeKeepsMonthAndDay() {
		// getTime keeps only the month and day of a yyyy-MM-dd HH:mm:ss text, each followed by its
		// Chinese mark.
		assertEquals("03月07日", UserInfoTrasformUtil.getTime("2015-03-07 10:20:00"));
	}

	@Test
	public void durationPicksTheLargestWholeUnitPastAndFuture() {
		assertEquals("", UserInfoTrasformUtil.duration(null));
		// Each unit rounds down: 90 minutes gives 1 hour, 5 minutes and 1 second gives 5 minutes,
		// and 49 hours gives 2 days.
		assertEquals("1小时前", UserInfoTrasformUtil.duration(ago(90 * MINUTE)));
		assertEquals("5分钟前", UserInfoTrasformUtil.duration(ago(5 * MINUTE + 1000)));
		assertEquals("2天前", UserInfoTrasformUtil.duration(ago(49 * 60 * MINUTE)));
		// Date years count from 1900 and months from 0, so this is 2015-03-07 10:20 local time; a
		// date that far back is shown in full down to minutes.
		assertEquals("2015-03-07 10:20", UserInfoTrasformUtil.duration(new Date(115, 2, 7, 10, 20)));
		// Future dates take the after suffix: 5.5 minutes ahead gives 5 minutes, 73 hours ahead
		// gives 3 days, and 30 seconds ahead still counts as just now.
		assertEquals("5分钟后", UserInfoTrasformUtil.duration(ago(-5 * MINUTE - 30000)));
		assertEquals("3天后", UserInfoTrasformUtil.duration(ago(-73 * 60 * MINUTE)));
		assertEquals("刚刚", UserInfoTrasformUtil.duration(ago(-30000)));
	}

	@Test
	public void isDuringMoreOneComparesDaysNotTimes() {
		// Only the calendar day counts: a minute after midnight on the 8th is a day after 23:59 on
		// the 7th, but two times on the same day are not, and neither is a first date that is
		// earlier.
		assertTrue(UserInfoTrasformUtil.isDuringMoreOne("2015-03-08 00:01:00", "2015-03-07 23:59:00"));
		assertFalse(UserInfoTrasformUtil.isDuringMoreOne("2015-03-07 23:59:00", "2015-03-07 00:01:00"));
		assertFalse(UserInfoTrasformUtil.isDuringMoreOne("2015-03-07 23:59:00", "2015-03-08 00:01:00"));
		// Unparseable text gives false rather than an exception.
		assertFalse(UserInfoTrasformUtil.isDuringMoreOne("not a time", "2015-03-08 00:01:00"));
		// The day comparison also holds across a year end.
		assertTrue(UserInfoTrasformUtil.isDuringMoreOne("2016-01-01 00:01:00", "2015-12-31 23:59:00"));
	}

	@Test
	public void todayAndShowTime() {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		assertTrue(UserInfoTrasformUtil.isToady(now, null));
		// Unparseable text is not today, and its show time is null.
		assertFalse(UserInfoTrasformUtil.isToady("bad", null));
		assertEquals("刚刚", UserInfoTrasformUtil.getShowTime(now, null));
		assertEquals(null, UserInfoTrasformUtil.getShowTime("bad", null));
	}

	@Test
	public void daysCountAcrossYearsAndMinutesAreElapsedTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -1);
		// The same month and day one year back is not today, so the year is compared too.
		assertFalse(UserInfoTrasformUtil.isToady(format.format(c.getTime()), null));
		c.add(Calendar.DATE, -2);
		// Older dates fall back to year-month-day without zero padding, matching the expected text
		// built from the Calendar fields.
		assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE),
				UserInfoTrasformUtil.getShowTime(format.format(c.getTime()), null));

		// A zone where it is now 12:10, so the hour has just turned and the day has not.
		TimeZone zone = TimeZone.getDefault();
		// The offset is 12:10 minus the current UTC time of day, so local time is now 12:10; 20
		// and 60 minutes ago are still today, and 20 minutes ago is in the same hour while 60
		// minutes ago is in the previous one.
		TimeZone.setDefault(new SimpleTimeZone((int) (730 * MINUTE - System.currentTimeMillis() % (1440 * MINUTE)), "noon"));
		try {
			// A new formatter is needed because SimpleDateFormat takes the default zone when it is
			// created.
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			assertEquals("20分钟前", UserInfoTrasformUtil.getShowTime(format.format(ago(20 * MINUTE)), null));
			assertEquals("1小时前", UserInfoTrasformUtil.getShowTime(format.format(ago(60 * MINUTE)), null));
		} finally {
			// Restoring the zone keeps the change from reaching other tests in the same JVM.
			TimeZone.setDefault(zone);
		}
	}
}
