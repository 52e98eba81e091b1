// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

//Holds block types by x, y, z; AIR where none was set.
public class World
{
    private final Map<List<Integer>, Material> blockTypes = new HashMap<>();

    public Block getBlockAt(int x, int y, int z)
    {
        List<Integer> key = List.of(x, y, z);
        return new Block()
        {
            @Override
            public Material getType()
            {
                return blockTypes.getOrDefault(key, Material.AIR);
            }

            @Override
            public void setType(Material type)
            {
                blockTypes.put(key, type);
            }
        };
    }
}
