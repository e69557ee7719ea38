/*
 * Lays out a fixed number of item panels as a scrolling grid inside a host panel, and saves and
 * restores its scroll position. _initialize stores the item count, caller, host panel, callback
 * name, minimum sizes and margin, then at once calls _createflexgrid. That method sizes the grid
 * from the host, fills the host with a ScrollView holding one row panel per row, and hands each
 * new item panel to the caller's named sub. The save and restore methods keep the top row's first
 * item index and a timestamp in starter._globalkvs, under keys built from a prefix and
 * starter._db._uniqueid.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class flexgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _rows = null;
public anywheresoftware.b4a.objects.collections.List _cols = null;
public String _filldirection = "";
public int _minitemheight = 0;
public int _minitemwidth = 0;
public int _itemmargin = 0;
public String _griditemcreateevent = "";
public Object _callingmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelholder = null;
public int _itemcount = 0;
public int _gridrows = 0;
public int _gridcols = 0;
public int _itemheight = 0;
public int _itemwidth = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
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
public raldadex.wordgames.dbutils2 _dbutils2 = null;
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
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "raldadex.wordgames.flexgrid");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Either path runs _class_globals, which resets every layout field before _initialize overwrites
// them.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", raldadex.wordgames.flexgrid.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_rows = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_filldirection = "Horizontal";
_minitemheight = 0;
_minitemwidth = 0;
_itemmargin = 0;
_griditemcreateevent = "";
_callingmodule = new Object();
_panelholder = new anywheresoftware.b4a.objects.PanelWrapper();
_itemcount = 0;
_gridrows = 0;
_gridcols = 0;
_itemheight = 0;
_itemwidth = 0;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Minimum item width and height must be above zero. A panel narrower than minitemwidth still gets
 * one column.
 */
public String  _createflexgrid() throws Exception{
int _i = 0;
int _r = 0;
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _itempanel = null;
if (_itemcount<1) { 
// No grid is built after the message box.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No items added to flex grid."),BA.ObjectToCharSequence("Error"),ba);
if (true) return "";
 };
// Columns and rows that fit at the minimum item size
_gridcols = (int) (Math.max(1,__c.Floor(_panelholder.getWidth()/(double)_minitemwidth)));
// This can be 0 when the host is shorter than the minimum height; the growth loop below then
// raises it.
_gridrows = (int) (__c.Floor(_panelholder.getHeight()/(double)_minitemheight));
// Drop a column when the items still fit without it
if (_itemcount<=(_gridcols-1)*(_gridrows-1)+(_gridrows-1) && _gridcols>1) { 
_gridcols = (int) (_gridcols-1);
 };
// Rows shrink while the grid has spare cells, then grow until every item has a cell: with 2
// columns, rows fall from 7 to 3 (6 cells) and rise back to 4.
while (_gridcols*_gridrows>_itemcount && _gridrows>1) {
_gridrows = (int) (_gridrows-1);
 }
;
while (_gridcols*_gridrows<_itemcount) {
_gridrows = (int) (_gridrows+1);
 }
;
// Margins are taken out before the space is split: with a margin of 10, width is (1000 - 20) / 2 =
// 490 and height is (1500 - 40) / 4 = 365.
_itemwidth = (int) (((_panelholder.getWidth()-_itemmargin*_gridcols)/(double)_gridcols));
_itemheight = (int) (((_panelholder.getHeight()-_itemmargin*_gridrows)/(double)_gridrows));
// When the rows outgrow the host, items keep the minimum height and the grid scrolls instead.
if (_itemheight<_minitemheight) { 
_itemheight = _minitemheight;};
// The scroll content is one row taller than the rows themselves, leaving a spare row of space
// below the last.
_sv.Initialize(ba,(int) (_itemheight*(_gridrows+1)));
_panelholder.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_panelholder.getWidth(),_panelholder.getHeight());
_n = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (_gridrows-1);
_r = (int) (0) ;
for (;_r <= limit30 ;_r = _r + step30 ) {
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpanel.Initialize(ba,"");
// The row colour follows the dark mode flag and shows through the margins between items.
if (_starter._db._darkmode) { 
_rowpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else {
_rowpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
_sv.getPanel().AddView((android.view.View)(_rowpanel.getObject()),(int) (0),(int) (_r*_itemheight),_panelholder.getWidth(),_itemheight);
{
final int step38 = 1;
final int limit38 = (int) (_gridcols-1);
_i = (int) (0) ;
for (;_i <= limit38 ;_i = _i + step38 ) {
_itempanel = new anywheresoftware.b4a.objects.PanelWrapper();
_itempanel.Initialize(ba,"");
// Each item is inset by the margin on its left and top only, so its width and height are each one
// margin smaller than its cell.
_rowpanel.AddView((android.view.View)(_itempanel.getObject()),(int) (_i*_itemwidth+_itemmargin),(int) (_itemmargin),(int) (_itemwidth-_itemmargin),(int) (_itemheight-_itemmargin));
// Let the calling module fill the item panel
__c.CallSubNew3(ba,_callingmodule,_griditemcreateevent,_n,(Object)(_itempanel));
_n = (int) (_n+1);
// Layout stops at the last item, so the final row may hold fewer panels than gridcols.
if (_n==_itemcount) { 
return "";};
 }
};
 }
};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _itemcnt,Object _caller,anywheresoftware.b4a.objects.PanelWrapper _panel1,String _griditemcreatesubstring,int _minitemheightin,int _minitemwidthin,int _itemmarginin) throws Exception{
innerInitialize(_ba);
_callingmodule = _caller;
_panelholder = _panel1;
_griditemcreateevent = _griditemcreatesubstring;
_minitemheight = _minitemheightin;
_minitemwidth = _minitemwidthin;
_itemcount = _itemcnt;
_itemmargin = _itemmarginin;
_createflexgrid();
return "";
}
/**
 * Must run after the grid is built, since the pixel offset is computed from _gridcols and
 * _itemheight.
 */
