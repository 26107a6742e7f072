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
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 10)
public class HandleHouseTask extends BankingTaskBase
{
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    // True when in an instance whose map regions include constants[4] or constants[5]
    private boolean isInHouseRegion()
    {
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        int[] mapRegions = client.getMapRegions();
        int length = mapRegions.length;
        int n = constants[0];
        while (isLess(n, length)) {
            int mapRegion = mapRegions[n];
            if (!notEqual(mapRegion, constants[4])
                    || isEqual(mapRegion, constants[5])) {
                return constants[3] != 0;
            }
            n++;
            "".length();
            if ("  ".length() == "   ".length()) {
                return ((0x10 ^ 0x2B ^ (0xB1 ^ 0x81)) & (0x1D ^ 0x52
                        ^ (0x72 ^ 0x36) ^ -" ".length()) & 1) != 0;
            }
        }
        return constants[0] != 0;
    }

    // DES-decrypts Base64 text with a key taken from the digest of the password
    private static String decryptDes(String text, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(password
                    .getBytes(StandardCharsets.UTF_8)),
                    constants[8]), "DES");
            Cipher instance = Cipher.getInstance("DES");

            instance.init(constants[6], secretKeySpec);
            String string = new String(
                    instance.doFinal(Base64.getDecoder()
                            .decode(text.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
            return string;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static boolean isZero(int left) {
        return left == 0;
    }

    private static boolean isNonZero(int left) {
        return left != 0;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[6]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x14 ^ 0x42) & ~(0xD0 ^ 0x86);
        constants[1] = ~0x3D11 & 0x3F5F;
        constants[2] = 114 + 73 - 56 + 5 ^ 18 + 2 - 5 + 172;
        constants[3] = " ".length();
        constants[4] = ~9 & 0x2339;
        constants[5] = -(~0x3200 & 0x7A51) & (~0x400 & 0x6F7F);
        constants[6] = "  ".length();
        constants[7] = "   ".length();
        constants[8] = 0x2F ^ 0x4F ^ (0xC4 ^ 0xAC);
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    @Override
    public boolean executeBanking()
    {
        return constants[0] != 0;
    }

    private static boolean isNotNull(Object objectRef) {
        return objectRef != null;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    @Override
    public boolean run()
    {
        if (isNonZero(isInHouseRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(getBankLoadout().needsToBank() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isGreater(Inventory.getCount(item -> item.hasAction(action -> strings[constants[6]].equals(action))), config.multiple()) && isNonZero(config.multiple())) {
            return constants[0] != 0;
        }
        if (isNonZero(isAtBankLocation() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(Players.getLocal().isIdle() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isSame(Static.getClient().getGameState(), GameState.LOADING)) {
            return constants[0] != 0;
        }
        if (isNonZero(Widgets.isVisible(Widgets.get(constants[1], constants[0])) ? 1 : 0)) {
            Keyboard.type((char) constants[2]);
            return constants[3] != 0;
        }
        TileObject nearest = TileObjects.getNearest(object -> {
            int matches;
            if (isNotNull(object.getName())
                    && isNonZero(object.getName().contains(strings[constants[3]]) ? 1 : 0)) {
                matches = constants[3];
                "".length();
                if ("  ".length() != "  ".length()) {
                    return ((0x4C ^ 0x1E) & ~(0xB ^ 0x59) & 1) != 0;
                }
            } else {
                matches = constants[0];
            }
            return (matches & 1) != 0;
        });
        if (isNotNull(nearest)) {
            nearest.interact(strings[constants[0]]);
            return constants[3] != 0;
        }
        return constants[0] != 0;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decodeXor(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] charArray = string2.toCharArray();
        int n = constants[0];
        char[] charArray2 = string.toCharArray();
        int length = charArray2.length;
        int i = constants[0];
        while (isLess(i, length)) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n
                    % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (" ".length() == "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Inject
    protected HandleHouseTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, ZulrahGearEquipper gearEquipper)
    {
        super(zulrah, config, client, gearEquipper);
    }
}
