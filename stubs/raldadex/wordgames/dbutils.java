// Working replacement of the B4X DBUtils code module (compiled into the app's package): query helpers over
// the SQL library. Only the subs the app calls.
package raldadex.wordgames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
    private static dbutils mostCurrent = new dbutils();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public anywheresoftware.b4a.keywords.Common __c = null;

    public static String _process_globals() throws Exception {
        return "";
    }

    private static SQL.ResultSetWrapper query(SQL _sql, String _query, String[] _stringargs) {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
        rs.setObject(_stringargs == null ? _sql.ExecQuery(_query) : _sql.ExecQuery2(_query, _stringargs));
        return rs;
    }

    /**
     * The first row as a Map of lower-cased column name -> value (text). With no row the Map is left
     * uninitialized (IsInitialized is False).
     */
    public static Map _executemap(BA _ba, SQL _sql, String _query, String[] _stringargs) throws Exception {
        Map _res = new Map();
        SQL.ResultSetWrapper _cur = query(_sql, _query, _stringargs);
        try {
            if (_cur.NextRow()) {
                _res.Initialize();
                for (int _i = 0; _i < _cur.getColumnCount(); _i++)
                    _res.Put(_cur.GetColumnName(_i).toLowerCase(BA.cul), _cur.GetString2(_i));
            }
        } finally {
            _cur.Close();
        }
        return _res;
    }

    /** The values (text) of the first column of the rows; at most limit rows (0 = all). */
    public static List _executelist(BA _ba, SQL _sql, String _query, String[] _stringargs, int _limit) throws Exception {
        List _res = new List();
        _res.Initialize();
        SQL.ResultSetWrapper _cur = query(_sql, _query, _stringargs);
        try {
            while ((_limit <= 0 || _res.getSize() < _limit) && _cur.NextRow())
                _res.Add(_cur.GetString2(0));
        } finally {
            _cur.Close();
        }
        return _res;
    }

    /** True when the database has a table of that name (case-insensitive). */
    public static boolean _tableexists(BA _ba, SQL _sql, String _tablename) throws Exception {
        String _count = _sql.ExecQuerySingleResult2(
                "SELECT count(name) FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE",
                new String[] { _tablename });
        return _count != null && Integer.parseInt(_count) > 0;
    }
}
