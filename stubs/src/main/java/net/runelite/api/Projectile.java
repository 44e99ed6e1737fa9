// Stand-in for the client API's Projectile: one in flight at its target until its end cycle.
package net.runelite.api;

import lombok.Value;

@Value
public class Projectile {
    int id;
    Actor interacting;
    int endCycle;
}
