// Working replacement of the B4X KeyValueStore class module: a persistent key -> value store in an SQLite
// table (file dir/fileName). Each value keeps its type (Boolean, Integer, Long, Double, Float, String...;
// other serializable values, and the objects of Map/List wrappers, are stored serialized).
package b4a.example3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    private SQLiteDatabase _sql1 = null;

    /** Opens (creating when needed) the store in dir/fileName. */
    public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
        innerInitialize(_ba);
        if (_sql1 != null && _sql1.isOpen())
            _sql1.close();
        _sql1 = SQLiteDatabase.openOrCreateDatabase(new File(_dir, _filename), null);
        // Unlike the B4X KeyValueStore, whose main table holds only the key and a serialized
        // value, this stub adds a type column and keeps scalars as text. IF NOT EXISTS leaves an
        // existing table without that column unchanged.
        _sql1.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, type TEXT, value BLOB)");
        return "";
    }

    /** Stores value under key (the key as text), replacing any previous value. */
    public String _put(Object _key, Object _value) throws Exception {
        ContentValues row = new ContentValues();
        row.put("key", BA.ObjectToString(_key));
        Object v = _value instanceof ObjectWrapper ? ((ObjectWrapper<?>) _value).getObjectOrNull() : _value;
        if (v == null) {
            row.put("type", "null");
            row.putNull("value");
        } else if (v instanceof String) {
            row.put("type", "string");
            row.put("value", (String) v);
        } else if (v instanceof Boolean || v instanceof Integer || v instanceof Long || v instanceof Double
                || v instanceof Float || v instanceof Short || v instanceof Byte || v instanceof Character) {
            row.put("type", v.getClass().getSimpleName());
            row.put("value", String.valueOf(v));
        } else if (v instanceof Serializable) {
            row.put("type", "serialized");
            row.put("value", serialize(v));
        } else {
            throw new IllegalArgumentException("KeyValueStore: values of type " + v.getClass().getName()
                    + " can't be stored.");
        }
        db().insertWithOnConflict("main", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        return "";
    }

    /** The value stored under key, or null when there is none. */
    public Object _get(String _key) throws Exception {
        Cursor c = db().rawQuery("SELECT type, value FROM main WHERE key = ?", new String[] { _key });
        try {
            if (!c.moveToFirst())
                return null;
            String type = c.getString(0);
            switch (type) {
                case "null": return null;
                case "string": return c.getString(1);
                case "Boolean": return Boolean.valueOf(c.getString(1));
                case "Integer": return Integer.valueOf(c.getString(1));
                case "Long": return Long.valueOf(c.getString(1));
                case "Double": return Double.valueOf(c.getString(1));
                case "Float": return Float.valueOf(c.getString(1));
                case "Short": return Short.valueOf(c.getString(1));
                case "Byte": return Byte.valueOf(c.getString(1));
                case "Character": return c.getString(1).charAt(0);
                case "serialized": return deserialize(c.getBlob(1));
                default: throw new IllegalStateException("KeyValueStore: unknown stored type " + type);
            }
        } finally {
            c.close();
        }
    }

    /** The value stored under key, or defaultValue when there is none. */
    public Object _getdefault(String _key, Object _defaultvalue) throws Exception {
        Object v = _get(_key);
        return v == null ? _defaultvalue : v;
    }

    private SQLiteDatabase db() {
        if (_sql1 == null)
            throw new RuntimeException("KeyValueStore should first be initialized.");
        return _sql1;
    }

    private static byte[] serialize(Object v) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream o = new ObjectOutputStream(out);
        o.writeObject(v);
        o.close();
        return out.toByteArray();
    }

    private static Object deserialize(byte[] b) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
