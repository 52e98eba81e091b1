// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

//As on a server, the player's new place is already set when this is called.
public class PlayerMoveEvent extends PlayerEvent
{
    public PlayerMoveEvent(Player player)
    {
        super(player);
    }
}
