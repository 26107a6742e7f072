// Stand-in for the game client (host program, not served by any registry): a panel line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class LineComponent {
    String left;
    String right;

    @Override
    public String toString() {
        return left + ": " + right;
    }
}
