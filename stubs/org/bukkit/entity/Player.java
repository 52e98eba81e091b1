// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
    UUID getUniqueId();

    Location getLocation();

    boolean isInsideVehicle();
}
