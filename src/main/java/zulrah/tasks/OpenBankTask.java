package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Opening bank", priority = 5, blocking = true)
public class OpenBankTask extends BankingTaskBase
{
    @Inject
    protected OpenBankTask(SquireZulrah zulrah, SquireZulrahConfig zulrahConfig, Client client, ZulrahGearEquipper gearEquipper)
    {
        super(zulrah, zulrahConfig, client, gearEquipper);
    }

    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0xB4 ^ 0x9A ^ (0x92 ^ 0xBA)) & (34 + 55 - 58 + 135 ^ 90 + 135 - 67 + 2 ^ -" ".length());
    }

    @Override
    public boolean executeBanking()
    {
        return constants[0] != 0;
    }
}
