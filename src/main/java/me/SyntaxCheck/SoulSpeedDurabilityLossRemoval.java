/*
 * Plugin entry point that, on enable, creates the movement tracker and the item damage listener
 * and registers both with the server's plugin manager; the damage listener reads the tracker
 * through the public playerMovement field.
 */
package me.SyntaxCheck;

import Share.Player.Movement.PlayerMovement;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class SoulSpeedDurabilityLossRemoval extends JavaPlugin {

    private Plugin plugin;
    public PlayerItemDamageListener itmDmgListener;
    public PlayerMovement playerMovement;
    @Override
    public void onEnable()
    {
        System.out.println("Soul Speed Durability loss removal is starting...");
        plugin = this;

        // The listener only reads playerMovement during events, which begin after both are
        // registered below.
        itmDmgListener = new PlayerItemDamageListener(this);
        playerMovement = new PlayerMovement();
        Bukkit.getPluginManager().registerEvents(playerMovement, plugin);
        Bukkit.getPluginManager().registerEvents(itmDmgListener, plugin);
    }

    @Override
    public void onDisable()
    {
        System.out.println("Soul Speed Durability loss removal shutting down...");
        plugin = null;
    }
}
