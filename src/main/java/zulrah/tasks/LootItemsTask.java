package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;

@TaskDesc(name = "Looting items", priority = 20, blocking = true)
public class LootItemsTask extends ZulrahTask {

    @Inject
    public LootItemsTask(SquireZulrahConfig config, SquireZulrah plugin, Client client) {
        super(config, plugin, client, TaskState.DONE);
    }

    @Override
    public boolean performStep() {
        if (!zulrah.isLootReceived()) {
            return false;
        }

        TileItem loot = TileItems.getNearest(item -> true);
        if (loot == null) {
            return false;
        }

        loot.pickup();
        return true;
    }
}
