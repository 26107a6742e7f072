// Stand-in for the game client (host program, not served by any registry): an overlay that lays out a panel of lines; the lines of its last render can be read.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay {
    protected final PanelComponent panelComponent = new PanelComponent();
    @Getter
    private List<String> lines = List.of();

    @Override
    public Dimension render(Graphics2D graphics) {
        lines = panelComponent.getChildren().stream().map(String::valueOf).collect(Collectors.toList());
        panelComponent.getChildren().clear();
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(lines.get(i), 0, (i + 1) * 16);
        }
        return panelComponent.getPreferredSize();
    }
}
