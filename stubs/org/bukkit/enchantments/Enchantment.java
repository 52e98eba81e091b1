// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.enchantments;

public enum Enchantment
{
    SOUL_SPEED, UNBREAKING
}
