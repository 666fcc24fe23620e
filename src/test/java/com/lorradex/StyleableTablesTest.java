/*
 * Loads the first styleable table by reflection and checks each of its public static int array
 * fields: its length against a table keyed by name, its strict ascending order, and its equality
 * with the same-named field in the other two tables. It then checks that those tables have no more
 * and no fewer fields.
 */
package com.lorradex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The three plugin R$styleable tables hold the same ascending arrays, each as long as its name.
 */
public class StyleableTablesTest {
    /**
     * Keys are what is left of a field name once "attrs" and "Alt" are stripped; Pair and Duo both
     * mean 2. A leftover name missing here makes get return null, and unboxing it throws.
     */
    private static final Map<String, Integer> LENGTHS = Map.of("Single", 1, "Pair", 2, "Duo", 2,
            "Triple", 3, "Five", 5, "Seven", 7, "Ten", 10, "Twelve", 12);

    @Test
    public void tablesAreEqualAscendingAndSizedByName() throws Exception {
        Class<?> first = Class.forName("com.miverio.flutter_image_compress.R$styleable");
        String[] others = {"dev.sytetia.plus.packageinfo.R$styleable",
                "io.flutter.plugins.flutter_plugin_android_lifecycle.R$styleable"};
        Field[] fields = first.getFields();
        // Exactly 11 fields; the last loop holds the other two tables to the same count.
        assertEquals(11, fields.length);
        for (Field field : fields) {
            int[] ids = (int[]) field.get(null);
            // For example, a field named attrsAltFive strips to Five, so its array must hold 5
            // ids.
            String size = field.getName().replace("attrs", "").replace("Alt", "");
            assertEquals(field.getName(), (int) LENGTHS.get(size), ids.length);
            for (int i = 1; i < ids.length; i++) {
                // Strict order: two equal neighbours fail as well.
                assertTrue(field.getName(), ids[i - 1] < ids[i]);
            }
            for (String other : others) {
                // getField throws if the other table has no field of this name, so every name must
                // exist in all three tables.
                Field twin = Class.forName(other).getField(field.getName());
                assertArrayEquals(other + "." + field.getName(), ids, (int[]) twin.get(null));
            }
        }
        for (String other : others) {
            assertEquals(other, fields.length, Class.forName(other).getFields().length);
        }
    }
}
