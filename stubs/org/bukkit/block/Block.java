// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block
{
    Material getType();

    void setType(Material type);
}
