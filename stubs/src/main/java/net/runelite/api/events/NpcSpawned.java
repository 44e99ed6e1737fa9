// Stand-in for the client API's NpcSpawned event: an NPC appeared.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.NPC;

@Value
public class NpcSpawned {
    NPC npc;
}
