// Stand-in for the game client (host program, not served by any registry): a plug-in; the host installs it as a module of its own child injector.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    private Injector injector;

    /** The plug-in's own (child) injector, set by the host when it creates the plug-in. */
    public Injector getInjector() {
        return injector;
    }

    void setInjector(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() throws Exception {
    }

    protected void shutDown() throws Exception {
    }
}
