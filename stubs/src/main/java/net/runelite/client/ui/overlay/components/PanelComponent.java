// Stand-in for the client's PanelComponent: a box that draws its children one line each.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent {
    private static final Color BACKGROUND = new Color(70, 61, 50, 156);

    @Getter
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    /**
     * The border starts empty here, while the client's panel starts with a small standard padding
     * on each side.
     */
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension();

    public Dimension render(Graphics2D graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        // Each child gets one font line with no gap between lines, unlike the client's panel; e.g.
        // three children at 15 px with no border need 45 px.
        int height = Math.max(preferredSize.height, border.y + children.size() * metrics.getHeight() + border.height);
        graphics.setColor(BACKGROUND);
        graphics.fillRect(0, 0, preferredSize.width, height);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).render(graphics, border.x, border.y + i * metrics.getHeight() + metrics.getAscent(),
                    preferredSize.width - border.x - border.width);
        }
        return new Dimension(preferredSize.width, height);
    }
}
