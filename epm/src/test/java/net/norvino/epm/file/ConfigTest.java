/*
 * Checks that ConfigAPI creates configs/<plugin folder>/<name> under its base. It also checks that
 * Configuration writes each set straight to the file and reads the file on each get.
 */
package net.norvino.epm.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.norvino.epm.Main;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

	@Test
	void everySetIsWrittenAndEveryGetReadsTheFileAgain(@TempDir File base) throws Exception {
		// The ExtendedPluginManager folder expected below matches the name that new Main() reads
		// from plugin.yml.
		Configuration config = new ConfigAPI(base).load(new Main(), "settings.yml");
		File file = new File(base, "configs/ExtendedPluginManager/settings.yml");
		assertTrue(file.isFile());

		config.setString("name", "EPM");
		config.setStringList("hosts", new ArrayList<String>(Arrays.asList("a", "b")));
		config.setBoolean("enabled", true);
		config.setInteger("count", 7);
		config.setHashMap("homes", new HashMap<String, Location>());
		//Another Configuration on the same file sees only what was written to it
		Configuration reader = new Configuration(file, true);
		assertEquals("EPM", reader.getString("name"));
		assertEquals(Arrays.asList("a", "b"), reader.getStringList("hosts"));
		assertEquals(true, reader.getBoolean("enabled"));
		assertEquals(7, reader.getInteger("count"));
		assertEquals(new HashMap<String, Location>(), reader.getHashMap("homes"));

		// config was made before reader, so getting edited through it shows that gets do not serve
		// a cached copy.
		Files.write(file.toPath(), "name: edited\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("edited", config.getString("name"));
	}
}
