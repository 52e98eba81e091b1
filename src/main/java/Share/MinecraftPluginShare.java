/*
 * Plugin entry class whose enable and disable hooks do nothing.
 */
package Share;

import org.bukkit.plugin.java.JavaPlugin;

public final class MinecraftPluginShare extends JavaPlugin {

    @Override
    public void onEnable() {

    }

    @Override
    public void onDisable() {

    }
}
