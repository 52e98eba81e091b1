// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.plugin;

public interface Plugin
{
}
