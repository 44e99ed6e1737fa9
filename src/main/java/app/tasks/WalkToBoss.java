package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

/**
 * Moves a character toward a target region, one action per call. Each executeBankStep call checks
 * region membership in a fixed order and issues a single object interaction, dialog choice, item
 * use or walk. It returns true when it acted and false once TARGET_REGION is reached. run skips
 * the whole sequence while bankingState is enabled.
 */
@TaskDesc(name = "Walking to boss")
public class WalkToBoss extends BankTask
{
	/**
	 * Decoded text table filled by initStrings; its slots are addressed through numbers entries,
	 * so it can only be built after initNumbers.
	 */
	private static String[] strings;
	/**
	 * Every index, id and coordinate in this class is read from here; numbers[0] is 0, numbers[3]
	 * is 1 and numbers[6] is 2, which is why these three act as array indexes, array sizes and
	 * boolean results.
	 */
	private static int[] numbers;
	static
	{
		// initNumbers must run first: initStrings sizes its array with numbers[25] (8) and indexes
		// it through numbers, and the finals below copy numbers slots, so swapping these calls
		// throws NullPointerException.
		initNumbers();
		initStrings();
		NEARBY_REGION = numbers[15];
		DIALOG_OBJECT = numbers[7];
		NEARBY_OBJECT = numbers[16];
		WAYPOINT_REGION = numbers[18];
		ENTRY_REGION = numbers[2];
		TARGET_REGION = numbers[1];
		EXCLUDED_REGION = numbers[9];
		REQUIRED_VARBIT = numbers[12];
		ENTRY_OBJECT = numbers[4];
		DIALOG_REGION = numbers[5];
		DESTINATION_REGION = numbers[10];
		// All three points use numbers[0] (0) as plane; DESTINATION also carries numbers[10], the
		// same value as DESTINATION_REGION, for regionChecker.findNearestWorldPoint to resolve.
		WAYPOINT = new WorldPoint(numbers[19], numbers[20], numbers[0]);
		APPROACH_POINT = new WorldPoint(numbers[21], numbers[22], numbers[0]);
		DESTINATION = new RegionPoint(numbers[23], numbers[24], numbers[0], numbers[10]);
	}
	/**
	 * Blank finals declared after the static block are still legally assigned there, since Java
	 * allows assignment by simple name before the declaration as long as nothing reads them first.
	 */
	private static final int NEARBY_REGION;
	private static final int DIALOG_OBJECT;
	private static final int NEARBY_OBJECT;
	private static final int WAYPOINT_REGION;
	private static final int ENTRY_REGION;
	private static final int TARGET_REGION;
	private static final int EXCLUDED_REGION;
	private static final int REQUIRED_VARBIT;
	private static final int ENTRY_OBJECT;
	private static final int DIALOG_REGION;
	private static final int DESTINATION_REGION;
	private static final WorldPoint WAYPOINT;
	private static final WorldPoint APPROACH_POINT;
	private static final RegionPoint DESTINATION;
	/**
	 * Small boolean helpers; executeBankStep turns boolean results into 1 or 0 before passing them
	 * to isNonZero or isZero.
	 */
	private static boolean isNotNull(Object object)
	{
		return object != null;
	}
	private static boolean isNonZero(int x)
	{
		return x != 0;
	}
	private static boolean isZero(int x)
	{
		return x == 0;
	}
	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}
	private static boolean isLess(int x, int y)
	{
		return x < y;
	}
	private static void initStrings()
	{
		// Eight slots (numbers[25]); the indexes reached through numbers are 0 to 7, each filled
		// by one decoder, and decodeDes or decodeCipher leave a slot null when they fail.
		strings = new String[numbers[25]];
		strings[numbers[0]] = decodeDes("", "");
		strings[numbers[3]] = decodeDes("", "");
		strings[numbers[6]] = decodeXor("", "");
		strings[numbers[8]] = decodeDes("", "");
		strings[numbers[11]] = decodeDes("", "");
		strings[numbers[13]] = decodeXor("", "");
		strings[numbers[14]] = decodeCipher("", "");
		strings[numbers[17]] = decodeXor("", "");
	}
	// Base64-decodes the text, then XORs it with the repeating key
	private static String decodeXor(String string, String salt)
	{
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();		
		char[] key = salt.toCharArray();
		// The key position starts at 0 and wraps by modulo, so a three-char key is applied as
		// chars 0, 1, 2, 0, 1 and so on.
		int keyIndex = numbers[0];
		
		for (char arg : string.toCharArray()) {
			// XOR with the same key char is its own inverse, so running the same key over the
			// output restores the input.
			stringBuilder.append((char) (arg ^ key[keyIndex % key.length]));
			"".length();
			keyIndex++;
			"".length();
			if (-"   ".length() >= 0) {
				return null;
			}
		}
		return String.valueOf(stringBuilder);
	}
	// DES-decrypts the Base64 text with a key taken from the digest of the given key
	private static String decodeDes(String string, String key)
	{
		try
		{
			// Arrays.copyOf cuts or pads the digest to numbers[25] (8) bytes, the key length DES
			// needs.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[25]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// numbers[6] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(numbers[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure, such as an unknown algorithm, a bad key, bad padding or bad Base64, is
			// printed and becomes a null return instead of an exception.
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Works like decodeDes, but uses the whole digest as the key and the algorithm names given in
	 * the getInstance calls, so the key length follows the digest; failures are printed and yield
	 * null.
	 */
	private static String decodeCipher(String string, String key)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private static void initNumbers()
	{
		// Of the 26 values, the entries at indexes 0, 3, 6, 8, 11, 13, 14 and 17 hold 0 to 7 for
		// addressing strings; the rest are copied into the static finals.
		numbers = new int[26];
		numbers[0] = 0;
		numbers[1] = 9314;
		numbers[2] = 11611;		
		numbers[3] = 1;
		numbers[4] = 49477;
		numbers[5] = 10340;
		numbers[6] = 2;
		numbers[7] = 49479;
		numbers[8] = 3;
		numbers[9] = 10596;
		numbers[10] = 10595;
		numbers[11] = 4;
		numbers[12] = 15139;
		numbers[13] = 5;
		numbers[14] = 6;
		numbers[15] = 12344;
		numbers[16] = 26645;
		numbers[17] = 7;
		numbers[18] = 11866;
		numbers[19] = 2998;
		numbers[20] = 3494;
		numbers[21] = 2922;
		numbers[22] = 5825;
		numbers[23] = 32;
		numbers[24] = 39;
		numbers[25] = 8;
	}
	@Override
	protected boolean executeBankStep()
	{
		// numbers[0] != 0 is false, so once the player is in TARGET_REGION the step reports
		// nothing left to do.
		if (isNonZero(regionChecker.isCurrentRegion(TARGET_REGION) ? 1 : 0))
		{
			return numbers[0] != 0;
		}
		
		// Runs before any region check, so the loadout items are interacted with on every call
		// until TARGET_REGION is reached.
		loadoutItems.interactWithMatchingItems(loadoutItems.getLoadoutIds());
		"".length();
		
		// Branches are tried in order and the first one that acts returns true, so at most one
		// action happens per call; a map holding both ENTRY_REGION and DIALOG_REGION reaches the
		// dialog branch only when no ENTRY_OBJECT is found.
		if (isNonZero(regionChecker.containsMapRegion(ENTRY_REGION) ? 1 : 0))
		{
			// A one-element id array, sized by numbers[3] (1) and filled at numbers[0] (0), for
			// TileObjects.getNearest.
			int[] ids = new int[numbers[3]];
			ids[numbers[0]] = ENTRY_OBJECT;
			TileObject object = TileObjects.getNearest(ids);
			
			if (isNotNull(object))
			{
				object.interact(strings[numbers[0]]);
				return numbers[3] != 0;
			}
		}
		
		if (isNonZero(regionChecker.containsMapRegion(DIALOG_REGION) ? 1 : 0))
		{
			// The option tested is strings[1] and the option chosen is strings[2]; without an open
			// dialog offering it, control falls through to interacting with DIALOG_OBJECT.
			if (isNonZero(Dialog.isOpen() ? 1 : 0) && isNonZero(Dialog.hasOption(strings[numbers[3]]) ? 1 : 0))
			{
				Dialog.chooseOption(strings[numbers[6]]);
				"".length();
				return numbers[3] != 0;
			}
			
			int[] ids = new int[numbers[3]];
			ids[numbers[0]] = DIALOG_OBJECT;
			TileObject object = TileObjects.getNearest(ids);
			
			if (isNotNull(object))
			{
				object.interact(strings[numbers[8]]);
				return numbers[3] != 0;
			}
		}
		
		// Entered only when the map holds neither EXCLUDED_REGION nor DESTINATION_REGION;
		// otherwise control goes to the setDestination call at the end.
		if (isZero(regionChecker.containsMapRegion(EXCLUDED_REGION) ? 1 : 0) && !isNonZero(regionChecker.containsMapRegion(DESTINATION_REGION) ? 1 : 0))
		{
			String[] requiredItemNames = new String[numbers[3]];
			requiredItemNames[numbers[0]] = strings[numbers[11]];
			
			// Needs both the item named by strings[4] in the inventory and REQUIRED_VARBIT equal
			// to numbers[3] (1).
			if (isNonZero(Inventory.contains(requiredItemNames) ? 1 : 0) && isEqual(Vars.getBit(REQUIRED_VARBIT), numbers[3]))
			{
				if (isNonZero(Dialog.isOpen() ? 1 : 0) && isNonZero(Dialog.isViewingOptions() ? 1 : 0))
				{
					// numbers[11] is 4, so option 4 is picked when options are shown, and the item
					// use below still runs in the same call.
					Dialog.chooseOption(numbers[11]);
					"".length();
				}			
				String[] usedItemNames = new String[numbers[3]];
				usedItemNames[numbers[0]] = strings[numbers[13]];
				Inventory.getFirst(usedItemNames).interact(strings[numbers[14]]);
				
				return numbers[3] != 0;
			}
			
			if (isNonZero(regionChecker.containsMapRegion(NEARBY_REGION) ? 1 : 0))
			{
				int[] ids = new int[numbers[3]];
				ids[numbers[0]] = NEARBY_OBJECT;
				TileObject object = TileObjects.getNearest(ids);
				
				if (isNotNull(object))
				{
					object.interact(strings[numbers[17]]);
					return numbers[3] != 0;
				}
			}
			
			// Walks to WAYPOINT only while it is outside the loaded scene and the player is
			// outside WAYPOINT_REGION; otherwise each call walks to APPROACH_POINT.
			if (isZero(WAYPOINT.isInScene(client) ? 1 : 0) && !isNonZero(regionChecker.isCurrentRegion(WAYPOINT_REGION) ? 1 : 0))
			{
				Movement.walkTo(WAYPOINT);
				"".length();
				return numbers[3] != 0;
			}
			
			Movement.walkTo(APPROACH_POINT);
			"".length();
			return numbers[3] != 0;
		}

		// Reached when the map holds EXCLUDED_REGION or DESTINATION_REGION; the point
		// regionChecker resolves for DESTINATION is set as the movement destination instead of
		// being walked to directly.
		Movement.setDestination(regionChecker.findNearestWorldPoint(DESTINATION));
		return numbers[3] != 0;
	}
	@Override
	public boolean run()
	{
		// While banking is enabled the task returns false without acting; WithdrawItems clears
		// that flag once its loadout no longer needs banking.
		if (isNonZero(bankingState.getEnabled() ? 1 : 0))
		{
			return numbers[0] != 0;
		}
		
		return executeBankStep();
	}
}
