package gg.normetro.whisperer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.whisperer.SquireWhisperer;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import app.tasks.ToggleState;
import app.tasks.PrayerSwitcher;
import app.tasks.GameTicks;
import app.tasks.DodgingTentaclesTask;

public class WhispererInfoBox extends OverlayPanel
{
    private static int[] numbers;
    private static String[] strings;
    private final SquireWhisperer whisperer;
    private final PrayerSwitcher prayerSwitcher;
    private final TaskManager taskManager;
    private final GameTicks gameTicks;
    private final DodgingTentaclesTask dodgingTentaclesTask;
    private final ToggleState bankingState;

    static {
        initNumbers();
        initStrings();
    }

    private static void initNumbers() {
        numbers = new int[12];
        numbers[0] = (0x2c ^ 0) & ~(0x38 ^ 0x14);
        numbers[1] = 0x44 ^ 0x4e;
        numbers[2] = 192 + 152 - 332 + 181;
        numbers[3] = 0x9c ^ 0x88;
        numbers[4] = " ".length();
        numbers[5] = "  ".length();
        numbers[6] = "   ".length();
        numbers[7] = 0xcb ^ 0x84 ^ (0xc6 ^ 0x8d);
        numbers[8] = 0xa7 ^ 0xa2;
        numbers[9] = 0xb1 ^ 0xb7;
        numbers[10] = 0 ^ 7;
        numbers[11] = 130 + 34 - 72 + 98 ^ 128 + 84 - 83 + 53;
    }

    // Decodes an obfuscated string with a cipher keyed by a digest of the given key
    private static String decryptDigestCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((0 ^ 1) * 2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public long perHour(int numProgressMade) {
        Duration duration = Duration.between(whisperer.getStarted(), Instant.now());
        if (duration.toMillis() != 0) {
            return (int) ((double) numProgressMade * Duration.ofHours(1).toMillis() / duration.toMillis());
        }
        return 0L;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initStrings() {
        strings = new String[numbers[11]];
        strings[numbers[0]] = WhispererInfoBox.xorDecode("", "");
        strings[numbers[4]] = WhispererInfoBox.xorDecode("", "");
        strings[numbers[5]] = WhispererInfoBox.xorDecode("", "");
        strings[numbers[6]] = WhispererInfoBox.decryptDigestCipher("", "");
        strings[numbers[7]] = WhispererInfoBox.decryptDes("", "");
        strings[numbers[8]] = WhispererInfoBox.decryptDes("", "");
        strings[numbers[9]] = WhispererInfoBox.decryptDigestCipher("", "");
        strings[numbers[10]] = WhispererInfoBox.xorDecode("", "");
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (isNonZero(whisperer.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        this.panelComponent.setBorder(new Rectangle(numbers[1], numbers[1], numbers[1], numbers[1]));
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(strings[numbers[0]]).build());
        "".length();
        this.panelComponent.setPreferredSize(new Dimension(numbers[2] + numbers[3], numbers[0]));
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[numbers[4]])
                .right(strings[numbers[5]]).build());
        "".length();
        Duration duration = Duration.between(whisperer.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[numbers[6]]).
                right(Time.format(duration)).build());
        "".length();
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[numbers[7]]).
                right(taskManager.getCurrentTask()).build());
        "".length();
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[numbers[8]]).
                right(String.valueOf(whisperer.getCount())).build());
        "".length();
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[numbers[9]]).
                right(String.valueOf(bankingState.getEnabled())).build());
        "".length();
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[numbers[10]]).
                right(String.valueOf(gameTicks.getTicks())).build());
        "".length();
        return super.render(graphics);
    }

    @Inject
    public WhispererInfoBox(
            SquireWhisperer whisperer,
            PrayerSwitcher prayerSwitcher,
            DodgingTentaclesTask dodgingTentaclesTask,
            ToggleState bankingState, GameTicks gameTicks)
    {
        this.whisperer = whisperer;
        this.prayerSwitcher = prayerSwitcher;
        this.taskManager = whisperer.getManager();
        this.dodgingTentaclesTask = dodgingTentaclesTask;
        this.bankingState = bankingState;
        this.gameTicks = gameTicks;

        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.MED);
    }

    // Decodes an obfuscated string by XOR-ing it with the repeated key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = "".length();
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = "".length();
        while (i < length) {
            char c = chars[i];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ((0x21 ^ 0x25) <= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    // Decodes an obfuscated string with a DES key derived from a digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init((0 ^ 1) * 2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
