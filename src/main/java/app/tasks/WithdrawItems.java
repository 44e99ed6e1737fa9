/*
 * Runs one banking pass for the loadout. When near a bank, it fetches the loadout and logs whether
 * it still needs banking. It then either clears the shared bankingState flag or calls
 * BankLoadouts.withdrawWithRetries with 5. Clearing the flag lets WalkToBoss.run go on to its
 * movement steps. Log text comes from a static table decoded at class load and indexed through a
 * constant table that must be built first.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.whisperer.SquireWhisperer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Withdrawing items")
public class WithdrawItems extends BankTask {

	private int retryCounter;
	private CompletableFuture<Boolean> pendingWithdraw = null;
	@Inject
	private SquireWhisperer whisperer;
	private static String[] strings;
	private static int[] numbers;
	static {
		// initNumbers must run before initStrings, which sizes and indexes its array from numbers.
		initNumbers();
		initStrings();
	}

	@Override
	public boolean executeBankStep() {
		// Every return here yields numbers[0] != 0, which is false, whether the step waited,
		// failed or withdrew.
		if (isZero(isNearBank() ? 1 : 0)) {
			return numbers[0] != 0;
		}

		BankLoadout bankLoadout = getBankLoadout();
		if (isNull(bankLoadout)) {
			Log.error(strings[numbers[0]]);
			return numbers[0] != 0;
		}
		// A one-element array (numbers[1] is 1) holding the needsToBank result as the format
		// argument of the strings[1] log message.
		Object[] args = new Object[numbers[1]];
		args[numbers[0]] = bankLoadout.needsToBank();
		Log.info(strings[numbers[1]], args);
		if (isZero(bankLoadout.needsToBank() ? 1 : 0)) {
			// Clearing this shared flag is what stops WalkToBoss.run from returning early.
			bankingState.setEnabled(numbers[0] != 0);
			return numbers[0] != 0;
		}
		// numbers[2] is 5; on a false result the strings[2] message is logged (numbers[3] is 2)
		// and sleep is called with the same 5 before returning.
		if (isZero(BankLoadouts.withdrawWithRetries(bankLoadout, numbers[2]).booleanValue() ? 1 : 0)) {
			Log.info(strings[numbers[3]]);
			sleep(numbers[2]);
			return numbers[0] != 0;
		}
		return numbers[0] != 0;
	}

	// Base64-decodes the text, then XORs it with the repeating key
	private static String decodeXor(String string, String salt)
	{
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();		
		char[] key = salt.toCharArray();
		int keyIndex = numbers[0];
		
		for (char arg : string.toCharArray()) {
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

	private static String decodeCipher(String string, String key)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// numbers[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(numbers[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// DES-decrypts the Base64 text with a key taken from the digest of the given key
	private static String decodeDes(String string, String key)
	{
		try
		{
			// numbers[5] (8) sets the DES key to 8 bytes.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isZero(int x)
	{
		return x == 0;
	}

	private static void initStrings()
	{
		// Three slots (numbers[4]); indexes 0, 1 and 2 come from numbers[0], numbers[1] and
		// numbers[3].
		strings = new String[numbers[4]];
		strings[numbers[0]] = decodeXor("", "");
		strings[numbers[1]] = decodeCipher("", "");
		strings[numbers[3]] = decodeDes("",
				"");
	}

	private static boolean isLess(int x, int y)
	{
		return x < y;
	}
	private static void initNumbers()
	{
		// Values 0 to 3 double as indexes and counts, 5 is the withdraw and sleep argument, and 8
		// is the DES key length.
		numbers = new int[6];
		numbers[0] = 0;
		numbers[1] = 1;
		numbers[2] = 5;
		numbers[3] = 2;
		numbers[4] = 3;
		numbers[5] = 8;
	}
}
