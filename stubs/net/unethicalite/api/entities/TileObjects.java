// Stand-in for the game client (host program, not served by any registry): objects in the scene.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static List<TileObject> getAll() {
        return Static.getClient().getObjects();
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Entities.nearest(getAll(), filter);
    }

    public static TileObject getNearest(int... ids) {
        return getNearest(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
    }
}
