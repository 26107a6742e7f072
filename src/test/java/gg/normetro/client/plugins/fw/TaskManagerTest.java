package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    private static final List<String> ran = new ArrayList<>();
    private static boolean act;

    @TaskDesc(name = "low")
    static class Low extends Task {
        @Override
        public boolean run() {
            ran.add("low");
            return act;
        }
    }

    @TaskDesc(name = "high", priority = 10)
    static class High extends Task {
        @Override
        public boolean run() {
            ran.add("high");
            sleep(2);
            return act;
        }
    }

    @TaskDesc(name = "blocking", priority = 5, blocking = true)
    static class Blocking extends Task {
        @Override
        public boolean run() {
            ran.add("blocking");
            return act;
        }
    }

    @TaskDesc(name = "broken", priority = 7)
    static class Broken extends Task {
        @Override
        public boolean run() {
            throw new IllegalStateException("broken");
        }
    }

    private static TaskManager manager(Task... tasks) {
        ran.clear();
        TaskManager manager = new TaskManager();
        manager.addAll(List.of(tasks));
        return manager;
    }

    @Test
    void runsByPriorityAndABlockingTaskThatActsStopsTheLowerOnes() {
        TaskManager manager = manager(new Low(), new Blocking(), new High());
        act = false;
        manager.tick();
        assertEquals(List.of("high", "blocking", "low"), ran);

        act = true;
        ran.clear();
        manager.tick();
        assertEquals(List.of("blocking"), ran);
        assertEquals("blocking", manager.getCurrentTask());
    }

    @Test
    void aNonBlockingTaskThatActsLetsTheLowerOnesRunAndTheLastOneToActIsCurrent() {
        TaskManager manager = manager(new Low(), new High());
        act = true;
        manager.tick();
        assertEquals(List.of("high", "low"), ran);
        assertEquals("low", manager.getCurrentTask());
    }

    @Test
    void sleepHoldsTheTaskBackForTheGivenTicks() {
        TaskManager manager = manager(new High());
        act = false;
        for (int i = 0; i < 4; i++) {
            manager.tick();
        }
        assertEquals(List.of("high", "high"), ran);
    }

    @Test
    void aThrowingTaskIsSkippedAndTheTickGoesOn() {
        TaskManager manager = manager(new Broken(), new Low());
        act = true;
        manager.tick();
        assertEquals(List.of("low"), ran);
        assertEquals("low", manager.getCurrentTask());
    }
}
