// Stand-in for the game client (host program, not served by any registry): an object covering one tile.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {
    public GameObject(int id, String name, WorldPoint worldLocation) {
        super(id, name, worldLocation);
    }

    public WorldArea getWorldArea() {
        WorldPoint p = getWorldLocation();
        // Always one tile in this stub. In RuneLite a larger object covers its full size.
        return new WorldArea(p.getX(), p.getY(), 1, 1, p.getPlane());
    }
}
