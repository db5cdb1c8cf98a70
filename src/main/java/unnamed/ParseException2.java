package unnamed;

import org.xml.sax.SAXException;

/**
 * A document (SVG) that cannot be parsed: an element where its parent admits none, or a malformed
 * value.
 */
public class ParseException2 extends SAXException {
    public ParseException2(String message) {
        super(message);
    }
}
