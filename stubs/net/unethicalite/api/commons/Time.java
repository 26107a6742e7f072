// Stand-in for the game client (host program, not served by any registry): time helpers.
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time {
    public static String format(Duration duration) {
        long s = duration.getSeconds();
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
