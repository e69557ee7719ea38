/*
 * Hands out random item numbers without repeats across calls. Each list name has a pool of unused
 * numbers, read through _misc._data_list_restore and written back through _data_list_persist once
 * the draws are done. When a pool is empty it is refilled by _replenish_list from a range of
 * 0-based or 1-based numbers, minus the numbers passed to it. The exclude variant also holds some
 * numbers back from the draw and puts them back into the pool afterwards. The other methods draw a
 * single random number or reorder a list.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class unusedstimuli {
/**
 * Static methods reach the _misc module through this shared instance, for restoring and persisting
 * pools and for logging.
 */
private static unusedstimuli mostCurrent = new unusedstimuli();
    /**
     * Calling this always throws a RuntimeException, so callers must use the static methods.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public changelog _changelog = null;
	public misc _misc = null;
	public main2 _main2 = null;
	public issues _issues = null;
	public panelhelper _panelhelper = null;
	public memoryflow2 _memoryflow2 = null;
	public similaritiesscramble _similaritiesscramble = null;
	public wordmemory _wordmemory = null;
	public decrypt _decrypt = null;
	public starter _starter = null;
	public storeactivity _storeactivity = null;
	public stringhelper _stringhelper = null;
	public reminder _reminder = null;
	public occasionalreminders _occasionalreminders = null;
	public speedtrivia _speedtrivia = null;
	public scoresync _scoresync = null;
	public labelsextra _labelsextra = null;
	public unscramble _unscramble = null;
	public dbutils _dbutils = null;
	public dbutils2 _dbutils2 = null;
	public vocabularystar _vocabularystar = null;
	public gp_lba _gp_lba = null;
	public wordmemory2 _wordmemory2 = null;
	public triviapower _triviapower = null;
	public wordprefixes _wordprefixes = null;
	public abstraction2 _abstraction2 = null;
	public howto _howto = null;
	public instructionsactivity _instructionsactivity = null;
	public verbalconcepts _verbalconcepts = null;
	public vocabularypower2 _vocabularypower2 = null;
	public store_update_history _store_update_history = null;
	public gamefiles _gamefiles = null;
	public httputils2service _httputils2service = null;
	/**
	 * Each draw removes its entry from the pool, so a number comes back only after the whole pool
	 * has been used. Items are returned as strings, and the numbers not yet drawn are persisted
	 * under listname.
	 */
	public static List _get_uu_list(BA ba,String _listname,int _numberofstim,int _maxnumberinlist,boolean _isindex0based) throws Exception{
anywheresoftware.b4a.objects.collections.List _returnlist = null;
anywheresoftware.b4a.objects.collections.List _curln = null;
int _sel = 0;
 //creates a list of unused item numbers; the remaining unused items are persisted under listname
_returnlist = new anywheresoftware.b4a.objects.collections.List();
_curln = new anywheresoftware.b4a.objects.collections.List();
_returnlist.Initialize();
 //restore the previously persisted list of unused items
_curln = mostCurrent._misc._data_list_restore(ba,_listname);
_returnlist.Initialize();
// The returned list is still empty here, so an empty restored pool is refilled with the whole
// range.
if (_curln.getSize()==0) { 
_curln = _replenish_list(ba,_maxnumberinlist,_isindex0based,_returnlist);
 };
_returnlist.Initialize();
for (int _n = 1; _n <= _numberofstim; _n++) {
 //selection of the card
_sel = Common.Rnd((int) (0),_curln.getSize());
_returnlist.Add((Object)(""+BA.ObjectToString(_curln.Get(_sel))));
_curln.RemoveAt(_sel);
// A pool that runs out mid-call is refilled without the numbers already in returnlist, so one
// result never repeats a number. Example: with maxnumberinlist 5, a pool of "3","5" and
// numberofstim 3, the first two picks empty the pool. It is refilled as "1","2","4", and the third
// pick comes from those.
if (_curln.getSize()==0) { 
_curln = _replenish_list(ba,_maxnumberinlist,_isindex0based,_returnlist);
 };
 }
;
// The next call with the same listname resumes from the numbers left here.
mostCurrent._misc._data_list_persist(ba,_curln,_listname);
return _returnlist;
}
/**
 * Works like _get_uu_list, except that the numbers in excludelist can't be drawn in this call but
 * stay available for later calls.
 */
