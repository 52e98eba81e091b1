/*
 * Tests, through the Bukkit stub, that the enabled plugin cancels one point of damage to Soul
 * Speed boots just after the player has moved onto soul sand or soul soil, including through
 * carpet on soul soil, and that it leaves other damage alone. A row of blocks along x at y 64 is
 * built once: soul sand at 1, carpet over stone at 2, carpet over soul soil at 3 and bare soul
 * soil at 4. walkTo starts each player in block 0, 0 and fires a move, so damage always follows a
 * fresh move into another block.
 */
package me.SyntaxCheck;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerItemDamageListenerTest
{
    private static final World world = new World();

    @BeforeAll
    static void enablePlugin()
    {
        new SoulSpeedDurabilityLossRemoval().onEnable();
        world.getBlockAt(1, 64, 0).setType(Material.SOUL_SAND);
        world.getBlockAt(2, 64, 0).setType(Material.STONE);
        world.getBlockAt(2, 65, 0).setType(Material.WHITE_CARPET);
        world.getBlockAt(3, 64, 0).setType(Material.SOUL_SOIL);
        world.getBlockAt(3, 65, 0).setType(Material.WHITE_CARPET);
        world.getBlockAt(4, 64, 0).setType(Material.SOUL_SOIL);
    }

    //A player who has just walked from another block to x, y, z.
    private static StandInPlayer walkTo(double x, double y, double z)
    {
        // Starting in block x 0 means that moving to any target used here, x 1 to 4, lands in a
        // different block.
        StandInPlayer player = new StandInPlayer(new Location(world, 0.5, 64, 0.5));
        player.setLocation(new Location(world, x, y, z));
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player));
        return player;
    }

    private static boolean damageCancelled(StandInPlayer player, Material type, int damage, Enchantment enchantment)
    {
        ItemStack item = new ItemStack(type);
        // Level 3 goes on every item, boots or not, because the stub's addEnchantment checks
        // nothing.
        item.addEnchantment(enchantment, 3);
        PlayerItemDamageEvent event = new PlayerItemDamageEvent(player, item, damage);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void enabledPluginCancelsSoulSpeedWearWhileWalkingOnSoulSandOrSoulSoil()
    {
        // y 64.875 floors to 64, the soul sand itself, while y 65 over soul soil floors to 65, the
        // air above it. Both are cancelled, so a soul block must be found both in the player's own
        // block and in the block below.
        assertTrue(damageCancelled(walkTo(1.5, 64.875, 0.5), Material.DIAMOND_BOOTS, 1, Enchantment.SOUL_SPEED));
        assertTrue(damageCancelled(walkTo(4.5, 65, 0.5), Material.DIAMOND_BOOTS, 1, Enchantment.SOUL_SPEED));
    }

    @Test
    void cancelledThroughCarpetOnSoulSoil()
    {
        // 65.0625 is the top of the carpet in block y 65, which lies on the soul soil at y 64.
        assertTrue(damageCancelled(walkTo(3.5, 65.0625, 0.5), Material.LEATHER_BOOTS, 1, Enchantment.SOUL_SPEED));
    }

    @Test
    void otherDamageItemsPlacesAndRidingAreNotCancelled()
    {
        StandInPlayer player = walkTo(1.5, 64.875, 0.5);
        // For the same moving player, two points of damage, Unbreaking instead of Soul Speed, and
        // a helmet each leave the event uncancelled.
        assertFalse(damageCancelled(player, Material.DIAMOND_BOOTS, 2, Enchantment.SOUL_SPEED));
        assertFalse(damageCancelled(player, Material.DIAMOND_BOOTS, 1, Enchantment.UNBREAKING));
        assertFalse(damageCancelled(player, Material.DIAMOND_HELMET, 1, Enchantment.SOUL_SPEED));
        // Carpet over stone at x 2 does not count as soul ground.
        assertFalse(damageCancelled(walkTo(2.5, 65.0625, 0.5), Material.DIAMOND_BOOTS, 1, Enchantment.SOUL_SPEED));
        // This changes only the vehicle state of the first player, so the last check differs from
        // the cancelled case only in riding.
        player.setInsideVehicle(true);
        assertFalse(damageCancelled(player, Material.DIAMOND_BOOTS, 1, Enchantment.SOUL_SPEED));
    }

    @Test
    void notCancelledAfterStandingStillForOverASecond() throws InterruptedException
    {
        StandInPlayer player = walkTo(1.5, 64.875, 0.5);
        // No move is fired during the sleep, so after more than a second the same damage is no
        // longer cancelled.
        Thread.sleep(1100);
        assertFalse(damageCancelled(player, Material.DIAMOND_BOOTS, 1, Enchantment.SOUL_SPEED));
    }
}
