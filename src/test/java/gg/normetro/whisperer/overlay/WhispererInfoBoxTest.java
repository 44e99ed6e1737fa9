/*
 * Renders the info box overlay from Lair into an off-screen image and captures every drawn string.
 * The plug-in's private start time is backdated by reflection, so the runtime and hourly rates
 * come out predictable.
 */
package gg.normetro.whisperer.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import app.tasks.ToggleState;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.whisperer.Lair;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class WhispererInfoBoxTest {
    private final Lair lair = new Lair();
    /**
     * Index 0 is the info box, the only overlay that startup adds.
     */
    private final WhispererInfoBox infoBox = (WhispererInfoBox) lair.launcher.overlayManager.get(0);

    public WhispererInfoBoxTest() throws Exception {
    }

    @Test
    public void rendersTheRunsValues() throws Exception {
        lair.world.localPlayer.interacting = null;
        lair.get(ToggleState.class).setEnabled(true);
        lair.tick();
        lair.tick();
        // The mock delegates to a real Graphics2D, so drawing works while every drawString call is
        // recorded.
        Graphics2D graphics = mock(Graphics2D.class,
                delegatesTo(new BufferedImage(240, 160, BufferedImage.TYPE_INT_ARGB).createGraphics()));
        // Backdating by one hour renders the runtime as 01:00:00.
        startedAgo(Duration.ofHours(1));
        infoBox.render(graphics);
        ArgumentCaptor<String> drawn = ArgumentCaptor.forClass(String.class);
        verify(graphics, atLeastOnce()).drawString(drawn.capture(), anyInt(), anyInt());
        assertTrue(drawn.getAllValues().containsAll(List.of("01:00:00", "Attacking Whisperer", "0", "true", "2")));
    }

    @Test
    public void perHourRatesFromTheStartTime() throws Exception {
        startedAgo(Duration.ofHours(3));
        // 10 over three hours gives 3, with the fractional part dropped.
        assertEquals(3, infoBox.perHour(10));
    }

    private void startedAgo(Duration duration) throws ReflectiveOperationException {
        // The field is private in SquirePlugin, and setting it after startUp replaces the
        // Instant.now taken there.
        Field started = SquirePlugin.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(lair.launcher.plugin, Instant.now().minus(duration));
    }
}
