package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potions", priority = 5)
public class DrinkPotions extends ZulrahPhaseTask {

	@Inject
	protected DrinkPotions(TaskContext context, Client client, SquireZulrahConfig config) {
		super(context, client, config);
	}

	@Override
	public boolean canExecute() {
		PotionType[] values = PotionType.values();
		for (int index = 0, length = values.length; index < length; ++index) {
			final PotionType potion = values[index];
			if (potion.isEnabled()) {
				continue;
			}

			Item item = Inventory.getFirst(c -> c.getName().startsWith(potion.getItemName()));
			if (item != null) {
				item.interact(strings[0]);
				return true;
			}
		}
		return false;
	}

	private static String[] strings;
	static {
		initStrings();
	}

	// base64-decodes the input and xors it with the repeating key
	private static String decrypt(final String input, final String key) {
		String text = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		final char[] chars = text.toCharArray();
		for (int length = chars.length, i = 0; i < length; ++i) {
			final char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		text = String.valueOf(sb);
		return text;
	}

	private static void initStrings() {
		strings = new String[1];
		strings[0] = decrypt("", "");
	}

}
