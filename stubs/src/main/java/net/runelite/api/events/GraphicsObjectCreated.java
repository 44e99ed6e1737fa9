// Stand-in for the client API's GraphicsObjectCreated event: a graphic appeared on the ground.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.GraphicsObject;

@Value
public class GraphicsObjectCreated {
    GraphicsObject graphicsObject;
}
