// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit;

public enum Material
{
    AIR, STONE, SOUL_SAND, SOUL_SOIL, WHITE_CARPET, LEATHER_BOOTS, DIAMOND_BOOTS, DIAMOND_HELMET
}
