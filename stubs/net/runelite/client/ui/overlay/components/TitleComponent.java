// Stand-in for the game client (host program, not served by any registry): a panel's title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class TitleComponent {
    String text;
    Color color;

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
