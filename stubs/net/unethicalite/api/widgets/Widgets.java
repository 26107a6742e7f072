// Stand-in for the game client (host program, not served by any registry): widget lookups.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets {
    public static Widget get(int group, int child) {
        return Static.getClient().getWidget(group << 16 | child);
    }

    public static Widget get(WidgetInfo info) {
        return Static.getClient().getWidget(info.getId());
    }

    public static boolean isVisible(Widget widget) {
        return widget != null && !widget.isHidden();
    }
}
