package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Opening bank for zulrah teleport",
        priority = Integer.MAX_VALUE - 2,
        blocking = true
)
public class OpenBankForTeleportTask extends ZulrahTask
{
    private static int[] openBankInts;

    @Inject
    public OpenBankForTeleportTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client)
    {
        super(config, zulrah, client, TaskState.BANKING);
    }

    private static boolean isNull(Object x)
    {
        return x == null;
    }

    private static boolean isNotNull(Object x)
    {
        return x != null;
    }

    @Override
    public boolean performStep()
    {
        int[] teleportId = new int[openBankInts[0]];
        teleportId[openBankInts[1]] = openBankInts[2];

        Item teleport = Inventory.getFirst(teleportId);
        if (isNotNull(teleport))
        {
            zulrah.setState(TaskState.TRANSPORTING_ZULRAH);
            return openBankInts[1] == 1;
        }

        if (Prayers.anyActive())
        {
            Prayers.disableAll();
            return openBankInts[0] == 1;
        }

        if (inZulAndraRegion())
        {
            return openBankInts[1] == 1;
        }

        if (Bank.isOpen())
        {
            return openBankInts[1] == 1;
        }

        BankLocation nearest = BankLocation.getNearest();
        if (isNull(nearest))
        {
            return openBankInts[1] == 1;
        }

        if (Bank.open())
        {
            return openBankInts[0] == 1;
        }

        if (Movement.shouldWalk())
        {
            Movement.walkTo(nearest.getArea());
        }

        return openBankInts[0] == 1;
    }

    // Index values and the teleport item id
    private static void initIntTable()
    {
        openBankInts = new int[3];
        openBankInts[0] = 1;
        openBankInts[1] = 0;
        openBankInts[2] = 12938;
    }
    static
    {
        initIntTable();
    }
}
