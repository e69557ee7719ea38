/*
 * Lays out clickable items in a grid of fixed columns and rows inside a parent panel, and passes
 * their clicks on to a parent module. Initialize stores the panel, module, grid size and padding,
 * then works out the cell size and the offsets that centre the grid. Each Add method places a new
 * panel at the next free cell, found from the current item count, wraps it in a griditem and
 * appends it to the item list. Initialize must therefore run before any Add call, and items appear
 * in the order they are added. AdjustBottomRow and AdjustTextSize are later passes over the items
 * already added.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class gridresponse extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: filled from the first instance's class on its first initialization,
     * then reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, but runs class_globals on every call, so calling
     * Initialize again resets all fields, including the item list.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.gridresponse");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.gridresponse.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _parentactivity = null;
public Object _parentmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _parentpanel = null;
/**
 * Grid size; both must be positive, because CalculateDimensions divides by them and
 * GetNextLocation takes the item count modulo the column count.
 */
public int _numcols = 0;
public int _numrows = 0;
/**
 * Cell width and height in pixels, set by CalculateDimensions and handed to every new item.
 */
public int _itemsidehoriz = 0;
public int _itemsidevert = 0;
/**
 * False after class_globals, so item clicks are logged but not forwarded until this is set true.
 */
public boolean _responseenabled = false;
public anywheresoftware.b4a.objects.collections.List _itemslist = null;
/**
 * Pixel offsets that centre the whole grid in the parent panel; GetNextLocation adds them to every
 * cell position.
 */
public int _xstart = 0;
public int _ystart = 0;
/**
 * Passed to each item, and also added to the per-item step in AdjustBottomRow.
 */
public int _itempadding = 0;
public boolean _squareitems = false;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Of these module references, only _misc is called here, for logging.
 */
public b4a.example.dateutils _dateutils = null;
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

/**
 * Pixel position of a cell relative to the parent panel, as returned by GetNextLocation.
 */
public static class _location{
public boolean IsInitialized;
public int left;
public int top;
public void Initialize() {
IsInitialized = true;
left = 0;
top = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);}
}
// Centres the items of the last row horizontally.
public String  _adjustbottomrow() throws Exception{
int _bottomrowitems = 0;
int _total = 0;
int _startcoord = 0;
int _i = 0;
// Counts the items past the first numRows-1 full rows. Example: 10 items, 4 columns and 3 rows
// give 10-4*2 = 2. If there are fewer items than that, the count is zero or negative and the loop
// below does not run.
_bottomrowitems = (int) (_itemslist.getSize()-_numcols*(_numrows-1));
// Example: 2 items with side 100 and padding 10 give 2*100+2*10 = 220.
_total = (int) (_bottomrowitems*_itemsidehoriz+_bottomrowitems*_itempadding);
// Example: with panel width 480, (480-220)/2+10 = 140, so the two items land at left 140 and 240.
_startcoord = (int) ((_parentpanel.getWidth()-_total)/(double)2+_itempadding);
{
final int step14 = 1;
final int limit14 = (int) (_bottomrowitems-1);
_i = (int) (0) ;
// Only the left edge is moved; the top stays where GetNextLocation put it. Items are spaced by
// itemSideHoriz alone.
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
((raldadex.wordgames.griditem)(_itemslist.Get((int) (_numcols*(_numrows-1)+_i))))._setleft((int) (_itemsidehoriz*_i+_startcoord));
 }
};
return "";
}
// Gives every item the smallest text size found among the items.
public String  _adjusttextsize() throws Exception{
anywheresoftware.b4a.objects.collections.List _sizelist = null;
raldadex.wordgames.griditem _item = null;
int _i = 0;
// Collects every item's text size, then sorts ascending so that index 0 holds the smallest.
_sizelist = new anywheresoftware.b4a.objects.collections.List();
_sizelist.Initialize();
_item = new raldadex.wordgames.griditem();
{
final int step5 = 1;
final int limit5 = (int) (_itemslist.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_item = (raldadex.wordgames.griditem)(_itemslist.Get(_i));
_sizelist.Add((Object)(_item._gettextsize()));
 }
};
_sizelist.Sort(anywheresoftware.b4a.keywords.Common.True);
// Logs the label and then the sorted sizes.
anywheresoftware.b4a.keywords.Common.LogImpl("866256906","sizelist",0);
anywheresoftware.b4a.keywords.Common.LogImpl("866256907",BA.ObjectToString(_sizelist),0);
{
final int step12 = 1;
final int limit12 = (int) (_itemslist.getSize()-1);
_i = (int) (0) ;
// Runs only when there is at least one item, so sizeList.Get(0) is never reached on an empty grid.
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_item = (raldadex.wordgames.griditem)(_itemslist.Get(_i));
_item._settextsize((int) (BA.ObjectToNumber(_sizelist.Get((int) (0)))));
 }
};
return "";
}
// Cell size from the panel size; square items take the smaller side.
public String  _calculatedimensions() throws Exception{
int _tempsizehoriz = 0;
int _tempsizevert = 0;
_tempsizehoriz = 0;
_tempsizevert = 0;
// Example: a 480x600 panel with 4 columns and 3 rows gives cells of 120x200; with square items
// both sides become 120.
_tempsizehoriz = (int) ((_parentpanel.getWidth()/(double)_numcols));
_tempsizevert = (int) ((_parentpanel.getHeight()/(double)_numrows));
if (_squareitems==anywheresoftware.b4a.keywords.Common.True) { 
if (_tempsizehoriz<_tempsizevert) { 
_tempsizevert = _tempsizehoriz;
 }else {
_tempsizehoriz = _tempsizevert;
 };
 };
_itemsidehoriz = _tempsizehoriz;
_itemsidevert = _tempsizevert;
// Continuing the example: xStart = (480-480)/2 = 0 and yStart = (600-360)/2 = 120, which centres
// the unused height.
_xstart = (int) ((_parentpanel.getWidth()-_itemsidehoriz*_numcols)/(double)2);
_ystart = (int) ((_parentpanel.getHeight()-_itemsidevert*_numrows)/(double)2);
return "";
}
/**
 * Resets every field to a fresh default; the new item List still needs Initialize, which
 * Initialize then calls.
 */
