// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
    private static final PluginManager pluginManager = new PluginManager()
    {
        private final List<Listener> listeners = new ArrayList<>();

        @Override
        public void registerEvents(Listener listener, Plugin plugin)
        {
            listeners.add(listener);
        }

        //Hands the event to every registered @EventHandler method whose parameter accepts it.
        @Override
        public void callEvent(Event event)
        {
            for (Listener listener : listeners)
            {
                for (Method method : listener.getClass().getMethods())
                {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isInstance(event))
                    {
                        try
                        {
                            method.invoke(listener, event);
                        }
                        catch (ReflectiveOperationException error)
                        {
                            // Unlike Bukkit, which logs an exception from a handler and goes on,
                            // this stub rethrows it and stops the call.
                            throw new IllegalStateException("Listener failed on " + event.getClass().getSimpleName(), error);
                        }
                    }
                }
            }
        }
    };

    private Bukkit()
    {
    }

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }
}
