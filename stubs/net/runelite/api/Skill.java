// Stand-in for the game client (host program, not served by any registry): the skills whose levels the plug-in reads.
package net.runelite.api;

public enum Skill {
    HITPOINTS,
    RANGED,
    MAGIC
}
