// Stand-in for the game client's start, the example start of this project: it builds the host's
// injector, loads the plug-in into a child injector as the client does, starts it, and plays a few
// ticks of a fight in a small stand-in lair, printing what the plug-in asks the client to do.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.ActionQueue;
import gg.normetro.whisperer.SquireWhisperer;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class Launcher {
    public final Client client = new Client();
    public final EventBus eventBus = new EventBus();
    public final OverlayManager overlayManager = new OverlayManager();
    public final ConfigManager configManager = new ConfigManager();
    public final SquireWhisperer plugin = new SquireWhisperer();
    /** The plug-in's own injector, a child of the host's. */
    public final Injector injector;

    public Launcher() {
        Injector host = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ActionQueue.class).toInstance(client.actionQueue);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.requestStaticInjection(Static.class);
        });
        injector = host.createChildInjector(binder -> {
            binder.bind(SquireWhisperer.class).toInstance(plugin);
            binder.install(plugin);
        });
    }

    /** One game tick: the client's own, then the plug-in's; gives the actions it asked for and empties the queue. */
    public List<String> tick() {
        // Unlike the real client, which ticks on its own every game cycle, a tick here happens
        // only when this method is called.
        client.tick();
        eventBus.post(new GameTick());
        // The requested actions are only read back as text from the queue, and none of them
        // reaches a game.
        List<String> actions = new ArrayList<>(client.actionQueue);
        client.actionQueue.clear();
        return actions;
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher();
        Client world = launcher.client;
        launcher.plugin.startUp();

        world.inInstancedRegion = true;
        world.mapRegions = new int[]{9314};
        world.localPlayer = new Player(new WorldPoint(2336, 6300, 0));
        world.levels.put(Skill.MAGIC, 94);
        world.levels.put(Skill.PRAYER, 77);
        world.levels.put(Skill.HITPOINTS, 99);
        world.specEnergy = 100;
        NPC whisperer = new NPC(12204, "The Whisperer", new WorldPoint(2335, 6308, 0));
        whisperer.size = 3;
        world.npcs.add(whisperer);
        world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(21006, "Wand", "Wield"));
        world.inventory.add(new Item(385, "Shark", "Eat"));

        for (int tick = 1; tick <= 5; tick++) {
            if (tick == 1) {
                NPC tentacle = new NPC(12208, "Tentacle", new WorldPoint(2337, 6302, 0));
                world.npcs.add(tentacle);
                launcher.eventBus.post(new NpcSpawned(tentacle));
            } else if (tick == 2) {
                world.npcs.removeIf(npc -> "Tentacle".equals(npc.getName()));
                launcher.eventBus.post(new ProjectileSpawned(new Projectile(2444, world.localPlayer, world.getGameCycle() + 60)));
            } else if (tick == 3) {
                launcher.eventBus.post(new ChatMessage("Your Whisperer kill count is: 1."));
            } else if (tick == 4) {
                world.boostedLevels.put(Skill.HITPOINTS, 40);
            } else {
                world.boostedLevels.clear();
                world.groundItems.add(new TileItem(526, "Bones", 1, false, whisperer.getWorldLocation()));
            }
            List<String> actions = launcher.tick();
            System.out.printf("Tick %d [%s] prayers %s: %s%n", tick, launcher.plugin.getManager().getCurrentTask(), world.prayers, actions);
        }

        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // Each overlay is drawn once into an offscreen image, not onto the game canvas every frame
        // as the real client does.
        launcher.overlayManager.forEach(overlay -> overlay.render(graphics));
        graphics.dispose();
        File file = new File("target", "overlay.png");
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        System.out.println("Overlay drawn into " + file);
        launcher.plugin.shutDown();
    }
}
