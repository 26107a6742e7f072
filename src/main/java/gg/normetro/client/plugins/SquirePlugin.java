package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.client.util.Log;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/** A plug-in that runs its tasks, highest priority first, on every game tick. */
public abstract class SquirePlugin extends Plugin {
    private final TaskManager manager = new TaskManager();
    private Instant started;
    @Inject private EventBus eventBus;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() throws Exception {
        List<Task> created = new ArrayList<>();
        for (Class<?> type : tasks()) {
            created.add((Task) getInjector().getInstance(type));
        }
        manager.addAll(created);
        for (Task task : manager.getTasks()) {
            TaskDesc desc = task.getDesc();
            Log.info("Created task " + desc.name() + " (priority " + desc.priority() + ")");
            if (desc.register()) {
                eventBus.register(task);
            }
        }
        started = Instant.now();
        onStart();
        Log.info(getClass().getSimpleName() + " started with " + created.size() + " tasks");
    }

    @Override
    protected void shutDown() throws Exception {
        manager.getTasks().forEach(eventBus::unregister);
        manager.clear();
        onStop();
        Log.info(getClass().getSimpleName() + " stopped");
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        manager.tick();
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return false;
    }
}
