/*
 * Uses the imbued heart when the plugin is not active, the item is held and varbit constants[5]
 * reads zero. If any check fails, run returns false. Otherwise run invokes the item's action and
 * returns true. initConstants runs before initStrings, which sizes and indexes its one-entry array
 * from the pool.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using imbued heart", priority = 5)
public class UseImbuedHeartTask extends Task {

    @Inject
    private SquireZulrah zulrah;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decrypt("", "");
    }

    @Override
    public boolean run() {
        if (zulrah.isActive()) {
            return constants[0] != 0;
        }

        // Takes the first inventory item matching either id, constants[2] or constants[4].
        Item imbuedHeart = Inventory.getFirst(constants[2], constants[4]);

        if (isNull(imbuedHeart)) {
            return constants[0] != 0;
        }

        // Heart is still on cooldown
        if (isPositive(Vars.getBit(constants[5]))) {
            return constants[0] != 0;
        }

        imbuedHeart.interact(strings[constants[0]]);

        // constants[3] is 1, so run returns true only after the interaction is issued.
        return constants[3] != 0;
    }

    // Constant pool used throughout this task
    private static void initConstants() {
        constants = new int[6];
        // 0xb1 ^ 0x91 and 0xc ^ 0x2c are both 0x20, so this is 0. It serves as array index 0 and
        // as run's false result.
        constants[0] = (0xb1 ^ 0x91) & ~(0xc ^ 0x2c);
        constants[1] = "  ".length();
        constants[2] = ~0x2c0a & 0x7cfe;
        constants[3] = " ".length();
        constants[4] = -(~0x2930 & 0x2d37) & (~0x1000 & 0x7fff);
        constants[5] = ~0x2306 & 0x37f7;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Base64-decodes s and XORs it with the characters of s2
    private static String decrypt(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key index starts at 0 and advances with each character. With a 2-character key,
        // characters 0, 2 and 4 are XORed with the key's first character.
        int n = constants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = constants[0]; isLess(i, length); ++i, ++n) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            if (((0xde ^ 0x8c) & ~(0x55 ^ 7)) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
