// Stand-in for the game client's API. Here it is the game world itself: the launcher and tests lay it
// out in its public fields, the plug-in reads it through the client and the framework's queries, and
// what the plug-in asks the client to do lands, in order, in actionQueue.
package net.runelite.api;

import gg.normetro.client.plugins.fw.ActionQueue;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

public class Client {
    @Getter
    public Player localPlayer = new Player(new WorldPoint(0, 0, 0));
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<TileItem> groundItems = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    public final List<Item> bank = new ArrayList<>();
    public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public final Map<Integer, Integer> prices = new HashMap<>();
    /** The options of the open dialog, empty for one without options; null while none is open. */
    public List<String> dialog;
    public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
    public final Set<WorldPoint> blockedTiles = new HashSet<>();
    @Getter
    public int[] mapRegions = {};
    @Getter
    public boolean inInstancedRegion;
    public boolean inHouse;
    public boolean runEnabled;
    public int runEnergy = 100;
    public boolean specEnabled;
    public int specEnergy;
    @Getter
    public int tickCount;
    @Getter
    public int gameCycle;
    public final ActionQueue actionQueue = new ActionQueue();

    public int getPlane() {
        return localPlayer.getWorldLocation().getPlane();
    }

    /** The client's own game tick. */
    public void tick() {
        tickCount++;
        gameCycle += 30;
    }
}
