package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Disturbing Odd Figure")
public class DisturbingFigureTask extends SquireTask {
    private static final int NOT_FOUND;
    @Inject
    private PrayerSwitcher context;
    private static String[] strConsts;
    private static int[] intConsts;
    static {
        DisturbingFigureTask.initIntConstants();
        DisturbingFigureTask.initStringConstants();
        NOT_FOUND = DisturbingFigureTask.intConsts[3];
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initIntConstants() {
        DisturbingFigureTask.intConsts = new int[6];
        DisturbingFigureTask.intConsts[0] = " ".length();
        DisturbingFigureTask.intConsts[1] = (8 + 133 - 66 + 98 ^ 73 + 170 - 171 + 104) & (0x3D ^ 0xD ^ (0x24 ^ 9) ^ -" ".length());
        DisturbingFigureTask.intConsts[2] = "  ".length();
        DisturbingFigureTask.intConsts[3] = -" ".length();
        DisturbingFigureTask.intConsts[4] = "   ".length();
        DisturbingFigureTask.intConsts[5] = 0x8F ^ 0xAE ^ (0x2C ^ 5);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    public boolean run() {
        final String[] names = new String[DisturbingFigureTask.intConsts[0]];
        names[DisturbingFigureTask.intConsts[1]] = DisturbingFigureTask.strConsts[DisturbingFigureTask.intConsts[1]];
        final NPC nearest = NPCs.getNearest(names);
        if (isNull(nearest)) {
            return DisturbingFigureTask.intConsts[1] != 0;
        }
        if (isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
            final String[] options = new String[DisturbingFigureTask.intConsts[0]];
            options[DisturbingFigureTask.intConsts[1]] = DisturbingFigureTask.strConsts[DisturbingFigureTask.intConsts[0]];
            Dialog.chooseOption(options);
            "".length();
            return DisturbingFigureTask.intConsts[0] != 0;
        }
        this.context.reset();
        nearest.interact(DisturbingFigureTask.strConsts[DisturbingFigureTask.intConsts[2]]);
        return DisturbingFigureTask.intConsts[0] != 0;
    }

    private static void initStringConstants() {
        DisturbingFigureTask.strConsts = new String[DisturbingFigureTask.intConsts[4]];
        DisturbingFigureTask.strConsts[DisturbingFigureTask.intConsts[1]] = decryptDes("", "");
        DisturbingFigureTask.strConsts[DisturbingFigureTask.intConsts[0]] = decryptDes("", "");
        DisturbingFigureTask.strConsts[DisturbingFigureTask.intConsts[2]] = decryptDes("", "");
    }

    // Base64-decodes the text and DES-decrypts it with a key taken from the digest of the key phrase
    private static String decryptDes(final String encoded, final String keyPhrase) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyPhrase.getBytes(StandardCharsets.UTF_8)), DisturbingFigureTask.intConsts[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(DisturbingFigureTask.intConsts[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
