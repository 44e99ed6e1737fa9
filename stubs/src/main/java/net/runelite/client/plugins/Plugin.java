// Stand-in for the client's Plugin: the client installs it as a Guice module into the plug-in's own
// injector, then starts and stops it.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    /**
     * These are abstract here, while the client's Plugin gives both empty bodies.
     */
    public abstract void startUp() throws Exception;

    public abstract void shutDown() throws Exception;
}
