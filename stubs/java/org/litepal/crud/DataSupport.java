// Stand-in for LitePal's org.litepal.crud.DataSupport: a model row stored in a table named after the class,
// with one column per non-static, non-transient field (of the class and its superclasses below DataSupport)
// and an auto "id" primary key. Conditions are LitePal style ("a=? and b=?", args...); values go as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.util.BaseUtility;
import org.litepal.util.DBUtility;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport implements Serializable {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it when this object was saved or found before. */
    public synchronized boolean save() {
        SQLiteDatabase db = db(getClass());
        ContentValues cv = values(this, false);
        String table = tableName(getClass());
        if (baseObjId <= 0 || db.update(table, cv, "id = ?", new String[]{"" + baseObjId}) == 0) {
            baseObjId = db.insert(table, null, cv);
        }
        setIdField(this, baseObjId);
        return baseObjId > 0;
    }

    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        int n = db(getClass()).delete(tableName(getClass()), "id = ?", new String[]{"" + baseObjId});
        baseObjId = 0;
        return n;
    }

    /** Writes this object's fields that hold non-default values into every row matching the conditions. */
    public synchronized int updateAll(String... conditions) {
        return updateAll(getClass(), values(this, true), conditions);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(tableName(modelClass), values, clause(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(db(modelClass), tableName(modelClass));
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, null, "id = ?", new String[]{"" + id}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, null, "id", null);
        }
        StringBuilder in = new StringBuilder();
        String[] a = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            a[i] = "" + ids[i];
        }
        return query(modelClass, null, "id IN (" + in + ")", a, "id", null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return where().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return where().findLast(modelClass);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    // ---- table mapping ----

    static String tableName(Class<?> c) {
        return BaseUtility.changeCase(DBUtility.getTableNameByClassName(c.getName()));
    }

    /** The mapped fields; an entity's own "id" field is the primary key column, not one of these. */
    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return t == String.class ? "TEXT" : null;
    }

    /** The database with the class's table created when missing. */
    static SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(c)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static ContentValues values(Object o, boolean onlySet) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                if (v instanceof Boolean) {
                    v = ((Boolean) v) ? 1 : 0;
                }
                if (onlySet && (v == null || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                    continue;
                }
                if (v == null) {
                    cv.putNull(f.getName());
                } else if (v instanceof Number && sqlType(f.getType()).equals("REAL")) {
                    cv.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    cv.put(f.getName(), ((Number) v).longValue());
                } else {
                    cv.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> c, String[] columns, String where, String[] args, String order, String limit) {
        List<T> list = new ArrayList<>();
        Cursor cursor = db(c).query(tableName(c), columns, where, args, null, null, order, limit);
        try {
            List<Field> fields = fields(c);
            while (cursor.moveToNext()) {
                T o = newInstance(c);
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(o, read(cursor, i, f.getType()));
                    }
                }
                int i = cursor.getColumnIndex("id");
                if (i >= 0 && o instanceof DataSupport) {
                    ((DataSupport) o).baseObjId = cursor.getLong(i);
                    setIdField(o, cursor.getLong(i));
                }
                list.add(o);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getString(i);
    }

    /** Fills an entity's own "id" field (int, long or String) with the row id. */
    private static void setIdField(Object o, long id) {
        for (Class<?> k = o.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) f.set(o, (int) id);
                    else if (t == long.class || t == Long.class) f.set(o, id);
                    else if (t == String.class) f.set(o, "" + id);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    /** Uses the no-argument constructor, else the one with fewest parameters given default values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> c) {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                best = k;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = defaultValue(types[i]);
        }
        try {
            best.setAccessible(true);
            return (T) best.newInstance(params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == char.class) return (char) 0;
        return 0;
    }
}
