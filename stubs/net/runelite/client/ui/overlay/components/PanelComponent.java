// Stand-in for the game client (host program, not served by any registry): a panel of components.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PanelComponent {
    private final List<Object> children = new ArrayList<>();
    private Rectangle border;
    private Dimension preferredSize;
}
