/* Stand-in for a Bukkit server (no registry serves one): it loads the plug-in jar named on its
 * command line, enables it and hands typed lines to its commands. A line starting with "/" is typed
 * by an op player, any other line by the console; "stop" or the end of input disables the plug-in. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitServer {

	//An op player: it has every permission, and what it is sent is printed marked as its own
	public static final Player PLAYER = new Player() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[player] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		//No inventory is open at a text console
		@Override
		public InventoryView getOpenInventory() {
			return null;
		}
	};

	private BukkitServer() {
	}

	public static void main(String[] args) throws Exception {
		//The server root holds the plugins folder
		new File("plugins").mkdir();
		JavaPlugin plugin = load(new File(args[0]));
		Bukkit.getPluginManager().enablePlugin(plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				dispatch(plugin, line);
			}
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
	}

	//Creates the main class that the jar's plugin.yml names, with a class loader of its own
	public static JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, BukkitServer.class.getClassLoader());
		String main = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream()).getMain();
		return (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
	}

	//The first word picks the command; the others are its arguments
	public static void dispatch(JavaPlugin plugin, String line) {
		CommandSender sender = line.startsWith("/") ? PLAYER : Bukkit.getConsoleSender();
		String[] words = line.substring(line.startsWith("/") ? 1 : 0).trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
