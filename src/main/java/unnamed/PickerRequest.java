package unnamed;

/** One media pick: the callback that gets its result. */
public final class PickerRequest {
    public final MediaPickCallback callback;

    public PickerRequest(MediaPickCallback callback) {
        this.callback = callback;
    }
}
