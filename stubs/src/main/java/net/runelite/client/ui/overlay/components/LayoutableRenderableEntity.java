// Stand-in for the client's LayoutableRenderableEntity: one line that a panel lays out and draws.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    void render(Graphics2D graphics, int x, int baseline, int width);
}
