package me.SyntaxCheck;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;

public class PlayerItemDamageListener implements Listener
{
    private SoulSpeedDurabilityLossRemoval plugin;
    public PlayerItemDamageListener(SoulSpeedDurabilityLossRemoval plugin)
    {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerItemDamage(PlayerItemDamageEvent e)
    {
        Player p = e.getPlayer();

        // Only boots with Soul Speed, worn while not in a vehicle, are considered.
        if(e.getItem().getType().toString().endsWith("_BOOTS") && e.getItem().getEnchantments().containsKey(Enchantment.SOUL_SPEED) && !p.isInsideVehicle())
        {
            Material mat =  p.getLocation().clone().subtract(0, .01, 0).getBlock().getType(); //Getting the block just below the player's feet, the one player is currently on
            if(mat.toString().endsWith("_CARPET"))
            {
                //Inside a carpet, must be standing on the one below
                mat = p.getLocation().clone().subtract(0, .5, 0).getBlock().getType();
            }
            // Standing on soul blocks is not enough. The player must also have changed block
            // within the last second.
            if((mat.equals(Material.SOUL_SAND) || mat.equals(Material.SOUL_SOIL)) && plugin.playerMovement.isPlayerMoving(p.getUniqueId().toString()))
            {
                //Only cancel single-point damage
                if(e.getDamage() == 1)
                {
                    // Cancelling drops the whole damage event. Amounts above one point are let
                    // through unchanged.
                    e.setCancelled(true);
                }
            }
        }
    }

}
