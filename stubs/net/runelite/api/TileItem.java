// Stand-in for the game client (host program, not served by any registry): an item lying on the ground; picking it up moves it to the inventory.
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileItem implements Locatable {
    private final Item item;
    private final WorldPoint worldLocation;

    public TileItem(Item item, WorldPoint worldLocation) {
        this.item = item;
        this.worldLocation = worldLocation;
    }

    public void pickup() {
        Client client = Static.getClient();
        client.log("pick up " + item.getName());
        client.getGroundItems().remove(this);
        client.getInventory().add(item);
    }
}
