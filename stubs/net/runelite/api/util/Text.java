// Stand-in for the game client (host program, not served by any registry): text helpers.
package net.runelite.api.util;

public class Text {
    /** PROTECT_FROM_MAGIC becomes "Protect from magic". */
    public static String titleCase(Enum<?> value) {
        // RuneLite capitalises every word and keeps an overridden toString; this capitalises only
        // the first.
        String words = value.name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
