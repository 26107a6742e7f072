package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TravelTest {
    private final PluginHost host = new PluginHost();

    TravelTest() throws Exception {
    }

    @Test
    void inTheTeleportRegionTheZulAndraTeleportIsRead() {
        host.inv(12938, "Zul-andra teleport", "Read");
        host.tick();
        // Outside region 13130 the teleport is not read.
        assertTrue(host.actions().isEmpty());

        host.client.setMapRegions(new int[]{13130});
        host.tick();
        assertEquals(List.of("interact Zul-andra teleport null"), host.actions());
        assertEquals("Teleporting to Zul-andra", host.task());
    }

    @Test
    void walkingTravelNeedsTheCureThenWalksOrTakesThePortal() {
        host.config("transport", "WALK");
        host.at(new WorldPoint(3000, 3300, 0));
        host.tick();
        // Without an anti-venom in the inventory the walk does not start.
        assertTrue(host.actions().isEmpty());

        host.inv(12913, "Anti-venom+(4)", "Drink");
        host.tick();
        assertEquals(List.of("walk to 2200,3056,0"), host.actions());
        assertEquals("Traversing to Zul-andra", host.task());

        host.client.getObjects().add(new GameObject(26645, "Portal", new WorldPoint(3002, 3300, 0)));
        host.tick();
        // With a portal in view, the walk is followed by entering the portal.
        assertEquals(List.of("walk to 2200,3056,0", "interact Portal "), host.actions());
    }
}
