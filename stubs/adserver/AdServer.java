// A plain stand-in for the ad server, not the real service: it serves one folder over HTTP.
// The list request (its path as AdListLoader writes it) gets the folder's list<type>.json, with each
// "$SERVER/" in it made this server's own address; any other path gets the file of that name.
// Run: java stubs/adserver/AdServer.java FOLDER PORT   (port 0: any free port, printed)
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AdServer {
	static final String LIST_PATH = "/2F6A736F6E2F6164766572746973655F6C6973742E6Arxequb73703F747970653D";

	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			File file = path.startsWith(LIST_PATH)
				? new File(folder, "list" + path.charAt(LIST_PATH.length()) + ".json")
				: new File(folder, path.substring(1));
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			if (body != null && path.startsWith(LIST_PATH))
				body = new String(body, StandardCharsets.UTF_8).replace("$SERVER/", base).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]).getAbsoluteFile(), Integer.parseInt(args[1]));
		System.out.println("ad server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
