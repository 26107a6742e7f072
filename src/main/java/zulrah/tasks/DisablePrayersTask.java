package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Disabling prayers", priority = 3)
public class DisablePrayersTask extends Task {

    private final TaskContext context;

    @Inject
    public DisablePrayersTask(TaskContext context) {
        this.context = context;
    }

    // Prayers stay off while no fight phase is tracked
    @Override
    public boolean run() {
        if (context.getCurrentPhase() != null || !Prayers.anyActive()) {
            return false;
        }

        Prayers.disableAll();
        return true;
    }
}
