/*
 * Stand-in for the site server www.sitehub.example, which can't be reached here: answers
 * /site.php and /pattern.php with site.json and pattern.json beside this file and serves the
 * icons under icons/. The app reaches it through http.proxyHost/http.proxyPort, so requests come
 * in proxy form (GET http://www.sitehub.example/site.php?...); only the path is looked at.
 */
package sitehub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SiteServer {

	public static final File DATA = new File("stubs/sitehub");

	/** Starts on a free loopback port; the caller points http.proxyPort at getAddress().getPort(). */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = path.equals("/site.php") ? new File(DATA, "site.json")
					: path.equals("/pattern.php") ? new File(DATA, "pattern.json")
					: path.matches("/icons/\\w+\\.png") ? new File(DATA, path) : null;
			if (file == null || !file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
