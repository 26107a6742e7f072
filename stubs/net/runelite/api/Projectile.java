// Stand-in for the game client (host program, not served by any registry): a projectile in flight.
package net.runelite.api;

import lombok.Value;

@Value
public class Projectile {
    int id;
}
