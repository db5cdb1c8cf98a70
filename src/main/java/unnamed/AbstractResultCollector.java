/*
 * Keeps a named list of child items, appended in call order by load, plus three optional hash sets
 * that callers store and read back through paired accessors. Getters return the same set instances
 * the setters received, with no copy made here. Set0 is not kept: its setter ignores the argument
 * and its getter returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractResultCollector extends SvgStyledElement implements HistoryProvider, ChildContainer {
    public List children = new ArrayList();
    public HashSet set1 = null;
    public String name = null;
    public HashSet set2 = null;
    public HashSet set3 = null;

    @Override
    public final List getItems() {
        return children;
    }

    @Override
    public final Set getSet0() {
        return null;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setSet1(HashSet set) {
        set1 = set;
    }

    @Override
    public final Set getSet1() {
        return set1;
    }

    @Override
    public final void setSet0(HashSet set) {}

    @Override
    public void load(ListItemBase item) throws ParseException2 {
        // Appends with no null or duplicate check, so the same item can appear twice.
        children.add(item);
    }

    @Override
    public final void setSet3(HashSet set) {
        set3 = set;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final void setSet2(HashSet set) {
        set2 = set;
    }

    @Override
    public final Set getSet2() {
        return set2;
    }

    @Override
    public final Set getSet3() {
        return set3;
    }
}
