/*
 * Returns a new LinkedHashSet holding the set's elements in order, followed by element. The input
 * set is only read. A duplicate element leaves the size unchanged.
 */
package app.collections;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils {
    public static LinkedHashSet plus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Sized through mapCapacity for the original size plus the one added entry.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }
}
