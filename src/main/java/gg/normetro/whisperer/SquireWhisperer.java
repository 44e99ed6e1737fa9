package gg.normetro.whisperer;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.whisperer.config.SquireWhispererConfig;
import gg.normetro.whisperer.overlay.WhispererInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import app.tasks.ImbuedHeartTask;
import app.tasks.RealmEntryTask;
import app.tasks.GreenOrbWalkTask;
import app.tasks.GhostKillTask;
import app.tasks.PillarHideTask;
import app.tasks.ToggleState;
import app.tasks.PrayerSwitcher;
import app.tasks.DrinkStaminaTask;
import app.tasks.GameTicks;
import app.tasks.WalkToBankTask;
import app.tasks.WalkToBoss;
import app.tasks.WithdrawItems;
import app.tasks.AttackWhispererTask;
import app.tasks.DisturbingFigureTask;
import app.tasks.DodgingTentaclesTask;
import app.tasks.PrayerTask;
import app.tasks.MoveOutOfMeleeTask;
import app.tasks.LootTask;
import app.tasks.TeleportTask;
import app.tasks.WaitTask;
import app.tasks.EatFoodTask;
import app.tasks.SpecialAttackTask;
import app.tasks.ClaimRewardTask;

@SquireUtil
@PluginDescriptor(name = "Squire Whisperer", enabledByDefault = false)
public class SquireWhisperer extends SquirePlugin {


	// #region Variables
	@Inject
	private ToggleState bankingState;
	@Inject
	private PrayerSwitcher prayerSwitcher;
	private boolean stopRequested = false;

	@Getter
	private int count;

	@Inject
	private WhispererInfoBox infoBox;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private EventBus eventBus;

	private static String[] strings;
	// #endregion

	// #region Strings
	// Message strings are stored encrypted and decoded once when the class loads
	static {
		strings = new String[3];
		strings[0] = cipherDecrypt("", "");
		strings[1] = desDecrypt("", "");
		strings[2] = xorDecrypt("", "");
	}

	private static String xorDecrypt(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}

	private static String desDecrypt(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String cipherDecrypt(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	// #endregion

	// #region Configuration
	@Provides
	SquireWhispererConfig provideConfig(final ConfigManager configManager) {
		return configManager.getConfig(SquireWhispererConfig.class);
	}
	// #endregion

	// #region Plugin Hooks
	@Subscribe
	public void onChatMessage(ChatMessage chatMessage) {
		if(chatMessage.getMessage().contains(strings[0])) {
			count++;
		}
		if(chatMessage.getMessage().contains(strings[1])) {
			stopRequested = true;
			Log.info(strings[2]);
			forceStop();
		}
	}
	// #endregion

	// #region Plugin Settings
	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[]{WithdrawItems.class,
				WalkToBankTask.class,
				DrinkStaminaTask.class,
				WalkToBoss.class,
				EatFoodTask.class,
				DisturbingFigureTask.class,
				DodgingTentaclesTask.class,
				PrayerTask.class,
				AttackWhispererTask.class,
				MoveOutOfMeleeTask.class,
				ImbuedHeartTask.class,
				SpecialAttackTask.class,
				ClaimRewardTask.class,
				LootTask.class,
				WaitTask.class,
				RealmEntryTask.class,
				TeleportTask.class,
				GameTicks.class,
				GreenOrbWalkTask.class,
				GhostKillTask.class,
				PillarHideTask.class};
	}

	@Override
	protected void onStart() {
		overlayManager.add(infoBox);
		prayerSwitcher.clearQueue();
		bankingState.setEnabled(false);
		stopRequested = false;
		eventBus.register(prayerSwitcher);
	}

	@Override
	protected void onStop() {
		overlayManager.remove(infoBox);
		eventBus.unregister(prayerSwitcher);
	}
	// #endregion
}
