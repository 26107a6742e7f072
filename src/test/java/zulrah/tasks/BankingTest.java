package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class BankingTest {
    private final PluginHost host = new PluginHost();

    BankingTest() throws Exception {
        host.loadout(Map.of(12938, 1, 385, 2));
        host.client.getBank().addAll(List.of(new Item(12938, "Zul-andra teleport"), new Item(385, "Shark"), new Item(385, "Shark")));
    }

    private void holdLoadout() {
        host.inv(12938, "Zul-andra teleport");
        host.inv(385, "Shark");
        host.inv(385, "Shark");
    }

    @Test
    void atTheBankTheMissingLoadoutIsWithdrawn() {
        host.at(PluginHost.BANK);
        host.tick();
        assertTrue(host.actions().containsAll(List.of("open bank", "withdraw 12938 x1", "withdraw 385 x2")));
        assertEquals(3, host.client.getInventory().size());
        assertEquals("Banking", host.task());
        assertTrue(host.plugin.isActive());
    }

    @Test
    void bankingWaitsForItsSettingTheDoneStateAndTheBank() {
        host.at(PluginHost.BANK);
        host.config("bank", "false");
        host.tick();
        assertFalse(host.plugin.isActive());

        host.config("bank", "true");
        host.plugin.setState(TaskState.COLLECTING_ZULRAH);
        host.tick();
        assertFalse(host.plugin.isActive());

        host.plugin.setState(TaskState.DONE);
        host.at(new WorldPoint(3000, 3300, 0));
        host.tick();
        assertTrue(host.actions().isEmpty());
        assertFalse(host.plugin.isActive());
    }

    @Test
    void atTheBankWithTheLoadoutHeldTheTripIsOverAndThePortalTaken() {
        host.plugin.setActive(true);
        holdLoadout();
        host.at(PluginHost.BANK);
        host.client.getObjects().add(new GameObject(26645, "Portal", PluginHost.BANK.dx(2)));
        host.tick();
        assertFalse(host.plugin.isActive());
        assertTrue(host.actions().isEmpty());

        host.tick();
        assertEquals(List.of("interact Portal null"), host.actions());
        assertEquals("Entering portal", host.task());
    }

    @Test
    void awayFromTheBankAnActiveTripWalksThere() {
        host.plugin.setActive(true);
        host.at(new WorldPoint(3000, 3300, 0));
        host.tick();
        assertEquals(List.of("walk to 3130,3631,0"), host.actions());
        assertEquals("Walking to bank", host.task());
    }

    @Test
    void inTheHouseTheOpenPromptIsAnsweredElseAnObjectIsUsed() {
        host.client.setInInstancedRegion(true);
        host.client.setMapRegions(new int[]{7769});
        host.at(new WorldPoint(1900, 5700, 0));
        host.client.getObjects().add(new GameObject(29156, "Jewellery box", new WorldPoint(1902, 5700, 0)));
        host.client.getWidget(590 << 16).setHidden(false);
        host.tick();
        assertEquals(List.of("type 3"), host.actions());
        assertEquals("Handling house", host.task());

        host.client.getWidget(590 << 16).setHidden(true);
        host.tick();
        assertEquals(List.of("type 3", "interact Jewellery box null"), host.actions());
    }

    @Test
    void anOpenAmountPromptIsAnsweredOnTheWayOnceTheLoadoutIsHeld() {
        host.plugin.setActive(true);
        holdLoadout();
        host.at(new WorldPoint(3000, 3300, 0));
        host.client.setEnterInputOpen(true);
        host.tick();
        assertTrue(host.actions().contains("enter amount 0"));
    }
}
