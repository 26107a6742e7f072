package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

import zulrah.tasks.CureMode;
import zulrah.tasks.PhaseState;
import zulrah.tasks.PluginHost;
import zulrah.tasks.TaskState;
import zulrah.tasks.TransportType;
import zulrah.tasks.ZulrahNpcInfoOverlay;
import zulrah.tasks.ZulrahTileOverlay;

class SquireZulrahTest {
    private final PluginHost host = new PluginHost();
    private final List<Overlay> overlays = host.injector.getInstance(OverlayManager.class).getOverlays();

    SquireZulrahTest() throws Exception {
    }

    private <T extends Overlay> T overlay(Class<T> type) {
        return overlays.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void startCreatesTheTasksByPriorityAndAddsTheOverlaysAndStopUndoesIt() throws Exception {
        List<Task> tasks = host.plugin.getManager().getTasks();
        assertEquals(33, tasks.size());
        for (int i = 1; i < tasks.size(); i++) {
            assertTrue(tasks.get(i - 1).getDesc().priority() >= tasks.get(i).getDesc().priority());
        }
        assertEquals(3, overlays.size());

        PluginManager.stopPlugin(host.injector, host.plugin);
        assertTrue(overlays.isEmpty());
        host.client.setRunEnabled(false);
        host.tick();
        assertTrue(host.actions().isEmpty());
    }

    @Test
    void theTripOverGameMessageSendsThePluginBanking() throws Exception {
        // the message the plug-in hides in its own string table, as it decodes it
        Field table = SquireZulrah.class.getDeclaredField("stringTable");
        table.setAccessible(true);
        String message = ((String[]) table.get(null))[0];

        host.post(new ChatMessage(ChatMessageType.PUBLICCHAT, message));
        host.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, message + "!"));
        assertEquals(TaskState.DONE, host.plugin.getState());

        host.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, message));
        assertEquals(TaskState.BANKING, host.plugin.getState());
        assertEquals(1, host.plugin.getBankCount());
    }

    @Test
    void theInfoBoxShowsTheCurrentTaskAndThePluginState() {
        host.client.setRunEnabled(false);
        host.tick();
        host.plugin.setActive(true);

        ZulrahInfoBox infoBox = overlay(ZulrahInfoBox.class);
        infoBox.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
        List<String> lines = infoBox.getLines();
        // no Zulrah is tracked, so the lines about it stay out
        assertEquals(7, lines.size());
        assertTrue(lines.get(3).endsWith(": Turning on run"));
        assertEquals(": true", lines.get(4));
        assertEquals(": false", lines.get(5));
    }

    @Test
    void theTileOverlayMarksZulrahsTileAndTheStandTileInTheInstanceOnly() {
        ZulrahTileOverlay tiles = overlay(ZulrahTileOverlay.class);
        ZulrahNpcInfoOverlay npcInfo = overlay(ZulrahNpcInfoOverlay.class);
        host.fight();
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
        host.post(new NpcSpawned(new NPC(2042, "Zulrah", PluginHost.ARENA.dy(8))));

        assertNull(npcInfo.render(image.createGraphics()));
        assertEquals(0, pixel(image, PluginHost.ARENA.dy(8)));

        tiles.render(image.createGraphics());
        assertEquals(Color.BLUE.getRGB(), pixel(image, PluginHost.ARENA));
        assertEquals(Color.GREEN.getRGB(), pixel(image, PhaseState.INITIAL.getStandLocation(PluginHost.ARENA)));

        // Zulrah's tile out of view: the stand tile is still marked
        host.at(PluginHost.ARENA.dy(-20));
        BufferedImage away = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
        tiles.render(away.createGraphics());
        assertEquals(Color.GREEN.getRGB(), pixel(away, PhaseState.INITIAL.getStandLocation(PluginHost.ARENA)));
        host.at(PluginHost.ARENA);

        host.client.setInInstancedRegion(false);
        BufferedImage outside = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
        tiles.render(outside.createGraphics());
        assertEquals(0, pixel(outside, PluginHost.ARENA));
    }

    private int pixel(BufferedImage image, WorldPoint tile) {
        Polygon poly = Perspective.getCanvasTilePoly(host.client, LocalPoint.fromWorld(host.client, tile));
        return image.getRGB(poly.xpoints[0] + 1, poly.ypoints[0] + 1);
    }

    @Test
    void theConfigAnswersItsDefaultsUntilAValueIsSet() {
        SquireZulrahConfig config = host.plugin.getInjector().getInstance(SquireZulrahConfig.class);
        assertEquals(50, config.eatAtHP());
        assertTrue(config.bank());
        assertEquals(TransportType.ZUL_ANDRA_TELEPORT, config.transport());
        assertEquals("", config.mageGear().getSelected());

        host.config("eatAtHP", "70");
        host.config("cure", "IGNORE");
        assertEquals(70, config.eatAtHP());
        assertEquals(CureMode.IGNORE, config.cure());
    }
}
