/*
 * Draws a text label over the NPC that TaskContext tracks, showing the NPC's orientation, the
 * local player's and their sum through a format string from lookupStrings. The static block builds
 * constants and then that string before any render.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.entities.Players;

public class ZulrahNpcInfoOverlay extends Overlay {
    private static String[] lookupStrings;

    static {
        initStrings();
    }

    private final Client client;
    private final TaskContext tracker;
    /**
     * Has no initializer, which matters because the static block above already filled it; an
     * initializer here would run later and overwrite those values.
     */
    private static int[] constants;


    @Inject
    public ZulrahNpcInfoOverlay(Client client, TaskContext tracker) {
        this.client = client;
        this.tracker = tracker;
        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    /**
     * The input is Base64-decoded to UTF-8, then each char is XORed with the key char at keyIndex
     * modulo the key length. For example, key "ab" is applied to chars 0, 1, 2 as a, b, a.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];
        while (isLessThan(index, length)) {
            char c = chars[index];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
			index++;
        }
        return String.valueOf(builder);
    }

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        NPC npc = tracker.getZulrahNpc();
        if (isNull(npc)) {
            return null;
        }

        Player player = Players.getLocal();
        if (isNull(player)) {
            return null;
        }

        String format = lookupStrings[constants[0]];
        // Three slots, because constants[1] is 3: NPC orientation, then player orientation at
        // constants[2] (1), then their sum at constants[3] (2).
        Object[] objs = new Object[constants[1]];
        objs[constants[0]] = npc.getOrientation();
        objs[constants[2]] = player.getOrientation();
        objs[constants[3]] = npc.getOrientation() + player.getOrientation();
        String text = String.format(format, objs);
        // Position for the text centred over the NPC's local point; null when it cannot be placed
        // on the canvas, and then nothing is drawn.
        Point point = Perspective.getCanvasTextLocation(client, graphics, npc.getLocalLocation(), text, constants[2]);
        if (isNull(point)) {
            return null;
        }
        graphics.drawString(
                text,
                point.getX(),
                point.getY());

        // Always returns null, so this overlay never reports a size.
        return null;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x37 ^ 0x07) & ~(0xBD ^ 0x8D);
        constants[1] = "   ".length();
        constants[2] = " ".length();
        constants[3] = "  ".length();
    }

	private static void initStrings() {
		initConstants();
		lookupStrings = new String[constants[2]];
		lookupStrings[constants[0]] = decodeXor("", "");
    }

}
