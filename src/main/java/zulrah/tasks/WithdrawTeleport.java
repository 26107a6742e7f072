package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Withdrawing teleport", blocking = true, priority = Integer.MAX_VALUE)
public class WithdrawTeleport extends ZulrahTask {

    private static final int ZUL_ANDRA_TELEPORT = 12938;

    @Inject
    public WithdrawTeleport(SquireZulrahConfig config, SquireZulrah plugin, Client client) {
        super(config, plugin, client, TaskState.BANKING);
    }

    @Override
    public boolean performStep() {
        boolean isBankOpen = Bank.isOpen();
        if (isBankOpen
                && !Inventory.contains(ZUL_ANDRA_TELEPORT)) {
            Bank.withdraw(ZUL_ANDRA_TELEPORT, 1, Bank.WithdrawMode.ITEM);
            return true;
        }
        if (isBankOpen) {
            Bank.close();
            return true;
        }

        return false;
    }
}
