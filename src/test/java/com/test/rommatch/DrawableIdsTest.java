/*
 * Reads every static field of R$drawable by reflection and checks the count, each id's upper half,
 * and that ids rise in name order.
 */
package com.test.rommatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public class DrawableIdsTest {

    @Test
    public void idsCarryTheTypePrefixAndRiseWithTheNames() throws IllegalAccessException {
        // A TreeMap sorts the entries by field name, which the rising check relies on.
        Map<String, Integer> ids = new TreeMap<>();
        for (Field field : R$drawable.class.getDeclaredFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        assertEquals(207, ids.size());
        int previous = 0;
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            // The unsigned shift keeps the top 16 bits, so 0x7F070005 gives 0x7F07.
            assertEquals(id.getKey(), 0x7F07, id.getValue() >>> 16);
            assertTrue(id.getKey(), id.getValue() > previous);
            previous = id.getValue();
        }
    }
}
