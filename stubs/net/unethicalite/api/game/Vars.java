// Stand-in for the game client (host program, not served by any registry): varbits.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
    public static int getBit(int id) {
        return Static.getClient().getVarbits().getOrDefault(id, 0);
    }
}
