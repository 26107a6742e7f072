package zulrah.tasks;

public enum CureMode {
    CURE_SELF(""),
    ANTI_DOTE("Antidote"),
    ANTI_POISON("Antipoison"),
    ANTI_VENOM("Anti-venom"),
    IGNORE("");

    // Start of the names of the items a trip carries for this cure
    private final String itemPrefix;

    CureMode(String itemPrefix) {
        this.itemPrefix = itemPrefix;
    }

    public String getItemPrefix() {
        return itemPrefix;
    }
}
