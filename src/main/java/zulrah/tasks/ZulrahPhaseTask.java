package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public abstract class ZulrahPhaseTask extends Task {

    protected final TaskContext context;
    protected final Client client;
    protected final SquireZulrahConfig config;

    protected ZulrahPhaseTask(TaskContext context, Client client, SquireZulrahConfig config) {
        this.context = context;
        this.client = client;
        this.config = config;
    }

    public abstract boolean canExecute();

    // Runs the step only while a fight phase is tracked
    @Override
    public boolean run() {
        return context.getCurrentPhase() != null && canExecute();
    }

    public PhaseState getState() {
        TreeNode phase = context.getCurrentPhase();
        return phase == null ? null : phase.getState();
    }

    // Where the player should stand in the current phase
    public WorldPoint getTargetTile() {
        PhaseState state = getState();
        return state == null ? null : state.getStandLocation(context.getZulrahTile());
    }
}
