// Stand-in for the game client (host program, not served by any registry): the world state the plug-in reads, and one ordered log of every action it asks for.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.widgets.Widget;

@Getter
@Setter
public class Client {
    private int tickCount;
    private int[] mapRegions = new int[0];
    private boolean inInstancedRegion;
    private int plane;
    private GameState gameState = GameState.LOGGED_IN;
    private Player localPlayer = new Player();
    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    private final List<TileItem> groundItems = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final List<Item> bank = new ArrayList<>();
    private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    private boolean bankOpen;
    private final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
    private int runEnergy = 100;
    private boolean runEnabled;
    private int specEnergy = 100;
    private boolean specEnabled;
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private final Map<Integer, Integer> varps = new HashMap<>();
    private final Map<Integer, Widget> widgets = new HashMap<>();
    private final Map<Skill, int[]> levels = new EnumMap<>(Skill.class);
    private String dialogText;
    private boolean enterInputOpen;
    private final List<String> actions = new ArrayList<>();
    private boolean echo;

    /** Every widget id answers; a widget stays hidden until the scenario shows it. */
    public Widget getWidget(int id) {
        // Never null here, while RuneLite gives null for a widget that is not loaded.
        return widgets.computeIfAbsent(id, Widget::new);
    }

    public int getBoostedSkillLevel(Skill skill) {
        // An unset skill reads 99 here, where RuneLite returns the player's level.
        return levels.getOrDefault(skill, new int[]{99, 99})[0];
    }

    public int getRealSkillLevel(Skill skill) {
        return levels.getOrDefault(skill, new int[]{99, 99})[1];
    }

    public void setSkillLevel(Skill skill, int boosted, int real) {
        levels.put(skill, new int[]{boosted, real});
    }

    public void log(String action) {
        actions.add(action);
        if (echo) {
            System.out.println("  > " + action);
        }
    }
}
