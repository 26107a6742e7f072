package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.List;
import java.util.Set;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import org.junit.jupiter.api.Test;

class FightTest {
    private final PluginHost host = new PluginHost();
    private final List<String> actions = host.actions();

    FightTest() throws Exception {
    }

    private long count(String action) {
        // Counts exact matches only, so the spacing inside an action string matters.
        return actions.stream().filter(action::equals).count();
    }

    @Test
    void zulrahIsAttackedOnceTheAnimationTickIsPastButNotRightAfterAChatMessage() {
        host.fight();
        // the NPC name the hidden string yields
        host.client.getNpcs().add(new NPC(2042, "", PluginHost.ARENA.dy(8)));
        host.tick(2);
        // The empty name makes the logged action "interact  option 1", with two spaces.
        assertEquals(1, count("interact  option 1"));

        host.tick();
        // A chat message holds the attack back for one tick only. The tick after, it attacks
        // again.
        host.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "message"));
        host.tick();
        assertEquals(1, count("interact  option 1"));
        host.tick();
        assertEquals(2, count("interact  option 1"));
    }

    @Test
    void dodgingWaitsForATrackedZulrahWhichTheHiddenNameNeverYields() {
        host.fight();
        NPC zulrah = new NPC(2043, "Zulrah", PluginHost.ARENA);
        host.client.getNpcs().add(zulrah);
        host.post(new NpcSpawned(zulrah));
        // Three ticks pass, and DodgeMelee still cannot run because the tracker never took the
        // spawned NPC.
        host.tick(3);
        assertFalse(host.task(DodgeMelee.class).canExecute());
    }

    @Test
    void theStandTileIsWalkedToUnlessACloudCoversIt() {
        host.fight();
        WorldPoint stand = PhaseState.INITIAL.getStandLocation(PluginHost.ARENA);
        String walk = "walk to " + stand.getX() + "," + stand.getY();
        host.tick();
        assertEquals(1, count(walk));

        // A cloud on the stand tile stops any further walk there over the next three ticks.
        host.client.getObjects().add(new GameObject(11700, "Toxic cloud", stand));
        host.tick(3);
        assertEquals(1, count(walk));
    }

    @Test
    void theFormsProtectionAndTheOffensivePrayerAreTurnedOn() {
        host.fight();
        host.tick();
        assertTrue(actions.containsAll(List.of("click prayer PROTECT_FROM_MISSILES", "click prayer RIGOUR")));
        // The set holds exactly these two, so no other prayer was switched on.
        assertEquals(Set.of(Prayer.PROTECT_FROM_MISSILES, Prayer.RIGOUR), host.client.getPrayers());

        // once on, they are not clicked again
        host.tick(2);
        assertEquals(2, actions.stream().filter(a -> a.startsWith("click prayer")).count());
        assertEquals(Set.of(Prayer.PROTECT_FROM_MISSILES, Prayer.RIGOUR), host.client.getPrayers());
    }

    @Test
    void eatingFindsNoFoodByItsHiddenActionsAndTheTickGoesOn() {
        host.tracker.begin();
        // 30 of 99 would call for food, yet no Shark is eaten and the tick goes on to walking.
        host.client.setSkillLevel(Skill.HITPOINTS, 30, 99);
        host.inv(385, "Shark", "Eat");
        host.tick();
        assertTrue(actions.stream().noneMatch(a -> a.startsWith("interact Shark")));
        assertTrue(actions.stream().anyMatch(a -> a.startsWith("walk to")));
    }

    @Test
    void afterAGameMessageOneItemIsEatenForSpace() {
        host.fight();
        host.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "message"));
        // nothing to eat yet
        assertFalse(host.task(EatForSpaceTask.class).canExecute());

        // the action the hidden string yields
        host.inv(385, "Shark", "");
        host.tick(2);
        // One bite over two ticks, so eating for space does not repeat.
        assertEquals(1, count("interact Shark null"));
    }

    @Test
    void aPotionIsDrunkUntilItsBoostIsUp() {
        host.tracker.begin();
        host.inv(2444, "Ranging potion(4)", "Drink");
        host.tick();
        assertEquals(1, count("interact Ranging potion(4) "));

        // Boosted 112 over a real 99 counts as boosted, so no second dose is drunk.
        host.client.setSkillLevel(Skill.RANGED, 112, 99);
        host.tick();
        assertEquals(1, count("interact Ranging potion(4) "));
    }

    @Test
    void theBlowpipeSpecialIsTurnedOnOnceTenHitPointsAreMissing() {
        host.tracker.begin();
        host.client.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe"));
        // 90 of 99 is nine points missing, one short of the trigger. 89 is the ten that turns it
        // on.
        host.client.setSkillLevel(Skill.HITPOINTS, 90, 99);
        host.tick();
        assertEquals(0, count("toggle special"));

        host.client.setSkillLevel(Skill.HITPOINTS, 89, 99);
        host.tick();
        assertEquals(1, count("toggle special"));
        assertTrue(host.client.isSpecEnabled());
    }

    @Test
    void venomIsCuredOnlyOnceTheCooldownSinceItsLastChangeIsOver() throws Exception {
        host.config("cure", "CURE_SELF");
        host.client.getVarps().put(102, 1000000);
        // no change seen yet, so no cooldown to wait for
        host.tick();
        assertEquals(List.of("cast CURE_ME"), actions);

        // A change event starts the cooldown, so this tick casts nothing.
        host.post(new VarbitChanged(102, -1, 1000000));
        host.tick();
        assertEquals(1, actions.size());

        // as if the venom had last changed 15 seconds ago
        Field lastChange = VenomCureTask.class.getDeclaredField("lastChange");
        lastChange.setAccessible(true);
        lastChange.set(host.task(VenomCureTask.class), Instant.now().minusSeconds(15));
        host.tick();
        assertEquals(List.of("cast CURE_ME", "cast CURE_ME"), actions);
    }

    @Test
    void theImbuedHeartIsUsedWhenItsCooldownIsOver() {
        host.inv(20724, "Imbued heart", "Invigorate");
        // Varbit 5361 at 7 blocks the heart and at 0 lets it be used.
        host.client.getVarbits().put(5361, 7);
        host.tick();
        assertTrue(actions.isEmpty());

        host.client.getVarbits().put(5361, 0);
        host.tick();
        assertEquals(List.of("interact Imbued heart "), actions);
    }

    @Test
    void aRecoilRingIsPutOnUnlessOneIsWorn() {
        host.inv(2550, "Ring of recoil", "Wear");
        host.tick();
        assertEquals(List.of("interact Ring of recoil null"), actions);

        // A worn ring stops another wear, and the log stays at one action.
        host.client.getEquipment().put(EquipmentInventorySlot.RING, new Item(2550, "Ring of recoil"));
        host.tick();
        assertEquals(1, actions.size());
    }

    @Test
    void runIsTurnedOnFromFiveEnergy() {
        host.client.setRunEnabled(false);
        // 4 energy is below the threshold. 5 is the lowest value that turns run on.
        host.client.setRunEnergy(4);
        host.tick();
        assertTrue(actions.isEmpty());

        host.client.setRunEnergy(5);
        host.tick();
        assertEquals(List.of("toggle run"), actions);
        assertTrue(host.client.isRunEnabled());
    }

    @Test
    void atTheEatThresholdThePanicTeleportIsUsedAndATripBegins() {
        host.fight();
        // no offered actions: the task compares each with a hidden action, which yields null
        host.inv(8013, "Teleport to house");
        // 51 of 99 is above the panic threshold. 50 reaches it.
        host.client.setSkillLevel(Skill.HITPOINTS, 51, 99);
        host.tick();
        assertEquals(0, count("interact Teleport to house Break"));

        host.client.setSkillLevel(Skill.HITPOINTS, 50, 99);
        host.tick();
        assertEquals(1, count("interact Teleport to house Break"));
        // The plug-in stays active, so the panic teleport starts a new trip instead of stopping.
        assertTrue(host.plugin.isActive());
        assertEquals("Panic tping", host.task());
    }

    @Test
    void anOpenDialogIsNotContinuedSinceItsHiddenTextYieldsNull() {
        host.client.setDialogText("Welcome");
        host.tick();
        assertTrue(actions.isEmpty());
        // The text is unchanged because no continue was sent.
        assertEquals("Welcome", host.client.getDialogText());
    }

    @Test
    void outsideTheMagicFormTheActiveGearIsPutOn() {
        ConfigStorageBox.save("mage", new EquipmentSetup(4708));
        host.config("mageGear", "mage");
        host.fight();
        host.inv(4708, "Ahrim's hood", "Wear");
        host.tick();
        assertEquals(1, count("interact Ahrim's hood null"));
    }

    @Test
    void gearIsFoundByItsVariantsButTheRecoilRingNever() {
        ZulrahGearEquipper equipper = host.plugin.getInjector().getInstance(ZulrahGearEquipper.class);
        host.inv(2550, "Ring of recoil", "Wear");
        // The recoil ring is never matched, even when asked for by its own id.
        assertFalse(equipper.equipItems(new int[]{2550}));

        host.inv(4857, "Ahrim's hood 25", "Wear");
        // Asking for 4708 finds 4857 as a variant and wears it.
        assertTrue(equipper.equipItems(new int[]{4708}));
        assertEquals(List.of("interact Ahrim's hood 25 null"), actions);
    }

    @Test
    void lootIsPickedUpOnlyOnceItWasReceived() {
        host.client.getGroundItems().add(new TileItem(new Item(12934, "Zulrah's scales"), PluginHost.ARENA));
        host.tick();
        // Ground loot is left until NpcLootReceived arrives.
        assertTrue(actions.isEmpty());

        host.post(new NpcLootReceived());
        host.tick();
        assertEquals(List.of("pick up Zulrah's scales"), actions);
        // The pickup puts the item in the first inventory slot.
        assertEquals(12934, host.client.getInventory().get(0).getId());
    }

    @Test
    void theBossIsLeftOnceTheLootIsPickedUp() {
        host.client.setInInstancedRegion(true);
        host.inv(8013, "Teleport to house", "Break");
        host.client.getGroundItems().add(new TileItem(new Item(12934, "Zulrah's scales"), PluginHost.ARENA));
        host.post(new NpcLootReceived());
        // Two ticks give the pickup and then the teleport out. The loot flag is cleared
        // afterwards.
        host.tick(2);
        assertEquals(List.of("pick up Zulrah's scales", "interact Teleport to house Break"), actions);
        assertTrue(host.plugin.isActive());
        assertFalse(host.plugin.isLootReceived());
    }

    @Test
    void prayersAreTurnedOffOnlyWhileNoPhaseIsTracked() {
        host.client.getPrayers().add(Prayer.PROTECT_FROM_MAGIC);
        host.tick();
        assertEquals(List.of("disable prayers"), actions);

        // Added again because the first tick turned it off. During a tracked fight it stays on.
        host.client.getPrayers().add(Prayer.PROTECT_FROM_MAGIC);
        host.fight();
        host.tick();
        assertTrue(host.client.getPrayers().contains(Prayer.PROTECT_FROM_MAGIC));
    }
}
