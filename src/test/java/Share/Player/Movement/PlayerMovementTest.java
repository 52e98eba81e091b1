/*
 * Drives the plugin's playerMovement tracker through the Bukkit stub. One shared plugin is enabled
 * once, and moves and quits are fired as events through the stub's plugin manager. The tests check
 * that a move into another block marks the player as moving and that a quit clears this. They also
 * check that, after more than a second, a further move within the same block does not mark the
 * player as moving again.
 */
package Share.Player.Movement;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.SyntaxCheck.SoulSpeedDurabilityLossRemoval;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerMovementTest
{
    private static final World world = new World();
    private static final SoulSpeedDurabilityLossRemoval plugin = new SoulSpeedDurabilityLossRemoval();

    @BeforeAll
    static void enablePlugin()
    {
        plugin.onEnable();
    }

    private static void move(StandInPlayer player, double x, double z)
    {
        player.setLocation(new Location(world, x, 64, z));
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player));
    }

    @Test
    void movingToAnotherBlockCountsUntilQuit()
    {
        StandInPlayer player = new StandInPlayer(new Location(world, 0.5, 64, 0.5));
        String uid = player.getUniqueId().toString();
        assertFalse(plugin.playerMovement.isPlayerMoving(uid));

        move(player, 1.5, 0.5);
        assertTrue(plugin.playerMovement.isPlayerMoving(uid));

        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
        assertFalse(plugin.playerMovement.isPlayerMoving(uid));
    }

    @Test
    void moveInsideTheSameBlockDoesNotCountAsMovingAgain() throws InterruptedException
    {
        StandInPlayer player = new StandInPlayer(new Location(world, 0.5, 64, 0.5));
        move(player, 1.2, 0.2);
        // The second move floors to the same block as the first (x 1, z 0), so after more than a
        // second it must not count as moving again.
        Thread.sleep(1100);
        move(player, 1.8, 0.8);
        assertFalse(plugin.playerMovement.isPlayerMoving(player.getUniqueId().toString()));
    }
}
