/*
 * Places a banner ad in a holder panel, either at the bottom of a parent panel or at a given
 * height, and reacts to the ad events routed to this class. initialize records the parent, ad unit
 * id and options and works out the ad height. show_ad then builds the holder, adds it to the
 * parent and requests a banner through loadsmallad; the holder stays hidden until a load event
 * shows it. Failure events advance smalladpos so that loadsmallad tries the next entry of main2's
 * small-ad list, and it stops once the list runs out. After initialize2 supplies a list of views,
 * load events call fit_views, which stretches those views down to the ad and asks main2 to lay out
 * again.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class autoad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled once by reflection over this class,
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only on the first call, but the class globals are reset on every
     * call, so calling initialize again discards all earlier state.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.autoad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called through reflection; otherwise it is raised as
        // the class_globals event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", raldadex.wordgames.autoad.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _googlesmall = null;
public anywheresoftware.b4a.objects.PanelWrapper _parentactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lblhide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lblpro = null;
public anywheresoftware.b4a.objects.collections.List _lstresize = null;
public String _admobidval = "";
public int _viewtop = 0;
public String _inittype = "";
public boolean _allowingbig = false;
public int _height = 0;
public int _spacer = 0;
public boolean _showpro = false;
public boolean _testmode = false;
public anywheresoftware.b4a.objects.Timer _amazonbigtimer1 = null;
public anywheresoftware.b4a.objects.Timer _amazonbigtimer2 = null;
public anywheresoftware.b4a.objects.Timer _amazonsmalltimer = null;
public int _bigadpos = 0;
public int _bigadpos2 = 0;
public int _smalladpos = 0;
public String _sizebanner = "";
public String _sizebig = "";
public int _timezone = 0;
public String _googleid = "";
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
 * Adds a "Hide Ad" button at the top right of the holder, 90dip wide and 50dip tall; its x is the
 * full width minus 90dip. The event names "hide" and "pro" route clicks to _hide_click and
 * _pro_click.
 */
public String  _add_labels() throws Exception{
_lblhide.Initialize(ba,"hide");
_lblhide.setText(BA.ObjectToCharSequence("Hide Ad"));
_lblhide.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblhide.setTextColor(__c.Colors.Black);
_lblhide.setColor(__c.Colors.ARGB((int) (210),(int) (255),(int) (255),(int) (255)));
_pnlholder.AddView((android.view.View)(_lblhide.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (90))),(int) (0),__c.DipToCurrent((int) (90)),__c.DipToCurrent((int) (50)));
// The "Go Ad Free" button goes at the holder's top left only when the adfree flag passed to
// initialize is set.
if (_showpro) { 
_lblpro.Initialize(ba,"pro");
_lblpro.setText(BA.ObjectToCharSequence("Go Ad Free"));
_lblpro.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblpro.setColor(__c.Colors.Red);
_lblpro.setTextColor(__c.Colors.Yellow);
_pnlholder.AddView((android.view.View)(_lblpro.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (120)),__c.DipToCurrent((int) (50)));
 };
return "";
}
/**
 * Puts the "Go Ad Free" button on the parent, 50dip above the holder's top. The holder must
 * already be added to the parent, or getTop does not give its final position. The showpro flag is
 * not checked here.
 */
public String  _add_pro_label_small() throws Exception{
__c.LogImpl("84259841","adding pro label",0);
_lblpro.Initialize(ba,"pro");
_lblpro.setText(BA.ObjectToCharSequence("Go Ad Free"));
_lblpro.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblpro.setColor(__c.Colors.Red);
_lblpro.setTextColor(__c.Colors.Yellow);
_parentactivity.AddView((android.view.View)(_lblpro.getObject()),(int) (0),(int) (_pnlholder.getTop()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (120)),__c.DipToCurrent((int) (50)));
return "";
}
/**
 * Restarts the first big-ad timer with a 30,000 ms interval and shows the holder; the next handler
 * does the same with the second timer.
 */
