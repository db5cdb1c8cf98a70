/*
 * Adds one named request parameter to a RequestBuilder, with kind choosing where it goes. Kind 0
 * adds a form field, kind 1 calls requestBuilder.a, and any other kind calls requestBuilder.b,
 * each passing the encoded flag. Values become strings through their own toString, and a null
 * value adds nothing.
 */
package unnamed;

import java.util.Objects;

import okhttp3.FormBody;

public final class FormFieldConverter extends CommonUtils2 {
    public final int kind;
    public final String name;
    public final MultiKindHelper converter;
    public final boolean encoded;

    public FormFieldConverter(String str, boolean z, int i) {
        this.kind = i;
        // The name is checked once here, so apply never sees a null name.
        Objects.requireNonNull(str, "name == null");
        this.name = str;
        this.converter = MultiKindHelper.TO_STRING;
        this.encoded = z;
    }

    @Override // unnamed.CommonUtils2
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        String str = this.name;
        boolean z = this.encoded;
        switch (this.kind) {
            case 0:
                if (obj == null) {
                    return;
                }
                // The converter is only null-checked. The string comes from the value's own
                // toString.
                this.converter.getClass();
                String obj2 = obj.toString();
                if (obj2 != null) {
                    FormBody.Builder builder = requestBuilder.formBuilder;
                    // addEncoded takes the pair as already percent-encoded. add encodes it itself.
                    if (z) {
                        builder.addEncoded(str, obj2);
                        return;
                    }
                    builder.add(str, obj2);
                    return;
                }
                return;
            case 1:
                if (obj == null) {
                    return;
                }
                this.converter.getClass();
                String obj3 = obj.toString();
                if (obj3 != null) {
                    requestBuilder.a(str, obj3, z);
                    return;
                }
                return;
            default:
                if (obj == null) {
                    return;
                }
                this.converter.getClass();
                String obj4 = obj.toString();
                if (obj4 != null) {
                    requestBuilder.b(str, obj4, z);
                    return;
                }
                return;
        }
    }
}
