// Stand-in for the game client (host program, not served by any registry): a canvas point.
package net.runelite.api;

import lombok.Value;

@Value
public class Point {
    int x;
    int y;
}
