// Stand-in for the framework's varbit queries; a varbit not laid out is 0.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
    public static int getBit(int varbitId) {
        return Static.getClient().varbits.getOrDefault(varbitId, 0);
    }
}
