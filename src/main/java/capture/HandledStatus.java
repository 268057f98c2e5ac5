package capture;

public enum HandledStatus {
    Handled,
    Unhandled
}
