/*
 * Finds plugins in HTTP repositories listed under "repositories" in the configuration, each
 * reached on port 9879. A repository is used only if its /status reply reports VALID. Its /plugins
 * list is then searched for the requested name, and the matching entry's /download or /info path
 * is fetched. Repositories are tried in configured order and the first match wins.
 */
package net.norvino.epm.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import net.norvino.epm.Main;
import net.norvino.epm.util.FileDownloader;

public class RepositoryManager {

	public static boolean isRepository(String host) {
		try {
			URLConnection conn = new URL("http://"+host+":9879/status").openConnection();
			conn.setConnectTimeout(2000);
			conn.connect();
			// Any failure, such as an unreachable host, a body that isn't JSON or a missing status
			// field, lands in the catch and counts as not a repository.
			JsonObject obj = (JsonObject) (new JsonParser()).parse(new InputStreamReader(conn.getInputStream()));
			if (!obj.get("status").getAsString().equalsIgnoreCase("VALID")) {
				return false;
			}
			return true;
		} catch(Exception ex) {
			return false;
		}
	}

	public static boolean downloadPlugin(String pluginName) {
		for (String repo : getRepositories()) {
			if (isRepository(repo)) {
				for (String plugin : getPlugins(repo)) {
					// Matching ignores case and every ".jar", so "Foo.jar" matches "foo".
					if (plugin.replace(".jar", "").equalsIgnoreCase(pluginName)) {
						try {
							File target = new File("plugins/" + plugin);
							// Names whose canonical path leaves the plugins folder, such as
							// "../x.jar", are skipped for the next listed plugin.
							if (!isInsideFolder(new File("plugins"), target)) {
								continue;
							}
							FileDownloader.downloadUsingNIO("http://"+repo+":9879/download/"+plugin, target.getAbsolutePath());
							return true;
						} catch (IOException e) {
						}
					}
				}
			}
		}
		return false;
	}

	private static boolean isInsideFolder(File folder, File file) throws IOException {
		// The trailing separator keeps a sibling such as "plugins2" from passing as inside
		// "plugins".
		String base = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	public static JsonObject getPluginInfo(String pluginName) {
		for (String repo : getRepositories()) {
			if (isRepository(repo)) {
				for (String plugin : getPlugins(repo)) {
					if (plugin.replace(".jar", "").equalsIgnoreCase(pluginName)) {
						try {
							return (JsonObject) (new JsonParser()).parse(new InputStreamReader(
									new URL("http://" + repo + ":9879/info/" + plugin).openStream()));
						} catch (MalformedURLException e) {
						} catch (IOException e) {
						}
					}
				}
			}
		}
		// Reached when no repository lists the plugin or every info fetch failed.
		return null;
	}

	public static ArrayList<String> getRepositories() {
		ArrayList<String> repos = new ArrayList<String>();
		// Without the key, the empty list is returned and no repository is searched.
		if (Main.getConfiguration().contains("repositories")) {
			repos = Main.getConfiguration().getStringList("repositories");
		}
		return repos;
	}
	
	public static ArrayList<String> getPlugins(String repository) {
		try {
			JsonArray obj = (JsonArray) (new JsonParser()).parse(new InputStreamReader(
					new URL("http://" + repository + ":9879/plugins").openStream()));
			ArrayList<String> plugins = new ArrayList<String>();
			for (JsonElement e : obj) {
				plugins.add(e.getAsString());
			}
			return plugins;
		} catch (IOException e) {
		}
		//A repository whose list can't be read offers no plugins
		return new ArrayList<String>();
	}

}
