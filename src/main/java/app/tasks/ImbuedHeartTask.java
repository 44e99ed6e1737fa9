package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using imbued heart")
public class ImbuedHeartTask extends AbstractTask {
    private static int[] numbers;
    private static String[] strings;

    static {
        initNumbers();
        initStrings();
    }

    // Decodes an obfuscated string with a DES key derived from a digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean validate() {
        int[] itemIds = new int[numbers[0]];
        itemIds[numbers[1]] = numbers[2];
        itemIds[numbers[3]] = numbers[4];
        Item item = Inventory.getFirst(itemIds);
        if (isNull(item)) {
            return numbers[1] != 0;
        }
        if (isPositive(Vars.getBit(numbers[5]))) {
            return numbers[1] != 0;
        }
        item.interact(strings[numbers[1]]);
        return numbers[3] != 0;
    }

    private static void initNumbers() {
        numbers = new int[7];
        numbers[0] = "  ".length();
        numbers[1] = (149 + 160 - 245 + 151 ^ 134 + 34 - 62 + 39)
                & (228 + 186 - 264 + 80 ^ 28 + 78 - -47 + 7 ^ -" ".length());
        numbers[2] = ~0xe03 & 0x5ef7;
        numbers[3] = " ".length();
        numbers[4] = -" ".length() & (~0x1400 & 0x7ff9);
        numbers[5] = ~0x4306 & 0x57f7;
        numbers[6] = 0xc2 ^ 0x8a ^ (0x2e ^ 0x6e);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initStrings() {
        strings = new String[numbers[3]];
        strings[numbers[1]] = decryptDes("", "");
    }
}
