// Stand-in for the framework's static access to the game client, which the host injects.
package net.unethicalite.client;

import com.google.inject.Inject;
import net.runelite.api.Client;

public class Static {
    @Inject
    private static Client client;

    public static Client getClient() {
        return client;
    }
}
