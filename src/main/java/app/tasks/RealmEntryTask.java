package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Entering Realm", priority = 100)
public class RealmEntryTask extends AbstractTask {
    private static int[] numbers;
    private static String[] strings;
    private static final int ITEM_ID;

    static {
        initNumbers();
        initStrings();
        ITEM_ID = numbers[2];
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public boolean validate() {
        int[] itemIds = new int[numbers[0]];
        itemIds[numbers[1]] = ITEM_ID;
        Item item = Inventory.getFirst(itemIds);
        if (isNull(item)) {
            return numbers[1] != 0;
        }

        if (isNonZero(Realm.isInside() ? 1 : 0)) {
            return numbers[1] != 0;
        }
        item.interact(strings[numbers[1]]);
        return numbers[0] != 0;
    }

    private static void initNumbers() {
        numbers = new int[5];
        numbers[0] = " ".length();
        numbers[1] = (0x17 ^ 0x4f) & ~(0xda ^ 0x82);
        numbers[2] = ~0x1112 & 0x7fd6;
        numbers[3] = 0xb6 ^ 0xbe;
        numbers[4] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[numbers[0]];
        strings[numbers[1]] = decryptDes("", "");
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Decodes an obfuscated string with a DES key derived from a digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
