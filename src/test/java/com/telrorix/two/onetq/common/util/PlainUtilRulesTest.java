package com.telrorix.two.onetq.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

import org.junit.Test;

/** Rules of the helpers that need no Android: SoftHashMap (ToastUtil keeps its times in one). */
public class PlainUtilRulesTest {

    /**
     * A remove on an empty map must not throw, and get and containsKey must then report nothing.
     */
    @Test
    public void softMapKeepsEntriesUntilCollectedThenStartsAfresh() throws Exception {
        SoftHashMap<String, Long> m = new SoftHashMap<>();
        m.remove("a");
        assertNull(m.get("a"));
        assertFalse(m.containsKey("a"));
        m.put("a", 1L);
        m.put("b", 2L);
        assertEquals(Long.valueOf(1), m.get("a"));
        m.remove("a");
        assertFalse(m.containsKey("a"));
        assertEquals(Long.valueOf(2), m.get("b"));

        // what the collector does under memory pressure: the entries go all together
        Field inner = SoftHashMap.class.getDeclaredField("innerMap");
        // innerMap is reached by name through reflection, so renaming that field breaks this test.
        inner.setAccessible(true);
        ((Reference<?>) inner.get(m)).clear();
        assertNull(m.get("b"));
        assertFalse(m.containsKey("b"));
        // Once the store is cleared, remove and put must still work: the map begins a new store
        // rather than failing on the cleared one.
        m.remove("b");
        m.put("c", 3L);
        assertEquals(Long.valueOf(3), m.get("c"));
        assertFalse(m.containsKey("b"));
    }
}
