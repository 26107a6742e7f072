package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning on run")
public class TurnOnRunTask
extends Task {
    private static int[] intConstants;

    private static void initIntConstants() {
        TurnOnRunTask.intConstants = new int[3];
        // minimum run energy before run is turned on
        TurnOnRunTask.intConstants[0] = 5;
        TurnOnRunTask.intConstants[1] = " ".length();
        TurnOnRunTask.intConstants[2] = 0;
    }

    @Override
    public boolean run() {
        if (TurnOnRunTask.isAtLeast(Movement.getRunEnergy(), intConstants[0]) && TurnOnRunTask.isFalse(Movement.isRunEnabled() ? 1 : 0)) {
            Movement.toggleRun();
            return intConstants[1] != 0;
        }
        return intConstants[2] != 0;
    }

    private static boolean isFalse(int value) {
        return value == 0;
    }

    static {
        TurnOnRunTask.initIntConstants();
    }

    private static boolean isAtLeast(int value, int minimum) {
        return value >= minimum;
    }
}