public String  _restorescrollposition(String _prepend) throws Exception{
String _savetime = "";
int _itemposition = 0;
// With no saved time the default 0 makes the age far exceed 15 minutes, so nothing is restored.
// Any exception, such as saved text that cannot be parsed, is recorded and ignored.
try { _savetime = BA.ObjectToString(raldadex.wordgames.starter._globalkvs._getdefault(_prepend+BA.NumberToString(_starter._db._uniqueid)+"savetime",(Object)(0)));
// Only restore a position saved within the last 15 minutes, and only while the view is still at the top
if (DateTime.getNow()-Double.parseDouble(_savetime)>DateTime.TicksPerMinute*15 || _sv.getScrollPosition()>0) { 
 }else {
_itemposition = (int)(BA.ObjectToNumber(raldadex.wordgames.starter._globalkvs._getdefault(_prepend+BA.NumberToString(_starter._db._uniqueid)+"itemposition",(Object)(0))));
if (_itemposition>0) { 
// The stored item index becomes the top of its row: index 6 with 2 columns is row 3, an offset of
// 3 x 365 = 1095.
_sv.setScrollPosition((int) (__c.Floor(_itemposition/(double)_gridcols)*_itemheight));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); };
return "";
}
public String  _savescrollposition(String _prepend) throws Exception{
// Stores the first item of the nearest row: a scroll of 1100 with row height 365 rounds to row 3,
// which is saved as item 6 with 2 columns.
try { raldadex.wordgames.starter._globalkvs._put(_prepend+BA.NumberToString(_starter._db._uniqueid)+"itemposition",(Object)(__c.Round(_sv.getScrollPosition()/(double)_itemheight)*_gridcols));
raldadex.wordgames.starter._globalkvs._put(_prepend+BA.NumberToString(_starter._db._uniqueid)+"savetime",(Object)(DateTime.getNow()));
 } 
       catch (Exception e) {
			ba.setLastException(e); };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// This class dispatches no sub by name; every lookup reports not found.
return BA.SubDelegator.SubNotFound;
}
}
