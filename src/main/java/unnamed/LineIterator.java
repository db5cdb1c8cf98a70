/*
 * Splits a CharSequence lazily into lines at \n, \r or \r\n, leaving the terminators out.
 * hasNext() scans ahead once and caches the line end, and next() hands out that line and moves
 * past its terminator.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ElementIterable {
    /**
     * 0 means not yet scanned, 1 means a line is ready between nextStart and nextEnd, and 2 means
     * exhausted.
     */
    public int state;
    public int nextStart;
    public int nextEnd;
    /**
     * Length of the last terminator found (1, or 2 for \r\n), or -1 once the final line was found,
     * which ends iteration on the next scan.
     */
    public int lineEndKind;
    public final CharSequence text;

    public LineIterator(CharSequence text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int lineEndKind = this.lineEndKind;
        int kind = 2;
        if (lineEndKind < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.text;
        int lineEnd = text.length();
        int start = this.nextStart;
        int len = text.length();
        // Example: for "a\r\nb" the scan stops at index 1 with kind 2, so next() returns "a" and
        // sets nextStart to 3. Empty text yields one "", and "a\n" yields "a" and then "".
        while (true) {
            if (start >= len) {
                kind = -1;
                break;
            }
            char charAt = text.charAt(start);
            if (charAt != '\n' && charAt != '\r') {
                start++;
                continue;
            }
            int crIndex;
            if (charAt != '\r' || (crIndex = start + 1) >= text.length() || text.charAt(crIndex) != '\n') {
                kind = 1;
            }
            lineEnd = start;
            break;
        }
        this.state = 1;
        this.lineEndKind = kind;
        nextEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            state = 0;
            int end = this.nextEnd;
            int start = this.nextStart;
            this.nextStart = lineEndKind + end;
            return text.subSequence(start, end).toString();
        }
        MultiDispatchListener.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