public static List  _get_uu_list_with_exclude(BA ba,String _listname,int _numberofstim,int _maxnumberinlist,boolean _isindex0based,anywheresoftware.b4a.objects.collections.List _excludelist) throws Exception{
anywheresoftware.b4a.objects.collections.List _returnlist = null;
anywheresoftware.b4a.objects.collections.List _curln = null;
anywheresoftware.b4a.objects.collections.List _excludeinlist = null;
anywheresoftware.b4a.objects.collections.List _hint = null;
boolean _was_replenished = false;
int _i = 0;
int _sel = 0;
 //creates a list of unused item numbers, leaving out the items of excludelist
_returnlist = new anywheresoftware.b4a.objects.collections.List();
_curln = new anywheresoftware.b4a.objects.collections.List();
_excludeinlist = new anywheresoftware.b4a.objects.collections.List();
_was_replenished = false;
_returnlist.Initialize();
 //restore the previously persisted list of unused items
_curln = mostCurrent._misc._data_list_restore(ba,_listname);
_excludeinlist.Initialize();
Common.LogImpl("838207494","gen uu list with exclude; excluding "+BA.NumberToString(_excludelist.getSize()),0);
// The first refill excludes nothing. Setting was_replenished makes the end of the method append
// every excluded item.
if (_curln.getSize()==0) { 
_curln = _replenish_list(ba,_maxnumberinlist,_isindex0based,_excludeinlist);
_was_replenished = Common.True;
 };
Common.LogImpl("838207499","uu_list",0);
Common.LogImpl("838207500",BA.ObjectToString(_curln),0);
 //take the excluded items out of the unused list, remembering which ones were in it
{
final int step41 = 1;
final int limit41 = (int) (_excludelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
// Items are matched as strings, like the pool entries. excludeinlist records only the ones
// actually found, so the non-replenished branch puts back exactly what was taken out.
if (_curln.IndexOf((Object)(""+BA.ObjectToString(_excludelist.Get(_i))))>-1) { 
_excludeinlist.Add(_excludelist.Get(_i));
_curln.RemoveAt(_curln.IndexOf((Object)(""+BA.ObjectToString(_excludelist.Get(_i)))));
Common.LogImpl("838207505","removing excluded item#"+BA.ObjectToString(_excludelist.Get(_i)),0);
 };
 }
};
_returnlist.Initialize();
for (int _n = 1; _n <= _numberofstim; _n++) {
 //selection of the card
_sel = Common.Rnd((int) (0),_curln.getSize());
_returnlist.Add((Object)(""+BA.ObjectToString(_curln.Get(_sel))));
_curln.RemoveAt(_sel);
if (_curln.getSize()==0) { 
 //the hint list holds the items just picked and the excluded ones
_hint = new anywheresoftware.b4a.objects.collections.List();
_hint.Initialize();
_hint.AddAll(_returnlist);
_hint.AddAll(_excludelist);
try { 
// A failed delete is recorded as the last exception, and the refill goes ahead anyway.
File.Delete(B4XViewWrapper.XUI.getDefaultFolder(),"r"+BA.NumberToString(starter._db._uniqueid)+_listname);
 } 
       catch (Exception e61) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e61);
 };
// Example: maxnumberinlist 4, 1-based, excludelist "2", pool "1","2","3", numberofstim 2. Removing
// "2" leaves "1","3", and two picks empty it. The refill gives "4", and "2" is appended after the
// loop, so "4","2" is persisted.
_curln = _replenish_list(ba,_maxnumberinlist,_isindex0based,_hint);
_was_replenished = Common.True;
 };
 }
;
 //if the list did not wrap, add back the excluded items that were in it; otherwise add back all excluded items
if (Common.Not(_was_replenished)) { 
{
final int step65 = 1;
final int limit65 = (int) (_excludeinlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit65 ;_i = _i + step65 ) {
_curln.Add(_excludeinlist.Get(_i));
 }
};
 } else {
{
final int step68 = 1;
final int limit68 = (int) (_excludelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
_curln.Add(_excludelist.Get(_i));
 }
};
 };
mostCurrent._misc._data_list_persist(ba,_curln,_listname);
return _returnlist;
}
/**
 * Redraws until the value differs from current_num. Example: current 3, min 1, maxexclusive 5
 * returns "1", "2" or "4".
 */
