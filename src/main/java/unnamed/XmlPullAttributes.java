/*
 * Shows the attributes of the XmlPullParser's current tag through the SAX Attributes interface.
 * Lookups by index go straight to the parser. Lookups by name and all type queries are not
 * supported, so they return -1 or null. The parser must be assigned and positioned on a start tag
 * before index lookups give meaningful results.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    /**
     * Must be set before any index-based call, or those calls throw NullPointerException.
     */
    public XmlPullParser parser;

    @Override
    public final int getIndex(String uri, String localName) {
        // Lookup by URI and local name always reports not found, so callers have to scan by index.
        return -1;
    }

    @Override
    public final int getLength() {
        // XmlPullParser returns -1 here when the current event is not a start tag.
        return this.parser.getAttributeCount();
    }

    @Override
    public final String getLocalName(int i) {
        return this.parser.getAttributeName(i);
    }

    @Override
    public final String getQName(int i) {
        // A prefixed attribute gives "prefix:name". An attribute without a prefix gives only its
        // name.
        String attributeName = this.parser.getAttributeName(i);
        if (this.parser.getAttributePrefix(i) != null) {
            return this.parser.getAttributePrefix(i) + ":" + attributeName;
        }
        return attributeName;
    }

    @Override
    public final String getType(int i) {
        // Attribute types are not available here, so this returns null for every index.
        return null;
    }

    @Override
    public final String getURI(int i) {
        return this.parser.getAttributeNamespace(i);
    }

    @Override
    public final String getValue(int i) {
        return this.parser.getAttributeValue(i);
    }

    @Override
    public final int getIndex(String qName) {
        // Lookup by qualified name always reports not found as well.
        return -1;
    }

    @Override
    public final String getType(String qName) {
        return null;
    }

    @Override
    public final String getValue(String qName) {
        // Value lookups by name always return null, so values must be read by index.
        return null;
    }

    @Override
    public final String getType(String uri, String localName) {
        return null;
    }

    @Override
    public final String getValue(String uri, String localName) {
        return null;
    }
}
