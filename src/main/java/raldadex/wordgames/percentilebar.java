/*
 * Draws a rounded horizontal bar inside a caller's panel, filled in proportion to a percentile,
 * with a centered text label on top. All the work happens in Initialize. A full-width track panel
 * is placed at the given rectangle, and a filled panel is added from its left edge with a width
 * scaled by the percentile. Both panels get corners of half the height, and a label covering the
 * whole track is added above them and auto-sized. No method changes the bar after Initialize, so a
 * new percentile needs a new bar.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class percentilebar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    	private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "raldadex.wordgames.percentilebar");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.percentilebar.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Filled part, a child of the track anchored at its left edge.
 */
public anywheresoftware.b4a.objects.PanelWrapper _percentilepanel = null;
/**
 * Background track at full width; it contains both the filled panel and the label.
 */
public anywheresoftware.b4a.objects.PanelWrapper _fullpanel = null;
/**
 * The caller's panel; the bar is added to it, not created here.
 */
public anywheresoftware.b4a.objects.PanelWrapper _holderpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpercentile = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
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
public String  _class_globals() throws Exception{
_percentilepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_fullpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_holderpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lblpercentile = new anywheresoftware.b4a.objects.LabelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * left, top, width and height are in pixels relative to pnlholder. percentile is expected from 0
 * to 100, where 0 gives a zero-width fill.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _percentile,String _text,anywheresoftware.b4a.objects.PanelWrapper _pnlholder,int _textcolor,int _barcolor,int _fullcolor,int _left,int _top,int _width,int _height) throws Exception{
int _percentilewidth = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _fullpanel1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _percentilepanel1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblpercentile1 = null;
innerInitialize(_ba);
_holderpanel = _pnlholder;
_fullpanel.Initialize(ba,"");
_percentilepanel.Initialize(ba,"");
_holderpanel.AddView((android.view.View)(_fullpanel.getObject()),_left,_top,_width,_height);
// Width of the filled part, proportional to the percentile
_percentilewidth = (int) (__c.Round(_width*(_percentile/(double)100)));
// The filled panel starts at the track's left edge. For example, width 300 and percentile 65 give
// 300 × 0.65 = 195 pixels; width 200 and percentile 33 give 66.
_fullpanel.AddView((android.view.View)(_percentilepanel.getObject()),(int) (0),(int) (0),_percentilewidth,_height);
_fullpanel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_fullpanel1.setObject(_fullpanel.getObject());
// Border width 0 means only the fill color shows. A radius of half the height makes pill-shaped
// ends: height 40 gives radius 20, and (int) truncates an odd height 41 to 20.
_fullpanel1.SetColorAndBorder(_fullcolor,(int) (0),(int) (0),(int) (_height/(double)2));
_percentilepanel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_percentilepanel1.setObject(_percentilepanel.getObject());
// Uses the same radius so the filled part's left end follows the track's rounded end.
_percentilepanel1.SetColorAndBorder(_barcolor,(int) (0),(int) (0),(int) (_height/(double)2));
_lblpercentile.Initialize(ba,"");
_lblpercentile.setTextColor(_textcolor);
_lblpercentile1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblpercentile1.setObject(_lblpercentile.getObject());
_lblpercentile1.SetTextAlignment("CENTER","CENTER");
// The label is added after the filled panel, so it draws above it. It spans the whole track, so
// its centered text stays centered whatever the percentile.
_fullpanel.AddView((android.view.View)(_lblpercentile.getObject()),(int) (0),(int) (0),_width,_height);
// Auto-sizing comes after AddView so the label already has its final size to fit the text into.
_labelsextra._autosizetext(ba,_lblpercentile,_text);
// Sets the tag to the string "SkipTheme"; nothing in this class reads it.
_lblpercentile.setTag((Object)("SkipTheme"));
_lblpercentile.BringToFront();
// Raises the whole bar above sibling views that were added to the holder earlier.
_fullpanel.BringToFront();
return "";
}
/**
 * Exposes no subs by name; every name returns the SubNotFound marker.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
