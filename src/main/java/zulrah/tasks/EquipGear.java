package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping gear (deathwalk)", blocking = true, priority = Integer.MAX_VALUE)
public class EquipGear extends ZulrahTask {

    private static final int RING_OF_RECOIL = 2550;

    private final ZulrahGearEquipper gearEquipper;

    @Inject
    public EquipGear(SquireZulrahConfig config, SquireZulrah plugin, Client client, ZulrahGearEquipper gearEquipper) {
        super(config, plugin, client, TaskState.COLLECTING_ZULRAH);
        this.gearEquipper = gearEquipper;
    }

    @Override
    public boolean performStep() {

        if (Inventory.contains(item -> IntStream.of(gearEquipper.getActiveGearIds()).anyMatch(gearId -> gearId == item.getId()
                && gearId != RING_OF_RECOIL))) {
            gearEquipper.equipItems(gearEquipper.getActiveGearIds());
            return true;
        }

        return false;
    }
}
