package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Zul'Andra", priority = 5)
public class TeleportZulAndraTask extends BankingTaskBase
{
    public static final int PRIORITY;

    private static int[] constants;

    static {
        initConstants();
        PRIORITY = constants[0];
    }

    @Override
    public int getSentinel()
    {
        return constants[0];
    }

    @Override
    public boolean executeBanking()
    {
        if (isNonZero(getBankLoadout().needsToBank() ? 1 : 0)) {
            return constants[1] != 0;
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            return constants[1] != 0;
        }
        if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0)) {
            Dialog.enterAmount(constants[1]);
        }
        return constants[2] != 0;
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = -(~0x4C0 & 0x44E6) & (~0x490 & 0x77FF);
        constants[1] = (0x6C ^ 0x6B) & ~(0xB6 ^ 0xB1);
        constants[2] = " ".length();
    }

    @Inject
    protected TeleportZulAndraTask(SquireZulrah zulrah, SquireZulrahConfig zulrahConfig, Client client, ZulrahGearEquipper gearEquipper)
    {
        super(zulrah, zulrahConfig, client, gearEquipper);
    }

    private static boolean isNonZero(int left) {
        return left != 0;
    }
}