public static String  _getnewrandnumber(BA ba,int _current_num,int _min,int _maxexclusive) throws Exception{
int _ret = 0;
_ret = Common.Rnd(_min,_maxexclusive);
while (_current_num==_ret) {
_ret = Common.Rnd(_min,_maxexclusive);
 }
;
return BA.NumberToString(_ret);
}
public static String  _getnewrandnumberexcludelist(BA ba,int _min,int _maxexclusive,anywheresoftware.b4a.objects.collections.List _excludelist) throws Exception{
int _ret = 0;
int _i = 0;
_ret = Common.Rnd(_min,_maxexclusive);
// The draw is tried only if the range holds more values than excludelist has entries. Example: min
// 0, maxexclusive 3 and three excluded entries returns "-1" at once.
if (_maxexclusive-_min>_excludelist.getSize()) { 
Common.LogImpl("838469635","low = "+BA.NumberToString(_min)+" highexclusive = "+BA.NumberToString(_maxexclusive),Colors.Magenta);
mostCurrent._misc._logm(ba,"new rand number = "+BA.NumberToString(_ret));
mostCurrent._misc._logm(ba,"excludelist"+BA.ObjectToString(_excludelist));
mostCurrent._misc._logm(ba,"excludelist.IndexOf(ret) "+BA.NumberToString(_excludelist.IndexOf((Object)(""+BA.NumberToString(_ret)))));
_i = (int) (0);
// Redraws at most 500 times while the value is in excludelist, compared as a string.
while ((_excludelist.IndexOf((Object)(""+BA.NumberToString(_ret)))>-1 && _i<500)) {
_i = (int) (_i+1);
_ret = Common.Rnd(_min,_maxexclusive);
mostCurrent._misc._logm(ba,"-excludelist.IndexOf(ret) "+BA.NumberToString(_excludelist.IndexOf((Object)(""+BA.NumberToString(_ret)))));
mostCurrent._misc._logm(ba,"in list trying to get another="+BA.NumberToString(_ret));
 }
;
 //too many tries, give up
if (_i==500 && _excludelist.IndexOf((Object)(""+BA.NumberToString(_ret)))>-1) { 
// Only a value that is still excluded after the 500th redraw becomes -1. A free value found on
// that last redraw is kept.
_ret = (int) (-1);
 };
 }else {
Common.LogImpl("838469649","List size problem",Colors.Cyan);
 //-1 tells the caller that the list has been exhausted
_ret = (int) (-1);
 };
// The result, including -1, is returned as its string form.
return BA.NumberToString(_ret);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds 0..endnumber-1 when isindex0based, otherwise 1..endnumber. For example, endnumber 5 gives
 * 0–4 or 1–5. Entries are strings, as the restored pool's and the returned items are, and
 * exclusion matches the strings of those numbers.
 */
public static anywheresoftware.b4a.objects.collections.List  _replenish_list(BA ba,int _endnumber,boolean _isindex0based,anywheresoftware.b4a.objects.collections.List _excludelist) throws Exception{
anywheresoftware.b4a.objects.collections.List _sl = null;
int _i = 0;
Common.LogImpl("838273025","replenish list",0);
 //list of stimuli to return
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl.Initialize();
// If endnumber is 0 or less, neither loop runs and the returned list is empty.
if (_isindex0based) { 
{
final int step3 = 1;
final int limit3 = (int) (_endnumber-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //number has not been used yet
if (_excludelist.IndexOf((Object)(""+BA.NumberToString(_i)))==-1) { 
_sl.Add((Object)(""+BA.NumberToString(_i)));
 };
 }
};
 }else {
{
final int step10 = 1;
final int limit10 = _endnumber;
_i = (int) (1) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
 //number has not been used yet
if (_excludelist.IndexOf((Object)(""+BA.NumberToString(_i)))==-1) { 
_sl.Add((Object)(""+BA.NumberToString(_i)));
 };
 }
};
 };
return _sl;
}
public static anywheresoftware.b4a.objects.collections.List  _shuffle_list(BA ba,anywheresoftware.b4a.objects.collections.List _listtoshuffle) throws Exception{
int _num = 0;
anywheresoftware.b4a.objects.collections.List _return_list = null;
_return_list = new anywheresoftware.b4a.objects.collections.List();
Common.LogImpl("838338561","shuffling list size "+BA.NumberToString(_listtoshuffle.getSize()),0);
_return_list.Initialize();
// Items are moved one at a time from a random index of the input into the result. The caller's
// list ends up empty, and each item appears exactly once in the returned order.
while (_listtoshuffle.getSize()>0) {
_num = Common.Rnd((int) (0),_listtoshuffle.getSize());
Common.LogImpl("838338566","item "+BA.NumberToString(_num),0);
_return_list.Add(_listtoshuffle.Get(_num));
_listtoshuffle.RemoveAt(_num);
 }
;
return _return_list;
}
}
