package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Swapping gear", priority = 40)
public class SwapGearTask extends ZulrahPhaseTask {

    private final ZulrahGearEquipper equipper;

    @Inject
    protected SwapGearTask(TaskContext context, Client client, SquireZulrahConfig config, ZulrahGearEquipper equipper) {
        super(context, client, config);
        this.equipper = equipper;
    }

    @Override
    public boolean canExecute() {
        // ranged gear against the magic form, the active set against any other
        if (getState().getType() == AttackType.MAGIC) {
            return equipper.equipItems(equipper.getRangedGearIds());
        }
        return equipper.equipItems(equipper.getActiveGearIds());
    }
}
