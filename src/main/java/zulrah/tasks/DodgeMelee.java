package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Melee", priority = 30, blocking = true)
public class DodgeMelee extends ZulrahPhaseTask {

	private int nextMoveTick;
	// summed npc and player orientations at which the player steps to the other tile
	private static final List<Integer> safeOrientations = Arrays.asList(1943, 1944, 1640, 1641, 2047, 2048,
			2492, 2550);

	@Inject
	protected DodgeMelee(TaskContext context, Client client, SquireZulrahConfig config) {
		super(context, client, config);
	}

	@Override
	public boolean canExecute() {
		NPC npc = context.getZulrahNpc();
		if (npc == null) {
			return false;
		} else if (!context.isAtMagmaNorth()) {
			return false;
		}

		final int orientation = npc.getOrientation();
		final int direction = Players.getLocal().getOrientation();
		final int ori = orientation + direction;

		final WorldPoint basePoint = getTargetTile();
		final WorldPoint altPoint = getState() == PhaseState.MAGMA_CENTER_NW
				? basePoint.dx(-1).dy(-3)
				: basePoint.dx(-2);

		final WorldPoint point = Players.getLocal().getWorldLocation();
		final var distance = Math.min(point.distanceTo(basePoint), point.distanceTo(altPoint));

		// get back onto one of the two dodge tiles first
		if (distance > 0) {

			if (!Players.getLocal().isMoving()) {
				Movement.walkTo(basePoint);
			} else {
				return false;
			}

			return true;
		}

		if (!safeOrientations.contains(ori)) {
			nextMoveTick = client.getTickCount() + 1;
			return true;
		}

		if (client.getTickCount() - nextMoveTick <= 0) {
			return true;
		}

		sleep(Rand.nextInt(3, 5));

		if (point.equals(basePoint)) {
			Movement.walk(altPoint);
		} else {
			Movement.walk(basePoint);
		}
		return true;
	}

}
