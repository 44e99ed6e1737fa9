package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(
	name = "Killing set of ghosts",
	priority = 50,
	register = true,
	blocking = true
)
public class GhostKillTask extends AbstractTask
{
	private static String[] strings;
    private final Set<NPC> projectileTargets = new HashSet<>();
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }
	
	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned e)
	{
		final Actor target = e.getProjectile().getInteracting();
		
		if (isNotNull(target) && isEqual(target.getId(), constants[10]))
		{
			projectileTargets.add((NPC) target);
			
			if (isNonZero(Equipment.fromSlot(EquipmentInventorySlot.WEAPON).getName()
	                .contains(strings[constants[3]]) ? constants[2]
	                : constants[0])) {
	            projectileTargets.addAll(NPCs.getAll(npc -> isEqual(npc.getId(), constants[10])
	                && isLessOrEqual(npc.distanceTo(target), constants[7])));
			}
		}
	}
	
	private Item findItem()
	{
		Item preferredItem = Inventory.getFirst(x -> x.getName().toLowerCase().contains(strings[constants[14]]));
		
		if (isNotNull(preferredItem))
		{
			return preferredItem;
		}
		
		return Inventory.getFirst(x -> x.getName().toLowerCase().contains(strings[constants[13]]));
	}
	
	private NPC findTarget()
	{
		if (isNonZero(Equipment.fromSlot(EquipmentInventorySlot.WEAPON).getName()
                .contains(strings[constants[7]])
                ? constants[2]
                : constants[0])) {
            return NPCs.getAll(
                    npc -> isZero(projectileTargets.contains(npc)
                        ? constants[2]
                        : constants[0])
                        && isEqual(npc.getId(), constants[10]) && isZero(npc.isDead()
                        ? constants[2]
                        : constants[0]) && isNotNull(npc.getOverheadText()))
                .stream()
                .max(Comparator.comparingInt(Locatable::getWorldY))
                .orElse(NPCs.getNearest(
                    npc -> isZero(projectileTargets.contains(npc)
                        ? constants[2]
                        : constants[0])
                        && isEqual(npc.getId(), constants[10]) && isZero(npc.isDead()
                        ? constants[2]
                        : constants[0]) && isNotNull(npc.getOverheadText())));
        }
		
		NPC primaryMatch = NPCs.getNearest(npc -> isZero(projectileTargets.contains(npc)
                ? constants[2]
                : constants[0])
                && isEqual(npc.getId(), constants[10]) && isZero(npc.isDead()
                ? constants[2]
                : constants[0]) && isNotNull(npc.getOverheadText())
                && isNonZero(npc.getOverheadText().contains(strings[constants[12]])
                ? constants[2]
                : constants[0]));
		
		if (isNotNull(primaryMatch))
		{
			return primaryMatch;
		}
		
		NPC secondaryMatch = NPCs.getNearest(npc -> isZero(projectileTargets.contains(npc)
                ? constants[2]
                : constants[0])
                && isEqual(npc.getId(), constants[10]) && isZero(npc.isDead()
                ? constants[2]
                : constants[0]) && isNotNull(npc.getOverheadText())
                && isNonZero(npc.getOverheadText().contains(strings[constants[11]])
                ? constants[2]
                : constants[0]));
		
		if (isNotNull(secondaryMatch))
		{
			return secondaryMatch;
		}
		
		return NPCs.getNearest(npc -> isZero(projectileTargets.contains(npc)
                ? constants[2]
                : constants[0])
                && isEqual(npc.getId(), constants[10]));
	}
	
	@Subscribe
	public void onNpcSpawned(NpcSpawned e)
	{
		e.getNpc();
	}

	@Override
	public boolean validate()
	{
		final NPC target = findTarget();
		
		if (isNull(target))
		{
			projectileTargets.clear();
			return constants[0] != 0;
		}
		
		final Item item = findItem();
		
		if (isNotNull(item))
		{
			item.interact(strings[constants[0]], strings[constants[2]]);
		}

        if (isNonZero(Equipment.contains(constants[4], constants[5], constants[6], constants[8])
                ? constants[2]
                : constants[0])) {
            final SpellBook.Ancient spell = isGreaterOrEqual(Skills.getBoostedLevel(Skill.MAGIC), constants[9])
                ? SpellBook.Ancient.ICE_BARRAGE
                : SpellBook.Ancient.ICE_BLITZ;
            Magic.cast(spell, target);
            return constants[2] != 0;
        }
		
		target.interact(strings[constants[1]]);
		
		return constants[2] != 0;
	}

    private static void initStrings() {
        strings = new String[constants[15]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[2]] = decryptDes("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[7]] = decryptFullKey("", "");
        strings[constants[3]] = decryptFullKey("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decodeXorBase64("", "");
        strings[constants[14]] = decryptFullKey("", "");
    }

    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = constants[0];
        char[] chars = encoded.toCharArray();
        int index = constants[0];
        int j = chars.length;
        while (isLess(index, j)) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
            index++;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initConstants() {
        constants = new int[16];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 1;
        constants[3] = 4;
        constants[4] = 6914;
        constants[5] = 20560;
        constants[6] = 21006;
        constants[7] = 3;
        constants[8] = 23626;
        constants[9] = 19 + 190 - 63 + 57 ^ 67 + 84 - 90 + 88;
        constants[10] = GHOST_ID;
        constants[11] = 5;
        constants[12] = 6;
        constants[13] = 7;
        constants[14] = 8;
        constants[15] = 9;
    }

    // Uses the whole digest of the key as the cipher key
    private static String decryptFullKey(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // DES key is the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[14]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isEqual(int first, int second) {
        return (first == second);
    }

    private static boolean isNonZero(int value) {
        return (value != 0);
    }

    private static boolean isZero(int value) {
        return (value == 0);
    }

    private static boolean isLessOrEqual(int first, int second) {
        return (first <= second);
    }

    private static boolean isLess(int first, int second) {
        return (first < second);
    }

    private static boolean isNull(Object value) {
        return (value == null);
    }

    private static boolean isGreaterOrEqual(int first, int second) {
        return (first >= second);
    }
	
}
