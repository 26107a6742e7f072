package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Pressing continue", priority = Integer.MAX_VALUE - 2, blocking = true)
public class PressContinueTask
extends Task {
    private static String[] stringConstants;
    private final TaskContext context;
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[4];
        PressContinueTask.intConstants[0] = 0;
        PressContinueTask.intConstants[" ".length()] = " ".length();
        // DES key length in bytes
        PressContinueTask.intConstants["  ".length()] = 8;
        PressContinueTask.intConstants["   ".length()] = "  ".length();
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PressContinueTask.intConstants["  ".length()]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(PressContinueTask.intConstants["   ".length()], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public PressContinueTask(TaskContext context) {
        this.context = context;
    }

    private static void initStringConstants() {
        stringConstants = new String[PressContinueTask.intConstants[" ".length()]];
        PressContinueTask.stringConstants[PressContinueTask.intConstants[0]] = PressContinueTask.decrypt("", "");
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    @Override
    public boolean run() {
        if (PressContinueTask.isTrue(Dialog.canContinue() ? 1 : 0)) {
            if (PressContinueTask.isTrue(Dialog.getText().contains(stringConstants[intConstants[0]]) ? 1 : 0)) {
                this.context.begin();
            }
            Dialog.continueSpace();
            return intConstants[" ".length()] != 0;
        }
        return intConstants[0] != 0;
    }

    static {
        PressContinueTask.initIntConstants();
        PressContinueTask.initStringConstants();
    }
}
