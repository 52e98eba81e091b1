/*
 * Holds a player's id, last recorded position, and when it changed.
 */
package Share.Player.Movement;

import java.util.Date;

import org.bukkit.Location;

public class PlayerLocHolder
{
    public String UID;
    public Location Position;
    public Date LastMoveTime;
}
