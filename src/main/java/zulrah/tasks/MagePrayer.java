package zulrah.tasks;

import net.runelite.api.Prayer;

public enum MagePrayer {
    MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT),
    AUGURY(Prayer.AUGURY);

    private final Prayer prayer;

    MagePrayer(Prayer prayer) {
        this.prayer = prayer;
    }

    public Prayer getPrayer() {
        return prayer;
    }
}
