// Stand-in for the game client (host program, not served by any registry): a top-down projection: 16-pixel tiles, the local player at the canvas point (256, 256) of a 512-pixel canvas; a tile off it is out of view (null).
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective {
    public static final int TILE_SIZE = 16;
    public static final int CENTER = 256;

    public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
        WorldPoint me = client.getLocalPlayer().getWorldLocation();
        // Flat grid, not RuneLite's 3D projection: two tiles east gives x 288.
        int x = CENTER + (point.getX() - me.getX()) * TILE_SIZE;
        int y = CENTER - (point.getY() - me.getY()) * TILE_SIZE;
        if (x < 0 || y < 0 || x + TILE_SIZE > 2 * CENTER || y + TILE_SIZE > 2 * CENTER) {
            return null;
        }
        return new Polygon(new int[]{x, x + TILE_SIZE, x + TILE_SIZE, x}, new int[]{y, y, y + TILE_SIZE, y + TILE_SIZE}, 4);
    }

    public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset) {
        Polygon tile = getCanvasTilePoly(client, point);
        if (tile == null) {
            return null;
        }
        return new Point(tile.xpoints[0] - graphics.getFontMetrics().stringWidth(text) / 2 + TILE_SIZE / 2, tile.ypoints[0]);
    }
}
