// Stand-in for the framework's item prices, read from the stand-in world's price list.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Prices {
    public static int getItemPrice(int itemId) {
        return Static.getClient().prices.getOrDefault(itemId, 0);
    }
}
