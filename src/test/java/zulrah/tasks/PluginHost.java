package zulrah.tasks;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;

import java.util.List;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.RuneLite;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

/** The plug-in started as the example's host starts it, on a fresh stand-in client. */
public class PluginHost {
    /**
     * The death walk heads for this tile, and logs are compared against "3130,3631,0".
     */
    public static final WorldPoint BANK = new WorldPoint(3130, 3631, 0);
    /**
     * begin() takes Zulrah's tile from the player standing here.
     */
    public static final WorldPoint ARENA = new WorldPoint(2268, 3060, 0);

    public final Client client = new Client();
    public final Injector injector = RuneLite.createInjector(client);
    public final SquireZulrah plugin;
    public final TaskContext tracker;

    public PluginHost() throws Exception {
        // Run starts on, so the run task logs nothing unless a test turns it off.
        client.setRunEnabled(true);
        // Selected before startPlugin so the plug-in starts with a loadout. Being empty, it lists
        // no items.
        loadout(Map.of());
        plugin = PluginManager.startPlugin(injector, SquireZulrah.class);
        // Taken from the plug-in's own injector so tests reach the same tracker its tasks use.
        tracker = plugin.getInjector().getInstance(TaskContext.class);
    }

    public void config(String key, String value) {
        injector.getInstance(ConfigManager.class).setConfiguration("squirezulrah", key, value);
    }

    /** Selects a bank loadout of these item ids and amounts. */
    public void loadout(Map<Integer, Integer> amounts) {
        ConfigStorageBox.save("trip", new BankLoadout(amounts));
        config("bankLoadout", "trip");
    }

    public void post(Object event) {
        injector.getInstance(EventBus.class).post(event);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The count rises before the event is posted, so handlers read the new tick.
            client.setTickCount(client.getTickCount() + 1);
            post(new GameTick());
        }
    }

    public void tick() {
        tick(1);
    }

    public List<String> actions() {
        return client.getActions();
    }

    public String task() {
        return plugin.getManager().getCurrentTask();
    }

    public <T extends Task> T task(Class<T> type) {
        // Throws NoSuchElementException when the plug-in has no task of that type.
        return plugin.getManager().getTasks().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    public Item inv(int id, String name, String... actions) {
        Item item = new Item(id, name, actions);
        client.getInventory().add(item);
        return item;
    }

    public void at(WorldPoint point) {
        client.getLocalPlayer().setWorldLocation(point);
    }

    /** In the Zulrah instance at the arena, with the fight's first phase begun as the dialog path begins it. */
    public void fight() {
        client.setInInstancedRegion(true);
        client.setMapRegions(new int[]{9007, 9008});
        at(ARENA);
        tracker.begin();
    }
}
