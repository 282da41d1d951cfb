/*
 * Static array helpers. Two range copies check that both arrays are non-null and hand the
 * half-open range from startIndex to endIndex to System.arraycopy. A defaulting variant forwards
 * to the object copy with destination offset 0. asList turns an object array into a List whose
 * kind depends on the array's length.
 */
package app.collections;

import java.util.ArrayList;
import java.util.List;

import arrays.ArrayUtilsBase;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import util.ViewBindingUtils;

public abstract class ArrayUtilsKt extends ArrayUtilsBase {
    public static void copyRangeInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex - startIndex elements: start 2 and end 5 copy indices 2, 3 and 4 to
        // destination starting at destinationOffset. An end below the start gives a negative
        // length, which arraycopy rejects with IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyRangeObjects(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bit 4 of mask makes the copy start at index 0
    public static void copyRangeObjects$default(int startIndex, int endIndex, int mask, Object[] source, Object[] destination) {
        // The destination offset is always 0 here, so mask 4 with start 3 and end 5 copies source
        // indices 0 to 4.
        copyRangeObjects(0, (mask & 4) != 0 ? 0 : startIndex, endIndex, source, destination);
    }

    /**
     * An empty array yields the shared EmptyList and one element yields a singleton list; only
     * longer arrays get a new ArrayList filled from an ArrayView.
     */
    public static List asList(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            return new ArrayList(new ArrayView(array, false));
        }
        return ViewBindingUtils.singletonList(array[0]);
    }
}
