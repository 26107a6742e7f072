package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask
extends BankingTaskBase {
    private static int[] intConstants;
    private final SquireZulrah zulrah;
    private static final int regionLimit;

    @Override
    public boolean run() {
        if (WalkToBankTask.isTrue(this.isInNonBankRegion() ? 1 : 0) || WalkToBankTask.isNotSame(this.zulrah.getState(), TaskState.DONE)) {
            return intConstants[0] != 0;
        }
        if (WalkToBankTask.isFalse(this.zulrah.isActive() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (WalkToBankTask.isTrue(this.isAtBankLocation() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        return this.config.bankLocation().getWalkAction().getAsBoolean();
    }

    @Override
    public boolean executeBanking() {
        return intConstants[0] != 0;
    }

    private static boolean isEqual(int n2, int n3) {
        return n2 == n3;
    }

    @Inject
    protected WalkToBankTask(SquireZulrahConfig config, Client client, ZulrahGearEquipper gearEquipper, SquireZulrah zulrah) {
        super(zulrah, config, client, gearEquipper);
        this.zulrah = zulrah;
    }

    private static boolean isFalse(int value) {
        return value == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        WalkToBankTask.intConstants[0] = 0;
        // region ids looked for while inside an instance
        WalkToBankTask.intConstants[" ".length()] = -(~0x2820 & 0x3C63) & (~0x4808 & 0x7F7A);
        WalkToBankTask.intConstants["  ".length()] = -(~0x40E & 0x4CCF) & (~0x400 & 0x6FEF);
        WalkToBankTask.intConstants["   ".length()] = " ".length();
        WalkToBankTask.intConstants[4 ^ 0] = -(~0x2A90 & 0x7E91) & (~0x90 & 0x76BF);
    }

    private boolean isInNonBankRegion() {
        if (WalkToBankTask.isFalse(this.client.isInInstancedRegion() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        int[] regions = this.client.getMapRegions();
        int length = regions.length;
        int i = intConstants[0];
        while (WalkToBankTask.isLess(i, length)) {
            int region = regions[i];
            if (!WalkToBankTask.isNotEqual(region, intConstants[" ".length()]) || WalkToBankTask.isEqual(region, intConstants["  ".length()])) {
                return intConstants["   ".length()] != 0;
            }
            ++i;
            "".length();
            if ("  ".length() == " ".length()) {
                return ((163 ^ 180) & ~(164 ^ 171) & 1) != 0;
            }
        }
        return intConstants[0] != 0;
    }

    private static boolean isNotEqual(int n2, int n3) {
        return n2 != n3;
    }

    static {
        WalkToBankTask.initIntConstants();
        regionLimit = WalkToBankTask.intConstants[4];
    }

    private static boolean isLess(int n2, int n3) {
        return n2 < n3;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }
}
