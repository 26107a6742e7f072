// Stand-in for the game client (host program, not served by any registry): posted once a game tick.
package net.runelite.api.events;

public class GameTick {
}
