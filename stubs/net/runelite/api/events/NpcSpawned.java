// Stand-in for the game client (host program, not served by any registry): an event the host posts.
package net.runelite.api.events;

import lombok.Value;

@Value
public class NpcSpawned {
    net.runelite.api.NPC npc;
}