public String  _class_globals() throws Exception{
_parentactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_parentmodule = new Object();
_parentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_numcols = 0;
_numrows = 0;
_itemsidehoriz = 0;
_itemsidevert = 0;
_responseenabled = false;
_itemslist = new anywheresoftware.b4a.objects.collections.List();
_xstart = 0;
_ystart = 0;
_itempadding = 0;
_squareitems = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Scans the items in the order they were added and returns the first whose tag equals the
 * argument, so with duplicate tags the earliest wins; returns null if none match.
 */
public raldadex.wordgames.griditem  _getitembytag(String _itemtag) throws Exception{
raldadex.wordgames.griditem _item = null;
{
final anywheresoftware.b4a.BA.IterableList group3 = _itemslist;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_item = (raldadex.wordgames.griditem)(group3.Get(index3));
if (_item._get_tag().equals(_itemtag)) { 
if (true) return _item;
 };
 }
};
if (true) return null;
return null;
}
// Position of the next free cell; cells are filled row by row.
public raldadex.wordgames.gridresponse._location  _getnextlocation() throws Exception{
int _y = 0;
int _x = 0;
raldadex.wordgames.gridresponse._location _ret = null;
// Row is count div columns and column is count mod columns. Example: with 5 items and 4 columns
// the next cell is row 1, column 1. Nothing bounds the row by numRows, so items added beyond
// columns*rows are placed below the grid.
_y = (int) (anywheresoftware.b4a.keywords.Common.Floor(_itemslist.getSize()/(double)_numcols));
_x = (int) (_itemslist.getSize()%_numcols);
_ret = new raldadex.wordgames.gridresponse._location();
_ret.Initialize();
_ret.left = (int) (_x*_itemsidehoriz+_xstart);
_ret.top = (int) (_y*_itemsidevert+_ystart);
if (true) return _ret;
return null;
}
/**
 * Called through callSub when a griditem raises its click; the item and tag are forwarded to the
 * parent module's Grid_Response_Click only while responseEnabled is true.
 */
public String  _griditem_click(raldadex.wordgames.griditem _clickeditem,String _tag) throws Exception{
_misc._logm(ba,"grid item clicked in grid reponse");
if (_responseenabled==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_parentmodule,"Grid_Response_Click",(Object)(_clickeditem),(Object)(_tag));
 };
return "";
}
/**
 * The panel must already have its final size, because CalculateDimensions reads its width and
 * height here and cell sizes are not recomputed later.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity,Object _module,anywheresoftware.b4a.objects.PanelWrapper _panel1,int _cols,int _rows,int _padding,boolean _sqritems) throws Exception{
innerInitialize(_ba);
_parentactivity = _activity;
_parentmodule = _module;
_parentpanel = _panel1;
_numcols = _cols;
_numrows = _rows;
_itemslist.Initialize();
_itempadding = _padding;
_squareitems = _sqritems;
_calculatedimensions();
return "";
}
/**
 * Adds an item showing both an image file and text; like the other Add methods, it follows the
 * location, AddView, item initialize, list add sequence.
 */
