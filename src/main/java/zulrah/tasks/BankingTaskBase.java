package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Banking", priority = 1000, blocking = true)
public abstract class BankingTaskBase
extends Task {
    private static int[] intConstants;
    protected final ZulrahGearEquipper gearEquipper;
    protected final SquireZulrahConfig config;
    protected final Client client;

    @Inject
    protected RegionHelper locationMatcher;
    protected final SquireZulrah zulrah;

    private static void initIntConstants() {
        intConstants = new int[2];
        BankingTaskBase.intConstants[0] = (0x39 ^ 0x18) & ~(0xAE ^ 0x8F);
        BankingTaskBase.intConstants[" ".length()] = -" ".length();
    }

    public abstract boolean executeBanking();

    protected boolean isAtBankLocation() {
        return this.config.bankLocation().getRegionIds().stream().anyMatch(region -> this.locationMatcher.isCurrentRegion(region));
    }

    protected BankingTaskBase(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGearEquipper gearEquipper) {
        this.zulrah = zulrah;
        this.config = config;
        this.client = client;
        this.gearEquipper = gearEquipper;
    }

    protected BankLoadout getBankLoadout() {
        return this.config.bankLoadout().selected(BankLoadout.class);
    }

    static {
        BankingTaskBase.initIntConstants();
    }

    @Override
    public boolean run() {
        if (!BankingTaskBase.isTrue(this.config.bank() ? 1 : 0) || BankingTaskBase.isNotSame(this.zulrah.getState(), TaskState.DONE)) {
            return intConstants[0] != 0;
        }
        if (BankingTaskBase.isTrue(this.isAtBankLocation() ? 1 : 0)) {
            this.zulrah.setActive(this.getBankLoadout().needsToBank());
        }
        if (BankingTaskBase.isFalse(this.zulrah.isActive() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        return this.executeBanking();
    }

    public int getSentinel() {
        return intConstants[" ".length()];
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }

    private static boolean isFalse(int value) {
        return value == 0;
    }
}
