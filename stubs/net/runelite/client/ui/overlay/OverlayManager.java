// Stand-in for the game client (host program, not served by any registry): keeps the overlays the plug-ins added.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import lombok.Getter;

@Singleton
public class OverlayManager {
    @Getter
    private final List<Overlay> overlays = new ArrayList<>();

    public void add(Overlay overlay) {
        overlays.add(overlay);
    }

    public void remove(Overlay overlay) {
        overlays.remove(overlay);
    }
}
