// Stand-in for the game client (host program, not served by any registry): a saved bank loadout: item ids with the amounts a trip takes.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.Map;

import lombok.Getter;

import net.unethicalite.api.items.Inventory;

@Getter
public class BankLoadout {
    private final Map<Integer, Integer> amounts;

    public BankLoadout(Map<Integer, Integer> amounts) {
        this.amounts = amounts;
    }

    public int missing(int id) {
        return Math.max(0, amounts.get(id) - Inventory.getCount(item -> item.getId() == id));
    }

    /** True when the inventory lacks any of the loadout's items. */
    public boolean needsToBank() {
        return amounts.keySet().stream().anyMatch(id -> missing(id) > 0);
    }
}
