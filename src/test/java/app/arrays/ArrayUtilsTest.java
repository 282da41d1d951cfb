package app.arrays;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayUtilsTest {

    @Test
    public void binarySearchFindsHitsAndInsertionPointsInTheFirstSizeEntries() {
        int[] ints = {1, 3, 7, 9};
        assertEquals(2, ArrayUtils.binarySearchInt(3, 7, ints));
        assertEquals(-3, ArrayUtils.binarySearchInt(3, 5, ints));
        // 9 lies beyond size 3, so it is not found and would be inserted at 3.
        assertEquals(~3, ArrayUtils.binarySearchInt(3, 9, ints));
        long[] longs = {1L, 3L, 7L};
        assertEquals(0, ArrayUtils.binarySearchLong(longs, 3, 1L));
        assertEquals(-1, ArrayUtils.binarySearchLong(longs, 3, 0L));
    }
}
