package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import org.junit.jupiter.api.Test;

class DeathWalkTest {
    /**
     * Any tile other than PluginHost.BANK, so the death walk still has a bank to walk to.
     */
    private static final WorldPoint AWAY = new WorldPoint(3000, 3300, 0);

    private final PluginHost host = new PluginHost();
    private final List<String> actions = host.actions();

    /**
     * Each test starts in BANKING with the teleport in the bank, so the death-walk path is the one
     * that runs.
     */
    DeathWalkTest() throws Exception {
        host.client.getBank().add(new Item(12938, "Zul-andra teleport"));
        host.plugin.setState(TaskState.BANKING);
    }

    @Test
    void afterDeathTheTeleportIsFetchedFromTheBankThenZulAndraIsWalkedTo() {
        host.at(AWAY);
        host.client.getPrayers().add(Prayer.RIGOUR);
        // One tick turns prayers off and the next starts the walk, because the bank tile is not
        // reached yet.
        host.tick(2);
        assertEquals("Opening bank for zulrah teleport", host.task());
        host.at(PluginHost.BANK);
        // Four ticks from the bank tile give four actions: open, withdraw, close, then the walk to
        // Zul-andra.
        host.tick(4);
        assertEquals(List.of("disable prayers", "walk to 3130,3631,0", "open bank", "withdraw 12938 x1", "close bank",
                "walk to 2209,3057,0"), actions);
        assertEquals(TaskState.TRANSPORTING_ZULRAH, host.plugin.getState());
    }

    @Test
    void theWalkToTheBankTurnsPrayersOffFirstAndStopsAtTheBank() {
        DeathWalkToBankTask walk = host.task(DeathWalkToBankTask.class);
        host.at(AWAY);
        host.client.getPrayers().add(Prayer.RIGOUR);
        assertTrue(walk.run());
        assertTrue(walk.run());
        host.at(PluginHost.BANK);
        // Standing on the bank tile, the walk returns false and leaves the rest to banking.
        assertFalse(walk.run());
        assertEquals(List.of("disable prayers", "walk to 3130,3631,0"), actions);
    }

    @Test
    void atZulAndraThePriestessIsAskedForTheItemsAndGearGoesOnFirst() {
        host.plugin.setState(TaskState.TRANSPORTING_ZULRAH);
        // This region plus the priestess is what moves the state to COLLECTING_ZULRAH in one tick.
        host.client.setMapRegions(new int[]{8751});
        host.client.getNpcs().add(new NPC(2033, "Priestess Zul-Gwenwynig", new WorldPoint(2204, 3056, 0)));
        host.tick();
        assertEquals(TaskState.COLLECTING_ZULRAH, host.plugin.getState());

        host.tick();
        // 602 << 16 | 6 packs group 602 and child 6, which is 39452678. Shown, the widget is
        // clicked on the next tick.
        host.client.getWidget(602 << 16 | 6).setHidden(false);
        host.tick();
        assertEquals(List.of("interact Priestess Zul-Gwenwynig ", "widget 602:6 null/"), actions);

        ConfigStorageBox.save("mage", new EquipmentSetup(4708));
        host.config("mageGear", "mage");
        host.inv(4708, "Ahrim's hood", "Wear");
        host.tick();
        assertEquals("interact Ahrim's hood null", actions.get(2));
        assertEquals("Equipping gear (deathwalk)", host.task());
    }

    @Test
    void theDeathWalkTasksWaitForTheirState() {
        // In DONE nothing is withdrawn even with the bank open. BANKING alone lets the withdraw
        // run.
        host.plugin.setState(TaskState.DONE);
        host.client.setBankOpen(true);
        host.tick();
        assertTrue(actions.isEmpty());

        host.plugin.setState(TaskState.BANKING);
        host.tick();
        assertEquals(List.of("withdraw 12938 x1"), actions);
    }
}
