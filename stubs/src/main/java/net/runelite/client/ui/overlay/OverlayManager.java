// Stand-in for the client's OverlayManager: the overlays that the client draws each frame.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;

public class OverlayManager extends ArrayList<OverlayPanel> {
}
