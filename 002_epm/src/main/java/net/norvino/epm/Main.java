package net.norvino.epm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.norvino.epm.commands.MainCommand;
import net.norvino.epm.file.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

    /**
     * Set only in onEnable, so this is null until the server enables the plugin.
     */
    private static Main instance;
    private static Configuration configuration;

    public static Main getInstance()
    {
        return instance;
    }

    public static String getPrefix()
    {
        // The § sequences are Minecraft chat colour and format codes.
        return "§c§lEPM §8× §7";
    }

    public static Configuration getConfiguration()
    {
        return configuration;
    }

    public void onEnable()
    {
        instance = this;
        // The data folder must exist before repositories.yml can be opened inside it.
        getDataFolder().mkdir();

        try
        {
            // The default repository list is written only when the file is missing, so an existing
            // list is kept.
            if (!(new File(getDataFolder(), "repositories.yml").exists()))
            {
                configuration = new Configuration(new File(getDataFolder(), "repositories.yml"), true);
                ArrayList <String> repos = new ArrayList <>();
                repos.add("repo.example");
                configuration.setStringList("repositories", repos);
            }
            else
                configuration = new Configuration(new File(getDataFolder(), "repositories.yml"), true);
        }
        catch (IOException e)
        {
            // If opening the file fails, configuration is not assigned and getConfiguration may
            // return null.
            e.printStackTrace();
        }

        // The "epm" command must be declared in the plugin descriptor for getCommand to find it.
        getCommand("epm").setExecutor(new MainCommand());

        Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
        Bukkit.getConsoleSender().sendMessage("§7Plugin version: §e" + getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("§7Plugin author: §eNorthGate");
        Bukkit.getConsoleSender().sendMessage("§7Plugin status: §aOnline");
        Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
    }

    public void onDisable()
    {
        Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
        Bukkit.getConsoleSender().sendMessage("§7Plugin version: §e" + getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("§7Plugin author: §eNorthGate");
        Bukkit.getConsoleSender().sendMessage("§7Plugin status: §cOffline");
        Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
    }
}
