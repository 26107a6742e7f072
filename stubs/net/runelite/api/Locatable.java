// Stand-in for the game client (host program, not served by any registry): anything with a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable {
    WorldPoint getWorldLocation();
}
