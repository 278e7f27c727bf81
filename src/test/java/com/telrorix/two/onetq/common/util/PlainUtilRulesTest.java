package com.telrorix.two.onetq.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.telrorix.two.onetq.GsonUtils;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/** Rules of the helpers that need no Android: SoftHashMap and the two Gson utilities. */
public class PlainUtilRulesTest {

    static class Item {
        String class_id;
        double rate;
    }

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
        inner.setAccessible(true);
        ((Reference<?>) inner.get(m)).clear();
        assertNull(m.get("b"));
        assertFalse(m.containsKey("b"));
        m.remove("b");
        m.put("c", 3L);
        assertEquals(Long.valueOf(3), m.get("c"));
        assertFalse(m.containsKey("b"));
    }

    @Test
    public void gsonHelpersApplyTheNamingGivenAndReportFailuresTheirOwnWay() {
        String upper = "{\"Class_id\":\"3\"}";
        assertEquals("3", GsonUtil.<Item>json2Obj(upper, FieldNamingPolicy.UPPER_CAMEL_CASE, Item.class).class_id);
        assertEquals("3", GsonUtils.<Item>parseTObject(upper, FieldNamingPolicy.UPPER_CAMEL_CASE, Item.class).class_id);
        // no strategy: the field names, and a strategy given before does not carry over
        assertNull(GsonUtils.<Item>parseTObject(upper, null, Item.class).class_id);
        assertNull(GsonUtil.<Item>json2Obj(upper, null, Item.class).class_id);
        List<Item> list = GsonUtil.json2Obj("[{\"class_id\":\"1\"},{\"class_id\":\"2\"}]",
                new TypeToken<List<Item>>() {}.getType());
        assertEquals("2", list.get(1).class_id);

        Item item = new Item();
        item.class_id = "5";
        String json = GsonUtil.obj2Json(item);
        assertEquals("{\"class_id\":\"5\",\"rate\":0.0}", json);
        assertEquals(json, GsonUtils.parseObjToString(item));
        assertEquals("5", GsonUtils.getPerson(json, Item.class).class_id);

        // errors: json2Obj throws, getPerson gives null, serialising gives ""
        try {
            GsonUtil.json2Obj("[1", Item.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
        assertNull(GsonUtils.getPerson("[1", Item.class));
        item.rate = Double.NaN;
        assertEquals("", GsonUtil.obj2Json(item));
        assertEquals("", GsonUtils.parseObjToString(item));
    }
}
