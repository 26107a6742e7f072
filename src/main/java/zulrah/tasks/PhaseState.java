package zulrah.tasks;

import net.runelite.api.coords.WorldPoint;

// Form, where Zulrah surfaces and where the player stands: GREEN is ranged, TANZ magic, MAGMA melee
public enum PhaseState {
    INITIAL(AttackType.RANGE, Spot.CENTER, Spot.C),
    GREEN_EAST_NE(AttackType.RANGE, Spot.EAST, Spot.NE),
    GREEN_EAST_E(AttackType.RANGE, Spot.EAST, Spot.E),
    GREEN_EAST_CE(AttackType.RANGE, Spot.EAST, Spot.CE),
    GREEN_CENTER_E(AttackType.RANGE, Spot.CENTER, Spot.E),
    GREEN_CENTER_W(AttackType.RANGE, Spot.CENTER, Spot.W),
    GREEN_WEST_W(AttackType.RANGE, Spot.WEST, Spot.W),
    GREEN_SOUTH_E(AttackType.RANGE, Spot.SOUTH, Spot.E),
    GREEN_SOUTH_W(AttackType.RANGE, Spot.SOUTH, Spot.W),
    TANZ_EAST_E(AttackType.MAGIC, Spot.EAST, Spot.E),
    TANZ_EAST_NE(AttackType.MAGIC, Spot.EAST, Spot.NE),
    TANZ_CENTER_E(AttackType.MAGIC, Spot.CENTER, Spot.E),
    TANZ_CENTER_NE(AttackType.MAGIC, Spot.CENTER, Spot.NE),
    TANZ_WEST_W(AttackType.MAGIC, Spot.WEST, Spot.W),
    TANZ_SOUTH_C(AttackType.MAGIC, Spot.SOUTH, Spot.C),
    TANZ_SOUTH_CW(AttackType.MAGIC, Spot.SOUTH, Spot.CW),
    MAGMA_CENTER_NE(AttackType.MELEE, Spot.CENTER, Spot.NE),
    MAGMA_CENTER_NW(AttackType.MELEE, Spot.CENTER, Spot.NW),
    MAGMA_CENTER_E(AttackType.MELEE, Spot.CENTER, Spot.E),
    MAGMA_CENTER_W(AttackType.MELEE, Spot.CENTER, Spot.W),
    JAD_PHASE_E(AttackType.JAD_RANGE_FIRST, Spot.WEST, Spot.E),
    JAD_PHASE_W(AttackType.JAD_MAGIC_FIRST, Spot.EAST, Spot.W);

    // Tile offsets from the arena point: where Zulrah surfaces, then where the player stands
    private enum Spot {
        CENTER(0, 0),
        EAST(10, -10),
        WEST(-10, -10),
        SOUTH(0, -12),
        NE(5, -4),
        NW(-5, -4),
        E(5, -8),
        W(-5, -8),
        CE(2, -8),
        CW(-2, -8),
        C(0, -8);

        private final int dx;
        private final int dy;

        Spot(int dx, int dy) {
            this.dx = dx;
            this.dy = dy;
        }

        private WorldPoint from(WorldPoint tile) {
            return tile.dx(dx).dy(dy);
        }
    }

    private final AttackType type;
    private final Spot npcSpot;
    private final Spot standSpot;

    PhaseState(AttackType type, Spot npcSpot, Spot standSpot) {
        this.type = type;
        this.npcSpot = npcSpot;
        this.standSpot = standSpot;
    }

    public AttackType getType() {
        return type;
    }

    public WorldPoint getNpcLocation(WorldPoint tile) {
        return npcSpot.from(tile);
    }

    public WorldPoint getStandLocation(WorldPoint tile) {
        return standSpot.from(tile);
    }

    // The Jad phases switch their attack style as they go
    public boolean isActive() {
        return type == AttackType.JAD_RANGE_FIRST || type == AttackType.JAD_MAGIC_FIRST;
    }
}
