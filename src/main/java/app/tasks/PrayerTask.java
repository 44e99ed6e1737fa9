package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Handling prayers", priority = Integer.MAX_VALUE)
public class PrayerTask extends AbstractTask {
    private static int[] intConsts;
    static {
        PrayerTask.initIntConstants();
    }

    private Prayer selectPrayer() {
        if (isPositive(Vars.getBit(PrayerTask.intConsts[1]))) {
            if (isAtLeast(Skills.getLevel(Skill.PRAYER), PrayerTask.intConsts[2])) {
                return Prayer.AUGURY;
            }
        }
        return Prayer.MYSTIC_MIGHT;
    }

    @Override
    public boolean run() {
        final boolean run = super.run();
        if (isZero(run ? 1 : 0)) {
            Prayers.disableAll();
        }
        return run;
    }

    private static void initIntConstants() {
        PrayerTask.intConsts = new int[3];
        PrayerTask.intConsts[0] = " ".length();
        PrayerTask.intConsts[1] = ~0x6883 & 0x7DCF;
        PrayerTask.intConsts[2] = 0x31 ^ 0x7C;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    @Override
    public boolean validate() {
        final List<Prayer> prayers = new ArrayList<>();
        prayers.add(this.context.getProtectionPrayer());
        "".length();
        prayers.add(this.selectPrayer());
        "".length();
        if (isNonZero(Prayers.flick(prayers) ? 1 : 0)) {
            this.sleep(PrayerTask.intConsts[0]);
        }
        return PrayerTask.intConsts[0] != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
}
