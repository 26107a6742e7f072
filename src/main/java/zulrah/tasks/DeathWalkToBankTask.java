package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Walking to bank (death)",
        priority = Integer.MAX_VALUE - 5,
        blocking = true
)
public class DeathWalkToBankTask extends ZulrahTask
{
    private static int[] bankInts = new int[2];

    @Inject
    public DeathWalkToBankTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client)
    {
        super(config, zulrah, client, TaskState.BANKING);
    }

    private static boolean isNull(Object x)
    {
        return x == null;
    }

    @Override
    public boolean performStep()
    {
        if (inZulAndraRegion())
        {
            return bankInts[0] == 1;
        }

        if (Bank.isOpen())
        {
            return bankInts[0] == 1;
        }

        BankLocation nearest = BankLocation.getNearest();
        if (isNull(nearest))
        {
            return bankInts[0] == 1;
        }

        WorldPoint location = Players.getLocal().getWorldLocation();
        if (nearest.getArea().contains2D(location))
        {
            return bankInts[0] == 1;
        }

        if (Prayers.anyActive())
        {
            Prayers.disableAll();
            return bankInts[1] == 1;
        }

        if (Movement.shouldWalk())
        {
            Movement.walkTo(nearest.getArea());
        }

        return bankInts[1] == 1;
    }

    // Boolean results as ints: 0 is false, 1 is true
    private static void initIntTable()
    {
        bankInts = new int[2];
        bankInts[0] = 0;
        bankInts[1] = 1;
    }
    static
    {
        initIntTable();
    }
}
