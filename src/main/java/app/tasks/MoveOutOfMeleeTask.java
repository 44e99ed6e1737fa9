/*
 * Steps the player away from the nearest NPC when the player is within melee reach of it.
 * validate() expects to be called through AbstractTask.run(), which has already confirmed that
 * findNearestNpc() is non-null. A matching chat message sets a short pause during which no move is
 * made. The move is issued with Movement.setDestination to a tile chosen from a small area around
 * the player.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Moving out of melee range", priority = 50, blocking = true, register = true)
public class MoveOutOfMeleeTask extends AbstractTask {

	private static final int DEFAULT_OFFSET = 2;

	private static String[] stringConstants;

	/**
	 * Remaining validate() calls to skip. The counter only counts down on calls that get past the
	 * hasTargetInRange check.
	 */
	private int pauseTicks = 0;

	@Override
	public boolean validate() {
		if (this.context.hasTargetInRange()) {
			return false;
		}
		// After onChatMessage sets 5, the calls that see 5, 4, 3, 2 and 1 return false, and the
		// sixth qualifying call can move.
		if (this.pauseTicks > 0) {
			this.pauseTicks -= 1;
			return false;
		}
		final NPC npc = this.context.findNearestNpc();
		final WorldArea worldArea = npc.getWorldArea();
		// The Whisperer's Shadow Realm form gets a larger offset around its area
		final int inflation = npc.getId() == SHADOW_REALM_WHISPERER_ID ? 6 : DEFAULT_OFFSET;
		final WorldArea area = worldArea.offset(inflation);
		// A move is needed if the player's area is in melee distance of the inflated NPC area or
		// the player stands inside it.
		final boolean needsToMove = area.isInMeleeDistance(Players.getLocal().getWorldArea())
				|| area.contains(Players.getLocal().getWorldLocation());
		if (!needsToMove) {
			return false;
		}
		// farthest walkable nearby tile that is out of melee distance
		final WorldPoint point = Players.getLocal().getWorldLocation().createWorldArea(DEFAULT_OFFSET).toWorldPointList()
				.stream()
				.filter(p -> !area.isInMeleeDistance(p))
				.filter(Reachable::isWalkable)
				.max(Comparator.comparingInt(p -> p.distanceTo2D(area.getCenter())))
				.orElse(null);
		// If no nearby tile qualifies, it returns false and tries again on a later call.
		if (point == null) {
			return false;
		}
		Movement.setDestination(point);
		return true;
	}

	@Subscribe
	public void onChatMessage(final ChatMessage event) {
		// Compares against stringConstants[0], which is decoded once by the static initializer.
		if (event.getMessage().contains(MoveOutOfMeleeTask.stringConstants[0])) {
			this.pauseTicks = 5;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[1];
		stringConstants[0] = decryptBlowfish("", "");
	}

	/**
	 * Hashes the key string into a Blowfish key and decrypts the Base64 text. On any exception it
	 * prints the stack trace and returns null.
	 */
	private static String decryptBlowfish(final String s, final String s2) {
		try {
			final SecretKeySpec signingKey = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher instance = Cipher.getInstance("Blowfish");
			instance.init(Cipher.DECRYPT_MODE, signingKey);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	static {
		initStringConstants();
	}
}
