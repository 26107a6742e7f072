package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulrahTask extends Task
{
    private static final int collectNpcId;
    private static final int zulAndraRegion;
    private static int[] baseInts;

    protected final SquireZulrahConfig config;
    protected final SquireZulrah zulrah;
    protected final Client client;
    private final TaskState activity;

    protected boolean inZulAndraRegion()
    {
        int[] mapRegions = client.getMapRegions();
        for (int i = baseInts[1], mapRegionsLength = mapRegions.length; i < mapRegionsLength; i++) {
            int region = mapRegions[i];
            if (isEqual(region, baseInts[2])) {
                return baseInts[0] == 1;
            }
        }
        return baseInts[1] == 1;
    }

    public ZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client, TaskState activity)
    {
        this.config = config;
        this.zulrah = zulrah;
        this.client = client;
        this.activity = activity;
    }

    // Runs the step only while the plugin is in this task's state
    @Override
    public boolean run()
    {
        if (isSame(zulrah.getState(), this.activity) && isTrue(performStep() ? 1 : 0))
        {
            return isTrue(baseInts[0] & 1);
        }

        return isTrue(baseInts[1] & 1);
    }

    private static boolean isEqual(int x, int y)
    {
        return x == y;
    }

    private static boolean isSame(Object x, Object y)
    {
        return x == y;
    }

    private static boolean isLt(int x, int y)
    {
        return x < y;
    }

    private static boolean isTrue(int x)
    {
        return x != 0;
    }

    public abstract boolean performStep();

    // Index values and ids: [2] is the region id checked by inZulAndraRegion
    private static void initIntTable()
    {
        baseInts = new int[4];
        baseInts[0] = 1;
        baseInts[1] = ((~~0 & 45) | (~~0 & 49)) & (-(-29) | 61 ^ -8 ^ 88 ^ -baseInts[0]);
        baseInts[2] = 8751;
        baseInts[3] = 2033;
    }

    static
    {
        initIntTable();
        collectNpcId = baseInts[3];
        zulAndraRegion = baseInts[2];
    }
}
