// Stand-in for the game client (host program, not served by any registry): the banks of the stand-in world: one, in region 12344.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import lombok.Getter;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

@Getter
public enum BankLocation {
    FEROX_ENCLAVE(new WorldArea(3126, 3627, 8, 8, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public static BankLocation getNearest() {
        return Arrays.stream(values()).min(Comparator.comparingInt(b -> Players.getLocal().getWorldLocation()
                .distanceTo(new WorldPoint(b.area.getX(), b.area.getY(), b.area.getPlane())))).orElse(null);
    }
}
