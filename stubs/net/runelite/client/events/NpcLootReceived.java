// Stand-in for the game client (host program, not served by any registry): posted when an NPC's loot drops.
package net.runelite.client.events;

public class NpcLootReceived {
}
