// Stand-in for the game client (host program, not served by any registry): items lying on the ground.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems {
    public static TileItem getNearest(Predicate<TileItem> filter) {
        return Entities.nearest(Static.getClient().getGroundItems(), filter);
    }
}
