/*
 * Tracks one NPC through a fixed tree of rotation phases using client events, so the overlays can
 * read its current phase, an arena reference tile, an attack count and a reset count. The static
 * block builds the tree once from chained addChild calls. onNpcSpawned starts tracking at the
 * root. onAnimationChanged steps to a child when the base animation plays where the phase expects.
 * onGameTick corrects the phase to a matching sibling when the NPC's form or position disagrees.
 * onNpcDespawned clears the state, and every handler shares the same instance fields.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class TaskContext {

    /**
     * Public copies of constants[2] and constants[3], the two animation ids onAnimationChanged
     * compares against.
     */
    public static final int BASE_ANIMATION;
    public static final int TRANSITION_ANIMATION;
    /**
     * Template point that findClosestArenaTile expands into its copies inside the current
     * instance.
     */
    private static final RegionPoint ARENA_REGION;
    /**
     * Root holder; getTree() is the node that tracking restarts from on spawn, begin() and the end
     * of a path.
     */
    private static final TreeHolder phaseGraph;
    /**
     * lookupStrings and constants are filled by the two init calls below, and everything else in
     * this static block reads them.
     */
    private static String[] lookupStrings;
    private static int[] constants;

    static {
        // initConstants must run first, because initStrings sizes and indexes its array from
        // constants.
        initConstants();
        initStrings();

        TRANSITION_ANIMATION = constants[3];
        BASE_ANIMATION = constants[2];
        // Needs constants filled, so it must stay after initConstants.
        ARENA_REGION = new RegionPoint(constants[6], constants[7], constants[0], constants[8]);

        // Rotation paths branching from the initial phase
        TreeNode initialNode = new TreeNode(PhaseState.INITIAL, null);
        // Each chained addChild continues from the node the previous call returned, so one chain
        // lays out one path from the root.
        initialNode
                .addChild(PhaseState.GREEN_EAST_NE)
                .addChild(PhaseState.MAGMA_CENTER_NW)
                .addChild(PhaseState.TANZ_WEST_W)
                .addChild(PhaseState.GREEN_SOUTH_W)
                .addChild(PhaseState.TANZ_EAST_E)
                .addChild(PhaseState.GREEN_CENTER_W)
                .addChild(PhaseState.GREEN_WEST_W)
                .addChild(PhaseState.TANZ_CENTER_E)
                .addChild(PhaseState.JAD_PHASE_E)
                .addChild(PhaseState.TANZ_CENTER_NE);

        initialNode
                .addChild(PhaseState.TANZ_EAST_NE)
                .addChild(PhaseState.GREEN_SOUTH_W)
                .addChild(PhaseState.TANZ_WEST_W)
                .addChild(PhaseState.MAGMA_CENTER_E)
                .addChild(PhaseState.GREEN_EAST_E)
                .addChild(PhaseState.GREEN_SOUTH_W)
                .addChild(PhaseState.TANZ_WEST_W)
                .addChild(PhaseState.GREEN_CENTER_E)
                .addChild(PhaseState.TANZ_CENTER_E)
                .addChild(PhaseState.JAD_PHASE_E)
                .addChild(PhaseState.TANZ_CENTER_NE);

        // temp keeps the node reached after two steps, so the next two chains both continue from
        // it and form two paths that share that prefix.
        TreeNode temp = initialNode
                .addChild(PhaseState.MAGMA_CENTER_NE)
                .addChild(PhaseState.TANZ_CENTER_E);

        temp
                .addChild(PhaseState.GREEN_SOUTH_W)
                .addChild(PhaseState.MAGMA_CENTER_W)
                .addChild(PhaseState.TANZ_WEST_W)
                .addChild(PhaseState.GREEN_SOUTH_E)
                .addChild(PhaseState.TANZ_SOUTH_CW)
                .addChild(PhaseState.JAD_PHASE_W)
                .addChild(PhaseState.MAGMA_CENTER_NE);

        temp
                .addChild(PhaseState.GREEN_WEST_W)
                .addChild(PhaseState.TANZ_SOUTH_C)
                .addChild(PhaseState.MAGMA_CENTER_W)
                .addChild(PhaseState.GREEN_EAST_CE)
                .addChild(PhaseState.TANZ_SOUTH_CW)
                .addChild(PhaseState.JAD_PHASE_W)
                .addChild(PhaseState.MAGMA_CENTER_NE);

		phaseGraph = new TreeHolder(initialNode);
	}

	private static boolean differs(int first, int second) {
		return first != second;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	/**
	 * Plugin object that is told about loot when the tracked NPC despawns.
	 */
	@Inject
	private SquireZulrah zulrah;

	/**
	 * Non-null only while an NPC is tracked; onGameTick does nothing while it is null.
	 */
	@Getter
	private NPC zulrahNpc;
	/**
	 * Reference tile that phase states turn into expected NPC and stand locations.
	 */
	@Getter
	private WorldPoint zulrahTile;
	@Getter
	private TreeNode currentPhase;

	/**
	 * Raised per matching projectile and set to constants[0] on the transition animation.
	 */
	@Getter
	private int attackCount;
    @Getter
    private int lastAnimationTick;
	/**
	 * Raised on each despawn of the tracked NPC and set back to constants[0] by reset().
	 */
	@Getter
	private int resetCount;

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * By De Morgan this is true exactly when the state is MAGMA_CENTER_NW or MAGMA_CENTER_NE; it
	 * requires currentPhase to be set.
	 */
	public boolean isAtMagmaNorth() {
		return !(isNotSame(currentPhase.getState(), PhaseState.MAGMA_CENTER_NW) && !isSame(currentPhase.getState(), PhaseState.MAGMA_CENTER_NE));
	}

	/**
	 * attackCount and lastAnimationTick are left as they are.
	 */
	public void reset() {
        zulrahNpc = null;
        zulrahTile = null;
        currentPhase = null;

		resetCount = constants[0];
	}

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();
        // Any NPC whose name differs from the lookup string is ignored.
        if (isZero(npc.getName().equals(lookupStrings[constants[0]]) ? 1 : 0)) {
            return;
        }

        zulrahNpc = npc;
        currentPhase = phaseGraph.getTree();
        // Temporary value; the next tick replaces it with the nearest arena tile.
        zulrahTile = Players.getLocal().getWorldLocation();
    }

	/**
	 * Restarts at the root without a spawn event; zulrahNpc is unchanged, so ticks stay idle until
	 * an NPC is set.
	 */
	public void begin() {
		currentPhase = phaseGraph.getTree();
		zulrahTile = Players.getLocal().getWorldLocation();
	}

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        Projectile projectile = event.getProjectile();
        // Either of two projectile ids adds constants[1], which is 1.
        if (isEqual(projectile.getId(), constants[4])) {
            attackCount += constants[1];
        } else if (isEqual(projectile.getId(), constants[5])) {
            attackCount += constants[1];
        }
    }

	/**
	 * toLocalInstance gives every instance copy of the template point. Copies on other planes are
	 * dropped, and the one nearest the local player wins, or null if none remain.
	 */
	private WorldPoint findClosestArenaTile() {
		Client client = Static.getClient();
		return WorldPoint.toLocalInstance(client, ARENA_REGION.toWorld()).stream().filter(point -> isEqual(point.getPlane(), client.getPlane())).min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal()))).orElse(null);
    }

    private static boolean isSame(Object first, Object second) {
		return first == second;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (isNull(zulrahNpc)) {
            return;
        }

        zulrahTile = findClosestArenaTile();

        // Form (NPC id) and position both match the current phase, so nothing needs correcting.
        if (isEqual(currentPhase.getState().getType().getNpcId(), zulrahNpc.getId()) && isNonZero(currentPhase.getState().getNpcLocation(zulrahTile).equals(zulrahNpc.getWorldLocation()) ? 1 : 0)) {
            return;
        }

        // Look for a sibling phase matching Zulrah's current form and position
        TreeNode parent = currentPhase.getParent();
		// The root has no parent, so a mismatch at the root is never corrected.
		if (isNull(parent)) {
			return;
		}

        // Iterates over a copy, and the first sibling matching both location and id becomes
        // current. If the parent holds A and B and the NPC shows B's form at B's spot, the phase
        // moves to B. If nothing matches, the phase stays.
        for (TreeNode sibling : new ArrayList<>(parent.getChildren())) {
            if (isNonZero(sibling.getState().getNpcLocation(zulrahTile).equals(zulrahNpc.getWorldLocation()) ? 1 : 0) && isEqual(sibling.getState().getType().getNpcId(), zulrahNpc.getId())) {
                currentPhase = sibling;
                return;
            }
        }
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event) {
        if (isNotSame(event.getNpc(), zulrahNpc)) {
            return;
        }

        resetCount += constants[1];
        // constants[1] is 1, so this always passes true.
        zulrah.setLootReceived(constants[1] != 0);

        zulrahNpc = null;
        currentPhase = null;
        zulrahTile = null;
    }

    private static boolean isEqual(int first, int second) {
		return first == second;
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();
        if (isNotSame(actor, zulrahNpc)) {
            return;
        }

        int animation = actor.getAnimation();
        // Animations other than the base one change nothing, except the transition animation,
        // which stamps the tick and resets attackCount.
        if (differs(animation, constants[2])) {
            if (isEqual(animation, constants[3])) {
                lastAnimationTick = Static.getClient().getTickCount();
                attackCount = constants[0];
            }
            return;
        }

		// Steps forward only when the NPC stands where the current phase expects and has its id.
		if (isNonZero(currentPhase.getState().getNpcLocation(zulrahTile).equals(zulrahNpc.getWorldLocation()) ? 1 : 0)) {
			if (!differs(currentPhase.getState().getType().getNpcId(), zulrahNpc.getId())) {
                List<TreeNode> children = currentPhase.getChildren();
                // End of a rotation path starts over from the initial phase
                if (isNonZero(children.isEmpty() ? 1 : 0)) {
                    currentPhase = phaseGraph.getTree();
                    return;
                }

                // Always takes the child at index constants[0]; a different branch is chosen later
                // by the sibling search in onGameTick.
                currentPhase = children.get(constants[0]);
            }
        }

    }

    public NPC getZulrahNpc() {
        return zulrahNpc;
    }

    /**
     * Index 1 is 1 and index 9 is 2 (string lengths). Index 9 is passed to Cipher.init as the
     * mode, where 2 is Cipher.DECRYPT_MODE.
     */
    private static void initConstants() {
        constants = new int[10];
        constants[0] = (0x18 ^ 0x1F) & ~(0x33 ^ 0x34) & ~((0x65 ^ 0x40) & ~(0x03 ^ 0x26));
        constants[1] = " ".length();
        constants[2] = ~0x480B & 0x5BDB;
        constants[3] = -(~0x150 & 0x697F) & (~0 & 0x7BFF);
        constants[4] = -(~0x4044 & 0x7A4F) & (~0x40C0 & 0x7EDE);
        constants[5] = -(~0x3732 & 0x7FB3) & (~0x1208 & 0x5E9E);
        constants[6] =
                53 + 100 - 39 + 23 ^ 137 + 92 - 205 + 125;
        constants[7] = 0xDC ^ 0x8C ^ (0x34 ^ 0x58);
        constants[8] = ~0x8D0 & 0x2BFF;
        constants[9] = "  ".length();
    }

	private static void initStrings() {
		lookupStrings = new String[constants[1]];
		lookupStrings[constants[0]] = decryptBlowfish("", "");
	}

	/**
	 * The key is hashed with the named MessageDigest and the digest becomes the Blowfish key. The
	 * text is Base64-decoded, decrypted and read as UTF-8. Any exception prints a stack trace and
	 * yields null.
	 */
	private static String decryptBlowfish(String cipherText, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[9], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
    }

}
