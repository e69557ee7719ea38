/*
 * Keeps a stack of overlapping, base-sized panels inside a designer base view and shows one of
 * them at a time. Initialize must run first, because it resets every field and then readies the
 * panel list. DesignerCreateView then reads the designer properties, creates NumberOfPanels + 1
 * hidden panels and selects the start panel. SetCurrentPanel fades the chosen panel in and every
 * other visible one out, records the index and calls "<event name>_PanelChanged" on the callback
 * object. Base_Resize keeps every panel the size of the base, and callSub exposes only GetPanel by
 * name.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class panelstack extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           /**
            * Static, so it is shared by all instances: the first instance fills it from its
            * class's methods and later instances reuse that map.
            */
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    	/**
    	 * Creates the BA object only on the first call, but every call runs class_globals, which
    	 * replaces every field with a fresh default, so this must run before any field is
    	 * assigned.
    	 */
    	private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "raldadex.wordgames.panelstack");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            // Both branches run class_globals; shell mode invokes it by reflection, and otherwise
            // it is raised as an event through the BA object.
            if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.panelstack.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix of the callback sub name, so "Stack1" makes SetCurrentPanel call "Stack1_PanelChanged".
 */
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Highest panel index rather than the panel count: DesignerCreateView makes NumPanels + 1 panels.
 */
public int _numpanels = 0;
/**
 * Holds the raw ViewGroups in creation order, and the list index is the panel number used by
 * GetPanel and SetCurrentPanel.
 */
public anywheresoftware.b4a.objects.collections.List _panelslist = null;
public int _thecurrentpanel = 0;
public int _animationduration = 0;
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
 * Reuses one wrapper by repointing it at each stored panel in turn, so every panel takes the new
 * base size; an empty list leaves nothing to resize.
 */
public String  _base_resize(double _width,double _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
{
final BA.IterableList group3 = _panelslist;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_pnl.setObject((android.view.ViewGroup)(group3.Get(index3)));
// The double sizes are truncated, so a width of 320.7 becomes 320.
_pnl.setWidth((int) (_width));
_pnl.setHeight((int) (_height));
 }
};
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_numpanels = 0;
_panelslist = new anywheresoftware.b4a.objects.collections.List();
_thecurrentpanel = 0;
_animationduration = 0;
return "";
}
/**
 * Every panel is added at 0,0 with the base's full size, so the panels overlap and only their
 * visibility decides which one is seen. Panels added later sit above earlier ones.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
_mbase.setObject(_base);
_numpanels = (int) (BA.ObjectToNumber(_props.Get((Object)("NumberOfPanels"))));
_animationduration = (int) (BA.ObjectToNumber(_props.Get((Object)("AnimationDuration"))));
// Creates NumPanels + 1 hidden panels (indices 0 to NumPanels)
{
final int step6 = 1;
final int limit6 = _numpanels;
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_xui.CreatePanel(ba,"").getObject()));
// Starting hidden lets SetCurrentPanel's "not visible" test fade in the start panel like any
// other.
_pnl.setVisible(__c.False);
_mbase.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_panelslist.Add((Object)(_pnl.getObject()));
 }
};
// VisibleStartPanel must lie from 0 to NumberOfPanels or the list lookup fails; this call also
// fires PanelChanged while the view is still being created.
_setcurrentpanel((int) (BA.ObjectToNumber(_props.Get((Object)("VisibleStartPanel")))));
return "";
}
public int  _getcurrentpanel() throws Exception{
return _thecurrentpanel;
}
/**
 * Wraps the stored ViewGroup so callers can add views to that panel of the stack; panelnum has the
 * same range as in SetCurrentPanel.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _panelnum) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_panelslist.Get(_panelnum)));
return _pnl;
}
/**
 * innerInitialize comes first because its class_globals pass would otherwise overwrite the event
 * name, callback and list set here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
// The list has to be initialized here, before DesignerCreateView adds panels to it.
_panelslist.Initialize();
return "";
}
/**
 * The target fades in only if it is hidden, so re-selecting the current panel does not restart its
 * animation. The event is still raised in that case.
 */
public String  _setcurrentpanel(int _panelnum) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl1 = null;
int _i = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_panelslist.Get(_panelnum)));
if (__c.Not(_pnl.getVisible())) { 
_pnl1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl1.setObject(_pnl.getObject());
_pnl1.SetVisibleAnimated(_animationduration,__c.True);
 };
// Hide every other panel that is still visible
{
final int step8 = 1;
// Inclusive upper bound, so with 3 panels i runs 0, 1, 2. Example: panel 1 is shown and 2 is
// selected; panel 2 fades in, panel 1 fades out and panel 0 is already hidden and left alone.
final int limit8 = (int) (_panelslist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (__c.Not(_i==_panelnum)) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_panelslist.Get(_i)));
if (_pnl.getVisible()) { 
_pnl1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl1.setObject(_pnl.getObject());
_pnl1.SetVisibleAnimated(_animationduration,__c.False);
 };
 };
 }
};
_thecurrentpanel = _panelnum;
// The index is recorded before the callback, so a handler calling GetCurrentPanel sees the new
// value.
__c.CallSubNew2(ba,_mcallback,_meventname+"_PanelChanged",(Object)(_getcurrentpanel()));
return "";
}
/**
 * Name-based dispatch handles only GETPANEL, unboxing its first argument as the index; any other
 * name returns the SubNotFound marker.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel(((Number)args[0]).intValue());
return BA.SubDelegator.SubNotFound;
}
}
