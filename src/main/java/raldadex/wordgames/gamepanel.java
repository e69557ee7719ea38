/*
 * Builds one game listing tile inside a parent panel: a layout with the game's icon, name, area, a
 * trial tag and percentile bars for the best and today's scores. Tapping the tile runs the trial
 * check in _checkpro, then starts the game's activity and stores last-played values in the global
 * key-value store. Tapping the bar area runs a resumable sub that renders this player's score
 * history into an HTML template and shows it in a web view dialog. _initialize must come first,
 * because it creates the BA, the views and the _gameappdata record that every other method reads.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class gamepanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills the sub lookup table by reflection, and
     * later instances build their BA with the filled map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Only the first call creates the BA, but class_globals runs on every call, so a second
     * _initialize replaces all view wrappers and _gameappdata with fresh objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.gamepanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise the BA dispatches it by
        // the event name class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.gamepanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These wrappers start empty in _class_globals; the later code uses _imgicon, _lblgamename,
 * _lblpercentile and others without creating them, so those rely on the GameListing layout that
 * _initialize loads.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlplay = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscores = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbattery = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcharge = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcharge = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclickbattery = null;
public String _playevent = "";
/**
 * Its tick handler _hidetmr_tick disables it on the first tick, so each enable gives at most one
 * fade.
 */
public anywheresoftware.b4a.objects.Timer _hideclickremindertmr = null;
/**
 * Per-tile record filled by _initialize and read by _checkpro, _play, _set_last_played and the
 * score history sub.
 */
public raldadex.wordgames.gamepanel._appinformation _gameappdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblarea = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbest = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgamename = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpercentile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltoday = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelclick = null;
/**
 * Best and today bars are drawn on _panelclick, 20 dip and 45 dip below the top of _lblpercentile.
 */
public raldadex.wordgames.percentilebar _bestpercentile = null;
public raldadex.wordgames.percentilebar _todaypercentile = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltrial = null;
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
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackground = null;
public anywheresoftware.b4a.objects.PanelWrapper _toppanelbackground = null;
/**
 * Bound to the activity panel in _initialize; the score history sub uses it to show the web view
 * dialog.
 */
public raldadex.wordgames.b4xeasydialogs _easydialog = null;

/**
 * Returns true when the game may start. Games with ads disabled and non-trial games always pass. A
 * trial game passes while its play count (its SCORES rows, by top score key) is below 2, so counts
 * 0 and 1 pass and 2 is refused.
 */
