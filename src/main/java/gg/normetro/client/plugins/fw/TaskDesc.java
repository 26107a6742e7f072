package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a task: its name, its priority (higher runs first), whether a run that acts
 * stops the lower tasks for that tick, and whether it receives events from the event bus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc {
    String name();

    int priority() default 0;

    boolean blocking() default false;

    boolean register() default false;
}
