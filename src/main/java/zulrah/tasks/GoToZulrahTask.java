package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Going to Zulrah (Deathwalk)"
)
public class GoToZulrahTask extends ZulrahTask
{
    private static int[] goZulrahInts = new int[5];

    @Inject
    public GoToZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client)
    {
        super(config, zulrah, client, TaskState.TRANSPORTING_ZULRAH);
    }

    private static boolean isNull(Object x)
    {
        return x == null;
    }

    @Override
    public boolean performStep()
    {
        int[] collectNpcIds = new int[goZulrahInts[0]];
        collectNpcIds[goZulrahInts[1]] = goZulrahInts[2];
        NPC collectNpc = NPCs.getNearest(collectNpcIds);

        if (inZulAndraRegion() && !isNull(collectNpc))
        {
            this.zulrah.setState(TaskState.COLLECTING_ZULRAH);
            return goZulrahInts[1] == 1;
        }

        if (Movement.shouldWalk())
        {
            Movement.walkTo(goZulrahInts[3], goZulrahInts[4], goZulrahInts[1]);
        }

        return goZulrahInts[0] == 1;
    }

    // Index values, the NPC id and the walk target coordinates
    private static void initIntTable()
    {
        goZulrahInts[0] = 1;
        goZulrahInts[1] = 0;
        goZulrahInts[2] = 2033;
        goZulrahInts[3] = ~1856 & 4065;
        goZulrahInts[4] = 3057;
    }
    static
    {
        initIntTable();
    }
}
