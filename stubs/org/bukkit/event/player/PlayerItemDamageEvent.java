// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemDamageEvent extends PlayerEvent
{
    private final ItemStack item;
    /**
     * Bukkit lets listeners change the damage through setDamage; here it is fixed.
     */
    private final int damage;
    private boolean cancelled;

    public PlayerItemDamageEvent(Player player, ItemStack item, int damage)
    {
        super(player);
        this.item = item;
        this.damage = damage;
    }

    public ItemStack getItem()
    {
        return item;
    }

    public int getDamage()
    {
        return damage;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        this.cancelled = cancel;
    }
}
