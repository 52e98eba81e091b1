/*
 * Tracks, for each player UUID string, the last recorded location and the time the player last
 * crossed into a different block. Move events create or update that record, quit events drop it,
 * and isPlayerMoving reports whether the last block change was under one second ago.
 */
package Share.Player.Movement;

import java.util.Date;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerMovement implements Listener
{
    /**
     * Keyed by UUID string; an entry is created on a player's first move event, so a player who
     * has not moved since joining has none.
     */
    public HashMap<String, PlayerLocHolder> playerMovementData = new HashMap<>();

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e)
    {
        Player p = e.getPlayer();

        //Player has moving (Changed to full block)
        Location loc = p.getLocation();
        PlayerLocHolder playerLoc = playerMovementData.get(p.getUniqueId().toString());
        if(playerLoc == null)
        {
            // First move event for this player: store the current spot and count it as a move.
            PlayerLocHolder newLoc = new PlayerLocHolder();
            newLoc.UID = p.getUniqueId().toString();
            newLoc.Position = loc;
            newLoc.LastMoveTime = new Date();
            playerMovementData.put(p.getUniqueId().toString(), newLoc);
        }
        else if(hasMoved(loc, playerLoc))
        {
            //Update Time
            playerLoc.LastMoveTime = new Date();
            //Put back
            playerLoc.Position = loc;
            // The holder is already in the map and was changed in place, so this put only rewrites
            // the same entry.
            playerMovementData.put(p.getUniqueId().toString(), playerLoc);
        }
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e)
    {
        try
        {
            playerMovementData.remove(e.getPlayer().getUniqueId().toString());
        }
        catch(Exception error)
        {
            //Unknown exception
        }
    }

    public boolean isPlayerMoving (String uid)
    {
        PlayerLocHolder playerLoc = playerMovementData.get(uid);
        if(playerLoc != null)
        {
            // Integer division truncates: 999 ms gives 0 and counts as moving, 1000 ms gives 1 and
            // does not.
            long diffSeconds = (new Date().getTime() - playerLoc.LastMoveTime.getTime()) / 1000;
            if(diffSeconds < 1 )
            {
                return true;
            }
            return false;
        }
        // Players with no entry count as not moving.
        return false;
    }

    /**
     * Compares block coordinates only, so moves inside one block or head turns are ignored; x 10.2
     * to 10.9 stays in block 10.
     */
    private boolean hasMoved (Location currentPosition, PlayerLocHolder lastRecordedLocation)
    {
        if (lastRecordedLocation.Position.getBlockX() == currentPosition.getBlockX()
                && lastRecordedLocation.Position.getBlockY() == currentPosition.getBlockY()
                && lastRecordedLocation.Position.getBlockZ() == currentPosition.getBlockZ())
        {
            return false;
        }
        return true;
    }
}
