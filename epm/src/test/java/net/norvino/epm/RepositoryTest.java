/*
 * Exercises the repository and plugin subcommands of /epm against a RepositoryServer that serves a
 * temporary folder holding alpha.jar and beta.jar, each with only a plugin.yml. Every test starts
 * from the list repo.example and localhost. It types a command through Server.type and waits for
 * the expected texts, since replies may arrive later. The server handle and the configuration are
 * shared by all tests, so a test that stops the server starts a new one on the same folder before
 * it ends.
 */
package net.norvino.epm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.RepositoryServer;

//The repository jobs against the repository stand-in serving two jars on localhost
class RepositoryTest {

	private static final String NOT_REGISTERED = Main.getPrefix() + "This plugin is not registered on your system";

	/**
	 * Static, so one folder serves all tests and exists before the BeforeAll method fills it.
	 */
	@TempDir
	static File folder;
	private static RepositoryServer repository;

	@BeforeAll
	static void serveTwoJars() throws IOException {
		// Only alpha declares an author, which lets the plugin info test check that the Author
		// line is left out for beta.
		jar("alpha.jar", "name: Alpha\nversion: 2.0.1\nauthor: Ann\n");
		jar("beta.jar", "name: Beta\nversion: 0.3.0\n");
		repository = new RepositoryServer(folder);
		Server.enable();
	}

	private static void jar(String name, String pluginYml) throws IOException {
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(folder, name)))) {
			jar.putNextEntry(new JarEntry("plugin.yml"));
			jar.write(pluginYml.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static ArrayList<String> list(String... hosts) {
		return new ArrayList<String>(Arrays.asList(hosts));
	}

	@AfterAll
	static void stopServing() {
		repository.stop();
	}

	@BeforeEach
	void registerLocalhost() {
		// Tests change the list and wipe the file, so it is written afresh before each one.
		Main.getConfiguration().setStringList("repositories", list("repo.example", "localhost"));
	}

	@Test
	void addStoresOnlyAnOnlineRepository() throws Exception {
		Main.getConfiguration().setStringList("repositories", list("repo.example"));
		repository.stop();
		Server.type("/epm repository add localhost", "§cCan't connect to repository");
		assertEquals(list("repo.example"), Main.getConfiguration().getStringList("repositories"));

		repository = new RepositoryServer(folder);
		Server.type("/epm repository add localhost", "§aAdded repository to file");
		assertEquals(list("repo.example", "localhost"), Main.getConfiguration().getStringList("repositories"));
	}

	@Test
	void infoListsTheJarsOfARegisteredRepositoryOnly() throws Exception {
		Server.type("/epm repository info localhost", "§6alpha.jar", "§6beta.jar");
		Server.type("/epm repository info elsewhere", "This repository is not registered on your system",
				"Add it with §c/epm repository add §6elsewhere");
	}

	@Test
	void listMarksEachRepositoryAndTellsWhenThereIsNone() throws Exception {
		// Server.type checks each text with contains, so the order of the expected lines does not
		// matter here.
		Server.type("/epm repository list", "§6localhost §8[§aONLINE§8]", "§6repo.example §8[§cOFFLINE§8]");
		// Every get reads the file again, as ConfigTest shows, so an empty file leaves the command
		// no list at all.
		Files.write(Server.REPOSITORIES.toPath(), new byte[0]);
		Server.type("/epm repository list", "You have no repositories added", "Please add one with");
	}

	@Test
	void pluginListNamesThePluginsOfEachOnlineRepository() throws Exception {
		String reply = Server.type("/epm plugin list", "Plugins from §6localhost", " §6alpha", " §6beta");
		assertFalse(reply.contains(".jar"), reply);
	}

	@Test
	void pluginInfoShowsWhatTheRepositoryGives() throws Exception {
		Server.type("/epm plugin info alpha", "Name §8➟§6Alpha", "Version §8➟§62.0.1", "Author §8➟§6Ann");
		Server.type("/epm plugin info beta", "Name §8➟§6Beta", "Version §8➟§60.3.0");
		// Waits for any late output of beta's info. The buffer was reset by the last type call, so
		// only that reply is checked.
		Thread.sleep(300);
		assertFalse(Server.printed().contains("Author"), Server.printed());
		Server.type("/epm plugin info gamma", NOT_REGISTERED);

		//A repository that is online but can't list its plugins offers none
		repository.stop();
		repository = new RepositoryServer(new File(folder, "gone"));
		Server.type("/epm plugin info alpha", NOT_REGISTERED);
		repository.stop();
		repository = new RepositoryServer(folder);
	}

	@Test
	void downloadStoresTheServedJarInPlugins() throws Exception {
		// Removes a jar from an earlier run, so the byte comparison below checks this download.
		Files.deleteIfExists(Paths.get("plugins", "alpha.jar"));
		Server.type("/epm plugin download alpha", "Please use §a/reload §7to activate the plugin");
		assertArrayEquals(Files.readAllBytes(new File(folder, "alpha.jar").toPath()),
				Files.readAllBytes(Paths.get("plugins", "alpha.jar")));
		Server.type("/epm plugin download gamma", NOT_REGISTERED);
	}
}
