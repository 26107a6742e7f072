// Stand-in for the game client (host program, not served by any registry): the example. It starts the
// plug-in as the host does, then plays a scenario (a file, else standard input), one command a line.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.VarbitChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class RuneLite {
    /** The host's injector: the running client, and the client's config, event bus and overlay manager. */
    public static Injector createInjector(Client client) {
        Static.setClient(client);
        return Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client));
    }

    public static void main(String[] args) throws Exception {
        Client client = new Client();
        client.setEcho(true);
        Injector injector = createInjector(client);
        EventBus bus = injector.getInstance(EventBus.class);
        SquireZulrah plugin = PluginManager.startPlugin(injector, SquireZulrah.class);
        try (BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.strip();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println(line);
                String[] a = line.split("\\s+");
                String rest = line.substring(a[0].length()).strip();
                switch (a[0]) {
                    case "player": client.getLocalPlayer().setWorldLocation(point(a, 1)); break;
                    case "moving": client.getLocalPlayer().setMoving(Boolean.parseBoolean(a[1])); break;
                    case "hp": client.setSkillLevel(Skill.HITPOINTS, num(a[1]), num(a[2])); break;
                    case "skill": client.setSkillLevel(Skill.valueOf(a[1]), num(a[2]), num(a[3])); break;
                    case "inv": for (int i = 0; i < num(a[2]); i++) client.getInventory().add(item(a, 1)); break;
                    case "bank": for (int i = 0; i < num(a[2]); i++) client.getBank().add(item(a, 1)); break;
                    case "equip": client.getEquipment().put(EquipmentInventorySlot.valueOf(a[2]), item(a, 1)); break;
                    case "npc": {
                        NPC npc = new NPC(num(a[1]), name(a[4]), point(a, 2));
                        client.getNpcs().add(npc);
                        bus.post(new NpcSpawned(npc));
                        break;
                    }
                    case "npcanim": {
                        NPC npc = npc(client, a[1]);
                        npc.setAnimation(num(a[2]));
                        bus.post(new AnimationChanged(npc));
                        break;
                    }
                    case "despawn": {
                        NPC npc = npc(client, a[1]);
                        client.getNpcs().remove(npc);
                        bus.post(new NpcDespawned(npc));
                        break;
                    }
                    case "object": client.getObjects().add(new GameObject(num(a[1]), name(a[4]), point(a, 2))); break;
                    case "ground": client.getGroundItems().add(new TileItem(new Item(num(a[1]), name(a[4])), point(a, 2))); break;
                    case "region": client.setMapRegions(Arrays.stream(a).skip(1).mapToInt(Integer::parseInt).toArray()); break;
                    case "instance": client.setInInstancedRegion(Boolean.parseBoolean(a[1])); break;
                    case "loading": client.setGameState(Boolean.parseBoolean(a[1]) ? GameState.LOADING : GameState.LOGGED_IN); break;
                    case "run": client.setRunEnergy(num(a[1])); break;
                    case "spec": client.setSpecEnergy(num(a[1])); break;
                    case "prayer": client.getPrayers().add(Prayer.valueOf(a[1])); break;
                    case "dialog": client.setDialogText(rest.equals("off") ? null : rest); break;
                    case "input": client.setEnterInputOpen(Boolean.parseBoolean(a[1])); break;
                    case "widget": {
                        Widget widget = client.getWidget(num(a[1]) << 16 | num(a[2]));
                        widget.setHidden(false);
                        widget.setText(String.join(" ", Arrays.copyOfRange(a, 3, a.length)));
                        break;
                    }
                    case "varbit": client.getVarbits().put(num(a[1]), num(a[2])); break;
                    case "varp": {
                        client.getVarps().put(num(a[1]), num(a[2]));
                        bus.post(new VarbitChanged(num(a[1]), -1, num(a[2])));
                        break;
                    }
                    case "config": injector.getInstance(ConfigManager.class).setConfiguration(a[1], a[2], a[3]); break;
                    case "loadout": {
                        Map<Integer, Integer> amounts = new HashMap<>();
                        Arrays.stream(a).skip(2).map(s -> s.split(":")).forEach(p -> amounts.put(num(p[0]), num(p[1])));
                        ConfigStorageBox.save(a[1], new BankLoadout(amounts));
                        break;
                    }
                    case "gear": ConfigStorageBox.save(a[1], new EquipmentSetup(Arrays.stream(a).skip(2).mapToInt(Integer::parseInt).toArray())); break;
                    case "chat": bus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, rest)); break;
                    case "projectile": bus.post(new ProjectileSpawned(new Projectile(num(a[1])))); break;
                    case "loot": bus.post(new NpcLootReceived()); break;
                    case "tick":
                        for (int i = 0; i < (a.length > 1 ? num(a[1]) : 1); i++) {
                            client.setTickCount(client.getTickCount() + 1);
                            bus.post(new GameTick());
                            System.out.println("tick " + client.getTickCount() + ": task=" + plugin.getManager().getCurrentTask()
                                    + " state=" + plugin.getState() + " active=" + plugin.isActive() + " loot=" + plugin.isLootReceived());
                        }
                        break;
                    case "paint": {
                        Graphics2D graphics = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB).createGraphics();
                        for (Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
                            overlay.render(graphics);
                            if (overlay instanceof OverlayPanel) {
                                ((OverlayPanel) overlay).getLines().forEach(l -> System.out.println("  | " + l));
                            }
                        }
                        break;
                    }
                    default: System.out.println("  unknown command, skipped: " + a[0]);
                }
            }
        }
        PluginManager.stopPlugin(injector, plugin);
    }

    private static int num(String s) {
        return Integer.parseInt(s);
    }

    /** Names are written with underscores for spaces. */
    private static String name(String s) {
        return s.replace('_', ' ');
    }

    private static WorldPoint point(String[] a, int from) {
        return new WorldPoint(num(a[from]), num(a[from + 1]), 0);
    }

    /** The item whose id is at that word, its name two words on, then its actions split by commas. */
    private static Item item(String[] a, int id) {
        return new Item(num(a[id]), name(a[id + 2]), a.length > id + 3 ? name(a[id + 3]).split(",") : new String[0]);
    }

    private static NPC npc(Client client, String id) {
        return client.getNpcs().stream().filter(n -> n.getId() == num(id)).findFirst().orElseThrow();
    }
}
