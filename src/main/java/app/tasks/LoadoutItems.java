package app.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.game.ItemVariationMapping;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@Singleton
public class LoadoutItems {

    /**
     * Decrypted once at class load. A failed decrypt leaves null, and name.equals(null) is false,
     * so that action simply never matches.
     */
    private static final String[] itemActions = {
            decryptDes("1ylKK5Pbxuo=", "joViQ"),
            decryptDes("VoqCPx+T7cw=", "dCDGV"),
            decryptBlowfish("pb9xgfokYfw=", "pEXnl")
    };

    private final SquireWhispererConfig config;

    @Inject
    public LoadoutItems(SquireWhispererConfig config) {
        this.config = config;
    }

    public int[] getLoadoutIds() {
        var bankLoadout = config.bankLoadout().selected(BankLoadout.class);
        if (bankLoadout == null) {
            // No selected loadout gives an empty id array, never null.
            return new int[0];
        }

        return bankLoadout.getEquipmentSetup().getIds();
    }

    public boolean hasAllEquipped(int[] ids) {
        return Equipment.containsAllOf(ids);
    }

    public List<Integer> variationsOf(int itemId) {
        return new ArrayList<>(ItemVariationMapping.getVariations(itemId));
    }

    public boolean interactWithMatchingItems(int[] ids) {
        var items = new ArrayList<Item>();
        for (int id: ids) {
            items.addAll(
                    Inventory.getAll(item -> this.variationsOf(id).contains(item.getId()) && !items.contains(item))
            );
        }

        if (items.isEmpty()) {
            return false;
        }

        // At most seven items are clicked per call. true means matches were found, not that any
        // interaction happened.
        for (int i = 0; i < Math.min(items.size(), 7); i++) {
            items.get(i).interact(name ->
                    name != null
                            && (name.equals(itemActions[0])
                            || name.equals(itemActions[1])
                            || name.equals(itemActions[2])
                    )
            );
        }

        return true;
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("MD5");
            byte[] keys = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // MD5 yields 16 bytes; DES takes an 8-byte key, so only the first half is kept.
            keys = Arrays.copyOf(keys, 8);

            SecretKeySpec secretKey = new SecretKeySpec(keys, "DES");
            // A bare "DES" transformation uses the provider default mode and padding, ECB with
            // PKCS5 padding in the standard JCE provider.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decryptedBytes = cipher.doFinal(
                    Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure (bad Base64, wrong key, bad padding) is printed and turned into null.
        return null;
    }

    private static String decryptBlowfish(String encryptedText, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("MD5");
            // Blowfish takes the full 16-byte digest as a 128-bit key.
            byte[] keys = sha.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKey = new SecretKeySpec(keys, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decryptedBytes = cipher.doFinal(
                    Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
