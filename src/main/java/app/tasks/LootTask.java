/*
 * Picks up ground loot near the current fight. It overrides run() completely, so the instance and
 * house checks in AbstractTask do not apply here; it needs only context.hasNearbyNpc(). It filters
 * the ground items, ranks what is left by stack value, and may act on one inventory item when
 * space is short before interacting with the chosen item. Its name keywords and action names come
 * from stringConstants, which the static initializer decodes once when the class loads.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Taking loot", priority = 10, blocking = true)
public class LootTask extends AbstractTask {
	private static final int MIN_PRICE = 5000;

	private static String[] stringConstants;

	/**
	 * Returns true when free slots are at or below the limit. For example, with 2 free slots,
	 * isInventoryFull(2) is true and isInventoryFull(1) is false.
	 */
	private boolean isInventoryFull(final int maxFreeSlots) {
		int n;
		if (Inventory.getFreeSlots() <= maxFreeSlots) {
			n = 1;
		} else {
			n = 0;
		}
		return (n & 1) != 0;
	}

	/**
	 * Never reached through this class's run(), which does not call super.run().
	 */
	@Override
	public boolean validate() {
		return false;
	}

	@Override
	public boolean run() {
		if (isZero(this.context.hasNearbyNpc() ? 1 : 0)) {
			return false;
		}
		// An item is kept if it is interactable and is not a tradable stack worth at most
		// MIN_PRICE whose name lacks both the [7] and [8] keywords. Untradable items are therefore
		// always kept. For example, a tradable stack of 3 items at 1000 each (3000) is dropped,
		// while 3 at 2000 each (6000) is kept.
		final List<TileItem> all = TileItems.getAll(tileItem -> !(toBoolean(tileItem.isTradable() ? 1 : 0)
				&& isAtMost(Prices.getItemPrice(tileItem.getId()) * tileItem.getQuantity(), LootTask.MIN_PRICE)
				&& isZero(tileItem.getName().toLowerCase().contains(LootTask.stringConstants[7]) ? 1 : 0)
				&& !toBoolean(tileItem.getName().toLowerCase().contains(LootTask.stringConstants[8]) ? 1 : 0)
				|| !toBoolean(Reachable.isInteractable(tileItem) ? 1 : 0)));
		if (toBoolean(all.isEmpty() ? 1 : 0)) {
			return false;
		}
		// Untradable items score Integer.MAX_VALUE, so they rank above every priced stack.
		// Tradable items rank by price times quantity.
		final TileItem target = all.stream().max(Comparator.comparingInt(tileItem -> {
			int n;
			if (isZero(tileItem.isTradable() ? 1 : 0)) {
				n = Integer.MAX_VALUE;
			} else {
				n = Prices.getItemPrice(tileItem.getId()) * tileItem.getQuantity();
			}
			return n;
		})).orElse(null);
		// An item whose name has neither the [0] nor the [1] keyword is always taken. One with
		// either keyword is taken only while more than 2 slots are free.
		if (isZero(target.getName().toLowerCase().contains(LootTask.stringConstants[0]) ? 1 : 0)
				&& !toBoolean(target.getName().toLowerCase().contains(LootTask.stringConstants[1]) ? 1 : 0)
				|| !toBoolean(this.isInventoryFull(2) ? 1 : 0)) {
			// With at most 1 free slot, it first applies action [2] to the first inventory item
			// offering action [4] whose name contains keyword [5] or [6]. The pickup is attempted
			// whether or not such an item exists.
			if (toBoolean(this.isInventoryFull(1) ? 1 : 0)) {
				final Item item = Inventory.getFirst(invItem -> {
					final String[] actions = new String[1];
					actions[0] = LootTask.stringConstants[4];
					int n;
					if (toBoolean(invItem.hasAction(actions) ? 1 : 0)
							&& (!isZero(invItem.getName().toLowerCase().contains(LootTask.stringConstants[5]) ? 1 : 0)
							|| toBoolean(invItem.getName().toLowerCase().contains(LootTask.stringConstants[6]) ? 1 : 0))) {
						n = 1;
					} else {
						n = 0;
					}
					return (n & 1) != 0;
				});
				if (isNotNull(item)) {
					item.interact(LootTask.stringConstants[2]);
				}
			}
			target.interact(LootTask.stringConstants[3]);
			return true;
		}
		return false;
	}

	static {
		// Runs once at class load, before run() can read stringConstants.
		initStringConstants();
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean toBoolean(final int n) {
		return n != 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static void initStringConstants() {
		stringConstants = new String[9];
		LootTask.stringConstants[0] = decryptDes("", "");
		LootTask.stringConstants[1] = decryptDes("", "");
		LootTask.stringConstants[2] = xorDecode("", "");
		LootTask.stringConstants[3] = decryptDes("", "");
		LootTask.stringConstants[4] = xorDecode("", "");
		LootTask.stringConstants[5] = decryptDes("", "");
		LootTask.stringConstants[6] = decryptDes("", "");
		LootTask.stringConstants[7] = decryptDes("", "");
		LootTask.stringConstants[8] = decryptDefault("", "");
	}

	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}

	/**
	 * Base64-decodes the text, then XORs each character with the key characters in turn, cycling
	 * through the key.
	 */
	private static String xorDecode(String s, final String s2) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int i = 0;
		final char[] charArray2 = s.toCharArray();
		final int length = charArray2.length;
		int j = 0;
		while (isLessThan(j, length)) {
			sb.append((char) (charArray2[j] ^ charArray[i % charArray.length]));
			++i;
			++j;
		}
		return String.valueOf(sb);
	}

	/**
	 * Hashes the key string and uses the digest as the key bytes. Any failure prints the stack
	 * trace and returns null, so the matching stringConstants slot stays null.
	 */
	private static String decryptDefault(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(Cipher.DECRYPT_MODE, key);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String s, final String s2) {
		try {
			// The digest is truncated to 8 bytes because a DES key is 8 bytes long. Errors are
			// handled the same way as in decryptDefault.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(Cipher.DECRYPT_MODE, key);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
