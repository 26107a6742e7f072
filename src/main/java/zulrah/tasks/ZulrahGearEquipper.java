package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Singleton
public class ZulrahGearEquipper {

    private final SquireZulrahConfig config;

    private static void initIntConstants() {
        intConstants = new int[28];
        intConstants[0] = 0;
        intConstants[1] = 7;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 2550;
        intConstants[6] = 6;
        intConstants[7] = 4860;
        intConstants[8] = 4859;
        intConstants[9] = 4858;
        intConstants[10] = 4857;
        intConstants[11] = 4;
        intConstants[12] = 4856;
        intConstants[13] = 5;
        intConstants[14] = 4708;
        intConstants[15] = 4872;
        intConstants[16] = 4871;
        intConstants[17] = 4870;
        intConstants[18] = 4869;
        intConstants[19] = 4868;
        intConstants[20] = 4712;
        intConstants[21] = 4878;
        intConstants[22] = 4877;
        intConstants[23] = 4876;
        intConstants[24] = 4875;
        intConstants[25] = 4874;
        intConstants[26] = 4714;
        intConstants[27] = 8;
    }

    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[27]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[11]];
        stringConstants[intConstants[0]] = decryptBlowfish("", "");
        stringConstants[intConstants[2]] = decryptBlowfish("", "");
        stringConstants[intConstants[3]] = decryptBlowfish("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
    }

    public boolean equipItems(int[] ids) {
        List<Item> inventoryItems = new ArrayList<>();

        // Collect inventory items matching any equivalent variant of the wanted ids, skipping one excluded id
        for (int desiredId : ids) {
            inventoryItems.addAll(Inventory.getAll(item -> item.getId() != intConstants[5] && (getEquivalentIds(desiredId).contains(item.getId()))));
        }

        if (inventoryItems.isEmpty()) {
            return intConstants[0] != 0;
        }

        // Interact with at most seven items, using any of the three known actions
        for (int i = intConstants[0]; i < Math.min(inventoryItems.size(), intConstants[1]); i++) {
            Item item = inventoryItems.get(i);
            item.interact(action -> action != null && (action.equals(stringConstants[intConstants[2]]) || (action.equals(stringConstants[intConstants[3]])) || (action.equals(stringConstants[intConstants[4]]))));
        }

        return intConstants[2] != 0;
    }

    public List<Integer> getEquivalentIds(int itemId) {
        List<Integer> allEquivalentIds = new ArrayList<>();
        allEquivalentIds.add(itemId);

        for (List<Integer> group : equivalentItemGroups) {
            if (group.contains(itemId)) {
                allEquivalentIds.addAll(group);
            }
        }

        return allEquivalentIds;
    }

    public int[] getSelectedIds(ConfigStorageBox<EquipmentSetup> selectedBox) {
        int[] selected;

        EquipmentSetup setup = selectedBox.selected(EquipmentSetup.class);
        if (setup != null) {
            selected = setup.getIds();
        } else {
            selected = new int[intConstants[0]];
        }
        return selected;
    }

    @Inject
    public ZulrahGearEquipper(SquireZulrahConfig config) {
        this.config = config;
    }

    public int[] getRangedGearIds() {
        return getSelectedIds(config.rangedGear());
    }

    public int[] getActiveGearIds() {
        if (config.mageGear().getSelected().equals(stringConstants[intConstants[0]])) {
            return getSelectedIds(config.rangedGear());
        } else {
            return getSelectedIds(config.mageGear());
        }
    }

    private static int[] intConstants;

    private static String[] stringConstants;

    private static final List<Integer> mageItemIds;

    private static final List<Integer> meleeItemIds;

    private static final List<Integer> rangedItemIds;

    private static final List<List<Integer>> equivalentItemGroups;

    static {
        ZulrahGearEquipper.initIntConstants();
        ZulrahGearEquipper.initStringConstants();
        Integer[] mageIdArray = new Integer[intConstants[6]];
        mageIdArray[intConstants[0]] = intConstants[7];
        mageIdArray[intConstants[2]] = intConstants[8];
        mageIdArray[intConstants[3]] = intConstants[9];
        mageIdArray[intConstants[4]] = intConstants[10];
        mageIdArray[intConstants[11]] = intConstants[12];
        mageIdArray[intConstants[13]] = intConstants[14];
        mageItemIds = Arrays.asList(mageIdArray);
        Integer[] meleeIdArray = new Integer[intConstants[6]];
        meleeIdArray[intConstants[0]] = intConstants[15];
        meleeIdArray[intConstants[2]] = intConstants[16];
        meleeIdArray[intConstants[3]] = intConstants[17];
        meleeIdArray[intConstants[4]] = intConstants[18];
        meleeIdArray[intConstants[11]] = intConstants[19];
        meleeIdArray[intConstants[13]] = intConstants[20];
        meleeItemIds = Arrays.asList(meleeIdArray);
        Integer[] rangedIdArray = new Integer[intConstants[6]];
        rangedIdArray[intConstants[0]] = intConstants[21];
        rangedIdArray[intConstants[2]] = intConstants[22];
        rangedIdArray[intConstants[3]] = intConstants[23];
        rangedIdArray[intConstants[4]] = intConstants[24];
        rangedIdArray[intConstants[11]] = intConstants[25];
        rangedIdArray[intConstants[13]] = intConstants[26];
        rangedItemIds = Arrays.asList(rangedIdArray);
        List[] groupArray = new List[intConstants[4]];
        groupArray[intConstants[0]] = mageItemIds;
        groupArray[intConstants[2]] = meleeItemIds;
        groupArray[intConstants[3]] = rangedItemIds;
        equivalentItemGroups = Arrays.asList(groupArray);
    }

}
