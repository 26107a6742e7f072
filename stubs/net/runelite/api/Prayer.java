// Stand-in for the game client (host program, not served by any registry): prayers, each with its widget in the prayer book.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
    PROTECT_ITEM,
    PROTECT_FROM_MAGIC,
    PROTECT_FROM_MISSILES,
    EAGLE_EYE,
    MYSTIC_MIGHT,
    RIGOUR,
    AUGURY;

    public WidgetInfo getWidgetInfo() {
        return new WidgetInfo(WidgetInfo.PRAYER_GROUP, ordinal());
    }
}
