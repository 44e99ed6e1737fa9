/*
 * Base for the combat tasks: run() acts only in an instanced region outside the house with a
 * nearest NPC found through context, turns run on if it is off, then defers to validate(). If any
 * of those checks fails it calls reset() and returns false.
 */
package app.tasks;

import com.google.inject.Inject;

import net.unethicalite.api.game.House;
import net.unethicalite.api.movement.Movement;

public abstract class AbstractTask extends SquireTask {

	protected static final int SHADOW_REALM_WHISPERER_ID = 12205;

	protected static final int GHOST_ID = 12212;

	@Inject
	protected PrayerSwitcher context;

	public abstract boolean validate();

	/**
	 * Hook called each time run's checks fail; it does nothing unless a subclass overrides it.
	 */
	public void reset() {
	}

	public boolean run() {
		if (!this.client.isInInstancedRegion() || House.isInside()) {
			this.reset();
			return false;
		}
		if (isNull(this.context.findNearestNpc())) {
			this.reset();
			return false;
		}
		if (isZero(Movement.isRunEnabled() ? 1 : 0)) {
			Movement.toggleRun();
		}
		return this.validate();
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}
}
