// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    //This plugin's command of that name, the same object each time.
    public PluginCommand getCommand(String name)
    {
        // Bukkit gives null for undeclared names.
        return commands.computeIfAbsent(name, key -> new PluginCommand());
    }
}
