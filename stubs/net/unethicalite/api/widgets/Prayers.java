// Stand-in for the game client (host program, not served by any registry): active prayers.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers {
    public static boolean isEnabled(Prayer prayer) {
        return Static.getClient().getPrayers().contains(prayer);
    }

    public static boolean anyActive() {
        return !Static.getClient().getPrayers().isEmpty();
    }

    public static void disableAll() {
        Client client = Static.getClient();
        client.log("disable prayers");
        client.getPrayers().clear();
    }
}
