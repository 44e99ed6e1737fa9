package gg.normetro.whisperer;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.Launcher;

/**
 * The plug-in started by the launcher's loading code, the player in the Whisperer's instance attacking her.
 */
public class Lair {
    public final Launcher launcher = new Launcher();
    public final Client world = launcher.client;
    public final NPC whisperer = new NPC(12204, "The Whisperer", new WorldPoint(2336, 6310, 0));

    public Lair() throws Exception {
        launcher.plugin.startUp();
        world.inInstancedRegion = true;
        world.mapRegions = new int[]{9314};
        world.localPlayer = new Player(new WorldPoint(2336, 6300, 0));
        world.npcs.add(whisperer);
        world.localPlayer.interacting = whisperer;
    }

    public static String walk(int x, int y) {
        return "Walk to " + new WorldPoint(x, y, 0);
    }

    public <T> T get(Class<T> type) {
        return launcher.injector.getInstance(type);
    }

    public void post(Object event) {
        launcher.eventBus.post(event);
    }

    /** One game tick; the actions the plug-in asked for. */
    public List<String> tick() {
        return launcher.tick();
    }

    /** As tick(), but an interaction is shown without its action, which is often a hidden string. */
    public List<String> tickWithoutActions() {
        return tick().stream().map(action -> action.replaceFirst(": .*", ":")).collect(Collectors.toList());
    }

    public String task() {
        return launcher.plugin.getManager().getCurrentTask();
    }
}
