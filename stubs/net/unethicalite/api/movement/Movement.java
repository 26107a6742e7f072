// Stand-in for the game client (host program, not served by any registry): walking and run; walking only records where to (the player moves when the scenario says).
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement {
    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }

    public static void walkTo(WorldPoint point) {
        Static.getClient().log("walk to " + point.getX() + "," + point.getY() + "," + point.getPlane());
    }

    public static void walkTo(int x, int y, int plane) {
        walkTo(new WorldPoint(x, y, plane));
    }

    public static void walkTo(WorldArea area) {
        walkTo(new WorldPoint(area.getX() + area.getWidth() / 2, area.getY() + area.getHeight() / 2, area.getPlane()));
    }

    public static void walk(WorldPoint point) {
        walkTo(point);
    }

    public static void setDestination(int sceneX, int sceneY) {
        Static.getClient().log("walk to " + sceneX + "," + sceneY);
    }

    public static int getRunEnergy() {
        return Static.getClient().getRunEnergy();
    }

    public static boolean isRunEnabled() {
        return Static.getClient().isRunEnabled();
    }

    public static void toggleRun() {
        Client client = Static.getClient();
        client.log("toggle run");
        client.setRunEnabled(!client.isRunEnabled());
    }
}
