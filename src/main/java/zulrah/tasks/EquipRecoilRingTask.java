package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping recoil ring", priority = Integer.MAX_VALUE - 1, blocking = true)
public class EquipRecoilRingTask
extends Task {
    private static int[] intConstants;
    private static String[] stringConstants;

    @Override
    public boolean run() {
        Item ring = Equipment.fromSlot(EquipmentInventorySlot.RING);
        if (isNotNull(ring) && isEqual(ring.getId(), intConstants[0])) {
            return intConstants[1] != 0;
        }
        Item recoil = Inventory.getFirst(intConstants[0]);
        if (isNull(recoil)) {
            return intConstants[1] != 0;
        }
        recoil.interact(stringConstants[intConstants[1]]);
        return "  ".length() != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initIntConstants() {
        intConstants = new int[0x77 ^ 0x73];
        // item id of the ring of recoil
        EquipRecoilRingTask.intConstants[0] = 2550;
        EquipRecoilRingTask.intConstants[" ".length()] = 0;
        EquipRecoilRingTask.intConstants["  ".length()] = " ".length();
        EquipRecoilRingTask.intConstants["   ".length()] = "  ".length();
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static void initStringConstants() {
        stringConstants = new String[EquipRecoilRingTask.intConstants["  ".length()]];
        EquipRecoilRingTask.stringConstants[EquipRecoilRingTask.intConstants[" ".length() & -" ".length()]] = EquipRecoilRingTask.decrypt("", "");
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(EquipRecoilRingTask.intConstants["   ".length()], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        EquipRecoilRingTask.initIntConstants();
        EquipRecoilRingTask.initStringConstants();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
