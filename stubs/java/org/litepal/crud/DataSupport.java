// Stand-in for LitePal's org.litepal.crud.DataSupport: a model row stored in a table named after the class,
// with one column per non-static, non-transient field (of the class and its superclasses below DataSupport)
// and an auto "id" primary key. Conditions are LitePal style ("a=? and b=?", args...); values go as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.util.BaseUtility;
import org.litepal.util.DBUtility;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport implements Serializable {

    long baseObjId;

    /** Inserts the row, or updates it when this object was saved or found before. */
    public synchronized boolean save() {
        SQLiteDatabase db = db(getClass());
        ContentValues cv = values(this);
        String table = tableName(getClass());
        if (baseObjId <= 0 || db.update(table, cv, "id = ?", new String[]{"" + baseObjId}) == 0) {
            baseObjId = db.insert(table, null, cv);
        }
        return baseObjId > 0;
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(tableName(modelClass), values, clause(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null, "id", null);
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

    /** The mapped fields. */
    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Only int, boolean and String fields get a column in this stub; fields of other types, such
     * as long, double or Date, are skipped and never stored, whereas LitePal maps those types as
     * well.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == boolean.class) {
            return "INTEGER";
        }
        return t == String.class ? "TEXT" : null;
    }

    /** The database with the class's table created when missing. */
    static SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = LitePal.getDatabase();
        // This stub runs CREATE TABLE IF NOT EXISTS for the class on every call, so a field added
        // to a class whose table already exists never gains a column; LitePal instead builds its
        // tables from the classes listed in litepal.xml and upgrades them when the version set
        // there rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(c)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static ContentValues values(Object o) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                if (v instanceof Boolean) {
                    v = ((Boolean) v) ? 1 : 0;
                }
                if (v == null) {
                    cv.putNull(f.getName());
                } else if (v instanceof Integer) {
                    cv.put(f.getName(), (Integer) v);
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
        if (t == int.class) return c.getInt(i);
        if (t == boolean.class) return c.getInt(i) != 0;
        return c.getString(i);
    }

    private static <T> T newInstance(Class<T> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
