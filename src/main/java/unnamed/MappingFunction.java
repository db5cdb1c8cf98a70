package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 6: a stack frame to its text in a sent stack trace. */
public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frame) {
        return String.valueOf(frame);
    }
}
