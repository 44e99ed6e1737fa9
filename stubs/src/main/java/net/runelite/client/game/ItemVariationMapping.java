// Stand-in for the client's ItemVariationMapping: groups of item ids that are forms of one item
// (charged, degraded and so on), kept in a small table that the launcher or a test fills.
package net.runelite.client.game;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class ItemVariationMapping {
    private static final Map<Integer, Integer> BASE_IDS = new HashMap<>();

    public static void map(int baseId, int... variationIds) {
        for (int id : variationIds) {
            BASE_IDS.put(id, baseId);
        }
    }

    /** The ids of all forms of the item, its own among them. */
    public static Collection<Integer> getVariations(int itemId) {
        int baseId = BASE_IDS.getOrDefault(itemId, itemId);
        Collection<Integer> ids = new TreeSet<>();
        ids.add(baseId);
        BASE_IDS.forEach((id, base) -> {
            if (base == baseId) {
                ids.add(id);
            }
        });
        return ids;
    }
}
