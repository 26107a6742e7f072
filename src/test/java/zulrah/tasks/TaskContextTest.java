package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;

import org.junit.jupiter.api.Test;

class TaskContextTest {
    private final PluginHost host = new PluginHost();

    TaskContextTest() throws Exception {
    }

    @Test
    void beginStartsTheFightAtTheInitialPhaseFromThePlayersTileAndResetClearsIt() {
        host.fight();
        assertSame(PhaseState.INITIAL, host.tracker.getCurrentPhase().getState());
        assertEquals(PluginHost.ARENA, host.tracker.getZulrahTile());

        host.tracker.reset();
        assertNull(host.tracker.getCurrentPhase());
        assertNull(host.tracker.getZulrahTile());
        // A manual reset leaves the count at 0. Only a kill, seen through a despawn, would raise
        // it.
        assertEquals(0, host.tracker.getResetCount());
    }

    @Test
    void zulrahsTwoProjectilesAreCountedAsAttacks() {
        // Of three projectiles, 1044 and 1046 count and 1045 does not, giving 2.
        host.post(new ProjectileSpawned(new Projectile(1044)));
        host.post(new ProjectileSpawned(new Projectile(1046)));
        host.post(new ProjectileSpawned(new Projectile(1045)));
        assertEquals(2, host.tracker.getAttackCount());
    }

    @Test
    void withoutTheHiddenNameNoSpawnedNpcIsTrackedAndNoDespawnCountsAKill() {
        NPC zulrah = new NPC(2042, "Zulrah", PluginHost.ARENA);
        host.post(new NpcSpawned(zulrah));
        // The plain name "Zulrah" is not the one matched, so nothing is tracked.
        assertNull(host.tracker.getZulrahNpc());
        assertNull(host.tracker.getCurrentPhase());

        host.post(new NpcDespawned(zulrah));
        // Because it is untracked, the despawn counts no reset and marks no loot.
        assertEquals(0, host.tracker.getResetCount());
        assertFalse(host.plugin.isLootReceived());
    }

    @Test
    void phasesPlaceZulrahAndThePlayerAroundTheArenaTile() {
        WorldPoint tile = PluginHost.ARENA;
        assertEquals(tile, PhaseState.INITIAL.getNpcLocation(tile));
        for (PhaseState phase : PhaseState.values()) {
            // In every phase Zulrah and the player never share a tile.
            assertNotEquals(phase.getNpcLocation(tile), phase.getStandLocation(tile), phase.name());
        }
        // Two phases may share a stand tile while Zulrah's form differs.
        assertEquals(PhaseState.GREEN_EAST_E.getStandLocation(tile), PhaseState.TANZ_EAST_E.getStandLocation(tile));
        assertTrue(PhaseState.GREEN_EAST_E.getNpcLocation(tile).getX() > tile.getX());
        assertTrue(PhaseState.GREEN_WEST_W.getStandLocation(tile).getX() < tile.getX());
        assertTrue(PhaseState.JAD_PHASE_W.isActive());
        assertFalse(PhaseState.MAGMA_CENTER_NE.isActive());
    }

    @Test
    void eachFormAnswersItsProtectionPrayerAndNpcId() {
        assertEquals(Prayer.PROTECT_FROM_MISSILES, AttackType.RANGE.getPrayer());
        assertEquals(Prayer.PROTECT_FROM_MAGIC, AttackType.MAGIC.getPrayer());
        // Melee answers PROTECT_ITEM and not a protection prayer.
        assertEquals(Prayer.PROTECT_ITEM, AttackType.MELEE.getPrayer());
        assertEquals(Prayer.PROTECT_FROM_MISSILES, AttackType.JAD_RANGE_FIRST.getPrayer());
        assertEquals(Prayer.PROTECT_FROM_MAGIC, AttackType.JAD_MAGIC_FIRST.getPrayer());
        assertEquals(2042, AttackType.RANGE.getNpcId());
        assertEquals(2044, AttackType.MAGIC.getNpcId());
        assertEquals(2043, AttackType.MELEE.getNpcId());
        // JAD_MAGIC_FIRST uses the range form's id, 2042.
        assertEquals(2042, AttackType.JAD_MAGIC_FIRST.getNpcId());
    }
}
