/* Stand-in for an EPM repository server (none is served): it serves a folder of plug-in jars over
 * HTTP on 127.0.0.1:9879 with /status, /plugins, /info/<jar> and /download/<jar>. */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.yaml.snakeyaml.Yaml;

public final class RepositoryServer {

	private interface JarReader {
		byte[] read(File jar) throws IOException;
	}

	private final HttpServer server;

	public RepositoryServer(File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9879), 0);
		server.createContext("/status", exchange -> send(exchange, 200, "{\"status\":\"VALID\"}"));
		server.createContext("/plugins", exchange -> {
			JsonArray plugins = new JsonArray();
			for (String name : jars(folder)) {
				plugins.add(name);
			}
			send(exchange, 200, plugins.toString());
		});
		serveJar(folder, "/info/", jar -> info(jar).toString().getBytes(StandardCharsets.UTF_8));
		serveJar(folder, "/download/", jar -> Files.readAllBytes(jar.toPath()));
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new RepositoryServer(new File(args[0]));
		System.out.println("Serving the jars of " + args[0] + " on 127.0.0.1:9879");
	}

	public void stop() {
		server.stop(0);
	}

	//Answers what the reader makes of the jar named after the prefix; 404 for a jar that isn't there
	private void serveJar(File folder, String prefix, JarReader reader) {
		server.createContext(prefix, exchange -> {
			String name = exchange.getRequestURI().getPath().substring(prefix.length());
			if (jars(folder).contains(name)) {
				send(exchange, 200, reader.read(new File(folder, name)));
			} else {
				send(exchange, 404, "Not found");
			}
		});
	}

	private static List<String> jars(File folder) {
		List<String> names = new ArrayList<String>();
		for (String name : folder.list()) {
			if (name.endsWith(".jar")) {
				names.add(name);
			}
		}
		Collections.sort(names);
		return names;
	}

	//name, version and, where given, author from the jar's own plugin.yml
	private static JsonObject info(File jar) throws IOException {
		try (JarFile file = new JarFile(jar)) {
			Map<String, Object> yml = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
			JsonObject info = new JsonObject();
			info.addProperty("name", String.valueOf(yml.get("name")));
			info.addProperty("version", String.valueOf(yml.get("version")));
			if (yml.containsKey("author")) {
				info.addProperty("author", String.valueOf(yml.get("author")));
			}
			return info;
		}
	}

	private static void send(HttpExchange exchange, int code, String body) throws IOException {
		send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
