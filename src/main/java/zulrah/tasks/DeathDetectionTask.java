package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(
        name = "Detecting death",
        priority = Integer.MAX_VALUE
)
public class DeathDetectionTask extends Task
{
    private static int[] deathInts = new int[1];

    private final SquireZulrah zulrah;
    private final Client client;

    @Inject
    public DeathDetectionTask(SquireZulrah zulrah, Client client)
    {
        this.zulrah = zulrah;
        this.client = client;
    }

    private static boolean isNotSame(Object x, Object y)
    {
        return x != y;
    }

    private static boolean isTrue(int x)
    {
        return x != 0;
    }

    @Override
    public boolean run()
    {
        if (isTrue(client.isInInstancedRegion() ? 1 : 0))
        {
            return deathInts[0] == 1;
        }

        if (isTrue(Bank.isOpen() ? 1 : 0))
        {
            return deathInts[0] == 1;
        }

        if (isNotSame(zulrah.getState(), TaskState.DONE))
        {
            return deathInts[0] == 1;
        }

        return deathInts[0] == 1;
    }

    private static void initIntTable()
    {
        deathInts = new int[1];
        deathInts[0] = (97 ^ 55) & ~(96 ^ 54);
    }
    static
    {
        initIntTable();
    }
}
