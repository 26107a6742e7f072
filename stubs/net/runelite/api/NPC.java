// Stand-in for the game client (host program, not served by any registry): an NPC; interacting only records the action.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@Setter
public class NPC extends Actor {
    private final int id;
    private int healthRatio = -1;
    private boolean dead;

    public NPC(int id, String name, WorldPoint location) {
        this.id = id;
        setName(name);
        setWorldLocation(location);
    }

    public void interact(int index) {
        Static.getClient().log("interact " + getName() + " option " + index);
    }

    public void interact(String... actions) {
        Static.getClient().log("interact " + getName() + " " + String.join("/", actions));
    }
}
