// Stand-in for the game client (host program, not served by any registry): NPCs in the scene.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
    public static NPC getNearest(String... names) {
        return Entities.nearest(Static.getClient().getNpcs(), npc -> Arrays.asList(names).contains(npc.getName()));
    }

    public static NPC getNearest(int... ids) {
        return Entities.nearest(Static.getClient().getNpcs(), npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
    }
}
