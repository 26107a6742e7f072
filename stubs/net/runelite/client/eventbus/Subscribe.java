// Stand-in for the game client (host program, not served by any registry): marks a method that receives the events of its parameter's type.
package net.runelite.client.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no priority, unlike RuneLite's, so the order of delivery follows registration alone.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
