// Stand-in for the game client (host program, not served by any registry): names a widget by group and child.
package net.runelite.api.widgets;

import lombok.Value;

@Value
public class WidgetInfo {
    public static final int PRAYER_GROUP = 541;

    int id;

    public WidgetInfo(int group, int child) {
        this.id = group << 16 | child;
    }
}
