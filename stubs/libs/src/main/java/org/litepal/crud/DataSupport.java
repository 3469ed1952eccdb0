// Stand-in for LitePal 2.0.0 (org.litepal) written for this project.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the stored models. Each subclass is a table named after its simple class name, created
 * on first use, with an INTEGER PRIMARY KEY "id" and one column per String/int/long/short/boolean/
 * double/float field (boxed too), skipping static, transient and @Column(ignore = true) fields and
 * any other type (lists are not stored). A model field named "id" (int or long) receives the row
 * id. Missing columns are added to an existing table. Every value goes in as a bound parameter.
 */
public class DataSupport {
    /** Row id of this object once saved or read back; 0 when not stored. */
    transient long baseObjId;

    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    private static final Map<SQLiteDatabase, Set<String>> READY = new WeakHashMap<>();

    public DataSupport() {
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object, or updates its row when it was saved or read before. False on failure (e.g. a unique clash). */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            Model m = model(getClass(), db);
            if (baseObjId > 0) {
                StringBuilder sql = new StringBuilder("UPDATE ").append(q(m.table)).append(" SET ");
                for (int i = 0; i < m.columns.size(); i++) {
                    if (i > 0) sql.append(',');
                    sql.append(q(m.columns.get(i).getName())).append("=?");
                }
                sql.append(" WHERE \"id\"=?");
                if (m.columns.isEmpty()) return true;
                SQLiteStatement st = db.compileStatement(sql.toString());
                try {
                    int n = m.bindValues(st, this);
                    st.bindLong(n + 1, baseObjId);
                    if (st.executeUpdateDelete() > 0) return true;
                } finally {
                    st.close();
                }
            }
            StringBuilder sql = new StringBuilder("INSERT INTO ").append(q(m.table));
            if (m.columns.isEmpty()) {
                sql.append(" DEFAULT VALUES");
            } else {
                StringBuilder marks = new StringBuilder();
                sql.append(" (");
                for (int i = 0; i < m.columns.size(); i++) {
                    if (i > 0) {
                        sql.append(',');
                        marks.append(',');
                    }
                    sql.append(q(m.columns.get(i).getName()));
                    marks.append('?');
                }
                sql.append(") VALUES (").append(marks).append(')');
            }
            SQLiteStatement st = db.compileStatement(sql.toString());
            try {
                m.bindValues(st, this);
                long id = st.executeInsert();
                if (id <= 0) return false;
                baseObjId = id;
                m.setIdField(this, id);
                return true;
            } finally {
                st.close();
            }
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /** All rows of the class in id order, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = LitePal.getDatabase();
        Model m = model(modelClass, db);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(q(m.table));
        String[] args = null;
        if (ids != null && ids.length > 0) {
            args = new String[ids.length];
            sql.append(" WHERE \"id\" IN (");
            for (int i = 0; i < ids.length; i++) {
                sql.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            sql.append(')');
        }
        sql.append(" ORDER BY \"id\"");
        List<T> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), args);
        try {
            while (c.moveToNext()) {
                list.add(m.read(modelClass, c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = LitePal.getDatabase();
        Model m = model(modelClass, db);
        SQLiteStatement st = db.compileStatement("DELETE FROM " + q(m.table) + " WHERE \"id\"=?");
        try {
            st.bindLong(1, id);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    public static int delete(Class<?> modelClass, int id) {
        return delete(modelClass, (long) id);
    }

    /**
     * Deletes every row, or with conditions ("name = ? and age > ?", "Tom", "3") those matching
     * the where clause, whose placeholders take the following values.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        Model m = model(modelClass, db);
        String sql = "DELETE FROM " + q(m.table);
        String[] args = new String[0];
        if (conditions != null && conditions.length > 0 && conditions[0] != null
                && !conditions[0].trim().isEmpty()) {
            sql += " WHERE " + conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        SQLiteStatement st = db.compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) st.bindNull(i + 1); else st.bindString(i + 1, args[i]);
            }
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    // ---- table mapping ----

    static String q(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static Model model(Class<?> cls, SQLiteDatabase db) {
        Model m = MODELS.get(cls);
        if (m == null) {
            m = new Model(cls);
            MODELS.put(cls, m);
        }
        synchronized (READY) {
            Set<String> ready = READY.get(db);
            if (ready == null) {
                ready = new HashSet<>();
                READY.put(db, ready);
            }
            if (!ready.contains(m.table)) {
                m.createOrUpgrade(db);
                ready.add(m.table);
            }
        }
        return m;
    }

    private static final class Model {
        final String table;
        final List<Field> columns = new ArrayList<>();
        Field idField;

        Model(Class<?> cls) {
            table = cls.getSimpleName();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(c);
            }
            Collections.reverse(chain);
            Set<String> names = new HashSet<>();
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    Column col = f.getAnnotation(Column.class);
                    if (col != null && col.ignore()) continue;
                    if (sqlType(f.getType()) == null) continue;
                    f.setAccessible(true);
                    String lower = f.getName().toLowerCase();
                    if ((lower.equals("id") || lower.equals("_id")) && isIdType(f.getType())) {
                        if (idField == null) idField = f;
                        continue;
                    }
                    if (names.add(lower)) columns.add(f);
                }
            }
        }

        private static boolean isIdType(Class<?> t) {
            return t == int.class || t == long.class || t == Integer.class || t == Long.class;
        }

        static String sqlType(Class<?> t) {
            if (t == String.class) return "TEXT";
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
            // Any other type gives null, so its field is left out of the table; LitePal also
            // stores char/Character, java.util.Date and byte[] fields, which this stub skips.
            return null;
        }

        private String columnDef(Field f) {
            // Only the name, type and default go into the column definition; this stub ignores
            // @Column(nullable = false), which LitePal turns into a NOT NULL constraint.
            String def = q(f.getName()) + " " + sqlType(f.getType());
            Column col = f.getAnnotation(Column.class);
            if (col != null && !col.defaultValue().isEmpty()) {
                def += " DEFAULT '" + col.defaultValue().replace("'", "''") + "'";
            }
            return def;
        }

        void createOrUpgrade(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(table))
                    .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns) sql.append(", ").append(columnDef(f));
            sql.append(')');
            db.execSQL(sql.toString());
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + q(table) + ")", null);
            try {
                int nameIdx = c.getColumnIndex("name");
                while (c.moveToNext()) existing.add(c.getString(nameIdx).toLowerCase());
            } finally {
                c.close();
            }
            for (Field f : columns) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + columnDef(f));
                }
                Column col = f.getAnnotation(Column.class);
                if (col != null && col.unique()) {
                    try {
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS "
                                + q(table + "_" + f.getName() + "_unique") + " ON " + q(table)
                                + " (" + q(f.getName()) + ")");
                    } catch (Exception e) {
                        Log.e("LitePal", "unique index on " + table + "." + f.getName(), e);
                    }
                }
            }
        }

        /** Binds every column value in order from index 1; returns the number bound. */
        int bindValues(SQLiteStatement st, Object obj) throws IllegalAccessException {
            for (int i = 0; i < columns.size(); i++) {
                Object v = columns.get(i).get(obj);
                int idx = i + 1;
                if (v == null) {
                    st.bindNull(idx);
                } else if (v instanceof String) {
                    st.bindString(idx, (String) v);
                } else if (v instanceof Boolean) {
                    st.bindLong(idx, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    st.bindDouble(idx, ((Number) v).doubleValue());
                } else {
                    st.bindLong(idx, ((Number) v).longValue());
                }
            }
            return columns.size();
        }

        void setIdField(Object obj, long id) throws IllegalAccessException {
            if (idField == null) return;
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) idField.set(obj, (int) id);
            else idField.set(obj, id);
        }

        <T> T read(Class<T> cls, Cursor c) {
            try {
                Constructor<T> ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
                T obj = ctor.newInstance();
                long id = c.getLong(c.getColumnIndex("id"));
                ((DataSupport) obj).baseObjId = id;
                setIdField(obj, id);
                for (Field f : columns) {
                    int idx = c.getColumnIndex(f.getName());
                    if (idx < 0) continue;
                    Class<?> t = f.getType();
                    if (c.isNull(idx)) {
                        if (!t.isPrimitive()) f.set(obj, null);
                        continue;
                    }
                    if (t == String.class) f.set(obj, c.getString(idx));
                    else if (t == int.class || t == Integer.class) f.set(obj, c.getInt(idx));
                    else if (t == long.class || t == Long.class) f.set(obj, c.getLong(idx));
                    else if (t == short.class || t == Short.class) f.set(obj, c.getShort(idx));
                    else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(idx) != 0);
                    else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(idx));
                    else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(idx));
                }
                return obj;
            } catch (Exception e) {
                throw new RuntimeException("LitePal cannot read " + cls.getName(), e);
            }
        }
    }
}
