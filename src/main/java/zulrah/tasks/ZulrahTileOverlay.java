/*
 * Outlines two tiles for the tracked fight: the arena reference tile from TaskContext in blue, and
 * the stand location that the current phase derives from it in green. It draws nothing when
 * painting is disabled, outside an instanced region, or before a tile exists.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

public class ZulrahTileOverlay extends Overlay {
	private final Client client;
	private final SquireZulrah zulrah;
	private final TaskContext context;

	@Inject
	public ZulrahTileOverlay(Client client, SquireZulrah zulrah, TaskContext context) {
		this.client = client;
		this.zulrah = zulrah;
		this.context = context;
		this.setLayer(OverlayLayer.ABOVE_SCENE);
		this.setPosition(OverlayPosition.DYNAMIC);
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		if (isNonZero(zulrah.isPaintDisabled() ? 1 : 0)) {
			return null;
		}

		if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
			return null;
		}

		WorldPoint tile = context.getZulrahTile();
		if (isNull(tile)) {
			return null;
		}

		// Relies on TaskContext setting and clearing the tile and the phase together, so a
		// non-null tile implies a phase.
		LocalPoint expectedPoint = LocalPoint.fromWorld(client, context.getCurrentPhase().getState().getStandLocation(tile));
		LocalPoint currentPoint = LocalPoint.fromWorld(client, context.getZulrahTile());
		// Both points must map into the loaded scene; if either one fails, neither tile is drawn.
		if (isNotNull(currentPoint) && !isNull(expectedPoint)) {
			Polygon expectedPoly = Perspective.getCanvasTilePoly(client, expectedPoint);
			Polygon currentPoly = Perspective.getCanvasTilePoly(client, currentPoint);
			// Each polygon is null-checked separately, so one tile can still be drawn when the
			// other's outline is unavailable.
			if (isNotNull(currentPoly)) {
				OverlayUtil.renderPolygon(graphics, currentPoly, Color.BLUE);
			}
			if (isNotNull(expectedPoly)) {
				OverlayUtil.renderPolygon(graphics, expectedPoly, Color.GREEN);
			}
		}

		return null;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

}
