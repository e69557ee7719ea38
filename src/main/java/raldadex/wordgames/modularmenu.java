/*
 * Builds a pop-up menu inside an activity and reports which row was tapped. _initialize must run
 * first: it adds a dimming cover over the whole activity and, inside it, a right-aligned white
 * menu panel that starts with zero height. _addmenuitem then stacks rows of one height each,
 * tagging every row view with its event name. A tap on any row view goes to _item_click, which
 * hides the menu and raises "<tag>_Click" on the callback. _showmenu, _closemenu and _keymenupress
 * only toggle the cover's visibility and keep _menushowing in step with it.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The in-game menu that stepgame builds: a column of rows (icon and text) over a dimmed cover on
 * the activity. A row raises "<eventName>_Click" on the callback (the stepgame instance); a tap on
 * the cover closes the menu.
 */
public class modularmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance and filled from the first instance's class on its first
     * initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a second _initialize reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.modularmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals on every initialization, which resets all fields, including the item
        // count. In shell mode it is invoked through reflection, otherwise through raiseEvent2.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.modularmenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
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
 * Mirrors whether the cover is visible; _keymenupress reads it to choose between open and close.
 */
public boolean _menushowing = false;
public Object _callback = null;
public int _maxitems = 0;
public int _itemheight = 0;
/**
 * Counts the rows added so far and gives the slot where the next row goes.
 */
public int _itemcount = 0;
public int _menuwidth = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcover = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public String  _class_globals() throws Exception{
_menushowing = false;
_callback = new Object();
_maxitems = 0;
_itemheight = 0;
_itemcount = 0;
_menuwidth = 0;
_pnlcover = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * maxItems rows of itemHeight fit in the menu. The menu is added (hidden) to the activity now.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _maxitemsin,int _itemheightin,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _callbackin) throws Exception{
innerInitialize(_ba);
_maxitems = _maxitemsin;
_itemheight = _itemheightin;
_callback = _callbackin;
// The width is the smaller of 280 dip and the activity width. At density 3 that is 840 px, so a
// 720 px wide activity gets a 720 px menu.
_menuwidth = (int) (Math.min(_activity.getWidth(),__c.DipToCurrent((int) (280))));
_pnlcover.Initialize(ba,"cover");
// An alpha of 120 out of 255 over black dims the screen but leaves it visible.
_pnlcover.setColor(__c.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The cover fills the activity and raises "cover" events, which lets a tap outside the menu close
// it.
_activity.AddView((android.view.View)(_pnlcover.getObject()),(int) (0),(int) (0),_activity.getWidth(),_activity.getHeight());
_pnlmenu.Initialize(ba,"");
_pnlmenu.setColor(__c.Colors.White);
// The menu sits flush with the right edge at x = width - menuWidth and starts with zero height;
// _addmenuitem grows it.
_pnlcover.AddView((android.view.View)(_pnlmenu.getObject()),_activity.getWidth()-_menuwidth,(int) (0),_menuwidth,(int) (0));
// The menu stays hidden until _showmenu or _keymenupress.
_pnlcover.setVisible(__c.False);
_menushowing = __c.False;
return "";
}
/**
 * A row with the bitmap (when initialized) and the text; a tap raises eventName_Click on the
 * callback.
 */
public String  _addmenuitem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,String _eventname) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblview = null;
int _pad = 0;
// Once maxItems rows exist, further calls are ignored without any error.
if (_itemcount>=_maxitems) { 
return "";};
_pad = __c.DipToCurrent((int) (4));
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(ba,"item");
// The event name is stored as the tag so that _item_click can read it back from the sender.
_row.setTag((Object)(_eventname));
// Each row goes in the next slot, at y = count * itemHeight; with an itemHeight of 100, the third
// row lands at y = 200.
_pnlmenu.AddView((android.view.View)(_row.getObject()),(int) (0),(int) (_itemcount*_itemheight),_menuwidth,_itemheight);
if (_bitmap.IsInitialized()) { 
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.Initialize(ba,"item");
_icon.setTag((Object)(_eventname));
_icon.SetBackgroundImageNew(_bitmap.getObject());
// The icon is a square inset by pad on each side, so an itemHeight of 100 with a pad of 12 gives a
// 76 px icon.
_row.AddView((android.view.View)(_icon.getObject()),_pad,_pad,(int) (_itemheight-2*_pad),(int) (_itemheight-2*_pad));
 };
// The label raises the same event with the same tag, so a tap on the text counts as a tap on the row.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"item");
_lbl.setTag((Object)(_eventname));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(__c.Colors.Black);
_lbl.setTextSize((float) (16));
// The label always starts after an icon-sized slot, even when no bitmap was given, so all row
// texts line up.
_row.AddView((android.view.View)(_lbl.getObject()),(int) (_itemheight+_pad),(int) (0),(int) (_menuwidth-_itemheight-2*_pad),_itemheight);
_lblview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblview.setObject((java.lang.Object)(_lbl.getObject()));
_lblview.SetTextAlignment("CENTER","LEFT");
_itemcount = (int) (_itemcount+1);
// The height is raised after each row so the panel exactly covers all rows.
_pnlmenu.setHeight((int) (_itemcount*_itemheight));
return "";
}
/**
 * Rows, icons and labels share the "item" event, so one handler serves all of them and tells them
 * apart by the sender's tag.
 */
public String  _item_click() throws Exception{
String _eventname = "";
_eventname = BA.ObjectToString(((android.view.View)(__c.Sender(ba))).getTag());
// The menu is hidden before the callback runs. CallSubDelayed runs the callback's sub later, after
// this event, so the handler finds the menu already closed.
_closemenu();
__c.CallSubDelayed(ba,_callback,_eventname+"_Click");
return "";
}
public String  _cover_click() throws Exception{
_closemenu();
return "";
}
// The menu key opens the menu, or closes it when it is open.
public String  _keymenupress() throws Exception{
if (_menushowing) { 
_closemenu();
 }else {
_showmenu();
 };
return "";
}
public String  _showmenu() throws Exception{
// Brings the cover in front of any views added to the activity after _initialize, so the menu is
// not drawn beneath them.
_pnlcover.BringToFront();
_pnlcover.setVisible(__c.True);
_menushowing = __c.True;
return "";
}
public String  _closemenu() throws Exception{
// Only the visibility changes; the rows stay in place, so showing the menu again gives the same
// items.
_pnlcover.setVisible(__c.False);
_menushowing = __c.False;
return "";
}

/**
 * Records the sender, but never dispatches by name; every call reports SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
