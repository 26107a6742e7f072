package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Eating",
        priority = 50
)
public class EatTask extends ZulrahPhaseTask {

    @Inject
    protected EatTask(TaskContext taskContext, Client client, SquireZulrahConfig config) {
        super(taskContext, client, config);
    }

    @Override
    public boolean canExecute() {
        Item food = Inventory.getFirst(i -> isTrue(i.hasAction(x -> strings[numbers[7]].equals(x)) ? 1 : 0) && notEquals(i.getId(), numbers[4]));

        if (isNull(food)) {
            food = Inventory.getFirst(i -> i.hasAction(x -> strings[numbers[6]].equals(x)));

            if (isNull(food)) {
                return numbers[0] != 0;
            }
        }

        if ((intsEqual(Players.getLocal().getAnimation(), numbers[1]))) {
            int missingHp = Combat.getMissingHealth();

            if (greaterThan(missingHp, numbers[2])) {
                food.interact(strings[0]);
                return numbers[3] != 0;
            }

            return numbers[0] != 0;
        }

        if (lessOrEqual(Combat.getCurrentHealth(), config.eatAtHP())) {
            food.interact(strings[numbers[3]]);

            int[] ids = new int[numbers[3]];
            ids[numbers[0]] = numbers[4];
            Item comboFood = Inventory.getFirst(ids);
            if (notNull(comboFood) && notEquals(food.getId(), numbers[4])) {
                comboFood.interact(strings[numbers[5]]);
            }

            return numbers[3] != 0;
        }

        return numbers[0] != 0;
    }

    private static boolean greaterThan(int left, int right) {
        return left > right;
    }

    private static boolean notEquals(int left, int right) {
        return left != right;
    }

    private static boolean lessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean intsEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    private static String decryptAes(String object, String aesSecret) {
        String DECRYPT_PASSWORD = aesSecret;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] bytes = digest.digest(DECRYPT_PASSWORD.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[5], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    private static String decryptDes(String object, String desSecret) {
        String DECRYPT_PASSWORD = desSecret;
        try {
            MessageDigest digest = MessageDigest.getInstance("");

            byte[] bytes = digest.digest(DECRYPT_PASSWORD.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(bytes, numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[5], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String object, String xorKey) {
        String returnStr = new String(Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder clear = new StringBuilder();
        char[] keyArray = xorKey.toCharArray();
       int number = numbers[0];
        for (char c : returnStr.toCharArray()) {
            char i1 = (char) (c ^ keyArray[number % keyArray.length]);
            clear.append(i1);
            number++;
        }
        return String.valueOf(clear);
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static String[] strings;
    private static int[] numbers;


    static {
        initInts();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[numbers[8]];
        strings[numbers[0]] = decodeXor("", "");
        strings[numbers[3]] = decryptAes("", "");
        strings[numbers[5]] = decryptAes("", "");
        strings[numbers[6]] = decryptDes("", "");
        strings[numbers[7]] = decryptDes("", "");
    }

    private static void initInts() {
        numbers = new int[10];
        numbers[0] = ((0xd3 ^ 0xb2 ^ (0x6c ^ 0x55)) & (75 + 56 - -82 + 21 ^ 72 + 129 - 178 + 155 ^ -(0x4 ^ 0x1)));
        numbers[1] = (-(~0x1904 & 0x7d2e) & (~0x6 & 0x77ff));
        numbers[2] = ((0x60 ^ 0x78 ^ (0x38 ^ 0x34)));
        numbers[3] = (Integer.parseInt("1", 2));
        numbers[4] = (-(~0x635 & 0x46bd) & (~0x330 & 0x4fff));
        numbers[5] = ((" ".length() + " ".length()));
        numbers[6] = ((" ".length() + " ".length() + " ".length()));
        numbers[7] = ((62 + 93 - 44 + 52 ^ 20 + 59 - -4 + 84) & (-(0x1c ^ 0x4c ^ (0x5 ^ 0x4f)) ^ (0x1 ^ 0x7c ^ (0xd8 ^ 0xa5))));
        numbers[8] = (0x19 ^ 0x1c);
        numbers[9] = (0x8e ^ 0x86);
    }
}
