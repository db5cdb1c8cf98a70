/*
 * For a non-null value, passes its toString text, a null, and the lenient flag to b on the given
 * ta2; a null value is skipped.
 */
package unnamed;

public final class StringTypeAdapter extends CommonUtils2 {
    public final boolean lenient;

    public StringTypeAdapter(boolean z) {
        this.lenient = z;
    }

    @Override
    public final void write(ta2 builder, Object obj) {
        if (obj != null) {
            builder.b(obj.toString(), null, this.lenient);
        }
    }
}
