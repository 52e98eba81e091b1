// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter
{
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
