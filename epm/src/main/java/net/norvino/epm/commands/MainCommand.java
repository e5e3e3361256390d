package net.norvino.epm.commands;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.norvino.epm.Main;
import net.norvino.epm.network.RepositoryManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Handles /epm in these forms: repository add|info <host>, repository list, plugin info|download
 * <name> and plugin list. Any other shape gets the two usage lines.
 */
public class MainCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		// All work, including the repository network calls, runs on this new thread. onCommand
		// returns at once, and every reply is sent later from here.
		new Thread() {
			@Override
			public void run() {
				//Checks if the CommandSender has the permission node *
				//and is a player
				if(commandSender.hasPermission("*") && commandSender instanceof Player) {
						//Checks if the command has at least 2 arguments
						if(args.length > 1) {
							//Checks the first argument of the command
							if(args[0].equalsIgnoreCase("repository")) {
								//Checks if the command has exactly 3 arguments
								if(args.length == 3) {
									//Checks if the command is about adding a repository
									if(args[1].equalsIgnoreCase("add")) {
										//Sets the host as the given value
										String host = args[2];
										//Sends a message to the CommandSender
										commandSender.sendMessage(Main.getPrefix() + "Trying to connect to §a" + host);
										//Checks if the host is a valid repository 
										if(RepositoryManager.isRepository(host)) {
											//Sends a successful message to the CommandSender
											commandSender.sendMessage(Main.getPrefix() + "§aSuccessfully connected to repository");
											//Sends a message to the CommandSender
											commandSender.sendMessage(Main.getPrefix() + "Adding repository to file");
											//Reads, extends and writes the list one add at a time, so no added host is lost
											synchronized(Main.getConfiguration()) {
												//Creates the repositories-List and
												//sets it to the current repositories
												ArrayList<String> repositories = new ArrayList<String>();
												//Checks if ANY repositories already exist in the file
												if(Main.getConfiguration().contains("repositories")) {
													//Sets the list to the values of the file
													repositories = Main.getConfiguration().getStringList("repositories");	
												}
												//Adds ONE repository to the current list
												repositories.add(host);
												//Adds the repositories list to the file
												Main.getConfiguration().setStringList("repositories", repositories);
											}
											//Send a message to the CommandSender
											commandSender.sendMessage(Main.getPrefix() + "§aAdded repository to file");
										//If the repository is invalid send a message
										}else {
											// The host is saved only after isRepository succeeds.
											// The list is not checked for duplicates, so adding
											// the same host twice stores it twice.
											commandSender.sendMessage(Main.getPrefix() + "§cCan't connect to repository");
										}
									//Checks if the command is about getting info
									//about a given repository
									}else if(args[1].equalsIgnoreCase("info")) {
										//Retrieves the given repository
										String repo = args[2];
										//Checks if the repository is in the files
										if(RepositoryManager.getRepositories().contains(repo)) {
											//Checks if the repository is valid
											if(RepositoryManager.isRepository(repo)) {
												//Sends a message to the CommandSender
												commandSender.sendMessage(Main.getPrefix() + "§aConnected to repository");
												//Sends a message to the CommandSender
												commandSender.sendMessage(Main.getPrefix() + "Requesting plugins");
												//Retrieves all plugins from the given repository
												ArrayList<String> plugins = RepositoryManager.getPlugins(repo);
												//Loops through the list of plugins from the repository
												for(String plugin : plugins) {
													//Sends the name of the current plugin to the CommandSender
													commandSender.sendMessage(Main.getPrefix() + "§6" + plugin);
												}
											//If the repository is invalid, send a message
											}else {
												// The host is both registered and probed here; an
												// unregistered host gets the hint below without any
												// connection attempt.
												commandSender.sendMessage(Main.getPrefix() + "§cCan't connect to repository");
											}
										//If the repository isn't in the files, send a message
										}else {
											// The registration check compares exact strings, so
											// the host must be typed as it was added.
											commandSender.sendMessage(Main.getPrefix() + "This repository is not registered on your system");
										    commandSender.sendMessage(Main.getPrefix() + "Add it with §c/epm repository add §6" + repo);
										}
									//Because there isn't any action for that,
									//send a message to the CommandSender
									}else {
										commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
										commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
									}
								//If the command doesn't have exactly 3
								//arguments, check for a particular argument
								}else if(args[1].equalsIgnoreCase("list")) {
									//Creates the repositories-List and
									//sets it to the current repositories
									ArrayList<String> repositories = new ArrayList<String>();
									//Checks if repositories already exist in the file
									if(Main.getConfiguration().contains("repositories")) {
										//Sets the list to the values of the file
										repositories = Main.getConfiguration().getStringList("repositories");
										//Loops through the list of repositories
										for(String rep : repositories) {
											//Checks if the current repository is valid
											if(RepositoryManager.isRepository(rep)) {
												//Sends the name of the current repository
												//and that it's valid to the CommandSender
												commandSender.sendMessage(Main.getPrefix() + "§6" + rep + " §8[§aONLINE§8]");
											//If the current repository is invalid, send its name
											//and that it's invalid to the CommandSender
											}else {
												// Each stored host is probed in turn, so one slow
												// host delays the lines after it.
												commandSender.sendMessage(Main.getPrefix() + "§6" + rep + " §8[§cOFFLINE§8]");
											}
										}
									//If no repository is in the file send a message to the CommandSender
									}else {
										// Reached only when the key is absent; an existing but
										// empty list prints nothing at all.
										commandSender.sendMessage(Main.getPrefix() + "You have no repositories added");
										commandSender.sendMessage(Main.getPrefix() + "Please add one with §c/epm repository add <host>");
									}
								//Because there isn't any command for that,
								//send a message to the CommandSender
								}else {
										// Reached by repository with two, or four or more,
										// arguments when the second is not list.
										commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
									    commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
								}
							//Checks if the command is about
							//managing plugins
							}else if(args[0].equalsIgnoreCase("plugin")) {
								//Checks if the command has exactly 3 arguments
								if(args.length == 3) {
									//Checks if the command is about getting
									//information about a plugin
									if(args[1].equalsIgnoreCase("info")) {
										//Retrieves information about the given plugin
										JsonObject pluginInfo = RepositoryManager.getPluginInfo(args[2]);
										//Checks if the plugin is valid
										//Note: Also prevents NullPointer
										if(pluginInfo != null) {
											//Sends information about the current plugin to the CommandSender
											commandSender.sendMessage(Main.getPrefix() + "Name §8➟§6" + pluginInfo.get("name").getAsString());
											// Name and version are read without has() checks. If
											// either is missing, Gson's get returns null and
											// getAsString throws, which ends this thread without a
											// reply.
											commandSender.sendMessage(Main.getPrefix() + "Version §8➟§6" + pluginInfo.get("version").getAsString());
											//Checks if the current plugin has an author
											if(pluginInfo.has("author")) {
												//Sends a message to the CommandSender
												commandSender.sendMessage(Main.getPrefix() + "Author §8➟§6" + pluginInfo.get("author").getAsString());
											}
										//If the plugin is not valid, send a message to the CommandSender
										}else {
											// A null from getPluginInfo gets this reply.
											commandSender.sendMessage(Main.getPrefix() + "This plugin is not registered on your system");
										}
									//Checks if the command is about
									//downloading a plugin
									}else if(args[1].equalsIgnoreCase("download")) {
										//Retrieves information about the given plugin
										JsonObject pluginInfo = RepositoryManager.getPluginInfo(args[2]);
										//Checks if the plugin is valid
										//Note: Also prevents NullPointer
										if(pluginInfo != null) {
											//Send a message to the CommandSender
											commandSender.sendMessage(Main.getPrefix() + "Downloading" + "§6" +  pluginInfo.get("name").getAsString());
											//Checks if the plugin was successfully downloaded
											if(RepositoryManager.downloadPlugin(args[2])) {
												//Send a message to the CommandSender
												commandSender.sendMessage(Main.getPrefix() + "Downloaded" + "§6" +  pluginInfo.get("name").getAsString());
												// This command does not load the plugin itself; the
												// message asks for a reload instead.
												commandSender.sendMessage(Main.getPrefix() + "Please use §a/reload §7to activate the plugin");
											//If the plugin wasn't correctly downloaded,
											//send a message to the CommandSender
											}else {
												// The plugin info was found, but downloadPlugin
												// returned false.
												commandSender.sendMessage(Main.getPrefix() + "Failed downloading" + "§6" +  pluginInfo.get("name").getAsString());
											}
										//If the plugin is not valid, send a message to the CommandSender
										}else {
											commandSender.sendMessage(Main.getPrefix() + "This plugin is not registered on your system");
										}
									//Because there isn't any command for that,
									//send a message to the CommandSender
									}else {
										commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
									    commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
									}
								//If the command doesn't have exactly 3
								//arguments, check for a particular argument
								}else if(args.length == 2) {
									//Checks if the command is about getting a
									//list of all plugin in each repository
									if(args[1].equalsIgnoreCase("list")) {
										//Checks if there are any repositories
										//already stored in the files
										if(RepositoryManager.getRepositories().size() > 0) {
											//Loops through the list of the given
											//repositories retrieved from the files
											for(String repo : RepositoryManager.getRepositories()) {
												//Checks if the current repository is valid
												if(RepositoryManager.isRepository(repo)) {
													//Sends an info about the current repository to the CommandSender
													commandSender.sendMessage(Main.getPrefix() + "Plugins from " + "§6" + repo);
													//Loops through the list of the plugins
													//of the current repository
													for(String plugin : RepositoryManager.getPlugins(repo)) {
														//Sends the name of the current plugin to the CommandSender
														commandSender.sendMessage(Main.getPrefix() + " §6" + plugin.replace(".jar", ""));
													}
												}
											}
										//If there are no repositories in 
										//the files, send a message to the CommandSender
										}else {
											// Hosts that fail isRepository are skipped in the loop
											// above without a message, unlike repository list,
											// which marks them OFFLINE.
											commandSender.sendMessage(Main.getPrefix() + "You have no repositories added");
											commandSender.sendMessage(Main.getPrefix() + "Please add one with §c/epm repository add <host>");
										}
									//Because there isn't any command for that,
									//send a message to the CommandSender
									}else {
										commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
									    commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
									}
								//If the command doesn't have one of the
								//expected argument counts, send a message to the CommandSender
								}else {
									// Reached by plugin with four or more arguments.
									commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
								    commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
								}
							//If the first argument is unknown,
							//send a message to the CommandSender
							}else {
								// The first argument is neither repository nor plugin.
								commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
							    commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
							}
						//If the command doesn't have at least 2 arguments,
						//send a message to the CommandSender
						}else {
							// Reached by a bare /epm or a single argument.
							commandSender.sendMessage(Main.getPrefix() + "§7/epm plugin <download | list | info> [name]");
						    commandSender.sendMessage(Main.getPrefix() + "§7/epm repository <add | list | info> [host]");
						}
				//If the CommandSender doesn't have the permission node
				//or isn't a player, send a message to the CommandSender
				}else {
					// The console also ends up here, because the check requires a Player, even
					// though the message mentions only the permission.
					commandSender.sendMessage(Main.getPrefix() + "§cYou are lacking the permission node §8\"§a*§8\"");
				}
			}
		}.start();
		// Always true, because the thread sends all usage and error replies. Returning false would
		// make Bukkit also print the usage from plugin.yml.
		return true;
	}
	
	/**
	 * Returns the top inventory of the player's open view when it has a name. Otherwise it returns
	 * a new 9-slot inventory with no holder.
	 */
	private Inventory getInv(Player player) {
		//Checks if the player has an open inventory and top inventory and a name
		//Note: Also prevents NullPointer
		if(player.getOpenInventory() != null) {
			if(player.getOpenInventory().getTopInventory() != null) {
				if(player.getOpenInventory().getTopInventory().getName() != null) {
					//Returns top inventory of open inventory of
					//the player
					return player.getOpenInventory().getTopInventory();
				}
			}
		}
		//Returns a placeholder inventory
		return Bukkit.createInventory(null, 9, "TRASH_INV");
	}

}
