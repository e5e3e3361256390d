/*
 * Checks startup and the first dispatch of /epm. repositories.yml gets the default list only when
 * it is missing, and the console shows the version and status lines. A second enable keeps a list
 * written by hand.
 */
package net.norvino.epm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StartTest {

	static final String USAGE_PLUGIN = Main.getPrefix() + "§7/epm plugin <download | list | info> [name]";
	static final String USAGE_REPOSITORY = Main.getPrefix() + "§7/epm repository <add | list | info> [host]";

	@Test
	void firstStartWritesTheDefaultRepositoryAndLaterStartsKeepTheList() throws Exception {
		Files.deleteIfExists(Server.REPOSITORIES.toPath());
		Server.enable();
		assertEquals(Arrays.asList("repo.example"), Main.getConfiguration().getStringList("repositories"));
		// The version comes from the plugin.yml that JavaPlugin reads through the class loader.
		assertTrue(Server.printed().contains("§7Plugin version: §e1.0.0"), Server.printed());
		assertTrue(Server.printed().contains("§7Plugin status: §aOnline"));

		// The file now exists, so the next enable must leave it as written.
		Files.write(Server.REPOSITORIES.toPath(), "repositories:\n- other.host\n".getBytes(StandardCharsets.UTF_8));
		Main main = Server.enable();
		assertEquals(Collections.singletonList("other.host"), Main.getConfiguration().getStringList("repositories"));

		Bukkit.getPluginManager().disablePlugin(main);
		assertTrue(Server.printed().contains("§7Plugin status: §cOffline"));
	}

	@Test
	void onlyAnOpPlayerIsServedAndEveryWrongShapeGetsTheUsage() throws Exception {
		Server.enable();
		Server.type("epm repository list", Main.getPrefix() + "§cYou are lacking the permission node §8\"§a*§8\"");
		// No arguments, an unknown subcommand and an unknown plugin action are each expected to
		// print both usage lines.
		for (String line : new String[] {"/epm", "/epm foo bar", "/epm plugin foo bar"}) {
			Server.type(line, "[player] " + USAGE_PLUGIN, "[player] " + USAGE_REPOSITORY);
		}
	}
}
