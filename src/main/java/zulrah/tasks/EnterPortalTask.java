package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Entering portal", priority = 1000, blocking = true)
public class EnterPortalTask
extends BankingTaskBase {
    private static int[] intConstants;
    private static String[] stringConstants;

    @Override
    public boolean executeBanking() {
        return intConstants[0] != 0;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isFalse(int value) {
        return value == 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[" ".length()]];
        EnterPortalTask.stringConstants[intConstants[0]] = EnterPortalTask.decrypt("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public boolean run() {
        if (!EnterPortalTask.isFalse(this.zulrah.isActive() ? 1 : 0) || EnterPortalTask.isFalse(this.isAtBankLocation() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        TileObject portal = TileObjects.getNearest(intConstants["  ".length()]);
        if (EnterPortalTask.isNull(portal)) {
            return intConstants[0] != 0;
        }
        if (EnterPortalTask.isTrue(this.getBankLoadout().needsToBank() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        portal.interact(stringConstants[intConstants[0]]);
        return " ".length() != 0;
    }

    @Inject
    protected EnterPortalTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGearEquipper gearEquipper) {
        super(zulrah, config, client, gearEquipper);
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants["   ".length()], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[0xA9 ^ 0xAD];
        EnterPortalTask.intConstants[0] = (0xD5 ^ 0x9E) & ~(0x44 ^ 0xF);
        EnterPortalTask.intConstants[" ".length()] = " ".length();
        // object id of the portal
        EnterPortalTask.intConstants["  ".length()] = ~0x2AA & 0x6ABF;
        EnterPortalTask.intConstants["   ".length()] = "  ".length();
    }

    static {
        EnterPortalTask.initIntConstants();
        EnterPortalTask.initStringConstants();
    }
}
