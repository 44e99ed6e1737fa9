// Stand-in for the client's OverlayPriority: which overlay is drawn over which.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
    MED
}