public String  _addboth(String _tag,int _backcolor,int _textcolor,String _imgfile,String _text,boolean _copyfirsttextsize,boolean _roundedcorners) throws Exception{
raldadex.wordgames.griditem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
raldadex.wordgames.gridresponse._location _loc = null;
int _textsize = 0;
_item = new raldadex.wordgames.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new raldadex.wordgames.gridresponse._location();
// The location must be taken before the item joins the list, because the list size is the cell
// index; adding it first would skip a cell.
_loc = _getnextlocation();
// The item's panel is sized to exactly one cell at the computed position.
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
_textsize = (int) (0);
// Copies the first item's text size only when an item exists and copying is requested; otherwise 0
// is passed to the item.
if (_itemslist.getSize()>0 && _copyfirsttextsize==anywheresoftware.b4a.keywords.Common.True) { 
_textsize = ((raldadex.wordgames.griditem)(_itemslist.Get((int) (0))))._gettextsize();
 };
_item._initialize(ba,_imgfile,this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,_textcolor,_text,_tag,_textsize,_roundedcorners);
_itemslist.Add((Object)(_item));
return "";
}
public String  _addimgitem(String _itemtag,int _backcolor,String _imgfile) throws Exception{
raldadex.wordgames.griditem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
raldadex.wordgames.gridresponse._location _loc = null;
_item = new raldadex.wordgames.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new raldadex.wordgames.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
// Image-only item: no text, text color 0, and no rounded corners.
_item._initialize(ba,_imgfile,this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,(int) (0),"",_itemtag,(int) (0),anywheresoftware.b4a.keywords.Common.False);
_itemslist.Add((Object)(_item));
return "";
}
public String  _addimgitem2(String _imgfile,int _backcolor,boolean _border,String _tag) throws Exception{
raldadex.wordgames.griditem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
raldadex.wordgames.gridresponse._location _loc = null;
anywheresoftware.b4a.objects.B4XViewWrapper _bvw = null;
_item = new raldadex.wordgames.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new raldadex.wordgames.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
// The item has no text; GetItemByTag finds it by _tag.
_item._initialize(ba,_imgfile,this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,(int) (0),"",_tag,(int) (0),anywheresoftware.b4a.keywords.Common.True);
_bvw = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Wraps the click panel that griditem's initialize created; its size is also used to scale the
// border bitmap.
_bvw.setObject(_item._clickpanel.getObject());
if (_border==anywheresoftware.b4a.keywords.Common.True) { 
// Draws a white edge over the click panel.
_bvw.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"edgewhite.png",_item._clickpanel.getWidth(),_item._clickpanel.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
 };
_itemslist.Add((Object)(_item));
return "";
}
public String  _addimgitem3(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmap,int _backcolor,String _tag) throws Exception{
raldadex.wordgames.griditem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
raldadex.wordgames.gridresponse._location _loc = null;
_item = new raldadex.wordgames.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new raldadex.wordgames.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
// Created with no image file; the given bitmap is then set as the item's background.
_item._initialize(ba,"",this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,(int) (0),"",_tag,(int) (0),anywheresoftware.b4a.keywords.Common.False);
_item._setbackground(_bmap);
_itemslist.Add((Object)(_item));
return "";
}
public String  _addtextitem(String _text,int _backcolor,int _textcolor,String _tag,boolean _copyfirsttextsize,boolean _roundedcorners) throws Exception{
raldadex.wordgames.griditem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
raldadex.wordgames.gridresponse._location _loc = null;
int _textsize = 0;
_item = new raldadex.wordgames.griditem();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_loc = new raldadex.wordgames.gridresponse._location();
_loc = _getnextlocation();
_parentpanel.AddView((android.view.View)(_panel.getObject()),_loc.left,_loc.top,_itemsidehoriz,_itemsidevert);
_textsize = (int) (0);
if (_itemslist.getSize()>0 && _copyfirsttextsize==anywheresoftware.b4a.keywords.Common.True) { 
_textsize = ((raldadex.wordgames.griditem)(_itemslist.Get((int) (0))))._gettextsize();
// Logs the size copied from the first item.
anywheresoftware.b4a.keywords.Common.LogImpl("866584587","text size for second item "+BA.NumberToString(_textsize),0);
 };
_item._initialize(ba,"",this,_panel,_itemsidehoriz,_itemsidevert,_itempadding,_backcolor,_textcolor,_text,_tag,_textsize,_roundedcorners);
_itemslist.Add((Object)(_item));
return "";
}
// Dispatches the click events raised by the grid items.
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that it can be read during the call; only GRIDITEM_CLICK is handled, and
// any other sub name returns SubNotFound.
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GRIDITEM_CLICK") ? _griditem_click((raldadex.wordgames.griditem) args[0], (String) args[1])
        : BA.SubDelegator.SubNotFound;
}
}
