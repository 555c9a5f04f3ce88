/*
 * Checks that genRadoms fills the set with distinct values from min to max inclusive. It should
 * add nothing when the count exceeds the range or when min exceeds max.
 */
package com.leo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;

public class RandomGenTest {

    @Test
    public void fillsDistinctValuesInTheRangeOrNothing() {
        HashSet<Integer> set = new HashSet<>();
        RandomGen.init(10).genRadoms(1, 10, 10, set);
        assertEquals(10, set.size());
        for (int i = 1; i <= 10; i++)
            assertTrue(set.contains(i));

        set.clear();
        RandomGen.init(4).genRadoms(1, 3, 4, set);
        RandomGen.init(1).genRadoms(3, 1, 1, set);
        assertTrue(set.isEmpty());
    }
}
