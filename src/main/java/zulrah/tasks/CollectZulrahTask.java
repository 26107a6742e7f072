package zulrah.tasks;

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
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Collecting items",
        priority = Integer.MAX_VALUE - 1,
        blocking = true,
        register = true
)
public class CollectZulrahTask extends ZulrahTask
{
    private final static int dialogWidgetId;
    private final static int optionsWidgetId;
    private static String[] collectStrings;
    private static int[] collectInts;

    // Base64 input decrypted with DES, keyed by the first 8 bytes of a digest of y
    private static String decryptDes(String x, String y) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest.digest(y.getBytes(StandardCharsets.UTF_8)), collectInts[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(collectInts[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Fills the string table used by performStep
    private static void initStrings() {
        collectStrings = new String[collectInts[11]];
        collectStrings[collectInts[1]] = decryptDes("", "");
        collectStrings[collectInts[0]] = decryptDes("", "");
        collectStrings[collectInts[5]] = xorDecode("", "");
        collectStrings[collectInts[7]] = decryptDefaultCipher("", "");
        collectStrings[collectInts[8]] = xorDecode("", "");
        collectStrings[collectInts[9]] = xorDecode("", "");
        collectStrings[collectInts[10]] = decryptDes("", "");
    }

    // Index values, NPC, item and widget ids
    private static void initIntTable()
    {
        collectInts = new int[13];
        collectInts[0] = 1;
        collectInts[1] = (76 >> 4 & 119) >> 4;
        collectInts[2] = 2033;
        collectInts[3] = 12791;
        collectInts[4] = 39452682;
        collectInts[5] = 2;
        collectInts[6] = 39452678;
        collectInts[7] = 3;
        collectInts[8] = 4;
        collectInts[9] = 5;
        collectInts[10] = 6;
        collectInts[11] = 7;
        collectInts[12] = 8;
    }

    // Base64 input decrypted with a key that is the full digest of y
    private static String decryptDefaultCipher(String x, String y) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(digest.digest(y.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(collectInts[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNotNull(Object x)
    {
        return x != null;
    }

    private static boolean isNull(Object x)
    {
        return x == null;
    }

    private static boolean isLt(int x, int y)
    {
        return x < y;
    }

    private static boolean isTrue(int x)
    {
        return x != 0;
    }

    @Inject
    public CollectZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client)
    {
        super(config, zulrah, client, TaskState.COLLECTING_ZULRAH);
    }

    // Base64 input XORed with the characters of y
    private static String xorDecode(String x, String y) {
        x = new String(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] yChars = y.toCharArray();
        int yInd = collectInts[1];
        for (char c : x.toCharArray()) {
            builder.append((char) (c ^ yChars[yInd % yChars.length]));
            yInd++;
        }
        return String.valueOf(builder);
    }

    @Override
    public boolean performStep()
    {
        final int[] collectNpcIds = new int[collectInts[0]];
        collectNpcIds[collectInts[1]] = collectInts[2];
        NPC collectNpc = NPCs.getNearest(collectNpcIds);
        if (isNull(collectNpc))
        {
            return isTrue(collectInts[1]);
        }
        int[] uniqueItemIds = new int[collectInts[0]];
        uniqueItemIds[collectInts[1]] = collectInts[3];

        if (isTrue(Inventory.contains(uniqueItemIds) ? 1 : 0))
        {
            Item loot = Inventory.getFirst(item -> item.getName().endsWith(collectStrings[collectInts[10]]));
            if (isNotNull(loot))
            {
                int[] targetItemIds = new int[collectInts[0]];
                targetItemIds[collectInts[1]] = collectInts[3];
                loot.useOn(Inventory.getFirst(targetItemIds));
                return collectInts[0] != 0;
            }
        }

        if (isTrue(Dialog.isOpen() ? 1 : 0) && isTrue(Dialog.getText().contains(collectStrings[collectInts[1]]) ? 1 : 0))
        {
            zulrah.setState(TaskState.DONE);
        }

        Widget dialogWidget = client.getWidget(dialogWidgetId);
        if (isTrue(Widgets.isVisible(dialogWidget) ? 1 : 0) && isTrue(dialogWidget.getText().split(collectStrings[collectInts[0]])[collectInts[1]].contains(collectStrings[collectInts[5]]) ? 1 : 0))
        {
            zulrah.setState(TaskState.DONE);
            return isTrue(collectInts[1]);
        }

        Widget widget = client.getWidget(optionsWidgetId);
        if (isTrue(Widgets.isVisible(widget) ? 1 : 0))
        {
            widget.interact(collectStrings[collectInts[7]], collectStrings[collectInts[8]]);
            return collectInts[0] != 0;
        }

        collectNpc.interact(collectStrings[collectInts[9]]);
        return collectInts[0] != 0;
    }

    static
    {
        initIntTable();
        initStrings();
        dialogWidgetId = collectInts[4];
        optionsWidgetId = collectInts[6];
    }
}