public boolean  _checkpro() throws Exception{
int _timesplayed = 0;
String _choice = "";
if ((anywheresoftware.b4a.keywords.Common.Not(_main2._adsenabled))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
_timesplayed = 0;
// The count is read before the trial flag is tested, so non-trial games also cost one database
// lookup.
_timesplayed = _starter._db._get_times_played_by_anyone(_gameappdata.topscore);
if (_gameappdata.progame) { 
if (_timesplayed<2) { 
_choice = "";
// Subscription mode changes only the product name in the title and text; both prompts offer
// Upgrade and Play with the same asset icon.
if (_starter._db._subscriptionmode) { 
_choice = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gameappdata.thedescription+" is a trial game from Word Games Pro. You can play it three times for free or upgrade to the Word Games Pro Pack now for unlimited play."),BA.ObjectToCharSequence("Word Games Pro Pack"),"Upgrade","","Play",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconpro100.png").getObject(),ba));
 }else {
_choice = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gameappdata.thedescription+" is a trial game from Word Games Pro. You can play it three times for free or upgrade to the Word Games Pro now for unlimited play."),BA.ObjectToCharSequence("Word Games Pro"),"Upgrade","","Play",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconpro100.png").getObject(),ba));
 };
// Msgbox2 returns an int, which is turned into a string and compared with POSITIVE as a string.
// Only Upgrade calls _proapp, and the method still returns true, so the game starts either way.
if ((_choice).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_misc._proapp(ba);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// At or above the limit the prompt offers Upgrade or Close, and false is returned whatever is
// chosen, so _play starts nothing.
_choice = "";
if (_starter._db._subscriptionmode) { 
_choice = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gameappdata.thedescription+" is a trial game from Word Games Pro. Upgrade to Word Games Pro Pack to play this game."),BA.ObjectToCharSequence("Word Games Pro Pack"),"Upgrade","","Close",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconpro100.png").getObject(),ba));
 }else {
_choice = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gameappdata.thedescription+" is a trial game from Word Games Pro. Upgrade to Word Games Pro to play this game."),BA.ObjectToCharSequence("Word Games Pro"),"Upgrade","","Close",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconpro100.png").getObject(),ba));
 };
if ((_choice).equals(BA.NumberToString(_xui.DialogResponse_Positive))) { 
_misc._proapp(ba);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Runs from innerInitialize on each _initialize call and creates a new wrapper for every view,
 * bar, dialog and XUI field plus a fresh _appinformation; the module reference fields are left as
 * they are.
 */
public String  _class_globals() throws Exception{
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlicon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlplay = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlscores = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbattery = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcharge = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlpro = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescription2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcharge = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltag = new anywheresoftware.b4a.objects.LabelWrapper();
_lblclickbattery = new anywheresoftware.b4a.objects.LabelWrapper();
_playevent = "";
_hideclickremindertmr = new anywheresoftware.b4a.objects.Timer();
_gameappdata = new raldadex.wordgames.gamepanel._appinformation();
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblarea = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbest = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgamename = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpercentile = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltoday = new anywheresoftware.b4a.objects.LabelWrapper();
_panelclick = new anywheresoftware.b4a.objects.PanelWrapper();
_bestpercentile = new raldadex.wordgames.percentilebar();
_todaypercentile = new raldadex.wordgames.percentilebar();
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltrial = new anywheresoftware.b4a.objects.LabelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_panelbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_toppanelbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_easydialog = new raldadex.wordgames.b4xeasydialogs();
return "";
}
/**
 * Turns the stored best and today raw scores into standard scores and then percentiles, drawing up
 * to two bars. -1000 from the conversion means no standard score. With no best entry the label
 * reads "Not yet played"; with a best entry that converts to -1000 it shows the age-range message.
 */
public String  _get_local_scores(String _topscore) throws Exception{
float __gametopscore = 0f;
float __gametodaytopscore = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper _percentileview = null;
try { 
__gametopscore = 0f;
__gametodaytopscore = 0f;
// Best scores are keyed by the game's top score key, and today's by the same key with TODAY
// appended.
if (_starter._db._bestscores.ContainsKey((Object)(_topscore))) { 
__gametopscore = (float) (_misc._calc_standard_score(ba,_topscore,"%",(float)(BA.ObjectToNumber(_starter._db._bestscores.Get((Object)(_topscore))))));
// -1000 marks a missing score for today
__gametodaytopscore = (float) ((_starter._db._bestscores.Get((Object)(_topscore+"TODAY")) == null) ? -1000 : _misc._calc_standard_score(ba,_topscore,"%",(float)(BA.ObjectToNumber(_starter._db._bestscores.Get((Object)(_topscore+"TODAY"))))));
// A missing best standard score skips both bars, even when today's score could be converted.
if (__gametopscore!=-1000) { 
if (__gametodaytopscore!=-1000) { 
if (__gametodaytopscore!=-1000) { 
_set_percentile_today(_misc._calc_percentile(ba,__gametodaytopscore));
 }else {
_lblpercentile.setText(BA.ObjectToCharSequence("Standard Score Not Yet Available for Age Range"));
 };
 };
// When today's bar was drawn first, its setter has already created _pnlbattery, so BringToFront in
// _set_percentile succeeds and no second tap area is added. With only a best score, the catch
// there builds it.
_set_percentile(_misc._calc_percentile(ba,__gametopscore));
// The heading is followed by three line breaks and is top-aligned below, which keeps it on the
// first line above the bars drawn over the label.
_lblpercentile.setText(BA.ObjectToCharSequence("Percentile Scores"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF));
 }else {
_lblpercentile.setText(BA.ObjectToCharSequence("Standard Score Not Yet Available for Age Range"));
 };
 }else {
_lblpercentile.setText(BA.ObjectToCharSequence("Not yet played"));
 };
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
_lblpercentile.setText(BA.ObjectToCharSequence(""));
 };
// The alignment runs after the try, so it applies on every path, including the failure path.
_percentileview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_percentileview.setObject((java.lang.Object)(_lblpercentile.getObject()));
_percentileview.SetTextAlignment("TOP","CENTER");
return "";
}
public float  _get_memspan_top() throws Exception{
if (true) return (float) (0);
return 0f;
}
/**
 * Disables the timer before fading, then hides the hint label with a 2000 ms fade-out animation.
 */
public String  _hidetmr_tick() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _clickview = null;
_hideclickremindertmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_clickview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickview.setObject((java.lang.Object)(_lblclickbattery.getObject()));
_clickview.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Must be the first call on a tile, because innerInitialize creates the BA and the views the other
 * methods use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _icon,String _description,String _activitystr,anywheresoftware.b4a.objects.PanelWrapper _activity,String _topscore,String _tag,boolean _pro,anywheresoftware.b4a.objects.PanelWrapper _parentpanel,int _width,int _height,String _area,int _colour) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _areaview = null;
_easydialog._initialize(ba,_activity);
_gameappdata.Initialize();
_gameappdata.Tag = _tag;
_gameappdata.progame = _pro;
_gameappdata.activity = _activity;
_gameappdata.activitystr = _activitystr;
_gameappdata.thedescription = _description;
_gameappdata.topscore = _topscore;
_gameappdata.icon = _icon;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
// The new panel is sized from the parent's current width and height, so the parent panel sets the
// tile's size.
_parentpanel.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
_panel.LoadLayout("GameListing",ba);
// The asset icon is loaded at 80 by 80 dip with aspect ratio keeping turned off, so a non-square
// image is stretched.
_imgicon.SetBackgroundImageNew((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.False).getObject()));
_lblgamename.setText(BA.ObjectToCharSequence(_description));
_lblarea.setText(BA.ObjectToCharSequence(_area));
_panelbackground.setColor(_colour);
_areaview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_areaview.setObject((java.lang.Object)(_lblarea.getObject()));
_areaview.SetTextAlignment("BOTTOM","CENTER");
// Non-trial tiles leave _lbltrial with whatever text the layout gives it.
if (_pro) { 
_lbltrial.setText(BA.ObjectToCharSequence("Trial"));};
// Scores are filled after LoadLayout, because they write into _lblpercentile and add views to
// _panelclick.
_get_local_scores(_topscore);
// The dark theme is applied to the whole tile before its colour is forced to black; the top
// background gets its own call with a different flag.
if (_starter._db._darkmode) { 
_panelhelper._applydefaultdarktheme(ba,_panel,anywheresoftware.b4a.keywords.Common.True);
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_panelhelper._applydefaultdarktheme(ba,_toppanelbackground,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Tap handler for the panelclick view; it delegates to _play, which may do nothing if the trial
 * check refuses.
 */
public String  _panelclick_click() throws Exception{
_play();
return "";
}
/**
 * Starts the score history coroutine. The call returns to the caller at the first WaitFor, and the
 * rest runs when the dialog completes. Both _pnlbattery and _lblclickbattery use the pnlBattery
 * event name, so a tap on either lands here.
 */
public void  _pnlbattery_click() throws Exception{
ResumableSub_pnlBattery_click rsub = new ResumableSub_pnlBattery_click(this);
rsub.resume(ba, null);
}
public void  _complete(raldadex.wordgames.b4xeasydialogs._dialogresult _result) throws Exception{
}
/**
 * The icon is stored for the next activity before StartActivity, and last-played data is written
 * afterwards. When _checkpro returns false, none of the three steps runs.
 */
public String  _play() throws Exception{
if (_checkpro()) { 
_starter._db._currentgameicon = _gameappdata.icon;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_gameappdata.activitystr));
_set_last_played();
 };
return "";
}
public String  _set_last_played() throws Exception{
// The key includes the player's unique id, so uniqueid 7 stores the activity name under
// lastplayed7 and each player keeps a separate entry.
_starter._globalkvs._put((Object)("lastplayed"+BA.NumberToString(_starter._db._uniqueid)),(Object)(_gameappdata.activitystr));
_starter._globalkvs._put((Object)("returning"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_starter._globalkvs._put((Object)("uniqueid"),(Object)(_starter._db._uniqueid));
_starter._globalkvs._put((Object)("playername"),(Object)(_starter._db._playername));
_starter._globalkvs._put((Object)("age"),(Object)(_starter._db._age));
_starter._globalkvs._put((Object)("timesplayed"),(Object)(_starter._db._timesplayed));
 // reset for app launch
_starter._globalkvs._put((Object)("applaunch"),(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * The percentile is cast to int before it is used as the bar value and as the text, so 73.9 passes
 * 73 to both. The bar is 20 dip tall and sits 20 dip below the label top, with white, dark blue
 * and gray colours.
 */
public String  _set_percentile(float _pinput) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _clickview = null;
_bestpercentile._initialize(ba,(int) (_pinput),"Best: "+_misc._round2b4x(ba,(int) (_pinput),(int) (2)),_panelclick,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.Gray,_lblpercentile.getLeft(),_lblpercentile.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_lblpercentile.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// BringToFront is used as a test for whether the tap area already exists; the catch below runs
// only when it throws.
try { 
_pnlbattery.BringToFront();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 // pnlBattery not yet initialized: create the tap area with its hint label
_pnlbattery.Initialize(ba,"pnlBattery");
// The tap area starts 20 dip below the label top and is 45 dip tall, ending at 65 dip. That
// matches the end of today's bar (45 plus 20), so one area covers both bar rows.
_panelclick.AddView((android.view.View)(_pnlbattery.getObject()),_lblpercentile.getLeft(),_lblpercentile.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_lblpercentile.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The hint label uses the same pnlBattery event name as the panel, so taps on the text also open
// the history.
_lblclickbattery.Initialize(ba,"pnlBattery");
if (_starter._db._darkmode) { 
_lblclickbattery.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
_lblclickbattery.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 }else {
_lblclickbattery.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblclickbattery.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (139)));
 };
_clickview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickview.setObject((java.lang.Object)(_lblclickbattery.getObject()));
_clickview.SetTextAlignment("CENTER","CENTER");
_clickview.setFont(_xui.CreateDefaultBoldFont((float) (20)));
// The hint fills the tap area, so it must be added after the panel has its size from AddView.
_pnlbattery.AddView((android.view.View)(_lblclickbattery.getObject()),(int) (0),(int) (0),_pnlbattery.getWidth(),_pnlbattery.getHeight());
_labelsextra._autosizetext(ba,_lblclickbattery,"Tap this area for score history.");
_lblclickbattery.BringToFront();
_clickview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickview.setObject((java.lang.Object)(_lblclickbattery.getObject()));
// The hint appears at once and then fades out over 3000 ms, leaving the bars visible under the
// transparent tap area.
_clickview.SetVisibleAnimated((int) (3000),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Places today's bar 45 dip below the label top. Unlike _set_percentile, it always initialises
 * _pnlbattery and _lblclickbattery again and adds new views, so the fields point to the latest
 * ones.
 */
public String  _set_percentile_today(float _pinput) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _clickview = null;
_todaypercentile._initialize(ba,(int) (_pinput),"Today: "+_misc._round2b4x(ba,(int) (_pinput),(int) (2)),_panelclick,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.Gray,_lblpercentile.getLeft(),_lblpercentile.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_lblpercentile.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnlbattery.Initialize(ba,"pnlBattery");
_panelclick.AddView((android.view.View)(_pnlbattery.getObject()),_lblpercentile.getLeft(),_lblpercentile.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_lblpercentile.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lblclickbattery.Initialize(ba,"pnlBattery");
if (_starter._db._darkmode) { 
_lblclickbattery.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
_lblclickbattery.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 }else {
_lblclickbattery.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblclickbattery.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (139)));
 };
_clickview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickview.setObject((java.lang.Object)(_lblclickbattery.getObject()));
_clickview.SetTextAlignment("CENTER","CENTER");
_clickview.setFont(_xui.CreateDefaultBoldFont((float) (20)));
_pnlbattery.AddView((android.view.View)(_lblclickbattery.getObject()),(int) (0),(int) (0),_pnlbattery.getWidth(),_pnlbattery.getHeight());
_labelsextra._autosizetext(ba,_lblclickbattery,"Tap this area for score history.");
_lblclickbattery.BringToFront();
_clickview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clickview.setObject((java.lang.Object)(_lblclickbattery.getObject()));
_clickview.SetVisibleAnimated((int) (3000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Records the sender and answers SubNotFound for every name, so no sub is reached through this
 * path.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Per-tile game record. Initialize sets empty defaults and an uninitialised activity wrapper,
 * which _initialize then overwrites field by field.
 */
public static class _appinformation{
public boolean IsInitialized;
public String icon;
public String thedescription;
public String activitystr;
public anywheresoftware.b4a.objects.PanelWrapper activity;
public String topscore;
public String Tag;
public boolean progame;
public void Initialize() {
IsInitialized = true;
icon = "";
thedescription = "";
activitystr = "";
activity = new anywheresoftware.b4a.objects.PanelWrapper();
topscore = "";
Tag = "";
progame = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Score history as a resumable state machine: the locals are fields, so they survive the pause
 * while the dialog is open. limit15 and step15 hold the bounds of the loop over the query rows.
 */
public static class ResumableSub_pnlBattery_click extends BA.ResumableSub {
public ResumableSub_pnlBattery_click(raldadex.wordgames.gamepanel parent) {
this.parent = parent;
}
raldadex.wordgames.gamepanel parent;
int limit15;
int step15;
String _htmlcode = "";
anywheresoftware.b4a.objects.collections.List _l = null;
String _scores = "";
String _stdscores = "";
String _rawscores = "";
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _stscore = "";
String _perc = "";
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _dialogresultgetter = null;
raldadex.wordgames.b4xeasydialogs._dialogresult _dialogresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume loops through the switch until a case returns. State -1 ends the sub, and the
    // return after WaitFor pauses it until the dialog result arrives.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("87864321","pnlBattery_Click",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
if (true) break;

case 1:
this.state = 26;
 // score history is only shown in portrait orientation
if (parent._gameappdata.activity.getWidth()<parent._gameappdata.activity.getHeight()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 25;
// From here until state 25, any exception jumps to state 24, which ends the sub quietly instead of
// rethrowing.
this.catchState = 24;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 24;
_htmlcode = "";
_l = new anywheresoftware.b4a.objects.collections.List();
// Rows are limited to this game's key and the current player's unique id, and sorted by GAMEDATE
// so the history runs oldest first.
_l = parent._dbutils2._executelistofmaps(ba,parent._starter._db._sql1,"SELECT SCORE1, GAME, LEVEL FROM SCORES WHERE GAME=? AND UNIQUEID=? ORDER BY GAMEDATE",new String[]{parent._gameappdata.topscore,BA.NumberToString(parent._starter._db._uniqueid)},(int) (0));
// The asset template holds star placeholders, such as TITLE1 and DATA1, that are replaced in state
// 22.
_htmlcode = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"index.html");
_scores = "";
_stdscores = "";
_rawscores = "";
if (true) break;

case 7:
this.state = 22;
// With no rows the three lists stay empty, and the template still gets the titles and the base
// height.
if (_l.getSize()>0) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
_scores = "";
_stdscores = "";
_rawscores = "";
if (true) break;

case 10:
this.state = 19;
step15 = 1;
// The loop runs x from 0 to size minus 1 through states 27, 12 and 28; an empty list never reaches
// here.
limit15 = (int) (_l.getSize()-1);
_x = (int) (0) ;
this.state = 27;
if (true) break;

case 12:
this.state = 13;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_x)));
// Each row's standard score is computed from its own game and level columns, not from the tile's
// key.
_stscore = BA.NumberToString(parent._misc._calc_standard_score(ba,BA.ObjectToString(_m.Get((Object)("game"))),BA.ObjectToString(_m.Get((Object)("level"))),(float)(BA.ObjectToNumber(_m.Get((Object)("score1"))))));
if (true) break;

case 13:
this.state = 18;
 // -1000 means no standard score is available
if ((_stscore).equals(BA.NumberToString(-1000))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Without a standard score, the raw score goes into the percentile list only, so the three lists
// can differ in length. For example, rows 40 (no standard score) and 55 (percentile 62) give
// scores "40|62|" but raw "55|".
_scores = _scores+BA.ObjectToString(_m.Get((Object)("score1")))+"|";
 if (true) break;

case 17:
this.state = 18;
// The percentile is truncated to int before rounding to 1 place, so 62.8 is passed as 62.
_perc = parent._misc._round2b4x(ba,(int) (parent._misc._calc_percentile(ba,(float)(Double.parseDouble(_stscore)))),(int) (1));
_scores = _scores+_perc+"|";
_rawscores = _rawscores+BA.ObjectToString(_m.Get((Object)("score1")))+"|";
// Standard scores are rounded to whole numbers before being joined.
_stdscores = _stdscores+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_stscore)))+"|";
 if (true) break;

case 18:
this.state = 28;
;
if (true) break;

case 19:
this.state = 22;
// Only the percentile list loses its trailing separator here, for example "40|62|" becomes
// "40|62".
_scores = _scores.substring((int) (0),_scores.length()-1);
 if (true) break;

case 21:
this.state = 22;
_scores = "";
 if (true) break;

case 22:
this.state = 25;
;
_htmlcode = _htmlcode.replace("*TITLE1","PERCENTILE SCORE HISTORY");
_htmlcode = _htmlcode.replace("*TITLE2","STANDARDIZED SCORE HISTORY");
_htmlcode = _htmlcode.replace("*TITLE3","RAW SCORE HISTORY");
// The percentile list was trimmed in state 19 or is empty, so it is used whole. The other two drop
// their last separator here, with max keeping an empty list at substring 0 to 0.
_htmlcode = _htmlcode.replace("*DATA1",_scores.substring((int) (0),_scores.length()));
_htmlcode = _htmlcode.replace("*DATA2",_stdscores.substring((int) (0),Math.max(0,_stdscores.length()-1)));
_htmlcode = _htmlcode.replace("*DATA3",_rawscores.substring((int) (0),Math.max(0,_rawscores.length()-1)));
_htmlcode = _htmlcode.replace("*GAME",parent._gameappdata.thedescription);
// The width is 60 percent of the screen width, multiplied by the size of 1 dip.
_htmlcode = _htmlcode.replace("*WIDTH",BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// The height grows with the row count: 100 dip plus 10 dip per row, so 5 rows give 150 dip.
_htmlcode = _htmlcode.replace("*HEIGHT",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_l.getSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
anywheresoftware.b4a.keywords.Common.LogImpl("87864372",_htmlcode,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Main2 is told before the dialog shows and after it closes, so the two calls bracket the dialog.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(parent._main2.getObject()),"WebDialog_Showing");
_dialogresultgetter = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// The dialog is 120 dip shorter than the activity panel.
_dialogresultgetter = parent._easydialog._showwebviewdialog(_htmlcode,"Score History",anywheresoftware.b4a.keywords.Common.True,"Close","","",(int) (parent._gameappdata.activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White);
// WaitFor registers this sub for the complete event of the dialog's resumable result. Setting
// state 29 before returning makes the next resume continue at the result handling.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 29;
return;
case 29:
this.state = 25;
// result[0] carries the dialog result from the resumable sub; it is only logged after Main2 is
// told the dialog closed.
_dialogresult = (raldadex.wordgames.b4xeasydialogs._dialogresult) result[0];
;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(parent._main2.getObject()),"WebDialog_Closed");
anywheresoftware.b4a.keywords.Common.LogImpl("87864382","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
anywheresoftware.b4a.keywords.Common.LogImpl("87864383","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
;
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;

case 27:
this.state = 19;
// With step 1 the loop continues while x is at most the limit; otherwise it goes to state 19 to
// trim the percentile list.
if ((step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15)) this.state = 12;
if (true) break;

case 28:
this.state = 27;
_x = _x + 0 + step15 ;
if (true) break;
}
        }
        catch (Exception e0) {
            // Outside the try region catchState is 0 and the exception propagates; inside it, the
            // state jumps to the catch state and the loop continues.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            ba.setLastException(e0);
        }
}
}
}
}
