package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public class IdleTask extends ZulrahTask
{

    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x3A ^ 0x3C) & ~(0x6C ^ 0x6A);
    }

    @Inject
    public IdleTask(
            SquireZulrahConfig config,
            SquireZulrah plugin,
            Client client,
            TaskState state
    )
    {
        super(config, plugin, client, state);
    }

    @Override
    public boolean performStep()
    {
        return constants[0] != 0;
    }
}
