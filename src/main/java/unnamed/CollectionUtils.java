/*
 * Carries Kotlin-style collection helpers as static Java methods over raw lists and iterables.
 * Several names are aliases for one result: toList and toMutableList, toSet and toMutableSet, take
 * and limit, sortedBy and sortedWith, join and joinToString, unmodifiable and unmodifiableList,
 * sizeOrDefault and collectionSizeOrDefault. Most helpers copy into a new ArrayList or
 * LinkedHashSet. The exceptions are toCollection, listOf and the unmodifiable wrappers, which hand
 * back the argument or a view over it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * List and iterable helpers. The join forms take a trailing mask: bit 1 set means the default
 * separator ", ", bit 2 the default prefix "", bit 4 the default postfix "".
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * An index below 0 or at least size gives null instead of throwing; a null stored at a valid
     * index also gives null, so the two cases look the same.
     */
    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static boolean contains(Iterable iterable, Object element) {
        // A collection answers with its own contains, so its own equality rules apply. Any other
        // iterable is scanned with ObjectUtils.areEqual.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object each : iterable) {
            if (ObjectUtils.areEqual(each, element)) {
                return true;
            }
        }
        return false;
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object last(List list) {
        // Unlike lastOrNull, an empty list throws NoSuchElementException here.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Gives null for an empty iterable. On ties the earliest minimum is kept, because only a
     * strictly greater current value is replaced. The elements must be mutually Comparable.
     */
    public static Comparable minOrNull(Iterable iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Comparable min = (Comparable) it.next();
        while (it.hasNext()) {
            Comparable next = (Comparable) it.next();
            if (min.compareTo(next) > 0) {
                min = next;
            }
        }
        return min;
    }

    public static List toList(Iterable iterable) {
        return toMutableList(iterable);
    }

    public static List toMutableList(Iterable iterable) {
        // A collection presizes the list to its size; any other iterable starts at ArrayList's
        // default capacity.
        ArrayList list = iterable instanceof Collection ? new ArrayList(((Collection) iterable).size()) : new ArrayList();
        for (Object each : iterable) {
            list.add(each);
        }
        return list;
    }

    public static Set toSet(Iterable iterable) {
        return toMutableSet(iterable);
    }

    public static Set toMutableSet(Iterable iterable) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object each : iterable) {
            set.add(each);
        }
        return set;
    }

    /** The iterable itself when it is a collection, else its elements in a list. */
    public static Collection toCollection(Iterable iterable) {
        return iterable instanceof Collection ? (Collection) iterable : toMutableList(iterable);
    }

    public static List listOf(Object[] values) {
        return Arrays.asList(values);
    }

    public static List unmodifiable(List list) {
        return Collections.unmodifiableList(list);
    }

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // The default stands in as a capacity hint for iterables of unknown size, as transformList
        // passes 10.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        // Sorting happens on a copy, so the source keeps its order. Collections.sort is stable, so
        // equal elements stay in their original relative order.
        List list = toMutableList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    public static List sortedBy(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int count) {
        // A count of 0 gives an empty list, and a count beyond the size gives every element.
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        for (Object each : iterable) {
            // The size check runs after the next element has been fetched. So take([a, b, c], 2)
            // adds a and b, then pulls c and breaks, giving [a, b].
            if (list.size() == count) {
                break;
            }
            list.add(each);
        }
        return list;
    }

    public static List limit(Iterable iterable, int count) {
        return take(iterable, count);
    }

    /** The elements of {@code head} followed by those of {@code tail}. */
    public static ArrayList plus(Collection tail, Collection head) {
        // Presized for both collections; head's elements come first, then tail's.
        ArrayList list = new ArrayList(head.size() + tail.size());
        list.addAll(head);
        list.addAll(tail);
        return list;
    }

    public static List transformList(Iterable iterable, Function1 transform) {
        // Output matches the input element for element, in iteration order.
        ArrayList list = new ArrayList(sizeOrDefault(iterable, 10));
        for (Object each : iterable) {
            list.add(transform.invoke(each));
        }
        return list;
    }

    /**
     * Separates lines with "\n" and adds none after the last, so [x, y] appends "x\ny". A null
     * element is appended as "null" by StringBuilder.
     */
    public static void joinTo(Iterable lines, StringBuilder sb) {
        int count = 0;
        for (Object each : lines) {
            if (++count > 1) {
                sb.append("\n");
            }
            sb.append(each);
        }
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        // Example: mask 6 with separator "|" on [a, b] ignores the prefix and postfix arguments
        // and gives "a|b".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (Object each : iterable) {
            if (++count > 1) {
                sb.append(separator);
            }
            // A null transform appends each element as it is; a Character result is appended as a
            // single char.
            Object text = transform != null ? transform.invoke(each) : each;
            if (text instanceof Character) {
                sb.append(((Character) text).charValue());
            } else {
                sb.append(text);
            }
        }
        sb.append(postfix);
        return sb.toString();
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
