package unnamed;

/**
 * The checked error of the SVG document parser: an element where its parent can't hold it.
 */
public class ParseException2 extends Exception {

    public ParseException2(String message) {
        super(message);
    }
}
