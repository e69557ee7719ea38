/*
 * Static SQL helpers built on the B4A SQL wrapper. _executelistofmaps adds an optional LIMIT to a
 * parameterized query and hands the result set to _resultsettolistofmaps, which turns each row
 * into a map of lower-cased column names to string values. _insertorupdatemaps writes a list of
 * maps to one table inside a single transaction. For each row it looks up the id with
 * dbutils._executemap to choose between an INSERT and an UPDATE built from the map's keys. Table
 * and column names go into the SQL text in square brackets, while all values travel as ?
 * parameters.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class dbutils2 {
	private static dbutils2 mostCurrent = new dbutils2();
/**
 * Code modules have no instance object, so asking for one always fails.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public raldadex.wordgames.main _main = null;
public raldadex.wordgames.changelog _changelog = null;
public raldadex.wordgames.misc _misc = null;
public raldadex.wordgames.main2 _main2 = null;
public raldadex.wordgames.issues _issues = null;
public raldadex.wordgames.panelhelper _panelhelper = null;
public raldadex.wordgames.memoryflow2 _memoryflow2 = null;
public raldadex.wordgames.similaritiesscramble _similaritiesscramble = null;
public raldadex.wordgames.wordmemory _wordmemory = null;
public raldadex.wordgames.decrypt _decrypt = null;
public raldadex.wordgames.starter _starter = null;
public raldadex.wordgames.storeactivity _storeactivity = null;
public raldadex.wordgames.stringhelper _stringhelper = null;
public raldadex.wordgames.reminder _reminder = null;
public raldadex.wordgames.occasionalreminders _occasionalreminders = null;
public raldadex.wordgames.speedtrivia _speedtrivia = null;
public raldadex.wordgames.scoresync _scoresync = null;
public raldadex.wordgames.unusedstimuli _unusedstimuli = null;
public raldadex.wordgames.labelsextra _labelsextra = null;
public raldadex.wordgames.unscramble _unscramble = null;
public raldadex.wordgames.dbutils _dbutils = null;
public raldadex.wordgames.vocabularystar _vocabularystar = null;
public raldadex.wordgames.gp_lba _gp_lba = null;
public raldadex.wordgames.wordmemory2 _wordmemory2 = null;
public raldadex.wordgames.triviapower _triviapower = null;
public raldadex.wordgames.wordprefixes _wordprefixes = null;
public raldadex.wordgames.abstraction2 _abstraction2 = null;
public raldadex.wordgames.howto _howto = null;
public raldadex.wordgames.instructionsactivity _instructionsactivity = null;
public raldadex.wordgames.verbalconcepts _verbalconcepts = null;
public raldadex.wordgames.vocabularypower2 _vocabularypower2 = null;
public raldadex.wordgames.store_update_history _store_update_history = null;
public raldadex.wordgames.gamefiles _gamefiles = null;
public raldadex.wordgames.httputils2service _httputils2service = null;
// Wraps a table or column name in square brackets.
public static String  _escapefield(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
return "["+_str+"]";
}
public static anywheresoftware.b4a.objects.collections.List  _executelistofmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query,String[] _parameters,int _limit) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
String _limitstr = "";
// A limit below 1 means no limit
if (_limit<1) { 
_limitstr = "";
 }else {
// For example a limit of 20 turns the query into "... LIMIT 20", so the caller's query must end
// where a LIMIT clause can follow.
_limitstr = " LIMIT "+BA.NumberToString(_limit);
 };
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// The parameters bind to the ? placeholders in order; the wrapped cursor is read and closed by
// _resultsettolistofmaps.
_res.setObject(_sql.ExecQuery2(_query+_limitstr,_parameters));
return _resultsettolistofmaps(_ba,_res);
}
// Inserts each map as a new row, or updates the row whose id column already holds the map's id value.
public static String  _insertorupdatemaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,String _id_column,anywheresoftware.b4a.objects.collections.List _listmaps) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _column_names = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _parameters = null;
anywheresoftware.b4a.objects.collections.List _listofvalues = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _value_exists = null;
anywheresoftware.b4a.BA.IterableList group36;
int index36;
int groupLen36;
String _k = "";
Object _v = null;
anywheresoftware.b4a.BA.IterableList group46;
int index46;
int groupLen46;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_column_names = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_parameters = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_listofvalues = new anywheresoftware.b4a.objects.collections.List();
// Only the first two entries are compared; when they are the same map the call logs a message,
// writes nothing and returns.
if (_listmaps.getSize()>1 && (_listmaps.Get((int) (0))).equals(_listmaps.Get((int) (1)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("852101124","Same Map found twice in list. Each item in the list should include a different map object.",0);
 }else {
// All rows share one transaction. An exception is logged, EndTransaction then rolls back every row
// written so far, and the exception is thrown on to the caller.
Exception _failure = null;
_sql.BeginTransaction();
try { {
final int step7 = 1;
final int limit7 = (int) (_listmaps.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// The builders and value list are re-initialized for each map so nothing from the previous row's
// statement carries over.
_sb.Initialize();
_column_names.Initialize();
_parameters.Initialize();
_listofvalues.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listmaps.Get(_i)));
_value_exists = new anywheresoftware.b4a.objects.collections.Map();
// The id value is passed as text; an uninitialized result is taken to mean no row with that id
// exists yet.
_value_exists = raldadex.wordgames.dbutils._executemap(_ba,_sql,("SELECT "+_escapefield(_ba,_id_column)+" FROM "+_escapefield(_ba,_table)+" WHERE "+_escapefield(_ba,_id_column)+" = ?"),new String[]{BA.ObjectToString(_m.Get((Object)(_id_column)))});
anywheresoftware.b4a.keywords.Common.LogImpl("852101137","value_exists: "+BA.ObjectToString(_value_exists),0);
if (_value_exists.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sb.Append(("INSERT INTO ["+_table+"] ("));
_k = "";
group36 = _m.Keys();
index36 = 0;
groupLen36 = group36.getSize();
for (; index36 < groupLen36; index36++) {
_k = BA.ObjectToString(group36.Get(index36));
_v = _m.Get((Object)(_k));
// The value count doubles as a first-column test, so a comma comes before every column except the
// first.
if (_listofvalues.getSize()>0) { 
_column_names.Append((", "));
_parameters.Append((", "));
 };
_column_names.Append(_escapefield(_ba,_k));
_parameters.Append(("?"));
_listofvalues.Add(_v);
 }
;
// For a map {id: 5, word: cat} this builds INSERT INTO [t] ([id], [word]) VALUES (?, ?) with
// values 5 and cat, the columns following the map's key order.
_sb.Append(_column_names.ToString()).Append(") VALUES (").Append(_parameters.ToString()).Append(")");
// Only the first statement is logged, which keeps the log to one query line per call.
if (_i==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("852101151",("InsertMaps (first query out of "+BA.NumberToString(_listmaps.getSize())+"): "+_sb.ToString()),0);};
_sql.ExecNonQuery2(_sb.ToString(),(anywheresoftware.b4a.BA.IterableList)(_listofvalues));
 }else {
_sb.Append(("UPDATE ["+_table+"] SET "));
_k = "";
group46 = _m.Keys();
index46 = 0;
groupLen46 = group46.getSize();
for (; index46 < groupLen46; index46++) {
_k = BA.ObjectToString(group46.Get(index46));
if (_listofvalues.getSize()>0) { 
_sb.Append((","));
 };
_sb.Append(_escapefield(_ba,_k)).Append(("=?"));
_listofvalues.Add(_m.Get((Object)(_k)));
 }
;
// For the same map this gives UPDATE [t] SET [id]=?,[word]=? WHERE [id] = ?, so the id column
// itself is also rewritten to the map's value.
_sb.Append((" WHERE ["+_id_column+"] = ?"));
// The WHERE value comes from the looked-up row rather than from the map, so it matches the stored
// id as the lookup returned it.
_listofvalues.Add(_value_exists.Get((Object)(_id_column)));
if (_i==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("852101164",("UpdateMaps (first query out of "+BA.NumberToString(_listmaps.getSize())+"): "+_sb.ToString()),0);};
_sql.ExecNonQuery2(_sb.ToString(),(anywheresoftware.b4a.BA.IterableList)(_listofvalues));
 };
 }
}
;
// Reached only when every statement succeeded; marking success here is what lets EndTransaction
// commit instead of rolling back.
_sql.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("852101170",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_failure = e;
 };
_sql.EndTransaction();
if (_failure != null) throw _failure;
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Reads every row into a map keyed by the lower-cased column name.
public static anywheresoftware.b4a.objects.collections.List  _resultsettolistofmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
while (_res.NextRow()) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_res.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Every value is read as a string, so numeric columns come back as text. Two columns whose names
// differ only in case share one key, and the later one overwrites the earlier.
_m.Put((Object)(_res.GetColumnName(_i).toLowerCase()),(Object)(_res.GetString2(_i)));
 }
};
_list1.Add(_m.getObject());
 }
;
// The result set is closed here, so the caller's wrapper cannot be read again.
_res.Close();
return _list1;
}
}
