// Stand-in for the game client (host program, not served by any registry): players.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
    public static Player getLocal() {
        return Static.getClient().getLocalPlayer();
    }
}
