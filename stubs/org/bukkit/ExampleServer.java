// Example server: a stand-in for the Minecraft server's part, which is not rebuilt here.
// It loads the plugin that plugin.yml names, then turns each line of standard input into what a server does.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class ExampleServer
{
    private static final World world = new World();
    private static final Map<String, StandInPlayer> players = new HashMap<>();

    public static void main(String[] args) throws Exception
    {
        JavaPlugin plugin = (JavaPlugin) Class.forName(readMainClass()).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null)
        {
            try
            {
                handle(line.trim().split("\\s+"));
            }
            catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException error)
            {
                System.out.println("Not understood: " + line);
            }
        }
        plugin.onDisable();
    }

    private static String readMainClass() throws Exception
    {
        try (InputStream yml = ExampleServer.class.getClassLoader().getResourceAsStream("plugin.yml"))
        {
            // Unlike a server, which parses plugin.yml as YAML, this takes the rest of the first
            // line that starts with main:, quotes and all.
            for (String line : new String(yml.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
            {
                if (line.startsWith("main:"))
                    return line.substring("main:".length()).trim();
            }
        }
        throw new IllegalStateException("plugin.yml names no main class");
    }

    private static void handle(String[] words) throws InterruptedException
    {
        switch (words[0])
        {
            case "block":
                world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
                        .setType(Material.valueOf(words[4]));
                break;
            case "join":
                // Unlike a server, this fires no join event; the player is only stored under the
                // given name.
                players.put(words[1], new StandInPlayer(locationOf(words)));
                break;
            case "move":
                StandInPlayer mover = players.get(words[1]);
                mover.setLocation(locationOf(words));
                Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(mover));
                break;
            case "ride":
                players.get(words[1]).setInsideVehicle(Boolean.parseBoolean(words[2]));
                break;
            case "damage":
                ItemStack item = new ItemStack(Material.valueOf(words[2]));
                if (words.length > 4)
                    item.addEnchantment(Enchantment.valueOf(words[4]), 1);
                PlayerItemDamageEvent damage = new PlayerItemDamageEvent(players.get(words[1]), item, Integer.parseInt(words[3]));
                Bukkit.getPluginManager().callEvent(damage);
                System.out.println(words[1] + "'s " + words[2] + (damage.isCancelled() ? ": damage cancelled" : ": takes " + words[3] + " damage"));
                break;
            case "wait":
                Thread.sleep(Long.parseLong(words[1]));
                break;
            case "quit":
                Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(players.remove(words[1])));
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    private static Location locationOf(String[] words)
    {
        return new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }
}
