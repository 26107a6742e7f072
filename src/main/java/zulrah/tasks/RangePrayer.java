package zulrah.tasks;

import net.runelite.api.Prayer;

public enum RangePrayer {
    EAGLE_EYE(Prayer.EAGLE_EYE),
    RIGOUR(Prayer.RIGOUR);

    private final Prayer prayer;

    RangePrayer(Prayer prayer) {
        this.prayer = prayer;
    }

    public Prayer getPrayer() {
        return prayer;
    }
}
