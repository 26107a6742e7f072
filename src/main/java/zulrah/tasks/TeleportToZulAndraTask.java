/*
 * Uses a teleport item from the inventory when the plugin's state is DONE, the plugin is not
 * active, the configured transport is the Zul-andra teleport and the player is in map region
 * constants[1]. If any check fails, run returns false without acting. The action name comes from
 * the string pool, which initStrings builds after initConstants because it sizes and indexes its
 * array from that pool.
 */
package zulrah.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting to Zul-andra")
public class TeleportToZulAndraTask extends Task {

    private final Client client;
    private final SquireZulrah zulrah;
    private final SquireZulrahConfig config;

    @Inject
    private RegionHelper regionHelper;

    /**
     * Has one entry, filled by initStrings. strings[0] is the menu action passed to the teleport
     * item.
     */
    private static String[] strings;

    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[0]] = decrypt("", "");
    }

    @Inject
    public TeleportToZulAndraTask(SquireZulrah zulrah, Client client, SquireZulrahConfig config) {
        this.zulrah = zulrah;
        this.client = client;
        this.config = config;
    }

    // Constant pool used throughout this task
    private static void initConstants() {
        constants = new int[6];
        // Both halves are 7, and 7 & ~7 is 0. So constants[0] is used as index 0 and as the false
        // result of run.
        constants[0] = (0x6b ^ 0x5a ^ (0x4e ^ 0x78)) & (0x4d ^ 0x76 ^ (0x66 ^ 0x5a) ^ -" ".length());
        constants[1] = ~0x4010 & 0x735a;
        constants[2] = " ".length();
        constants[3] = -(0x47 ^ 0x25) & (~0x810 & 0x3afb);
        constants[4] = 0x7e ^ 0x76;
        constants[5] = "  ".length();
    }

    @Override
    public boolean run() {
        if (isSame(zulrah.getState(), TaskState.DONE) && !zulrah.isActive()) {
            if (isDifferent(config.transport(), TransportType.ZUL_ANDRA_TELEPORT)) {
                return constants[0] != 0;
            }


            // isInMapRegions becomes 1 or 0 here, so the task goes on only when the player's map
            // regions include constants[1].
            if (isZero(regionHelper.isInMapRegions(constants[1]) ? 1 : 0)) {
                return constants[0] != 0;
            }

            // If no item with id constants[3] is held, the task does nothing.
            Item teleport = Inventory.getFirst(constants[3]);

            if (isNull(teleport)) {
                return constants[0] != 0;
            }


            teleport.interact(strings[constants[0]]);
            // constants[2] is 1, so run returns true only after the interaction is issued.
            return constants[2] != 0;
        }
        return constants[0] != 0;
    }

    private InventorySetup createInventorySetup() {
        return new InventorySetup();
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isDifferent(final Object o, final Object o2) {
        return o != o2;
    }

    // Base64-decodes s and decrypts it with a DES key derived from s2
    private static String decrypt(final String s, final String s2) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(s2.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[5] is 2, the value of Cipher.DECRYPT_MODE. The key is the digest of s2,
            // cut or zero-padded to constants[4] = 8 bytes, the length a DES key takes.
            cipher.init(constants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            // Any failure, such as bad Base64 or bad padding, is printed and returned as null.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
