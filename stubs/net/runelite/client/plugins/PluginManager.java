// Stand-in for the game client (host program, not served by any registry): starts and stops a plug-in the way the host does.
package net.runelite.client.plugins;

import com.google.inject.Injector;

import net.runelite.client.eventbus.EventBus;

public class PluginManager {
    /** Creates the plug-in in a child injector that installs it as a module, starts it, then registers it for events. */
    public static <T extends Plugin> T startPlugin(Injector injector, Class<T> type) throws Exception {
        T plugin = type.getDeclaredConstructor().newInstance();
        plugin.setInjector(injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        }));
        plugin.startUp();
        injector.getInstance(EventBus.class).register(plugin);
        return plugin;
    }

    public static void stopPlugin(Injector injector, Plugin plugin) throws Exception {
        injector.getInstance(EventBus.class).unregister(plugin);
        plugin.shutDown();
    }
}
