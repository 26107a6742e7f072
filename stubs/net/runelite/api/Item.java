// Stand-in for the game client (host program, not served by any registry): one item (one slot) with the actions it offers.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import lombok.Getter;

import net.unethicalite.client.Static;

@Getter
public class Item {
    private final int id;
    private final String name;
    private final List<String> actions;

    public Item(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = Arrays.asList(actions);
    }

    public boolean hasAction(String... wanted) {
        return Arrays.stream(wanted).anyMatch(actions::contains);
    }

    public boolean hasAction(Predicate<String> filter) {
        return actions.stream().anyMatch(filter);
    }

    public void interact(String... chosen) {
        Static.getClient().log("interact " + name + " " + String.join("/", chosen));
    }

    /** Uses the first offered action that the filter accepts, or none (null) if it accepts none. */
    public void interact(Predicate<String> filter) {
        interact(actions.stream().filter(filter).findFirst().orElse(null));
    }

    public void useOn(Item target) {
        Static.getClient().log("use " + name + " on " + target.getName());
    }
}
