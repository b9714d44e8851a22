package payload;

/** Payload of a trash row change that only flips its check mark. */
public final class SelectionPayload {
    public final boolean selected;

    public SelectionPayload(boolean selected) {
        this.selected = selected;
    }
}
