// Stand-in for the game client (host program, not served by any registry): clicks on widgets; a prayer's widget toggles that prayer.
package net.unethicalite.api.packets;

import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets {
    public static void widgetFirstOption(Widget widget) {
        Client client = Static.getClient();
        Arrays.stream(Prayer.values()).filter(p -> p.getWidgetInfo().getId() == widget.getId()).findFirst().ifPresentOrElse(p -> {
            client.log("click prayer " + p);
            if (!client.getPrayers().remove(p)) {
                client.getPrayers().add(p);
            }
        }, () -> client.log("click widget " + (widget.getId() >> 16) + ":" + (widget.getId() & 0xFFFF)));
    }
}
