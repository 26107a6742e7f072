// Stand-in for the game client (host program, not served by any registry): the inventory, one item a slot.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory {
    public static List<Item> getAll(Predicate<Item> filter) {
        return Static.getClient().getInventory().stream().filter(filter).collect(Collectors.toList());
    }

    public static int getCount(Predicate<Item> filter) {
        return getAll(filter).size();
    }

    public static boolean contains(Predicate<Item> filter) {
        return getCount(filter) > 0;
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static Item getFirst(Predicate<Item> filter) {
        return getAll(filter).stream().findFirst().orElse(null);
    }

    public static Item getFirst(int... ids) {
        return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
    }
}
