/*
 * Starts and stops the plug-in through the launcher and checks its wiring. Startup resets the
 * banking flag and adds one info box overlay. The projectile tracker and tick counter receive
 * events only while the plug-in runs, and shutdown removes the overlay.
 */
package gg.normetro.whisperer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.tasks.GameTicks;
import app.tasks.PrayerSwitcher;
import app.tasks.ToggleState;
import gg.normetro.whisperer.overlay.WhispererInfoBox;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.Launcher;
import org.junit.Test;

public class SquireWhispererTest {

    @Test
    public void startsAndStopsAsTheClientLoadsIt() throws Exception {
        Launcher launcher = new Launcher();
        ToggleState banking = launcher.injector.getInstance(ToggleState.class);
        // The flag set before startUp reads false afterward, so starting the plug-in clears
        // banking.
        banking.setEnabled(true);
        launcher.plugin.startUp();
        assertFalse(banking.getEnabled());
        assertEquals(1, launcher.overlayManager.size());
        assertTrue(launcher.overlayManager.get(0) instanceof WhispererInfoBox);

        PrayerSwitcher fight = launcher.injector.getInstance(PrayerSwitcher.class);
        ProjectileSpawned arrow = new ProjectileSpawned(new Projectile(2444, launcher.client.localPlayer, 100));
        launcher.eventBus.post(arrow);
        assertEquals(Prayer.PROTECT_FROM_MISSILES, fight.getProtectionPrayer());
        launcher.tick();
        assertEquals(1, launcher.injector.getInstance(GameTicks.class).getTicks());

        launcher.plugin.shutDown();
        assertTrue(launcher.overlayManager.isEmpty());
        // The queue is cleared first, so the final Protect from Magic shows that the arrow posted
        // after shutdown was never queued.
        fight.clearQueue();
        launcher.eventBus.post(arrow);
        launcher.tick();
        assertEquals(Prayer.PROTECT_FROM_MAGIC, fight.getProtectionPrayer());
        // The count is still 1 because no tick after shutDown was counted.
        assertEquals(1, launcher.injector.getInstance(GameTicks.class).getTicks());
    }
}
