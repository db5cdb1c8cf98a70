package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class CollectionUtilsKt extends CoroutineUtils {
    public static ArrayList arrayListOf(Object... objArr) {
        // Always returns a new ArrayList, including for no arguments.
        return objArr.length == 0 ? new ArrayList() : new ArrayList(new ReadOnlyArrayCollection(objArr, true));
    }

    public static List shuffled(ArrayList arrayList, kotlin.random.Random random) {
        List copy = CollectionUtils.toMutableList(arrayList);
        ArrayList arrayList2 = (ArrayList) copy;
        // Walks from the end down to index 1, swapping each position with one picked by
        // random.nextInt(lastIndex + 1).
        for (int lastIndex = arrayList2.size() - 1; lastIndex > 0; lastIndex--) {
            int c = random.nextInt(lastIndex + 1);
            Object obj = arrayList2.get(c);
            // set returns the element it replaced, so this single line swaps both positions.
            arrayList2.set(c, arrayList2.set(lastIndex, obj));
        }
        return copy;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static kotlin.ranges.IntRange indices(Collection collection) {
        // For an empty collection the end is -1, below the start.
        return new kotlin.ranges.IntRange(0, collection.size() - 1);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static List listOf(Object... objArr) {
        // No arguments yield KotlinEmptyList.b. Otherwise the list is a fixed-size view over the array.
        return objArr.length > 0 ? Arrays.asList(objArr) : KotlinEmptyList.b;
    }
}
