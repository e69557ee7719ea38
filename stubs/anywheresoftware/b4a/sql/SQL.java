// Stand-in for the B4A SQL library: a SQLite database (android.database.sqlite) by folder and
// file name; queries give android Cursors, read through CursorWrapper / ResultSetWrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/fileName (created when createIfNecessary and it does not exist). */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
        if (createIfNecessary)
            flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public void Close() {
        if (db != null)
            db.close();
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("SQL should first be initialized.");
        return db;
    }

    public void ExecNonQuery(String statement) {
        db().execSQL(statement);
    }

    /** Runs statement with the list's values bound to its "?" in order. */
    public void ExecNonQuery2(String statement, BA.IterableList args) {
        Object[] values = new Object[args == null ? 0 : args.getSize()];
        for (int i = 0; i < values.length; i++)
            values[i] = args.Get(i);
        db().execSQL(statement, values);
    }

    public Cursor ExecQuery(String query) {
        return db().rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db().rawQuery(query, args);
    }

    /** The first column of the first row as text, or null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = db().rawQuery(query, args);
        try {
            if (!c.moveToFirst() || c.getColumnCount() == 0)
                return null;
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    public void BeginTransaction() {
        db().beginTransaction();
    }

    public void TransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void EndTransaction() {
        db().endTransaction();
    }

    /** A query's rows: GetString reads the current row (moved with setPosition). */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        /** The column's value in the current row as text (null for NULL). */
        public String GetString(String column) {
            Cursor c = getObject();
            return c.getString(c.getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }

    /** A query's rows read forward with NextRow (or by setPosition, as a CursorWrapper). */
    public static class ResultSetWrapper extends CursorWrapper {
        /** Moves to the next row; false after the last one. */
        public boolean NextRow() {
            return getObject().moveToNext();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }
    }
}
