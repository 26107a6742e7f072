// Stand-in for the game client (host program, not served by any registry): spells.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class SpellBook {
    public enum Lunar {
        CURE_ME;

        public void cast() {
            Static.getClient().log("cast " + name());
        }
    }
}
