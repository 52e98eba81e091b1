// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack
{
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type)
    {
        this.type = type;
    }

    public Material getType()
    {
        return type;
    }

    public Map<Enchantment, Integer> getEnchantments()
    {
        return Map.copyOf(enchantments);
    }

    public void addEnchantment(Enchantment enchantment, int level)
    {
        // Bukkit throws for an enchantment or level unfit for the item; this stub stores any.
        enchantments.put(enchantment, level);
    }
}
