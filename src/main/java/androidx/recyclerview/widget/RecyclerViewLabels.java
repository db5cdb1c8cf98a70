package androidx.recyclerview.widget;

/** Reaches RecyclerView's package-private exception label (view, adapter, layout, context). */
public final class RecyclerViewLabels {
    private RecyclerViewLabels() {
    }

    public static String exceptionLabel(RecyclerView view) {
        return view.exceptionLabel();
    }
}
