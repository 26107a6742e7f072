package zulrah.tasks;

public enum PanicItem {
    TELEPORT_TO_HOUSE(8013, false, "Break"),
    CONSTRUCT_CAPE(9790, true, "Tele to POH");

    private final int itemId;
    // Usable both from the inventory and worn
    private final boolean dualUse;
    private final String[] actions;

    PanicItem(int itemId, boolean dualUse, String... actions) {
        this.itemId = itemId;
        this.dualUse = dualUse;
        this.actions = actions;
    }

    public int getItemId() {
        return itemId;
    }

    public boolean isDualUse() {
        return dualUse;
    }

    public String[] getActions() {
        return actions;
    }
}
