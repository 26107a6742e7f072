package gg.normetro.client.plugins.fw;

public abstract class Task {
    private int sleepTicks;

    /** Acts if it should; true when it did. */
    public abstract boolean run();

    /** Holds this task back for the given ticks. */
    protected void sleep(int ticks) {
        sleepTicks = ticks;
    }

    boolean isSleeping() {
        if (sleepTicks > 0) {
            sleepTicks--;
            return true;
        }
        return false;
    }

    public TaskDesc getDesc() {
        return getClass().getAnnotation(TaskDesc.class);
    }
}
