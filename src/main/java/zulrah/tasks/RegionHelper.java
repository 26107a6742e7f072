package zulrah.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionHelper {

    @Inject
    private Client client;

    public WorldPoint getNearestWorldPoint(RegionPoint pointIn) {
        final Client client = Static.getClient();
        return WorldPoint.toLocalInstance(client, pointIn.toWorld()).stream()
                .filter(worldPoint -> worldPoint.getPlane() == client.getPlane())
                .min(Comparator.comparingInt(worldPoint -> worldPoint.distanceTo(Players.getLocal())))
                .orElse(null);
    }

    public int getCurrentRegionId() {
        WorldPoint worldPoint = client.getLocalPlayer().getWorldLocation();
        LocalPoint localPoint = client.getLocalPlayer().getLocalLocation();
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            return WorldPoint.fromLocalInstance(client, localPoint).getRegionID();
        }
        return worldPoint.getRegionID();
    }

    public boolean isCurrentRegion(int regionId) {
        return getCurrentRegionId() == regionId;
    }

    public boolean isInMapRegions(int regionId) {
        for (int id : client.getMapRegions()) {
            if (id == regionId) {
                return intConstants[1] != 0;
            }
        }
        return intConstants[0] != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = (94 ^ 90) & (~52 ^ ~53);
        intConstants[1] = 1 << 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static int[] intConstants;

    static {
        RegionHelper.initIntConstants();
    }
}
