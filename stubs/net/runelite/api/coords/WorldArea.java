// Stand-in for the game client (host program, not served by any registry): a rectangle of tiles.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class WorldArea {
    int x;
    int y;
    int width;
    int height;
    int plane;

    public boolean contains2D(WorldPoint p) {
        return p.getX() >= x && p.getX() < x + width && p.getY() >= y && p.getY() < y + height;
    }
}
