package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Leaving boss", priority = 19, blocking = true)
public class TaskLeaveBoss extends ZulrahTask {

    @Inject
    public TaskLeaveBoss(SquireZulrahConfig config, SquireZulrah plugin, Client client) {
        super(config, plugin, client, TaskState.DONE);
    }

    @Override
    public boolean performStep() {
        // leave once the loot is picked up
        if (!client.isInInstancedRegion() || !zulrah.isLootReceived() || TileItems.getNearest(item -> true) != null) {
            return false;
        }

        for (PanicItem panicItem : PanicItem.values()) {
            Item item = Inventory.getFirst(panicItem.getItemId());
            if (item == null) {
                item = Equipment.getFirst(panicItem.getItemId());
            }
            if (item != null) {
                item.interact(panicItem.getActions());
                zulrah.setActive(true);
                zulrah.setLootReceived(false);
                return true;
            }
        }
        return false;
    }
}
