/*
 * Shows a web page as an overlay panel added to a parent activity, with a colored title bar and a
 * back button loaded from the "wvd" layout. Initialize sizes the holder to leave a 50dip strip
 * when ads are shown, loads the layout, colors and auto-sizes the title, gives every TextView in
 * the activity's view tree a gray shadow, and then loads either a URL or an HTML string. Tapping
 * back, or calling Hide, removes the holder, clears the visible flag and calls "wvd_closed" on the
 * parent object if it has that sub. SetVisible only toggles visibility and keeps the holder
 * attached.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class panelwebview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    	private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "raldadex.wordgames.panelwebview");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.panelwebview.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Root of the overlay: it is added to the activity and receives the "wvd" layout.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
/**
 * Set true at the end of Initialize and false by the back-button path; SetVisible also writes it.
 * GetVisible reports it.
 */
public boolean _visible = false;
/**
 * Used only after LoadLayout("wvd") in Initialize has bound these view fields.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _btnback = null;
/**
 * Host that the holder is added to; it is also the starting point of the text-shadow walk.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _parentactivity = null;
/**
 * Object that receives the "wvd_closed" callback when the overlay is closed.
 */
public Object _parentobject = null;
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
 * Detaches the whole overlay rather than hiding it. The SubExists check means a parent without a
 * "wvd_closed" sub gets no call.
 */
public String  _btnback_click() throws Exception{
_pnlholder.RemoveView();
_visible = __c.False;
if (__c.SubExists(ba,_parentobject,"wvd_closed")) { 
__c.CallSubNew(ba,_parentobject,"wvd_closed");
 };
return "";
}
public String  _class_globals() throws Exception{
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_visible = false;
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_btnback = new anywheresoftware.b4a.objects.PanelWrapper();
_parentactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_parentobject = new Object();
return "";
}
public boolean  _getvisible() throws Exception{
return _visible;
}
/**
 * Shares the back-button path, so the parent is notified whether the user or code closes the
 * overlay.
 */
public String  _hide() throws Exception{
_btnback_click();
return "";
}
/**
 * A non-empty url wins and html is then ignored. panelcolor colors the inner panel and holdercolor
 * colors the holder. The two ad flags only change the holder's position and height.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parentobject1,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _title,String _url,String _html,int _panelcolor,int _holdercolor,boolean _adsattop,boolean _showingads) throws Exception{
innerInitialize(_ba);
_parentactivity = _activity;
_parentobject = _parentobject1;
_pnlholder.Initialize(ba,"");
__c.LogImpl("83211268","showingads "+BA.ObjectToString(_showingads)+" adsattop "+BA.ObjectToString(_adsattop),0);
// Leave 50dip free for the ad banner, at the top or at the bottom
if (_showingads) { 
// Ads at the top: the holder starts 50dip down and is 50dip shorter. On an 800px-tall activity at
// density 1 that gives top 50 and height 750.
if (_adsattop) { 
_activity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),__c.DipToCurrent((int) (50)),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))));
 }else {
// Ads at the bottom: the holder starts at the top with the same reduced height, leaving the strip
// free below it.
_activity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))));
 };
 }else {
// Without ads the holder covers the whole activity.
_activity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)));
 };
// Must come before the color, title and load steps, since those use views that this call binds.
_pnlholder.LoadLayout("wvd",ba);
_panel1.setColor(_panelcolor);
_titlelbl.setTextColor(__c.Colors.White);
_pnlholder.setColor(_holdercolor);
_labelsextra._autosizetext(ba,_titlelbl,_title);
// The walk starts at the activity, so TextViews outside this overlay get the shadow too, not just
// the title.
_views_applytextshadow();
_visible = __c.True;
// An empty url selects the HTML branch.
if (__c.Not(_url.equals(""))) { 
_webview1.LoadUrl(_url);
 }else {
_webview1.LoadHtml(_html);
 };
return "";
}
/**
 * Calls the view's setShadowLayer by reflection with a (float, float, float, int) signature.
 * radius, dx and dy are pixel values and shadowcolor is a color int.
 */
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _tv,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_tv.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_shadowcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Unlike Hide, this keeps the holder attached and does not notify the parent. Exceptions are
 * stored on the BA object instead of being thrown.
 */
public String  _setvisible(boolean _b) throws Exception{
try { 
_visible = _b;
_pnlholder.setVisible(_b);
 } 
       catch (Exception e) {
			ba.setLastException(e); }
return "";
}
/**
 * Starts from each top-level child of the parent activity that is a ViewGroup.
 */
public String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
{
// Iterates the activity's direct children; a TextView placed directly on the activity is not a
// ViewGroup, so it is skipped and gets no shadow.
final BA.IterableList group21 = _parentactivity;
final int groupLen21 = group21.getSize()
;int index21 = 0;
;
for (; index21 < groupLen21;index21++){
if (group21.Get(index21) instanceof android.view.ViewGroup) { 
_pnl.setObject((android.view.ViewGroup)(group21.Get(index21)));
_views_recursepanel(_pnl);
 };
 }
};
return "";
}
/**
 * Depth-first walk over a panel's children. Every TextView, including subclasses such as buttons
 * and edit fields, gets the shadow, and every ViewGroup is walked in turn. Each recursion level
 * creates its own _cv, so an inner call does not repoint the outer loop's wrapper.
 */
public String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
int _i = 0;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
// getSize() - 1 with an inclusive loop; an empty panel gives -1, so the body never runs.
final int limit2 = (int) (_pnl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cv.setObject((android.view.View)(_pnl.Get(_i)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
// Radius and both offsets are 1dip converted to pixels, so the gray shadow falls one dip down and
// to the right.
_settextshadow(_cv,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Gray);
 };
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
_views_recursepanel((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject())));
 };
 }
};
return "";
}
/**
 * Exposes no subs by name, so every name returns the SubNotFound marker.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
