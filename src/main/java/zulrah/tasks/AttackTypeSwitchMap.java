/*
 * Builds a table from each AttackType's ordinal to a small case index, so a switch over AttackType
 * can index this array. The static block must call initConstants first, because every slot is read
 * from that pool. It then sizes the table to the current number of AttackType values and fills one
 * slot per named constant, one labeled block each.
 */
package zulrah.tasks;

class AttackTypeSwitchMap {
    private static int[] constants;
    /**
     * Indexed by AttackType.ordinal(). A slot that is never assigned keeps Java's default of 0,
     * which is none of the indices 1 to 5 stored here.
     */
    static final int[] $SwitchMap$zulrah$tasks$AttackType;

    // Maps each AttackType ordinal to its switch case index
    static {
        initConstants();
        $SwitchMap$zulrah$tasks$AttackType = new int[AttackType.values().length];
        mapping: {
            range: {
                // If RANGE is absent at runtime, the NoSuchFieldError is caught and the break
                // leaves only this inner block. The later constants are still mapped.
                try {
                    $SwitchMap$zulrah$tasks$AttackType[AttackType.RANGE.ordinal()] = constants[0];
                } catch (NoSuchFieldError e) {
                    break range;
                }
                "".length();
                if (" ".length() == 0) {
                    break mapping;
                }
            }
            jadMagicFirst: {
                try {
                    $SwitchMap$zulrah$tasks$AttackType[AttackType.JAD_MAGIC_FIRST.ordinal()] = constants[1];
                } catch (NoSuchFieldError e) {
                    break jadMagicFirst;
                }
                "".length();
                if ("  ".length() == "   ".length()) {
                    break mapping;
                }
            }
            melee: {
                try {
                    $SwitchMap$zulrah$tasks$AttackType[AttackType.MELEE.ordinal()] = constants[2];
                } catch (NoSuchFieldError e) {
                    break melee;
                }
                "".length();
                if (((0x16 ^ 4) & ~(0xbc ^ 0xae)) > ((0x10 ^ 0x4d) & ~(0x63 ^ 0x3e))) {
                    break mapping;
                }
            }
            jadRangeFirst: {
                try {
                    $SwitchMap$zulrah$tasks$AttackType[AttackType.JAD_RANGE_FIRST.ordinal()] = constants[3];
                } catch (NoSuchFieldError e) {
                    break jadRangeFirst;
                }
                "".length();
                if ((0x67 ^ 0x63) == ((0x18 ^ 6) & ~(6 ^ 0x18))) {
                    break mapping;
                }
            }
            magic: {
                try {
                    $SwitchMap$zulrah$tasks$AttackType[AttackType.MAGIC.ordinal()] = constants[4];
                } catch (NoSuchFieldError e) {
                    break magic;
                }
                "".length();
                if (-" ".length() == "   ".length()) {}
            }
        }
    }
    
    /**
     * Stores the case indices 1 to 5 in the order the slots are filled. For example, 0x3e ^ 0x3a
     * is 4 for JAD_RANGE_FIRST, and 0x7a ^ 0x47 ^ (0x9f ^ 0xa7) is 0x3d ^ 0x38 = 5 for MAGIC.
     */
    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = "  ".length();
        constants[2] = "   ".length();
        constants[3] = 0x3e ^ 0x3a;
        constants[4] = 0x7a ^ 0x47 ^ (0x9f ^ 0xa7);
    }
}
