// Stand-in for the game client (host program, not served by any registry): an object on a tile.
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileObject implements Locatable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;

    public TileObject(int id, String name, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public void interact(String action) {
        Static.getClient().log("interact " + name + " " + action);
    }
}
