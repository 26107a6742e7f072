// Stand-in for the game client (host program, not served by any registry): a point in the loaded scene, which here shares the world's coordinates.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Client;

@Value
public class LocalPoint {
    int x;
    int y;

    public static LocalPoint fromWorld(Client client, WorldPoint point) {
        if (point == null || point.getPlane() != client.getPlane()) {
            return null;
        }
        // Keeps tile coordinates, not RuneLite's scene-local units of 128 per tile.
        return new LocalPoint(point.getX(), point.getY());
    }
}
