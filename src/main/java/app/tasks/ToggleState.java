package app.tasks;

import javax.inject.Singleton;

@Singleton
public class ToggleState {

    /**
     * Starts disabled; one shared instance holds the flag for every injector.
     */
    private boolean enabled = false;

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
