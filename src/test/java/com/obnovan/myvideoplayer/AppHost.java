package com.obnovan.myvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbemex.download.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import sitehub.SiteServer;

/**
 * Not a test: the host's part of starting the app (README: mvn test -Dtest=AppHost). Starts the
 * site server stand-in, points the app's HTTP at it, lets Robolectric create the application,
 * starts the launcher activity, passes its 1 s delay, opens MainActivity from its intent, prints
 * the sites the home screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

	@Test
	public void start() throws Exception {
		HttpServer server = SiteServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's SD card
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Intent next = shadowOf(splash).getNextStartedActivity();
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			View decor = main.getWindow().getDecorView();
			AppTestBase.waitFor(() -> main.findViewById(R.id.main_gridView) != null);
			for (int i = 0; i < 40; i++) { // the icons load on the image loader's threads
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 720, 1280);
			printNames((ListView) main.findViewById(R.id.main_gridView));
			Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/home.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Home screen written to target/home.png");
		} finally {
			server.stop(0);
		}
	}

	private static void printNames(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printNames(((ViewGroup) view).getChildAt(i));
			}
		} else if (view.getId() == R.id.item_name && view.isShown()) {
			System.out.println("Site: " + ((TextView) view).getText());
		}
	}
}
