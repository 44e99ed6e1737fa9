// Stand-in for the framework's spell casting: the cast is added to the client's action queue.
package net.unethicalite.api.magic;

import net.runelite.api.Actor;
import net.unethicalite.client.Static;

public class Magic {
    public static void cast(Spell spell, Actor target) {
        Static.getClient().actionQueue.add("Cast " + spell + " on " + target.getName());
    }
}
