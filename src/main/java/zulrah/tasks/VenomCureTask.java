package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

@TaskDesc(name = "Curing venom", priority = 100, register = true)
public class VenomCureTask extends Task
{
    private final SquireZulrahConfig config;
    private final Duration cooldown = Duration.ofSeconds(14);
    private Instant lastChange = Instant.EPOCH;

    @Inject
    public VenomCureTask(SquireZulrahConfig config)
    {
        this.config = config;
    }

    private boolean shouldCure()
    {
        final Duration diff = Duration.between(lastChange, Instant.now());
        if (diff.toSeconds() <= cooldown.toSeconds())
        {
            return false;
        }

        /* Not venomed while inside an instanced region */
        if (Combat.isVenomed() == false && Static.getClient().isInInstancedRegion())
        {
            return false;
        }

        /* Only cure when venom or poison is active */
        if (Combat.isVenomed() == false && Combat.isPoisoned() == false)
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean run()
    {
        if (shouldCure() == false)
        {
            return false;
        }

        final Duration diff = Duration.between(lastChange, Instant.now());
        if (diff.toSeconds() > cooldown.toSeconds())
        {
            switch (config.cure())
            {
                case CURE_SELF:
                    SpellBook.Lunar.CURE_ME.cast();
                    return true;
                case ANTI_DOTE:
                    final Item antiDote = Inventory.getFirst(item -> item.getName().startsWith(
                            decrypt("", "")));
                    if (Objects.isNull(antiDote))
                    {
                        return false;
                    }
                    antiDote.interact(decryptDes("", ""));
                    return true;
                case ANTI_POISON:
                    final Item antiPoison = Inventory.getFirst(item -> item.getName().toLowerCase().contains(
                            decryptDes("", "")));
                    if (Objects.isNull(antiPoison))
                    {
                        return false;
                    }
                    antiPoison.interact(decryptDes("", ""));
                    return true;
                case ANTI_VENOM:
                    final Item antiVenom = Inventory.getFirst(item -> item.getName().startsWith(
                            decryptDes("", "")));
                    if (Objects.isNull(antiVenom))
                    {
                        return false;
                    }
                    antiVenom.interact(xorDecode("", ""));
                    return true;
            }
        }

        return false;
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged e)
    {
        if (e.getVarpId() == 102)
        {
            lastChange = Instant.now();
        }
    }

    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIdx = 0;
        for (char c : input.toCharArray()) out.append((char) (c ^ keyChars[keyIdx++ % keyChars.length]));
        return out.toString();
    }
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, sks);
            return new String(c.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, sks);
            return new String(c.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
