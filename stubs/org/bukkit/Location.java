// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getBlockX()
    {
        return (int) Math.floor(x);
    }

    public int getBlockY()
    {
        return (int) Math.floor(y);
    }

    public int getBlockZ()
    {
        return (int) Math.floor(z);
    }

    public Block getBlock()
    {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    @Override
    public Location clone()
    {
        // Bukkit's Location also copies yaw and pitch; this stub has none.
        return new Location(world, x, y, z);
    }

    //Moves this location and returns it.
    public Location subtract(double x, double y, double z)
    {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }
}
