package net.norvino.epm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;

import standin.BukkitServer;

//Runs EPM on the server stand-in as the server does, and keeps what is printed
final class Server {

	static final File REPOSITORIES = new File("plugins/ExtendedPluginManager/repositories.yml");

	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

	static {
		try {
			System.setOut(new PrintStream(output, true, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
		//The server root holds the plugins folder
		new File("plugins").mkdir();
	}

	static Main enable() {
		output.reset();
		Main main = new Main();
		Bukkit.getPluginManager().enablePlugin(main);
		return main;
	}

	static String printed() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	//Types a line and waits, at most ten seconds, until every expected text is printed
	static String type(String line, String... expected) throws InterruptedException {
		output.reset();
		BukkitServer.dispatch(Main.getInstance(), line);
		long end = System.currentTimeMillis() + 10000;
		while (!Arrays.stream(expected).allMatch(printed()::contains)) {
			assertTrue(System.currentTimeMillis() < end, "No " + Arrays.toString(expected) + " after " + line + ":\n" + printed());
			Thread.sleep(50);
		}
		return printed();
	}
}
