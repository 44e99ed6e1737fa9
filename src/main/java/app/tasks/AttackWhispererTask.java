package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.events.NpcChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Attacking Whisperer", register = true)
public class AttackWhispererTask extends AbstractTask {
    private boolean castedSpell;
    private int spellTicks;
    private static int[] intConsts;
    private static String[] strConsts;
    static {
        AttackWhispererTask.initIntConstants();
        AttackWhispererTask.initStringConstants();
    }

    private static void initIntConstants() {
        AttackWhispererTask.intConsts = new int[12];
        AttackWhispererTask.intConsts[0] = (0x86 ^ 0xA1) & ~(0x92 ^ 0xB5);
        AttackWhispererTask.intConsts[1] = ~0x5040 & 0x7FED;
        AttackWhispererTask.intConsts[2] = " ".length();
        AttackWhispererTask.intConsts[3] = 0x4D ^ 0x13;
        AttackWhispererTask.intConsts[4] = 0x4F ^ 0x43 ^ (0x38 ^ 0x30);
        AttackWhispererTask.intConsts[5] = -(~0x1900 & 0x59FE) & (~0 & 0x5BFF);
        AttackWhispererTask.intConsts[6] = -(~0xD50 & 0x2F72) & (~0x582 & 0x77F3);
        AttackWhispererTask.intConsts[7] = "  ".length();
        AttackWhispererTask.intConsts[8] = -(~0x5898 & 0x7DF9) & (~0x80 & 0x77EE);
        AttackWhispererTask.intConsts[9] = "   ".length();
        AttackWhispererTask.intConsts[10] = ~0x210 & 0x5E5A;
        AttackWhispererTask.intConsts[11] = 0x92 ^ 0x9A;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Base64-decodes the text and DES-decrypts it with a key taken from the digest of the key phrase
    private static String decryptDes(final String encoded, final String keyPhrase) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyPhrase.getBytes(StandardCharsets.UTF_8)), AttackWhispererTask.intConsts[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(AttackWhispererTask.intConsts[7], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean intEquals(final int a, final int b) {
        return a == b;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    @Override
    public boolean validate() {
        final NPC npc = this.context.getWhisperer();
        if (isZero(this.castedSpell ? 1 : 0) && intEquals(npc.getId(), AttackWhispererTask.intConsts[1])) {
            if (isPositive(this.spellTicks -= AttackWhispererTask.intConsts[2])) {
                return AttackWhispererTask.intConsts[2] != 0;
            }
            Spell spell;
            if (isAtLeast(Skills.getBoostedLevel(Skill.MAGIC), AttackWhispererTask.intConsts[3])) {
                spell = SpellBook.Ancient.ICE_BARRAGE;
                "".length();
                if (-"   ".length() >= 0) {
                    return ((0xCB ^ 0x92 ^ (0xC8 ^ 0xB2))
                            & (126 + 175 - 124 + 11 ^ 102 + 149 - 180 + 88 ^ -" ".length()) & 1) != 0;
                }
            } else {
                spell = SpellBook.Ancient.ICE_BLITZ;
            }
            if (isNonZero(spell.canCast() ? 1 : 0)) {
                Log.info(AttackWhispererTask.strConsts[AttackWhispererTask.intConsts[0]]);
                Magic.cast(spell, npc);
                this.castedSpell = (AttackWhispererTask.intConsts[2] != 0);
                return AttackWhispererTask.intConsts[2] != 0;
            }
        }
        if (isNotNull(Players.getLocal().getInteracting())) {
            return AttackWhispererTask.intConsts[0] != 0;
        }
        this.actionQueue.remove(this.actionQueue.current());
        "".length();
        final int[] weaponIds = new int[AttackWhispererTask.intConsts[4]];
        weaponIds[AttackWhispererTask.intConsts[0]] = AttackWhispererTask.intConsts[5];
        weaponIds[AttackWhispererTask.intConsts[2]] = AttackWhispererTask.intConsts[6];
        weaponIds[AttackWhispererTask.intConsts[7]] = AttackWhispererTask.intConsts[8];
        weaponIds[AttackWhispererTask.intConsts[9]] = AttackWhispererTask.intConsts[10];
        if (isNonZero(Equipment.contains(weaponIds) ? 1 : 0)) {
            SpellBook.Ancient spell;
            if (isAtLeast(Skills.getBoostedLevel(Skill.MAGIC), AttackWhispererTask.intConsts[3])) {
                spell = SpellBook.Ancient.ICE_BARRAGE;
                "".length();
                if (" ".length() <= -" ".length()) {
                    return ("   ".length() & ~"   ".length() & 1) != 0;
                }
            } else {
                spell = SpellBook.Ancient.ICE_BLITZ;
            }
            Magic.cast(spell, npc);
            return AttackWhispererTask.intConsts[2] != 0;
        }
        npc.interact(AttackWhispererTask.strConsts[AttackWhispererTask.intConsts[2]]);
        return AttackWhispererTask.intConsts[2] != 0;
    }

    @Override
    public void reset() {
        this.castedSpell = (AttackWhispererTask.intConsts[0] != 0);
        this.spellTicks = AttackWhispererTask.intConsts[0];
    }

    @Subscribe
    public void onNpcChanged(final NpcChanged npcChanged) {
        if (intEquals(npcChanged.getNpc().getId(), AttackWhispererTask.intConsts[1])) {
            this.castedSpell = (AttackWhispererTask.intConsts[0] != 0);
            this.spellTicks = AttackWhispererTask.intConsts[4];
        }
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initStringConstants() {
        AttackWhispererTask.strConsts = new String[AttackWhispererTask.intConsts[7]];
        AttackWhispererTask.strConsts[AttackWhispererTask.intConsts[0]] = decryptDes("", "");
        AttackWhispererTask.strConsts[AttackWhispererTask.intConsts[2]] = decryptDes("", "");
    }
}
