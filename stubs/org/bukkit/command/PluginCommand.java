// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.command;

public class PluginCommand extends Command
{
    private TabCompleter tabCompleter;

    public void setTabCompleter(TabCompleter tabCompleter)
    {
        this.tabCompleter = tabCompleter;
    }

    public TabCompleter getTabCompleter()
    {
        return tabCompleter;
    }
}
