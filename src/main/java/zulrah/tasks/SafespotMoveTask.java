package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Moving to safespot",
		priority = 15)
public class SafespotMoveTask extends ZulrahPhaseTask
{
	private static int[] intConstants;

	@Override
	public boolean canExecute()
	{
		Player me = Players.getLocal();
		if (isNull(me))
		{
			return intConstants[0] != 0;
		}
		WorldPoint current = getTargetTile();

		if (!isNull(current))
		{
			// In the jad phase, once enough attacks have passed, the next phase's tile is used instead
			if (isSame(context.getCurrentPhase().getState(), PhaseState.JAD_PHASE_W) && isAtLeast(context.getAttackCount(), intConstants[1]))
			{
				current = context.getCurrentPhase().getChildren().get(intConstants[0]).getState().getStandLocation(context.getZulrahTile());
				"".length();
				if (((0x78 ^ 0x35) & ~(0x5c ^ 0x11)) != 0)
				{
					return ((0xdc ^ 0x86) & ~(7 ^ 0x5d) & 1) != 0;
				}
			}

			if (isNonZero(me.getWorldLocation().equals(current) ? 1 : 0))
			{
				return intConstants[0] != 0;
			}
			if (isNonZero(isBlockedByObject(current) ? 1 : 0))
			{
				return intConstants[0] != 0;
			}

			int dist = current.distanceTo2D(me.getWorldLocation());
			if (isAtMost(dist, intConstants[2]) && isNonZero(context.isAtMagmaNorth() ? 1 : 0))
			{
				return intConstants[0] != 0;
			}

			ScenePoint destination = ScenePoint.fromWorld(current);
			Movement.setDestination(destination.getX(), destination.getY());
			sleep(intConstants[3]);
			return ((isGreater(dist, intConstants[3]) ? intConstants[4] : intConstants[0]) & 1) != 0;
		}

		return intConstants[0] != 0;
	}

	private boolean isBlockedByObject(WorldPoint tile)
	{
		for (TileObject obj : TileObjects.getAll())
		{
			if (isEqual(obj.getId(), intConstants[5]) && isNonZero(((GameObject) obj).getWorldArea().contains2D(tile) ? 1 : 0))
			{
				return intConstants[4] != 0;
			}
			"".length();
			if ((0x3b ^ 0x3e) <= 0)
			{
				return ((0x81 ^ 0xa0) & ~(0x6b ^ 0x4a)) != 0;
			}
			continue;
		}
		return intConstants[0] != 0;
	}

	@Inject
	protected SafespotMoveTask(final TaskContext ctx, final Client client, final SquireZulrahConfig config)
	{
		super(ctx, client, config);
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static void initConstants()
	{
		SafespotMoveTask.intConstants = new int[6];
		SafespotMoveTask.intConstants[0] = (0x18 ^ 0x79 ^ (0x69 ^ 0x13)) & (19 + 138 - 24 + 21 ^ 61 + 116 - 150 + 102 ^ -" ".length());
		SafespotMoveTask.intConstants[1] = 0xa6 ^ 0xac;
		SafespotMoveTask.intConstants[2] = 0x7b ^ 0x7f;
		SafespotMoveTask.intConstants[3] = "  ".length();
		SafespotMoveTask.intConstants[4] = " ".length();
		SafespotMoveTask.intConstants[5] = -(~0x6861 & 0x7a6d) & (~0x4000 & 0x7fbf);
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static boolean isAtLeast(final int n, final int n2)
	{
		return n >= n2;
	}

	private static boolean isSame(final Object o, final Object o2)
	{
		return o == o2;
	}

	private static boolean isGreater(final int n, final int n2)
	{
		return n > n2;
	}

	private static boolean isAtMost(final int n, final int n2)
	{
		return n <= n2;
	}

	static
	{
		initConstants();
	}
}
