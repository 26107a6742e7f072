package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking zulrah", register = true, priority = 35)
public class AttackZulrah extends ZulrahPhaseTask {

	private int lastMessageTick;
	private final SquireZulrah zulrah;

	@Inject
	protected AttackZulrah(SquireZulrah zulrah, TaskContext context, Client client, SquireZulrahConfig config) {
		super(context, client, config);
		this.zulrah = zulrah;
	}

	@Override
	public boolean canExecute() {
		// wait for animation
		if (client.getTickCount() - context.getLastAnimationTick() <= 1) {
			return false;
		}

		// attack zulrah
		NPC zulrahNpc = NPCs.getNearest(strings[0]);
		if (zulrahNpc == null || zulrahNpc.getAnimation() == 5072 || zulrahNpc.isDead()) {
			return false;
		}

		Player player = Players.getLocal();
		PhaseState phase = context.getCurrentPhase().getState();

		// don't attack while moving in the initial phase
		if (player.isMoving() && phase == PhaseState.INITIAL) {
			return false;
		}

		// stop attacking after enough attacks in this phase
		if (phase == PhaseState.JAD_PHASE_W && context.getAttackCount() >= 8) {
			return false;
		}

		// attack only when idle and no matching chat message arrived on the last tick
		if (player.getInteracting() == null && client.getTickCount() - lastMessageTick > 1) {
			if (player.isMoving() && phase == PhaseState.MAGMA_CENTER_NW) {
				return false;
			}
			zulrahNpc.interact(1);
			sleep(1);
			return true;
		}
		return false;
	}

	@Subscribe
	public void onChatMessage(ChatMessage message) {
		if (message.getMessage().contains(strings[1])) {
			lastMessageTick = client.getTickCount();
		}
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
		strings = new String[2];
		strings[0] = decrypt("", "");
		strings[1] = decrypt("", "");
	}

}
