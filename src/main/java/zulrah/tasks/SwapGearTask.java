package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Swapping gear", priority = 40)
public class SwapGearTask extends ZulrahPhaseTask {

    private final ZulrahGearEquipper gearEquipper;

    @Inject
    protected SwapGearTask(TaskContext context, Client client, SquireZulrahConfig config, ZulrahGearEquipper gearEquipper) {
        super(context, client, config);
        this.gearEquipper = gearEquipper;
    }

    @Override
    public boolean canExecute() {
        // ranged gear against the magic form, the active set against any other
        if (getState().getType() == AttackType.MAGIC) {
            return gearEquipper.equipItems(gearEquipper.getRangedGearIds());
        }
        return gearEquipper.equipItems(gearEquipper.getActiveGearIds());
    }
}
