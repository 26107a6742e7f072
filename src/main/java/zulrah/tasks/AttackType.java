package zulrah.tasks;

import net.runelite.api.Prayer;

public enum AttackType {
    RANGE(2042),
    MAGIC(2044),
    MELEE(2043),
    JAD_RANGE_FIRST(2042),
    JAD_MAGIC_FIRST(2042);

    // Zulrah's NPC id in this form; the Jad phases use the ranged form
    private final int npcId;

    AttackType(int npcId) {
        this.npcId = npcId;
    }

    public int getNpcId() {
        return npcId;
    }

    // Melee answers PROTECT_ITEM, which the prayer handler skips
    public Prayer getPrayer() {
        switch (AttackTypeSwitchMap.$SwitchMap$zulrah$tasks$AttackType[ordinal()]) {
            case 1:
            case 4:
                return Prayer.PROTECT_FROM_MISSILES;
            case 2:
            case 5:
                return Prayer.PROTECT_FROM_MAGIC;
            default:
                return Prayer.PROTECT_ITEM;
        }
    }
}
