// Stand-in for the game client (host program, not served by any registry): a world tile. Instances are not translated: an instance tile is its template tile.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;

import lombok.Value;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

@Value
public class WorldPoint implements Locatable {
    int x;
    int y;
    int plane;

    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
        // Ignores the client and instancing; RuneLite returns every instance copy of a template
        // tile.
        return List.of(point);
    }

    public static WorldPoint fromLocalInstance(Client client, LocalPoint point) {
        return new WorldPoint(point.getX(), point.getY(), client.getPlane());
    }

    @Override
    public WorldPoint getWorldLocation() {
        return this;
    }

    public WorldPoint dx(int dx) {
        return new WorldPoint(x + dx, y, plane);
    }

    public WorldPoint dy(int dy) {
        return new WorldPoint(x, y + dy, plane);
    }

    /** Tiles apart along the longer axis; unreachable (max value) on another plane. */
    public int distanceTo(Locatable other) {
        WorldPoint p = other.getWorldLocation();
        return p.plane != plane ? Integer.MAX_VALUE : distanceTo2D(p);
    }

    public int distanceTo2D(WorldPoint p) {
        return Math.max(Math.abs(p.x - x), Math.abs(p.y - y));
    }

    /** Regions are 64 by 64 tiles: the id packs the region's x and y. */
    public int getRegionID() {
        return (x >> 6) << 8 | y >> 6;
    }
}
