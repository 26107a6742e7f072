// Stand-in for the game client (host program, not served by any registry): the bank: opens only inside a bank's area; withdrawing moves items into the inventory.
package net.unethicalite.api.items;

import java.util.Iterator;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public class Bank {
    public enum WithdrawMode {
        ITEM
    }

    public static boolean isOpen() {
        return Static.getClient().isBankOpen();
    }

    public static boolean open() {
        Client client = Static.getClient();
        if (!BankLocation.getNearest().getArea().contains2D(Players.getLocal().getWorldLocation())) {
            return false;
        }
        client.log("open bank");
        client.setBankOpen(true);
        return true;
    }

    public static void close() {
        Client client = Static.getClient();
        client.log("close bank");
        client.setBankOpen(false);
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        Client client = Static.getClient();
        client.log("withdraw " + id + " x" + amount);
        int moved = 0;
        for (Iterator<Item> it = client.getBank().iterator(); it.hasNext() && moved < amount; ) {
            Item item = it.next();
            if (item.getId() == id) {
                it.remove();
                client.getInventory().add(item);
                moved++;
            }
        }
    }
}
