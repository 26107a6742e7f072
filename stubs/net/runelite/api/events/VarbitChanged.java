// Stand-in for the game client (host program, not served by any registry): a varp or varbit changed (-1 for the one that did not).
package net.runelite.api.events;

import lombok.Value;

@Value
public class VarbitChanged {
    int varpId;
    int varbitId;
    int value;
}
