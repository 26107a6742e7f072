// Stand-in for the game client (host program, not served by any registry): a setting that selects one saved setup (gear, loadout) by name.
package net.runelite.client.config;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

public class ConfigStorageBox<T> {
    private static final Map<String, Object> SAVED = new HashMap<>();

    @Getter
    private final String selected;

    public ConfigStorageBox(String selected) {
        this.selected = selected;
    }

    public static void save(String name, Object setup) {
        SAVED.put(name, setup);
    }

    /** The saved setup of that type under the selected name, or null. */
    public T selected(Class<T> type) {
        Object setup = SAVED.get(selected);
        return type.isInstance(setup) ? type.cast(setup) : null;
    }
}
