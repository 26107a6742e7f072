package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;

    /** Adds the tasks, keeping them ordered by priority, highest first. */
    public void addAll(List<Task> added) {
        tasks.addAll(added);
        tasks.sort(Comparator.comparingInt((Task task) -> task.getDesc().priority()).reversed());
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void clear() {
        tasks.clear();
        currentTask = null;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    /**
     * Runs each task that is not held back, in order. One that acts becomes the current task;
     * if it is blocking, no lower task runs this tick. One that throws is logged and skipped.
     */
    public void tick() {
        for (Task task : tasks) {
            if (task.isSleeping()) {
                continue;
            }
            TaskDesc desc = task.getDesc();
            try {
                if (task.run()) {
                    currentTask = desc.name();
                    if (desc.blocking()) {
                        return;
                    }
                }
            } catch (RuntimeException e) {
                Log.info(desc.name() + " failed: " + e);
            }
        }
    }
}
