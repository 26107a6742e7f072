// Stand-in for the game client (host program, not served by any registry): where and when an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    TOP_LEFT, DYNAMIC
}
