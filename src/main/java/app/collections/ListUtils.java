/*
 * Small list helpers. lastIndex is size minus one, so it is -1 for an empty list.
 * optimizeReadOnlyList returns compact replacements for short lists. throwIndexOverflow always
 * throws ArithmeticException.
 */
package app.collections;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import util.ViewBindingUtils;

import java.util.List;

public abstract class ListUtils extends ViewBindingUtils {
    public static int lastIndex(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    // Swaps empty and single-element lists for compact read-only ones.
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size == 0) {
            list = EmptyList.INSTANCE;
        } else if (size == 1) {
            list = ViewBindingUtils.singletonList(list.get(0));
        }
        // Lists of two or more elements come back as the same instance.
        return list;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
