package zulrah.tasks;

public enum TransportType {
    ZUL_ANDRA_TELEPORT,
    WALK
}
