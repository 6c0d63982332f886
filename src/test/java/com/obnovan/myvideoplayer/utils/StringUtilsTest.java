/*
 * Pins down the StringUtils text helpers: time formatting, fixed-width separators, emotion tag
 * conversion, blank and emoji rules, URL rules and the saved download patterns.
 */
package com.obnovan.myvideoplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obnovan.myvideoplayer.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StringUtilsTest extends AppTestBase {

	@Test
	public void generateTimeShowsHoursOnlyWhenThereAreAny() {
		// 3725000 ms is 1 h 2 min 5 s; 65999 ms rounds down to 65 s and prints without hours;
		// 90000000 ms is 25 hours, so hours do not wrap at a day.
		assertEquals("01:02:05", StringUtils.generateTime(3725000));
		assertEquals("01:05", StringUtils.generateTime(65999));
		assertEquals("25:00:00", StringUtils.generateTime(90000000));
	}

	@Test
	public void addToFixPositonInsertsAfterEveryFullBlock() {
		// A separator follows every full block of 3, including the last block when the length is a
		// multiple of 3; a width of 0, the separator text null or a null input all give an empty
		// string.
		assertEquals("abc-def-g", StringUtils.AddToFixPositon("abcdefg", 3, "-"));
		assertEquals("abc-def-", StringUtils.AddToFixPositon("abcdef", 3, "-"));
		assertEquals("abc", StringUtils.AddToFixPositon("abc", 3, "-"));
		assertEquals("", StringUtils.AddToFixPositon("abcdef", 0, "-"));
		assertEquals("", StringUtils.AddToFixPositon("abcdef", 3, "null"));
		assertEquals("", StringUtils.AddToFixPositon(null, 3, "-"));
	}

	@Test
	public void emotionTagsGoOutAsCodesAndComeBackAsTags() {
		// On the way out, tags are dropped except br, and an img whose src is e plus digits
		// becomes /IMG plus those digits; FilterGetHtml turns /IMG and its digits back into the
		// tag.
		assertEquals("hi/IMG012", StringUtils.FilterSendHtml("<p>hi<img src=\"e012\"></p>"));
		assertEquals("a<br>b", StringUtils.FilterSendHtml("<b>a<br>b</b>"));
		assertEquals("hi<img src=\"e012\"> there", StringUtils.FilterGetHtml("hi/IMG012 there"));
		assertEquals("<img src=\"e7\">", StringUtils.FilterGetHtml("/IMG7"));
		assertEquals("plain", StringUtils.FilterGetHtml("plain"));
		// Digits elsewhere in the text are left alone; only digits right after /IMG are converted.
		assertEquals("5 apples<img src=\"e012\">", StringUtils.FilterGetHtml("5 apples/IMG012"));
		// Only an img src of bare digits counts as a digit emotion; the form with the e prefix
		// does not.
		assertTrue(StringUtils.isContainDigitEmoction("<img src=\"012\">"));
		assertFalse(StringUtils.isContainDigitEmoction("<img src=\"e012\">"));
	}

	@Test
	public void textRules() {
		// isEmpty treats the text NULL as empty, but a single space as not empty.
		assertTrue(StringUtils.isEmpty("NULL"));
		assertFalse(StringUtils.isEmpty(" "));
		// isContainBlank finds a tab but not a plain space, while replaceBlank also strips spaces
		// and line breaks.
		assertTrue(StringUtils.isContainBlank("a\tb"));
		assertFalse(StringUtils.isContainBlank("a b"));
		assertEquals("ab", StringUtils.replaceBlank(" a\n\tb "));
		// Both the single-char sun sign and the surrogate-pair face are removed.
		assertEquals("ab", StringUtils.replaceEmoji("a\u2600b\ud83d\ude00"));
		assertTrue(StringUtils.isContainChinese("abc视频"));
		// encoding writes each char code followed by a semicolon, and decode reverses it.
		assertEquals("65;66;", StringUtils.encoding("AB"));
		assertEquals("AB", StringUtils.decode("65;66;"));
	}

	@Test
	public void urlRules() {
		assertEquals("http://m.example.org", StringUtils.matchUrl("m.example.org"));
		assertEquals("https://a.org", StringUtils.matchUrl("https://a.org"));
		// isUrl accepts a bare domain with or without www but not a single word; getSearchUrl puts
		// such a word in the q parameter at the end.
		assertTrue(StringUtils.isUrl("www.example.org"));
		assertTrue(StringUtils.isUrl("example.com"));
		assertFalse(StringUtils.isUrl("cats"));
		assertTrue(StringUtils.getSearchUrl("cats").endsWith("&q=cats"));
	}

	@Test
	public void isPatternDownMatchesWholeUrlsOfTheSavedPatterns() {
		Context context = RuntimeEnvironment.getApplication();
		// No pattern is saved yet, so nothing matches; saveUserInfo then stores the pattern JSON
		// under PATTERN_DATA, where isPatternDown reads it.
		assertFalse(StringUtils.isPatternDown(context, "http://m.youtube.com/watch?v=abc"));
		ToolUtils.saveUserInfo(context, "{\"ret_code\":\"0\",\"patterns\":[{\"url\":\"https?://m\\\\.youtube\\\\.com/watch\\\\?v=\\\\w+\"}]}",
				PreferenceCode.PATTERN_DATA);
		assertTrue(StringUtils.isPatternDown(context, "http://m.youtube.com/watch?v=abc"));
		// The extra &t=1 breaks the match, so a pattern must cover the whole URL, not just its
		// start.
		assertFalse(StringUtils.isPatternDown(context, "http://m.youtube.com/watch?v=abc&t=1"));
		assertFalse(StringUtils.isPatternDown(context, ""));
	}

	@Test
	public void emojiInputToastsOnceUntilTheResetRuns() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(StringUtils.isContainEmoji(context, "abc"));
		// Both emoji inputs return true, but only one toast is shown, because the second call
		// comes before the reset.
		assertTrue(StringUtils.isContainEmoji(context, "a\u2600"));
		assertTrue(StringUtils.isContainEmoji(context, "b\u2600"));
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
