// Stand-in for the game client (host program, not served by any registry): a player or NPC in the world.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@Setter
public abstract class Actor implements Locatable {
    private String name;
    private WorldPoint worldLocation = new WorldPoint(0, 0, 0);
    private int animation = -1;
    private int orientation;
    private Actor interacting;

    public LocalPoint getLocalLocation() {
        return LocalPoint.fromWorld(Static.getClient(), worldLocation);
    }
}
