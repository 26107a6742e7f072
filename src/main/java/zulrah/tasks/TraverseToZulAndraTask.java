/*
 * Moves the player toward Zul-andra when the teleport transport is not chosen, either by using a
 * nearby object or by walking to a fixed destination. run checks in turn that the plugin is in
 * state DONE and not active, the transport is not the teleport, the player is not in instanced
 * region constants[1], enough action items and the cure are held, the player is not in a bank
 * region and not already at the destination. Each failed check returns false. The static block
 * must fill the constants before the strings and static fields, which read from them.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Traversing to Zul-andra")
public class TraverseToZulAndraTask extends Task {

    private static final int regionId;
    private static final int objectId;
    private static final WorldPoint destination;
    private static String[] strings;
    private static int[] constants;
    private final Client client;
    private final SquireZulrahConfig config;
    private final SquireZulrah zulrah;
    private final TaskContext context;

    static {
        initConstants();
        initStrings();
        regionId = constants[7];
        objectId = constants[8];
        // The plane is constants[0], which is 0. run treats the player as arrived within 16 tiles
        // of this point and at or past its x coordinate.
        destination = new WorldPoint(constants[9], constants[10], constants[0]);
    }

    @Inject
    protected TraverseToZulAndraTask(final SquireZulrahConfig squireZulrahConfig, final SquireZulrah squireZulrah, final TaskContext taskContext, final Client client, final ZulrahGearEquipper zulrahGearEquipper) {
        this.config = squireZulrahConfig;
        this.zulrah = squireZulrah;
        this.context = taskContext;
        this.client = client;
    }

    private static void initStrings() {
        strings = new String[constants[11]];
        strings[constants[0]] = decrypt("", "");
        strings[constants[2]] = decrypt("", "");
    }

    @Override
    public boolean run() {
        if (zulrah.getState() != TaskState.DONE || zulrah.isActive()) {
            return constants[0] != 0;
        }

        // This is the reverse of the teleport task's transport check, so at most one of the two
        // travel tasks acts for a given setting.
        if (config.transport() == TransportType.ZUL_ANDRA_TELEPORT) {
            return constants[0] != 0;
        }

        final WorldPoint worldLocation = Players.getLocal().getWorldLocation();
        if (client.isInInstancedRegion()) {
            final int[] mapRegions = client.getMapRegions();
            for (int length = mapRegions.length, i = constants[0]; isLess(i, length); ++i) {
                final int region = mapRegions[i];
                if (isEqual(region, constants[1])) {
                    return constants[0] != 0;
                }
                "".length();
                if ((0xbb ^ 0xbf) < (0xd ^ 9)) {
                    return ((0xac ^ 0x91) & ~(0xb0 ^ 0x8d) & 1) != 0;
                }
            }
        }
        // Counts items that offer action strings[2]. With config.multiple() at 3, for example, two
        // such items make run return false below.
        final int count = Inventory.getCount(i -> i.hasAction(strings[constants[2]]));
        final boolean hasCure;
        // hasCure is false only when a cure mode other than IGNORE is set and no item name starts
        // with its prefix. IGNORE always counts as having the cure.
        if (!Inventory.contains(i -> i.getName().startsWith(config.cure().getItemPrefix())) && config.cure() != CureMode.IGNORE) {
            hasCure = constants[0] != 0;
        } else {
            hasCure = constants[2] != 0;
            "".length();
            if (" ".length() >= (0xbd ^ 0xad ^ (0xa0 ^ 0xb4))) {
                return ((0x10 ^ 0x4f ^ (0xb1 ^ 0xa1)) & (0x50 ^ 0x1d ^ "  ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        if (count < config.multiple() || !hasCure) {
            return constants[0] != 0;
        }

        // Standing in any region of the configured bank location stops travel here.
        if (config.bankLocation().getRegionIds().contains(worldLocation.getRegionID())) {
            return constants[0] != 0;
        }

        // constants[3] is 140 ^ 156 = 16. Being 10 tiles away with x equal to the destination's x
        // counts as arrived; 10 tiles away with a smaller x does not.
        if (destination.distanceTo(worldLocation) <= constants[3] && worldLocation.getX() >= destination.getX()) {
            return constants[0] != 0;
        }

        // When no object with id constants[4] is found, the player walks, unless already in region
        // constants[5].
        final TileObject nearest = TileObjects.getNearest(constants[4]);
        if (isNull(nearest)) {
            if (isEqual(worldLocation.getRegionID(), constants[5])) {
                return constants[0] != 0;
            }
            return this.walkToDestination();
        }
        nearest.interact(strings[constants[0]]);
        // constants[6] is 4. The pause runs after the interaction and before run returns true.
        this.sleep(constants[6]);
        return constants[2] != 0;
    }

    /**
     * Returns true whether or not Movement.shouldWalk() allowed a new step.
     */
    private boolean walkToDestination() {
        if (Movement.shouldWalk()) {
            Movement.walkTo(TraverseToZulAndraTask.destination);
            "".length();
        }
        return constants[2] != 0;
    }

    // Constant pool used throughout this task
    private static void initConstants() {
        constants = new int[12];
        constants[0] = (0xbc ^ 0xab ^ (0xa4 ^ 0xa0)) & (48 + 116 - 157 + 174 ^ 51 + 98 - -5 + 12 ^ -" ".length());
        constants[1] = -(~0x1912 & 0x1dd7) & (~0x80b & 0x2fff);
        constants[2] = " ".length();
        constants[3] = 72 + 70 - 48 + 46 ^ 151 + 14 - 17 + 8;
        constants[4] = -(~0x5906 & 0x5d6f) & (~0x82 & 0x6cff);
        constants[5] = ~0x4386 & 0x73be;
        constants[6] = 0x84 ^ 0x80;
        constants[7] = ~0x540 & 0x276f;
        constants[8] = ~0x502a & 0x777e;
        constants[9] = -(~0xb90 & 0x1f95) & (~0x100 & 0x1d9c);
        constants[10] = ~0x1405 & 0x1ff5;
        constants[11] = "  ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Base64-decodes s and XORs it with the characters of s2
    private static String decrypt(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key index starts at 0 and advances with i. Character i is XORed with key character i
        // modulo the key length, so a 3-character key repeats every 3 characters.
        int n = constants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = constants[0]; isLess(i, length); ++i, ++n) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            if ("   ".length() < -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
