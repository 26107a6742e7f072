// Stand-in for the game client (host program, not served by any registry): finds the nearest of some things to the local player.
package net.unethicalite.api.entities;

import java.util.Collection;
import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.Locatable;

public class Entities {
    public static <T extends Locatable> T nearest(Collection<T> all, Predicate<? super T> filter) {
        return all.stream().filter(filter)
                .min(Comparator.comparingInt(t -> t.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
