package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Panic tping",
		priority = Integer.MAX_VALUE,
		blocking = true)
public class PanicTeleportTask extends ZulrahPhaseTask
{
	private static String[] stringConstants;
	private static int[] intConstants;
	private final SquireZulrah zulrah;

	@Override
	public boolean canExecute()
	{
		if (isZero(client.isInInstancedRegion() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		if (isPositive(Inventory.getCount(item -> item.hasAction(action -> stringConstants[intConstants[1]].equals(action)))))
		{
			return intConstants[0] != 0;
		}

		if (isGreater(Combat.getCurrentHealth(), config.eatAtHP()))
		{
			return intConstants[0] != 0;
		}

		for (PanicItem item : PanicItem.values())
		{
			if (isZero(Inventory.contains(item.getItemId()) ? 1 : 0) && isZero(Equipment.contains(item.getItemId()) ? 1 : 0))
			{
				"".length();
				if (null != null)
				{
					return ((0xd6 ^ 0x9f) & ~(0xf3 ^ 0xba) & 1) != 0;
				}
				continue;
			}

			if (isNonZero(item.isDualUse() ? 1 : 0))
			{
				if (isNonZero(Inventory.contains(item.getItemId()) ? 1 : 0))
				{
					Inventory.getFirst(item.getItemId()).interact(stringConstants[intConstants[0]], stringConstants[intConstants[2]]);
					break;
				}

				if (isNonZero(Equipment.contains(item.getItemId()) ? 1 : 0))
				{
					Equipment.getFirst(item.getItemId()).interact(item.getActions());
					"".length();
					if (-"  ".length() > 0)
					{
						return ((22 + 89 - -22 + 72 ^ 81 + 120 - 46 + 0) & (98 + 114 - -4 + 26 ^ 35 + 75 - 20 + 74 ^ -" ".length()) & 1) != 0;
					}
					break;
				}
				else
				{
					continue;
				}
			}
			else if (isNonZero(Inventory.contains(item.getItemId()) ? 1 : 0))
			{
				Inventory.getFirst(item.getItemId()).interact(item.getActions());
				"".length();
				if (" ".length() != " ".length())
				{
					return ((0x2a ^ 0x3c) & ~(0x98 ^ 0x8e) & 1) != 0;
				}
				break;
			}
			else
			{
				continue;
			}
		}

		zulrah.setActive(intConstants[2] != 0);

		return intConstants[2] != 0;
	}

	@Inject
	protected PanicTeleportTask(final SquireZulrah zulrah, final TaskContext ctx, final Client client, final SquireZulrahConfig config)
	{
		super(ctx, client, config);
		this.zulrah = zulrah;
	}

	private static String decrypt(String toDecrypt, String keyS)
	{
		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyS.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[1], secretKeySpec);
			byte[] plainBytes = cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(plainBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static String xorDecode(String string, String key)
	{
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		char[] keyArr = key.toCharArray();
		int keyIt = intConstants[0];
		for (char c : string.toCharArray())
		{
			sb.append((char) (c ^ keyArr[keyIt % keyArr.length]));
			"".length();
			++keyIt;
			"".length();
			if (" ".length() < " ".length())
			{
				return null;
			}
			continue;
		}
		return String.valueOf(sb);
	}

	private static boolean isGreater(final int n, final int n2)
	{
		return n > n2;
	}

	private static boolean isLess(final int n, final int n2)
	{
		return n < n2;
	}

	private static void initIntConstants()
	{
		intConstants = new int[4];
		intConstants[0] = (0xac ^ 0xa1 ^ (0x15 ^ 0x3f)) & (111 + 202 - 87 + 4 ^ 183 + 2 - 23 + 31 ^ -" ".length());
		intConstants[1] = "  ".length();
		intConstants[2] = " ".length();
		intConstants[3] = "   ".length();
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	private static void initStringConstants()
	{
		stringConstants = new String[intConstants[3]];
		stringConstants[intConstants[0]] = decrypt("", "");
		stringConstants[intConstants[2]] = xorDecode("", "");
		stringConstants[intConstants[1]] = decrypt("", "");
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}

	static
	{
		initIntConstants();
		initStringConstants();
	}
}
