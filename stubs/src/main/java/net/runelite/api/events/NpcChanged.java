// Stand-in for the client API's NpcChanged event: an NPC changed its form.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.NPC;

@Value
public class NpcChanged {
    NPC npc;
}
