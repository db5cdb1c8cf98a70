package unnamed;

import com.google.gson.TypeAdapter;

/**
 * kind 0 reads and writes Double. Any other kind uses Float.
 */
public final class NumberTypeAdapter2 extends TypeAdapter {
    public final boolean checkFinite;
    public final int kind;

    public NumberTypeAdapter2(boolean z, int i) {
        this.kind = i;
        this.checkFinite = z;
    }

    @Override
    public final Object read(ee1 jsonReader) {
        switch (this.kind) {
            case 0:
                // When B() reports 9, the token is consumed with x() and null is returned, so the
                // reader still advances.
                if (jsonReader.B() == 9) {
                    jsonReader.x();
                    return null;
                }
                double p = jsonReader.p();
                return Double.valueOf(p);
            default:
                if (jsonReader.B() == 9) {
                    jsonReader.x();
                    return null;
                }
                double p2 = jsonReader.p();
                // Narrowing loses precision past about seven digits. Doubles beyond float range
                // become infinite.
                float f = (float) p2;
                return Float.valueOf(f);
        }
    }

    @Override
    public final void write(me1 jsonWriter, Object obj) {
        int i = this.kind;
        boolean z = this.checkFinite;
        switch (i) {
            case 0:
                Number number = (Number) obj;
                // A null value is written with i() and no number follows.
                if (number == null) {
                    jsonWriter.i();
                    return;
                }
                double doubleValue = number.doubleValue();
                if (z) {
                    com.google.gson.internal.bind.i.a(doubleValue);
                }
                jsonWriter.n(doubleValue);
                return;
            default:
                Number number2 = (Number) obj;
                if (number2 == null) {
                    jsonWriter.i();
                    return;
                }
                float floatValue = number2.floatValue();
                if (z) {
                    com.google.gson.internal.bind.i.a(floatValue);
                }
                // Non-Float numbers are rounded to float first, so a Double 1.23456789 is passed
                // on as the Float 1.2345679.
                if (!(number2 instanceof Float)) {
                    number2 = Float.valueOf(floatValue);
                }
                jsonWriter.q(number2);
                return;
        }
    }
}