public String  _amazonbig_1_adloaded(boolean _successfulrequest,boolean _forcedrefresh,boolean _changingplacement,String _errorcode) throws Exception{
_amazonbigtimer1.Initialize(ba,"amazonbigtimer1",(long) (30000));
_amazonbigtimer1.setEnabled(__c.True);
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _amazonbig_2_adloaded(boolean _successfulrequest,boolean _forcedrefresh,boolean _changingplacement,String _errorcode) throws Exception{
_amazonbigtimer2.Initialize(ba,"amazonbigtimer2",(long) (30000));
_amazonbigtimer2.setEnabled(__c.True);
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
/**
 * A failed small ad disables the small-ad timer and moves on to the next configured small-ad
 * entry; loadsmallad returns at once when none are left.
 */
public String  _amazonsmall_adfailedtoload(String _errorcode) throws Exception{
__c.LogImpl("85636098","amazonsmall_FailedToReceiveAd "+_errorcode,0);
_amazonsmalltimer.setEnabled(__c.False);
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
return "";
}
public String  _amazonsmall_adloaded() throws Exception{
__c.LogImpl("86029314","small amazon ad loaded",0);
// The timer fires every 30 seconds under its own event name.
_amazonsmalltimer.Initialize(ba,"amazonsmalltimer",(long) (30000));
_amazonsmalltimer.setEnabled(__c.True);
_pnlholder.setVisible(__c.True);
// The pro button is shown only when bigger ads were allowed, because only that path in show_ad
// adds it next to the banner.
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
/**
 * Load events for the big slots stop the matching timer and show the holder; in Adjustable mode
 * the views are refitted.
 */
public String  _aolbig_1_adloaded() throws Exception{
__c.LogImpl("84915201","aolbig_1_adLoaded",0);
_amazonbigtimer1.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
/**
 * Failure events for the big slots only advance their position counter and refit the views; no
 * other ad is requested here.
 */
public String  _aolbig_1_failedtoload() throws Exception{
__c.LogImpl("84980737","aolbig_1_FailedToLoad",0);
_bigadpos = (int) (_bigadpos+1);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _aolbig_2_adloaded() throws Exception{
__c.LogImpl("85046273","aolbig_2_adLoaded",0);
_amazonbigtimer2.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _aolbig_2_failedtoload() throws Exception{
__c.LogImpl("85111809","aolbig_2_FailedToLoad",0);
_bigadpos2 = (int) (_bigadpos2+1);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _aolsmall_adloaded() throws Exception{
__c.LogImpl("84784129","aolsmall_adLoaded",0);
_amazonsmalltimer.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _aolsmall_failedtoload() throws Exception{
__c.LogImpl("84849665","aolsmall_FailedToLoad",0);
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
/**
 * Each view is raised in its own try block, so a failure on the holder still lets the pro button
 * be raised; errors are kept through setLastException.
 */
public String  _bringtofront() throws Exception{
try { 
if (_pnlholder.IsInitialized()) { 
_pnlholder.BringToFront();};
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
try { 
if (_lblpro.IsInitialized()) { 
_lblpro.BringToFront();};
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
return "";
}
/**
 * Resets every field. The wrapper objects are created here but not yet initialized, which is why
 * the other methods check IsInitialized first.
 */
public String  _class_globals() throws Exception{
_googlesmall = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_parentactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_lblhide = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblpro = new anywheresoftware.b4a.objects.ButtonWrapper();
_lstresize = new anywheresoftware.b4a.objects.collections.List();
_admobidval = "";
_viewtop = (int) (0);
_inittype = "";
_allowingbig = false;
_height = 0;
_spacer = 0;
_showpro = false;
_testmode = __c.False;
_amazonbigtimer1 = new anywheresoftware.b4a.objects.Timer();
_amazonbigtimer2 = new anywheresoftware.b4a.objects.Timer();
_amazonsmalltimer = new anywheresoftware.b4a.objects.Timer();
_bigadpos = 0;
_bigadpos2 = 0;
_smalladpos = 0;
// Markup strings kept for web-based banners at 320x50 and 300x250.
_sizebanner = "<center><script src='http://uac.advertising.com/mobile/madserverUAC.js' type='text/javascript'></script><script type='text/javascript'>(function() {var a = {mobilePlacementID: 'BANNER_PLACEMENT_ID',twidth: '320',height: '50'};madserver.requestAd(a);})();</script></center>";
_sizebig = "<center><script src='http://uac.advertising.com/mobile/madserverUAC.js' type='text/javascript'></script><script type='text/javascript'>(function() {var a = {mobilePlacementID: 'BIG_PLACEMENT_ID',width: '300',height: '250'};madserver.requestAd(a);})();</script></center>";
_timezone = 0;
_googleid = "";
return "";
}
public String  _disable_timers() throws Exception{
return "";
}
/**
 * Walks lstresize and sets each view's height so that its bottom meets the holder's top. An empty
 * list means the loop does not run, so _adjusted stays false and main2 is not called.
 */
public String  _fit_views() throws Exception{
boolean _adjusted = false;
int _ii = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
__c.LogImpl("85505034","fit views",0);
{
final int step2 = 1;
// With n views the limit is n-1, so the loop covers indexes 0..n-1.
final int limit2 = (int) (_lstresize.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit2 ;_ii = _ii + step2 ) {
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vw.setObject((android.view.View)(_lstresize.Get(_ii)));
// Stretch each view down to the top of the ad panel; a small banner also leaves room for viewtop
if (_pnlholder.getHeight()>__c.DipToCurrent((int) (60))) { 
// Tall panel: for example, a holder top of 1800 and a view top of 200 give a height of 1600.
if (_vw.getHeight()!=_pnlholder.getTop()-_vw.getTop()) { 
_vw.setHeight((int) (_pnlholder.getTop()-_vw.getTop()));
_adjusted = __c.True;
continue;};
 }else {
// Short banner: with the same numbers and viewtop 100 the height is 1500.
if (_vw.getHeight()!=_pnlholder.getTop()-_vw.getTop()-_viewtop) { 
_vw.setHeight((int) (_pnlholder.getTop()-_vw.getTop()-_viewtop));
_adjusted = __c.True;
continue;};
 };
// A view that already fits sets the flag back to false, so the flag reflects the last view that
// was processed.
_adjusted = __c.False;
 }
};
__c.LogImpl("85505060","fit views adjusted -"+BA.ObjectToString(_adjusted),0);
if (_adjusted) { 
// Calls main2's ad_adjust_views so that it can react to the new heights.
__c.CallSubNew(ba,(Object)(main2.getObject()),"ad_adjust_views");
 };
return "";
}
public String  _googlebig_1_receivead() throws Exception{
_amazonbigtimer1.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _googlebig_2_receivead() throws Exception{
_amazonbigtimer2.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _googlesmall_failedtoreceivead(String _errorcode) throws Exception{
__c.LogImpl("85570561","googlesmall_FailedToReceiveAd "+_errorcode,0);
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
return "";
}
/**
 * A received banner stops the small-ad timer and shows the holder that show_ad left hidden.
 */
public String  _googlesmall_receivead() throws Exception{
_amazonsmalltimer.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);};
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
/**
 * Runs the same sequence as _hide_click: it drops the current holder and rebuilds a 50dip banner
 * at the bottom of the parent.
 */
public String  _hide_animationend() throws Exception{
_viewtop = (int) (0);
_pnlholder.RemoveView();
_pnlholder.Initialize(ba,"");
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();};
_disable_timers();
_loadsmallad(_pnlholder);
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (50)));
_add_pro_label_small();
_fit_views();
return "";
}
public String  _hide_click() throws Exception{
// Resetting viewtop puts the new banner at the bottom and stops fit_views from reserving extra
// space.
_viewtop = (int) (0);
_pnlholder.RemoveView();
// The holder is initialized again after removal so that a fresh panel is added below.
_pnlholder.Initialize(ba,"");
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();};
_disable_timers();
_loadsmallad(_pnlholder);
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (50)));
// The pro button is placed after the holder is added, because its position depends on the holder's
// top.
_add_pro_label_small();
_fit_views();
return "";
}
/**
 * Must be called before any other member, because innerInitialize resets all fields; initialize2
 * therefore has to come after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _theparent,String _adid,boolean _biggerad,boolean _adfree) throws Exception{
String _dateformat = "";
innerInitialize(_ba);
_showpro = _adfree;
_parentactivity = _theparent;
_allowingbig = _biggerad;
_admobidval = _adid;
// Static mode: load events do not refit views until initialize2 switches to Adjustable.
_inittype = "Static";
_dateformat = __c.DateTime.getDateFormat();
// The fixed pattern lets the next line parse 01/01/1970 as local midnight. At UTC+2 that gives
// -7,200,000 ms, which negated and divided by 3,600,000 gives 2. The int cast truncates, so
// UTC+5:30 becomes 5.
__c.DateTime.setDateFormat("MM/dd/yyyy");
// Offset from UTC in hours, taken from the local time of the epoch date
_timezone = (int) (-__c.DateTime.DateParse("01/01/1970")/(double)__c.DateTime.TicksPerHour);
// Restores the app-wide date format that was changed only for the parse.
__c.DateTime.setDateFormat(_dateformat);
// The ad height comes from panelhelper, based on the screen width and height in pixels.
_height = _panelhelper._calc_ad_height(ba,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
return "";
}
/**
 * Switches to Adjustable mode: the views in the list are stretched to the ad by fit_views, and a
 * non-zero viewtop1 also becomes the holder's top in show_ad.
 */
public String  _initialize2(anywheresoftware.b4a.objects.collections.List _list,int _viewtop1) throws Exception{
_inittype = "Adjustable";
_lstresize = _list;
_viewtop = _viewtop1;
return "";
}
public String  _loadbigad(int _adpos,anywheresoftware.b4a.objects.PanelWrapper _thepanel) throws Exception{
return "";
}
public String  _loadbigad_2(int _adpos,anywheresoftware.b4a.objects.PanelWrapper _thepanel) throws Exception{
return "";
}
/**
 * Returns without loading when main2 is exiting or when smalladpos is past the last entry. For
 * example, with 3 entries, positions 0..2 load and position 3 stops the retry chain that the
 * failure handlers drive.
 */
public String  _loadsmallad(anywheresoftware.b4a.objects.PanelWrapper _thepanel) throws Exception{
_disable_timers();
if (main2._exiting || _smalladpos>main2._smallads.getSize()-1) { 
if (true) return "";
 };
// Any earlier banner is removed first so that only one banner view sits in the holder.
_remove_adviews();
// The configured provider is read, but only the Google banner is ever loaded
BA.ObjectToString(main2._smallads.Get(_smalladpos)).trim();
switch (BA.switchObjectToInt("Google","Google")) {
case 0: {
try { 
if (_googlesmall.IsInitialized()) { 
_googlesmall.RemoveView();};
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
// The event prefix "googlesmall" routes results to _googlesmall_receivead and
// _googlesmall_failedtoreceivead. The smart-banner size and the ad id from initialize are used.
_googlesmall.Initialize2(ba,"googlesmall",_admobidval,_googlesmall.SIZE_SMART_BANNER);
// The banner fills the holder's width and uses the height computed in initialize.
_thepanel.AddView((android.view.View)(_googlesmall.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_height);
_googlesmall.LoadAd();
break; }
}
;
return "";
}
public String  _mpbig1_mopub_banner_clicked() throws Exception{
__c.LogImpl("86422529","Banner Clicked",__c.Colors.Green);
return "";
}
public String  _mpbig1_mopub_banner_collapsed() throws Exception{
__c.LogImpl("86488065","Banner Collapsed",__c.Colors.Green);
return "";
}
public String  _mpbig1_mopub_banner_expanded() throws Exception{
__c.LogImpl("86553601","Banner Expanded",__c.Colors.Green);
return "";
}
public String  _mpbig1_mopub_banner_failed() throws Exception{
__c.LogImpl("86619137","Banner Failed",__c.Colors.Green);
return "";
}
/**
 * Load events from these banner slots show the holder and refit the views; the other events in
 * these slots only log.
 */
public String  _mpbig1_mopub_banner_loaded() throws Exception{
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
__c.LogImpl("86684676","Banner Loaded",__c.Colors.Green);
return "";
}
public String  _mpbig2_mopub_banner_clicked() throws Exception{
__c.LogImpl("86750209","Banner Clicked",__c.Colors.Green);
return "";
}
public String  _mpbig2_mopub_banner_collapsed() throws Exception{
__c.LogImpl("86815745","Banner Collapsed",__c.Colors.Green);
return "";
}
public String  _mpbig2_mopub_banner_expanded() throws Exception{
__c.LogImpl("86881281","Banner Expanded",__c.Colors.Green);
return "";
}
public String  _mpbig2_mopub_banner_failed() throws Exception{
__c.LogImpl("86946817","Banner Failed",__c.Colors.Green);
return "";
}
public String  _mpbig2_mopub_banner_loaded() throws Exception{
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
__c.LogImpl("87012356","Banner Loaded",__c.Colors.Green);
return "";
}
public String  _mpsmall_mopub_banner_clicked() throws Exception{
__c.LogImpl("86094849","Banner Clicked",__c.Colors.Green);
return "";
}
public String  _mpsmall_mopub_banner_collapsed() throws Exception{
__c.LogImpl("86160385","Banner Collapsed",__c.Colors.Green);
return "";
}
public String  _mpsmall_mopub_banner_expanded() throws Exception{
__c.LogImpl("86225921","Banner Expanded",__c.Colors.Green);
return "";
}
public String  _mpsmall_mopub_banner_failed() throws Exception{
__c.LogImpl("86291457","Banner Failed",__c.Colors.Green);
return "";
}
public String  _mpsmall_mopub_banner_loaded() throws Exception{
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
__c.LogImpl("86356996","Banner Loaded",__c.Colors.Green);
return "";
}
/**
 * Opens the ad-free offer through misc; any exception is recorded rather than thrown.
 */
public String  _pro_click() throws Exception{
try { 
_misc._proapp(ba);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
 };
return "";
}
public String  _remove_adviews() throws Exception{
try { 
if (_googlesmall.IsInitialized()) { 
_googlesmall.RemoveView();};
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
return "";
}
/**
 * All removals share one try block, so an exception on an earlier view skips the later ones.
 */
public String  _remove_view() throws Exception{
try { 
if (_pnlholder.IsInitialized()) { 
_pnlholder.RemoveView();};
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();};
if (_lblpro.IsInitialized()) { 
_lblpro.RemoveView();};
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
return "";
}
/**
 * These handlers follow the same pattern as the other big and small handlers: a failure advances
 * the position counter, and a received ad stops the timer and shows the holder.
 */
public String  _samsungbig_onadfailed(String _errorcode) throws Exception{
__c.LogImpl("84718593","samsung ad failed to load "+_errorcode,0);
_bigadpos = (int) (_bigadpos+1);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _samsungbig_onadreceived() throws Exception{
_amazonbigtimer1.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
__c.LogImpl("84653061","samsung big ad loaded",0);
return "";
}
public String  _samsungsmall_onadfailed(String _errorcode) throws Exception{
__c.LogImpl("84587521","samsung small ad failed to load "+_errorcode,0);
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _samsungsmall_onadreceived() throws Exception{
_amazonsmalltimer.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
__c.LogImpl("84521989","samsung small ad loaded",0);
return "";
}
/**
 * Rebuilds the holder from scratch each time: earlier views are removed, a new light-gray panel is
 * created, and it is placed and filled according to allowingbig and viewtop.
 */
public String  _show_ad() throws Exception{
int _hideadtime = 0;
int _loadcount = 0;
if (main2._exiting==__c.True) { 
if (true) return "";};
if (_pnlholder.IsInitialized()) { 
_pnlholder.RemoveView();};
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();};
if (_lblpro.IsInitialized()) { 
_lblpro.RemoveView();};
_pnlholder.Initialize(ba,"");
_pnlholder.setColor(__c.Colors.LightGray);
// Both counters are read from the starter's global key-value store, with a default of 0 when the
// key is absent.
_hideadtime = (int)(BA.ObjectToNumber(starter._globalkvs._getdefault("hideadtime",(Object)(0))));
_loadcount = (int)(BA.ObjectToNumber(starter._globalkvs._getdefault("loadcount",(Object)(0))));
// With bigger ads allowed, the holder sits at the bottom with the computed height, and the pro
// button goes just above it.
if (_allowingbig) { 
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-_height),__c.PerXToCurrent((float) (100),ba),_height);
_loadsmallad(_pnlholder);
_add_pro_label_small();
 };
if (__c.Not(_allowingbig)) { 
// A viewtop of 0 means the bottom of the parent; any other value is used as the holder's top.
if (_viewtop==0) { 
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-_height),__c.PerXToCurrent((float) (100),ba),_height);
 }else {
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),_viewtop,__c.PerXToCurrent((float) (100),ba),_height);
 };
_loadsmallad(_pnlholder);
 };
// Counts each call that got past the exiting check.
starter._globalkvs._put("loadcount",(Object)(_loadcount+1));
// Hidden until a load event sets it visible, so an empty gray panel is not shown while the banner
// loads.
_pnlholder.setVisible(__c.False);
return "";
}
public String  _show_ad_at(int _top) throws Exception{
_viewtop = _top;
_show_ad();
return "";
}
/**
 * Sets the sender and returns SubNotFound, so this class handles no sub by name here.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
