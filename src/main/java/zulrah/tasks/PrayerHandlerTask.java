package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Handling prayers",
		priority = Integer.MAX_VALUE,
		register = true)
public class PrayerHandlerTask extends ZulrahPhaseTask
{
	public static final int missileProjectileId;
	private static int[] intConstants;
	private static String[] stringConstants;
	private Prayer queuedPrayer;
	public static final int magicProjectileId;

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	@Inject
	protected PrayerHandlerTask(final TaskContext ctx, final Client client, final SquireZulrahConfig config)
	{
		super(ctx, client, config);
	}

	@Override
	public boolean canExecute()
	{
		Prayer protectionPrayer;

		if (isZero(getState().isActive() ? 1 : 0))
		{
			queuedPrayer = null;
			protectionPrayer = getState().getType().getPrayer();
			"".length();
			if (" ".length() != " ".length())
			{
				return ((0x76 ^ 0x6f ^ (0x29 ^ 0x3d)) & (48 + 78 - -36 + 6 ^ 23 + 95 - -42 + 5 ^ -" ".length()) & 1) != 0;
			}
		}
		else if (isNull(queuedPrayer))
		{
			protectionPrayer = getState().getType().getPrayer();
			"".length();
			if (((0xcf ^ 0x9a ^ (0xb5 ^ 0xa9)) & (193 + 88 - 247 + 163 ^ 102 + 64 - 106 + 80 ^ -" ".length())) != 0)
			{
				return (" ".length() & (" ".length() ^ -" ".length()) & 1) != 0;
			}
		}
		else
		{
			protectionPrayer = queuedPrayer;
		}

		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		Prayer offensePrayer;
		if (isNotNull(weapon) && isZero(weapon.getName().toLowerCase().contains(stringConstants[intConstants[0]]) ? 1 : 0) && !isNonZero(weapon.getName().toLowerCase().contains(stringConstants[intConstants[1]]) ? 1 : 0))
		{
			offensePrayer = config.magePrayer().getPrayer();
		}
		else
		{
			offensePrayer = config.rangePrayer().getPrayer();
			"".length();
			if (null != null)
			{
				return ((17 + 103 - 87 + 149 ^ 137 + 53 - 105 + 76) & (0xc7 ^ 0xb3 ^ (0xd8 ^ 0xbb) ^ -" ".length()) & 1) != 0;
			}
		}
		final List<Prayer> prayers = new ArrayList<>(List.of(protectionPrayer, offensePrayer));

		final boolean existsUnenabled = activatePrayers(prayers, intConstants[0] != 0);

		if (isNonZero(existsUnenabled ? 1 : 0))
		{
			sleep(intConstants[1]);
		}
		activatePrayers(prayers, intConstants[1] != 0);

		"".length();
		return intConstants[1] != 0;
	}

	// A disabled prayer is only counted while clicked is false, and gets its widget clicked while it is true; an enabled one is left as it is
	private boolean activatePrayers(final List<Prayer> prayers, final boolean clicked)
	{
		boolean existsUnenabled = intConstants[0] != 0;
		for (Prayer prayer : prayers)
		{
			if (isSame(prayer, Prayer.PROTECT_ITEM))
			{
				"".length();
				if ((0xa2 ^ 0xa6) < 0)
				{
					return ((0xf1 ^ 0xa0) & ~(0x2b ^ 0x7a) & 1) != 0;
				}
			}
			else if (isNonZero(Prayers.isEnabled(prayer) ? 1 : 0) || !isNonZero(clicked ? 1 : 0))
			{
				if (isZero(Prayers.isEnabled(prayer) ? 1 : 0))
				{
					existsUnenabled = (intConstants[1] != 0);
				}
			}
			else
			{
				final Widget prayerWidget = Widgets.get(prayer.getWidgetInfo());
				if (isNull(prayerWidget))
				{
					"".length();
					if ("  ".length() < "  ".length())
					{
						return ((0x2f ^ 0x33 ^ (0xa6 ^ 0xad)) & (0x3d ^ 0x41 ^ (0x53 ^ 0x38) ^ -" ".length()) & 1) != 0;
					}
					continue;
				}

				WidgetPackets.widgetFirstOption(prayerWidget);
				"".length();
				if (-" ".length() >= (0x21 ^ 0x25))
				{
					return ((0x84 ^ 0xbc) & ~(8 ^ 0x30) & 1) != 0;
				}
			}
			"".length();
			if ((51 + 66 - 35 + 95 ^ 158 + 94 - 109 + 38) == 0)
			{
				return ((103 + 181 - 226 + 131 ^ 38 + 26 - -9 + 104) & (0x61 ^ 0x1c ^ (0xe6 ^ 0x97) ^ -" ".length()) & 1) != 0;
			}
		}
		return ((existsUnenabled ? intConstants[1] : intConstants[0]) & 1) != 0;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned event)
	{
		if (isZero(client.isInInstancedRegion() ? 1 : 0))
		{
			return;
		}

		PhaseState state = getState();
		if (isNull(state))
		{
			return;
		}

		if (isZero(state.isActive() ? 1 : 0))
		{
			return;
		}

		Projectile projectile = event.getProjectile();
		if (isEqual(projectile.getId(), intConstants[2]))
		{
			queuedPrayer = Prayer.PROTECT_FROM_MAGIC;
			"".length();
			if ("   ".length() <= " ".length())
			{
				return;
			}
		}
		else
		{
			if (isEqual(projectile.getId(), intConstants[3]))
			{
				queuedPrayer = Prayer.PROTECT_FROM_MISSILES;
			}
		}
	}

	private static String decryptDes(String toDecrypt, String keyS)
	{
		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyS.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
			Cipher myDesCipher = Cipher.getInstance("DES");
			myDesCipher.init(intConstants[4], secretKeySpec);
			byte[] plainBytes = myDesCipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(plainBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isSame(final Object o, final Object o2)
	{
		return o == o2;
	}

	private static void initStringConstants()
	{
		PrayerHandlerTask.stringConstants = new String[intConstants[4]];
		PrayerHandlerTask.stringConstants[intConstants[0]] = decryptDes("", "");
		PrayerHandlerTask.stringConstants[intConstants[1]] = decryptDes("", "");
	}

	private static void initIntConstants()
	{
		PrayerHandlerTask.intConstants = new int[6];
		PrayerHandlerTask.intConstants[0] = (0x52 ^ 0x6d) & ~(0x6a ^ 0x55);
		PrayerHandlerTask.intConstants[1] = " ".length();
		PrayerHandlerTask.intConstants[2] = ~0x30e0 & 0x34f4;
		PrayerHandlerTask.intConstants[3] = -(~0x3164 & 0x3bee) & (~0x4020 & 0x4ebf);
		PrayerHandlerTask.intConstants[4] = "  ".length();
		PrayerHandlerTask.intConstants[5] = 0x38 ^ 0x6b ^ (0x3c ^ 0x67);
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	static
	{
		initIntConstants();
		initStringConstants();
		magicProjectileId = intConstants[2];
		missileProjectileId = intConstants[3];
	}
}
