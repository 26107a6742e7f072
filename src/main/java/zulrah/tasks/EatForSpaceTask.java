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

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Eating for space",
        priority = Integer.MAX_VALUE,
        register = true
)
public class EatForSpaceTask extends ZulrahPhaseTask {

    @Inject
    protected EatForSpaceTask(TaskContext taskContext, Client client, SquireZulrahConfig config) {
        super(taskContext, client, config);
    }

    private boolean eatReady = numbers[0] != 0;

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (notSame(event.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }

        if (isZero(event.getMessage().contains(strings[numbers[1]]) ? 1 : 0)) {
            return;
        }

        eatReady = numbers[1] != 0;
    }

    private static boolean notSame(Object object, Object object2) {
        return object != object2;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Override
    public boolean canExecute() {
        if (isZero(eatReady ? 1 : 0)) {
            return numbers[0] != 0;
        }

        Item food = Inventory.getFirst(i -> i.hasAction(x -> strings[numbers[2]].equals(x)));
        if (food == null) {
            return numbers[0] != 0;
        }
        food.interact(strings[numbers[0]]);

        eatReady = numbers[0] != 0;
        return numbers[1] != 0;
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


    private static String decryptDes(String object, String desSecret) {
        String DECRYPT_PASSWORD = desSecret;
        try {
            MessageDigest digest = MessageDigest.getInstance("");

            byte[] bytes = digest.digest(DECRYPT_PASSWORD.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(bytes, numbers[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String[] strings;
    private static int[] numbers;

    static {
        initInts();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[numbers[3]];
        strings[numbers[0]] = decryptDes("", "");
        strings[numbers[1]] = decodeXor("", "");
        strings[numbers[2]] = decodeXor("", "");
    }

    private static void initInts() {
        numbers = new int[5];
        numbers[0] = ((34 + 130 - 20 + 90              ^ 54 + 87 - 5 + 52) & (178 + 154 - 182 + 83 ^ 2 + 185 - 41 + 45 ^ -(0x1 ^ 0x0)));
        numbers[1] = (" ".length());
        numbers[2] = (Integer.parseInt("10", 2));
        numbers[3] = (Integer.parseInt("11", 2));
        numbers[4] = (0xbe ^ 0xb6);
    }
}
