package com.obnovan.myvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import sitehub.SiteServer;

/** Runs the app under Robolectric, with its HTTP pointed at servers on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	private final List<HttpServer> servers = new ArrayList<HttpServer>();

	/** The site server stand-in, with the app's HTTP pointed at it. */
	protected HttpServer siteServer() throws IOException {
		return proxyTo(SiteServer.start());
	}

	/** A server that answers every request with this status and body, counting them in hits. */
	protected HttpServer answering(final int status, final String body, final AtomicInteger hits) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			byte[] bytes = body.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Connection", "close");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return proxyTo(server);
	}

	protected HttpServer proxyTo(HttpServer server) {
		servers.add(server);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Runs the main looper until done holds, for 5 s at most. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@After
	public void stopServers() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}
}
