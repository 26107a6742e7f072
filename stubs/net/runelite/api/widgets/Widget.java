// Stand-in for the game client (host program, not served by any registry): a widget by its packed id (group << 16 | child), hidden until the scenario shows it.
package net.runelite.api.widgets;

import lombok.Getter;
import lombok.Setter;

import net.unethicalite.client.Static;

@Getter
@Setter
public class Widget {
    private final int id;
    private String text = "";
    private boolean hidden = true;

    public Widget(int id) {
        this.id = id;
    }

    public void interact(String... actions) {
        Static.getClient().log("widget " + (id >> 16) + ":" + (id & 0xFFFF) + " " + String.join("/", actions));
    }
}
