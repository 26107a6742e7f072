package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", priority = 10, blocking = true)
public class BankingTask
extends BankingTaskBase {
    private static int[] intConstants;
    private static String[] stringConstants;

    @Inject
    protected BankingTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGearEquipper gearEquipper) {
        super(zulrah, config, client, gearEquipper);
    }

    @Override
    public boolean executeBanking() {
        if (BankingTask.isFalse(this.getBankLoadout().needsToBank() ? 1 : 0)) {
            Bank.close();
            return intConstants[0] != 0;
        }
        if (BankingTask.isTrue(this.gearEquipper.equipItems(this.gearEquipper.getActiveGearIds()) ? 1 : 0)) {
            return " ".length() != 0;
        }
        if (BankingTask.isTrue(this.client.isInInstancedRegion() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (BankingTask.isFalse(BankLoadouts.withdrawWithRetries(this.getBankLoadout(), intConstants[2]) ? 1 : 0)) {
            Log.info(stringConstants[intConstants[0]]);
            return intConstants[0] != 0;
        }
        this.sleep(intConstants["   ".length()]);
        return " ".length() != 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    static {
        BankingTask.initIntConstants();
        BankingTask.initStringConstants();
    }

    private static String decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        // xor each character with the repeating key
        while (BankingTask.isLess(i, length)) {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (3 < 2) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[0x9B ^ 0x9F];
        BankingTask.intConstants[0] = (0xAC ^ 0x8D) & ~(0x4C ^ 0x6D);
        BankingTask.intConstants[1 ^ 0] = " ".length();
        // withdraw attempts
        BankingTask.intConstants[2 ^ 0] = 33 ^ 36;
        BankingTask.intConstants[2 ^ 1] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[" ".length()]];
        BankingTask.stringConstants[intConstants[0]] = BankingTask.decode("", "");
    }

    private static boolean isFalse(int value) {
        return value == 0;
    }
}
