package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import zulrah.tasks.TaskContext;

import net.runelite.api.NPC;
import net.runelite.api.util.Text;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class ZulrahInfoBox extends OverlayPanel
{
	private final SquireZulrah zulrah;
	private final TaskContext zulrahData;

	@Inject
	public ZulrahInfoBox(SquireZulrah zulrah, TaskContext zulrahData)
	{
		this.zulrah = zulrah;
		this.zulrahData = zulrahData;
		this.setPosition(OverlayPosition.TOP_LEFT);
		this.setPriority(OverlayPriority.LOW);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (isNonZero(zulrah.isPaintDisabled() ? 1 : 0))
		{
			return null;
		}

		panelComponent.setBorder(new Rectangle(intConstants["".length()], intConstants["".length()], intConstants["".length()], intConstants["".length()]));
		panelComponent.setPreferredSize(new Dimension(intConstants[" ".length()], intConstants["  ".length()]));

		String title = labels["".length()];
		panelComponent.getChildren().add(TitleComponent.builder()
			.color(ColorScheme.BRAND_ORANGE)
			.text(title)
			.build());
		"".length();

		panelComponent.getChildren().add(LineComponent.builder().left(labels[" ".length()])
				.right(labels["  ".length()]).build());
		"".length();

		Duration duration = Duration.between(zulrah.getStarted(), Instant.now());
		panelComponent.getChildren()
				.add(LineComponent.builder().left(labels["   ".length()])
						.right(Time.format(duration)).build());
		"".length();

		panelComponent.getChildren()
				.add(LineComponent.builder().left(labels["    ".length()])
						.right(zulrah.getManager().getCurrentTask()).build());
		"".length();

		panelComponent.getChildren()
				.add(LineComponent.builder().left(labels[" ".length()
						+ "    ".length()]).right(String.valueOf(zulrah.isActive())).build());
		"".length();

		panelComponent.getChildren()
				.add(LineComponent.builder().left(labels["   ".length()
						+ "   ".length()])
						.right(String.valueOf(zulrah.isLootReceived())).build());
		"".length();

		int rate = (int) ratePerHour(zulrahData.getResetCount());
		panelComponent.getChildren().add(LineComponent.builder()
				.left(labels["   ".length() + "    ".length()])
				.right(String.format(
						labels["    ".length() + "    ".length()],
						zulrahData.getResetCount(), rate))
				.build());
		"".length();

		NPC npc = zulrahData.getZulrahNpc();
		if (isNotNull(npc))
		{
			// Health ratio scaled to an approximate hitpoint value
			panelComponent.getChildren().add(LineComponent.builder()
					.left(labels["    ".length()
					+ "     ".length()])
					.right(String.valueOf((int) (npc.getHealthRatio() * 4.25)))
					.build());
			"".length();

			panelComponent.getChildren()
					.add(LineComponent.builder().left(labels["     ".length() + "     ".length()])
							.right(Text.titleCase(zulrahData.getCurrentPhase().getState().getType()))
							.build());
			"".length();

			panelComponent.getChildren()
					.add(LineComponent.builder().left(labels["     ".length()
							+ "     ".length() + " ".length()])
							.right(Text.titleCase(
									zulrahData.getCurrentPhase().getState().getType().getPrayer()))
							.build());
			"".length();
		}

		return super.render(graphics);
	}

	public long ratePerHour(int count)
	{
		Duration duration = Duration.between(zulrah.getStarted(), Instant.now());
		if (isZero(duration.isZero() ? 1 : 0))
		{
			return (int) ((double) count * Duration.ofHours(" ".length()).toMillis()
					/ duration.toMillis());
		}
		return 0;
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static String decryptDes(String message, String key)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPass = md.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(digestOfPass,
					intConstants[0xE ^ 0x4]);
			SecretKeySpec key2 = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init("  ".length(), key2);
			byte[] plainText = cipher
					.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)));

			return new String(plainText, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	private static String decryptDesHashed(String message, String key)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key2 = new SecretKeySpec(digest, "");
			Cipher cipher = Cipher.getInstance("");

			cipher.init("  ".length(), key2);
			byte[] plainText = cipher
					.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)));

			return new String(plainText, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	// Base64-decodes the message and XORs it with the repeating key
	private static String decodeXor(final String message, final String key)
	{
		String decoded = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();

		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants["  ".length()];

		for (char ch : decoded.toCharArray())
		{
			result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			"".length();
			if ("".length() < -" ".length())
			{
				return null;
			}
		}

		return result.toString();
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	private static boolean isLessThan(int n, int bound)
	{
		return n < bound;
	}

	private static void initLabels()
	{
		labels = new String[intConstants[13]];

		labels[0] = decryptDesHashed("", "");
		labels[1] = decryptDes("", "");
		labels[2] = decodeXor("", "");
		labels[3] = decryptDes("", "");
		labels[4] = decryptDes("", "");
		labels[5] = decodeXor("", "");
		labels[6] = decodeXor("", "");
		labels[7] = decodeXor("", "");
		labels[8] = decodeXor("", "");
		labels[9] = decryptDes("", "");
		labels[10] = decryptDes("", "");
		labels[11] = decryptDes("", "");
	}

	private static void initIntConstants()
	{
		intConstants = new int[14];
		intConstants[0] = 10;
		intConstants[1] = 258;
		intConstants[2] = 0;
		intConstants[3] = 1;
		intConstants[4] = 2;
		intConstants[5] = 3;
		intConstants[6] = 4;
		intConstants[7] = 5;
		intConstants[8] = 6;
		intConstants[9] = 7;
		intConstants[10] = 8;
		intConstants[11] = 9;
		intConstants[12] = 11;
		intConstants[13] = 12;
	}

	private static String[] labels;

	private static int[] intConstants;

	static
	{
		initIntConstants();
		initLabels();
	}
}
