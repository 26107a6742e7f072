// Stand-in for the game client (host program, not served by any registry): withdraws a loadout from the bank.
package net.runelite.client.plugins.squire;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

public class BankLoadouts {
    /** Opens the bank, withdraws what the inventory lacks, up to the given attempts; true once the inventory holds it all. */
    public static Boolean withdrawWithRetries(BankLoadout loadout, int attempts) {
        if (!Bank.isOpen() && !Bank.open()) {
            return false;
        }
        for (int attempt = 0; attempt < attempts && loadout.needsToBank(); attempt++) {
            loadout.getAmounts().keySet().stream().filter(id -> loadout.missing(id) > 0).forEach(id -> Bank.withdraw(id, loadout.missing(id), Bank.WithdrawMode.ITEM));
        }
        return !loadout.needsToBank();
    }
}
