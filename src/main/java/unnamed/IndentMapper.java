package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Maps one line of text for indentLines: kind 1 puts indent before a line with text; a blank line
 * shorter than indent becomes indent, a longer blank line stays as it is.
 */
public final class IndentMapper implements Function1 {
    public final String indent;
    public final int kind;

    public IndentMapper(String indent, int kind) {
        this.indent = indent;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String line = (String) value;
        if (StringsKt.isBlank(line)) {
            return line.length() < indent.length() ? indent : line;
        }
        return indent + line;
    }
}
