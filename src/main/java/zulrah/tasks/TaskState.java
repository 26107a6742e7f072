package zulrah.tasks;

public enum TaskState {
    DONE,
    BANKING,
    TRANSPORTING_ZULRAH,
    COLLECTING_ZULRAH
}
