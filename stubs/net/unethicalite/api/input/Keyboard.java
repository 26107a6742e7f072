// Stand-in for the game client (host program, not served by any registry): typing.
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public class Keyboard {
    public static void type(char key) {
        Static.getClient().log("type " + key);
    }
}
