/*
 * Taps the SMS row of ShareActivity and checks that a plain-text share intent is started and that
 * a success toast follows.
 */
package com.obnovan.myvideoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorbemex.download.R;
import com.obnovan.myvideoplayer.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShareActivityTest extends AppTestBase {

	@Test
	public void smsRowSharesTheSmsTextAndToastsSuccess() {
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
		activity.findViewById(R.id.share_sms).performClick();
		// UMSocialService.postShare starts ACTION_SEND with the text stored for the SMS platform,
		// then reports completion with code 200, all inside the click, so both the intent and the
		// toast are ready here.
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("短信"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
