// Stand-in for the framework's dialog controls on the world's open dialog: a choice is added to the
// client's action queue.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.List;
import net.unethicalite.client.Static;

public class Dialog {
    public static boolean isOpen() {
        return Static.getClient().dialog != null;
    }

    public static boolean isViewingOptions() {
        return isOpen() && !Static.getClient().dialog.isEmpty();
    }

    public static boolean hasOption(String option) {
        return isOpen() && Static.getClient().dialog.contains(option);
    }

    /** Chooses the first of the options that the dialog shows. */
    public static boolean chooseOption(String... options) {
        return Arrays.stream(options).filter(Dialog::hasOption).findFirst().map(Dialog::choose).orElse(false);
    }

    /** Chooses the option at the 1-based index. */
    public static boolean chooseOption(int index) {
        List<String> dialog = Static.getClient().dialog;
        return isOpen() && index >= 1 && index <= dialog.size() && choose(dialog.get(index - 1));
    }

    private static boolean choose(String option) {
        return Static.getClient().actionQueue.add("Choose " + option);
    }
}
