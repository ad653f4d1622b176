// Stand-in for LitePal (org.litepal), not served by any registry: a small ORM over android.database.sqlite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * Keeps one SQLite database, always named litepal.db, and builds each model's table from its
 * fields the first time the model is used, adding any missing column. Nothing is read from
 * litepal.xml, unlike LitePal, which takes the database name, version and mapped classes from that
 * file and changes tables only when the version rises.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();
    private static final List<Class<?>> INTEGERS = Arrays.asList(int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, boolean.class, Boolean.class, Date.class);
    private static final List<Class<?>> REALS = Arrays.asList(float.class, Float.class, double.class, Double.class);

    /**
     * Closes and drops any open database so that the next getDatabase call reopens it, whereas
     * LitePal's own initialize only keeps the context.
     */
    public static synchronized void initialize(Context c) {
        if (db != null) db.close();
        db = null;
        context = c;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return db;
    }

    public static <T> List<T> findAll(Class<T> c) {
        return new FluentQuery().find(c);
    }

    public static <T> T find(Class<T> c, long id) {
        List<T> list = where("id=?", String.valueOf(id)).find(c);
        return list.isEmpty() ? null : list.get(0);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int delete(Class<?> c, long id) {
        return getDatabase().delete(table(c), "id=?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        return getDatabase().delete(table(c), conditions.length == 0 ? null : conditions[0], args(conditions));
    }

    public static int update(Class<?> c, ContentValues values, long id) {
        return getDatabase().update(table(c), values, "id=?", new String[]{String.valueOf(id)});
    }

    /** Table of the model class (its simple name), created or widened on first use. */
    public static synchronized String table(Class<?> c) {
        String name = c.getSimpleName();
        SQLiteDatabase d = getDatabase();
        if (tables.add(c)) {
            d.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor cu = d.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                while (cu.moveToNext()) have.add(cu.getString(1).toLowerCase());
            }
            for (Field f : columns(c)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    d.execSQL("ALTER TABLE " + name + " ADD COLUMN " + f.getName()
                            + (REALS.contains(f.getType()) ? " REAL" : INTEGERS.contains(f.getType()) ? " INTEGER" : " TEXT"));
                }
            }
        }
        return name;
    }

    /** The model's column values (every column but id). */
    public static ContentValues values(Object o) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(o.getClass())) {
                Object v = f.get(o);
                String k = f.getName();
                if (v == null) cv.putNull(k);
                else if (v instanceof String) cv.put(k, (String) v);
                else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
                else if (v instanceof Boolean) cv.put(k, (Boolean) v);
                else if (REALS.contains(f.getType())) cv.put(k, ((Number) v).doubleValue());
                else cv.put(k, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    /** The model's own "id" field, else LitePalSupport's hidden one. */
    public static Field idField(Class<?> c) {
        try {
            for (Class<?> k = c; k != LitePalSupport.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (f.getName().equals("id") && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes a row id into the model's id field. */
    public static void setId(Object o, long id) {
        Field f = idField(o.getClass());
        try {
            f.set(o, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> T read(Class<T> c, Cursor cu) {
        try {
            Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            T o = k.newInstance();
            setId(o, cu.getLong(cu.getColumnIndexOrThrow("id")));
            for (Field f : columns(c)) {
                int i = cu.getColumnIndex(f.getName());
                if (i < 0 || cu.isNull(i)) continue;
                Class<?> t = f.getType();
                f.set(o, t == String.class ? cu.getString(i)
                        : t == Date.class ? new Date(cu.getLong(i))
                        : t == int.class || t == Integer.class ? (Object) cu.getInt(i)
                        : t == long.class || t == Long.class ? (Object) cu.getLong(i)
                        : t == short.class || t == Short.class ? (Object) cu.getShort(i)
                        : t == boolean.class || t == Boolean.class ? (Object) (cu.getInt(i) != 0)
                        : t == float.class || t == Float.class ? (Object) cu.getFloat(i) : (Object) cu.getDouble(i));
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Non-static, non-transient fields of a supported type, up to LitePalSupport, without "id". */
    private static List<Field> columns(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && !f.getName().equals("id")
                        && (t == String.class || INTEGERS.contains(t) || REALS.contains(t))) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }
}
