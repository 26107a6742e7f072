// Stand-in for the game client (host program, not served by any registry): a tile of the loaded scene, which here shares the world's coordinates.
package net.unethicalite.api.coords;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;

@Value
public class ScenePoint {
    int x;
    int y;

    public static ScenePoint fromWorld(WorldPoint point) {
        return new ScenePoint(point.getX(), point.getY());
    }
}
