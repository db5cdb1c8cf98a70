/*
 * Base class for parsed gradient elements. It holds shared attributes and a child list that
 * accepts only StopCommand nodes, and any other node raises ParseException2.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientBase extends BaseCommand implements HistoryProvider {
    public Boolean visible;
    public Matrix transform;
    public int fillRule;
    public String name;
    public List<ListItemBase> children = new ArrayList<>();

    @Override // unnamed.HistoryProvider
    public final List<ListItemBase> getItems() {
        return this.children;
    }

    @Override
    public final void load(ListItemBase node) throws ParseException2 {
        // Stops are kept in arrival order. A rejected node appears in the error message through
        // its toString.
        if (node instanceof StopCommand) {
            this.children.add(node);
            return;
        }
        throw new ParseException2("Gradient elements cannot contain " + node + " elements.");
    }
}
