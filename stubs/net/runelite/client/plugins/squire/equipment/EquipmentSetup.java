// Stand-in for the game client (host program, not served by any registry): a saved gear setup: the item ids to wear.
package net.runelite.client.plugins.squire.equipment;

import lombok.Getter;

@Getter
public class EquipmentSetup {
    private final int[] ids;

    public EquipmentSetup(int... ids) {
        this.ids = ids;
    }
}
