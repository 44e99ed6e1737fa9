package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.inject.Singleton;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@Singleton
@TaskDesc(name = "Dodging Tentacles", priority = 10, blocking = true, register = true)
public class DodgingTentaclesTask extends AbstractTask {
    private static String[] strConsts;
    private boolean destinationSet;
    private static int[] intConsts;
    static {
        DodgingTentaclesTask.initIntConstants();
        DodgingTentaclesTask.initStringConstants();
    }

    private static void initStringConstants() {
        DodgingTentaclesTask.strConsts = new String[DodgingTentaclesTask.intConsts[1]];
        DodgingTentaclesTask.strConsts[DodgingTentaclesTask.intConsts[0]] = decodeXor("", "");
    }

    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = DodgingTentaclesTask.intConsts[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, i = DodgingTentaclesTask.intConsts[0]; isBelow(i, length); ++i) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if (true == false) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public boolean isDestinationSet() {
        return this.destinationSet;
    }

    @Override
    public boolean validate() {
        tentaclesGone:
        {
            if (!isNonZero(this.context.getTentacles().isEmpty() ? 1 : 0)) {
                break tentaclesGone;
            }
            this.destinationSet = (DodgingTentaclesTask.intConsts[0] != 0);
            return DodgingTentaclesTask.intConsts[0] != 0;
        }
        if (isZero(this.destinationSet ? 1 : 0)) {
            return DodgingTentaclesTask.intConsts[0] != 0;
        }
        final WorldPoint worldPoint = this.surroundingTiles(Players.getLocal().getWorldLocation()).filter(Reachable::isWalkable).filter(tile -> {
            int flag;
            if (isAtMost(tile.distanceTo2D(this.context.getWhisperer().getWorldLocation()), DodgingTentaclesTask.intConsts[11])) {
                flag = DodgingTentaclesTask.intConsts[1];
                "".length();
                if ("   ".length() > "   ".length()) {
                    return "".length() != 0;
                }
            }
            else {
                flag = DodgingTentaclesTask.intConsts[0];
            }
            return (flag & 0x1) != 0x0;
        }).max(Comparator.comparingInt(tile -> tile.distanceTo2D(this.context.getWhisperer().getWorldLocation()))).orElse(null);
        if (isNull(worldPoint)) {
            return DodgingTentaclesTask.intConsts[0] != 0;
        }
        Movement.setDestination(worldPoint);
        this.destinationSet = (DodgingTentaclesTask.intConsts[0] != 0);
        return DodgingTentaclesTask.intConsts[1] != 0;
    }

    private static void initIntConstants() {
        DodgingTentaclesTask.intConsts = new int[12];
        DodgingTentaclesTask.intConsts[0] = (0xFE ^ 0x8C ^ (0x86 ^ 0xBB)) & (124 + 178 - 258 + 185 ^ 61 + 84 - 104 + 129 ^ -" ".length());
        DodgingTentaclesTask.intConsts[1] = " ".length();
        DodgingTentaclesTask.intConsts[2] = 0x3C ^ 0x34;
        DodgingTentaclesTask.intConsts[3] = "  ".length();
        DodgingTentaclesTask.intConsts[4] = -"  ".length();
        DodgingTentaclesTask.intConsts[5] = -" ".length();
        DodgingTentaclesTask.intConsts[6] = "   ".length();
        DodgingTentaclesTask.intConsts[7] = 0xF5 ^ 0xB2 ^ (0xD3 ^ 0x90);
        DodgingTentaclesTask.intConsts[8] = (73 + 30 - 40 + 81 ^ 22 + 55 - -61 + 11);
        DodgingTentaclesTask.intConsts[9] = (0x55 ^ 0x50 ^ "   ".length());
        DodgingTentaclesTask.intConsts[10] = (102 + 119 - 112 + 69 ^ 52 + 77 - 21 + 73);
        DodgingTentaclesTask.intConsts[11] = 0x4C ^ 0x61 ^ (0x6A ^ 0x4E);
    }

    private static boolean isBelow(final int a, final int b) {
        return a < b;
    }

    // The eight knight-move offsets around the given tile
    private Stream<WorldPoint> surroundingTiles(final WorldPoint worldPoint) {
        return Stream.of(new WorldPoint[] { worldPoint.dx(DodgingTentaclesTask.intConsts[1]).dy(DodgingTentaclesTask.intConsts[3]), worldPoint.dx(DodgingTentaclesTask.intConsts[1]).dy(DodgingTentaclesTask.intConsts[4]), worldPoint.dx(DodgingTentaclesTask.intConsts[5]).dy(DodgingTentaclesTask.intConsts[3]), worldPoint.dx(DodgingTentaclesTask.intConsts[5]).dy(DodgingTentaclesTask.intConsts[4]), worldPoint.dx(DodgingTentaclesTask.intConsts[3]).dy(DodgingTentaclesTask.intConsts[1]), worldPoint.dx(DodgingTentaclesTask.intConsts[3]).dy(DodgingTentaclesTask.intConsts[5]), worldPoint.dx(DodgingTentaclesTask.intConsts[4]).dy(DodgingTentaclesTask.intConsts[1]), worldPoint.dx(DodgingTentaclesTask.intConsts[4]).dy(DodgingTentaclesTask.intConsts[5]) });
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Subscribe
    public void onNpcSpawned(final NpcSpawned npcSpawned) {
        final String name = npcSpawned.getNpc().getName();
        if (isNotNull(name)) {
            if (isNonZero(name.contains(DodgingTentaclesTask.strConsts[DodgingTentaclesTask.intConsts[0]]) ? 1 : 0)) {
                this.destinationSet = (DodgingTentaclesTask.intConsts[1] != 0);
            }
        }
    }
}
