// Stand-in for the client API's LocalPoint: a point of the loaded scene; an instance maps onto itself,
// so it holds the world coordinates.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class LocalPoint {
    int x;
    int y;
}
