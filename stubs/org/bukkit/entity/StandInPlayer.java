// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
// The host's own player: its place, its vehicle and its permissions are set by the host.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;

public class StandInPlayer implements Player
{
    private final UUID uniqueId = UUID.randomUUID();
    private final Set<String> permissions = new HashSet<>();
    private Location location;
    private boolean insideVehicle;

    public StandInPlayer(Location location)
    {
        this.location = location;
    }

    @Override
    public UUID getUniqueId()
    {
        return uniqueId;
    }

    @Override
    public Location getLocation()
    {
        return location.clone();
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    @Override
    public boolean isInsideVehicle()
    {
        return insideVehicle;
    }

    public void setInsideVehicle(boolean insideVehicle)
    {
        this.insideVehicle = insideVehicle;
    }

    @Override
    public boolean hasPermission(String permission)
    {
        return permissions.contains(permission);
    }

    public void addPermission(String permission)
    {
        permissions.add(permission);
    }

    @Override
    public void sendMessage(String message)
    {
        System.out.println(message);
    }
}
