/*
 * Runs an answer game on behalf of a calling activity. The activity passes a _gamedatainfo config
 * to _initialize and is called back by name: its Event sub for every trial, plus optional
 * CreateStimuliViews, answered and Response_Click subs. _viewscreate stacks a top score bar, a
 * stimuli panel and an answer button panel inside a holder panel, then restores any saved session
 * and routes to the how-to, start, results, instructions or score screen. Play cycles through
 * answer, feedback timer, inter-stimulus timer and the next Event call; the one-second ticking
 * timer ends timed games and the trial count ends untimed ones. State in _statusdata and
 * _ongoinggameinfo is written to _starter._globalkvs under keys built from the user id and
 * GameName, and _gamecompleted hands off to the Scores_Updated resumable sub, which shows the
 * results dialog and acts on its button.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance serves one game screen. The B4A runtime delivers the subs raised by name from
 * timers, views and dialogs to this object, either through callSub or through the shared sub
 * table.
 */
public class stepgame extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances. The first innerInitialize loads it from this class and stores it,
	 * so later instances reuse the same table instead of scanning the class again.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Lines of the results dialog, rebuilt by _gamecompleted with "Raw Score" first. A B4A Map
	 * keeps insertion order, so entries appear in the dialog in the order they were put.
	 */
	public Map _resultsmap = null;
/**
 * Bold first line of the results text. Only _gamecompleted assigns it, to the perfect-score note;
 * otherwise it stays empty and the dialog opens with an empty bold tag.
 */
public String _header = "";
/**
 * Set from the beta flag in _class_globals. When true, _viewscreate starts a timed game at 10
 * seconds instead of GameTime, so a full run ends quickly.
 */
public boolean _testing = false;
public _gamedatainfo _configdata = null;
public _gamepanels _panels = null;
public _statusdatainfo _statusdata = null;
public _gametimers _timers = null;
public _ongoinggamedata _ongoinggameinfo = null;
public _extradata _extragameinfo = null;
public _extralistdata _extralistinfo = null;
public Map _extrastringdatamap = null;
/**
 * Condition numbers in play order, filled by _setup_trials. It is saved and restored item by item
 * under the "TrialData" description.
 */
public List _trialdata = null;
/**
 * The four answer views bound by the button layouts. _configdata.Buttons decides how many exist in
 * the loaded layout and how many _buttons_enabled and _setupbuttons touch.
 */
public B4XViewWrapper _response1 = null;
public B4XViewWrapper _response2 = null;
public B4XViewWrapper _response3 = null;
public B4XViewWrapper _response4 = null;
/**
 * One label serves as both the Start and the Resume button. _startbutton wraps the same view for
 * styling. The event prefix given at Initialize, "start" or "resume", decides whether a tap
 * reaches _start_click or _resume_click.
 */
public LabelWrapper _startbuttonlabel = null;
public B4XViewWrapper _startbutton = null;
public circulardrawable _cdr = null;
public rectdrawable _rdr = null;
public ImageViewWrapper _backbuttonimg = null;
public PanelWrapper _btnback = null;
public PanelWrapper _pnltimescore = null;
public ImageViewWrapper _scoreimg = null;
public LabelWrapper _scorelbl = null;
public ImageViewWrapper _timeimg = null;
public LabelWrapper _timelbl = null;
/**
 * Two check images exist. _starter._db._darkmode decides which one is shown, and every hide path
 * hides both, so switching modes mid-game leaves neither visible.
 */
public ImageViewWrapper _correctimg = null;
public ImageViewWrapper _incorrectimg = null;
public CanvasWrapper _cnvs = null;
public PanelWrapper _stimulicanvas = null;
public ButtonWrapper _continuebutton = null;
public ButtonWrapper _leaderboardbutton = null;
public LabelWrapper _howtolbl = null;
public LabelWrapper _howtotextlbl = null;
public LabelWrapper _messagelbl = null;
public raldadex.wordgames.autoad _ad = null;
public raldadex.wordgames.sounds _gamesounds = null;
public raldadex.wordgames.modularmenu _menu = null;
public anywheresoftware.b4a.phone.Phone _phonevolume = null;
public raldadex.wordgames.webviewdialog _wvd = null;
public ButtonWrapper _instructions = null;
public LabelWrapper _currentscore = null;
public LabelWrapper _sequencecount = null;
public anywheresoftware.b4a.phone.PhoneEvents _pe = null;
/**
 * Cleared by _activitypause and set by the UserPresent phone event. _activityresume resumes play
 * only while it is true, so a game paused behind the lock screen waits for the unlock event.
 */
public boolean _userpresent = false;
/**
 * Delayed-call helpers. _fbtmr runs FeedbackonlyTmr_tick and _fbptmr runs ClearPanelFeedback, both
 * after FeedbackMs; _isitmr is initialized with them in _initialize.
 */
public raldadex.wordgames.callsubutils _fbtmr = null;
public raldadex.wordgames.callsubutils _fbptmr = null;
public raldadex.wordgames.callsubutils _isitmr = null;
public LabelWrapper _gametitle = null;
public LabelWrapper _skillslbl = null;
public LabelWrapper _skillstextlbl = null;
public ImageViewWrapper _gameicon = null;
public B4XViewWrapper.XUI _xui = null;
public ImageViewWrapper _correctimg_darkmode = null;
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
/**
 * Builds the BA context once per instance and loads the sub table on first use. It then runs
 * _class_globals, by reflection in shell mode and through raiseEvent otherwise, which resets every
 * field to a fresh object.
 */
private void innerInitialize(BA _ba) throws Exception {
	if (ba == null) {
		ba = new BA(_ba, this, htSubs, "raldadex.wordgames.stepgame");
		if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
	}
	if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.wordgames.stepgame.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public String  _a_animationend() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("823658497","animation end",0);
return "";
}
/**
 * Returns True when the key was handled here, so the activity consumes it. Any key other than
 * menu, back and the two volume keys returns False and keeps its default behaviour.
 * switchObjectToInt maps the key to its position in the listed constants, 0 to 3.
 */
public boolean  _activitykeypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
// The menu opens only on the game or start screen. On the how-to, instructions and top-scores
// screens the menu key does nothing, yet the method still reports the key as handled.
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("howto"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("instructions"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("topscores"))) { 
_menu._keymenupress();
 };
 };
 };
 break; }
case 1: {
// Back first closes an open menu and quits only when no menu is showing, so a single press never
// does both.
if (_menu._menushowing==anywheresoftware.b4a.keywords.Common.True) { 
_menu._closemenu();
 }else {
_quit_click();
 };
 break; }
case 2: {
_vol_up();
 break; }
case 3: {
_vol_down();
 break; }
default: {
_result = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return _result;
}
/**
 * Runs on every pause of the hosting activity. An ongoing game goes through _pause, which
 * persists; any other screen is persisted directly, so _viewscreate can route back to it later.
 */
public String  _activitypause(boolean _userclosed) throws Exception{
_userpresent = anywheresoftware.b4a.keywords.Common.False;
if (_statusdata.Location.equals("ingame")) { 
_pause();
 }else {
_data_persist();
 };
return "";
}
/**
 * Resumes play at once only if the user is already present; after a screen lock,
 * _phoneevent_userpresent does it instead. A finished game has the calling activity rebuild itself
 * by clearing its views and calling its activity_create with True.
 */
public String  _activityresume() throws Exception{
if (_statusdata.Location.equals("ingame") && _userpresent) { 
_resume_click();
 };
if (_statusdata.Location.equals("gamecompleted")) { 
_configdata.CallingActivity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"activity_create",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
}
/**
 * Scoring path for a right answer. It tells the caller through a one-argument answered sub if one
 * exists, adds one to the correct count and the score, shows the check image, starts FeedbackTmr
 * and moves CurrentTrial forward. _feedbacktmr_tick then chooses between the next trial and the
 * end.
 */
public String  _answercorrect() throws Exception{
if (_xui.SubExists(ba,_configdata.CallingObject,"answered",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("822347779","subexists",0);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"answered",(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("822347786","sub not exists",0);
 };
_ongoinggameinfo.CurrentCorrect = (int) (_ongoinggameinfo.CurrentCorrect+1);
_ongoinggameinfo.currentscore = (int) (_ongoinggameinfo.currentscore+1);
// Sequence games keep their score in _currentscore and all other games in _scorelbl. The same
// split recurs in every score update in this class.
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ongoinggameinfo.currentscore)));
 }else {
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ongoinggameinfo.currentscore)));
 };
_ongoinggameinfo.LastCorrect = anywheresoftware.b4a.keywords.Common.True;
_gamesounds._correct();
if (_starter._db._darkmode) { 
_correctimg_darkmode.BringToFront();
_correctimg_darkmode.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_correctimg.BringToFront();
_correctimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// FeedbackTmr was created with period FeedbackMs, so the image stays up for that long before
// _feedbacktmr_tick hides it and stops the timer.
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// CurrentTrial counts answered trials. With TrialCount 20, the twentieth answer makes it 20, which
// ends an untimed game.
_ongoinggameinfo.CurrentTrial = (int) (_ongoinggameinfo.CurrentTrial+1);
return "";
}
/**
 * Mirror of _answercorrect for a wrong answer. answered gets False, and IncorrectDecrement is
 * added to the score: a value of -1 takes a score of 5 to 4, while 0 leaves it unchanged.
 */
public String  _answerincorrect() throws Exception{
if (_xui.SubExists(ba,_configdata.CallingObject,"answered",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"answered",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
_ongoinggameinfo.CurrentIncorrect = (int) (_ongoinggameinfo.CurrentIncorrect+1);
_ongoinggameinfo.currentscore = (int) (_ongoinggameinfo.currentscore+_configdata.IncorrectDecrement);
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ongoinggameinfo.currentscore)));
 }else {
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ongoinggameinfo.currentscore)));
 };
// without time and sequence the time label shows the error count
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithTime) && anywheresoftware.b4a.keywords.Common.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_ongoinggameinfo.CurrentIncorrect));
 };
_ongoinggameinfo.LastCorrect = anywheresoftware.b4a.keywords.Common.False;
_gamesounds._incorrect();
_incorrectimg.BringToFront();
_incorrectimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ongoinggameinfo.CurrentTrial = (int) (_ongoinggameinfo.CurrentTrial+1);
return "";
}
public String  _btnback_click() throws Exception{
_quit_click();
return "";
}
/**
 * Touches only the buttons the layout has. Buttons 1 changes _response1, 2 also changes
 * _response2, and 4 changes all four; with 0 nothing changes.
 */
public String  _buttons_enabled(boolean _enabled) throws Exception{
if (_configdata.Buttons>0) { 
_response1.setEnabled(_enabled);};
if (_configdata.Buttons>1) { 
_response2.setEnabled(_enabled);};
if (_configdata.Buttons==4) { 
_response3.setEnabled(_enabled);
_response4.setEnabled(_enabled);
 };
return "";
}
/**
 * Showing or hiding the button panel takes its height from, or gives it back to, the stimuli
 * panel. This happens only when the visibility actually changes, so two calls with the same value
 * adjust once. Example: a 400 px stimuli panel becomes 320 px when an 80 px button panel is shown.
 */
public String  _buttons_visible(boolean _visible) throws Exception{
if (_visible==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Not(_panels.ButtonPanel.getVisible())) { 
_panels.StimuliPanel.setHeight((int) (_panels.StimuliPanel.getHeight()-_panels.ButtonPanel.getHeight()));};
_panels.ButtonPanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_panels.ButtonPanel.getVisible()) { 
_panels.StimuliPanel.setHeight((int) (_panels.StimuliPanel.getHeight()+_panels.ButtonPanel.getHeight()));};
_panels.ButtonPanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates fresh wrappers for every field and reads the beta flag. It runs from innerInitialize,
 * before _initialize stores the caller's config over _configdata.
 */
public String  _class_globals() throws Exception{
_resultsmap = new Map();
_header = "";
_testing = false;
if (_starter._db._beta) { 
_testing = anywheresoftware.b4a.keywords.Common.True;};
_configdata = new _gamedatainfo();
_panels = new _gamepanels();
_statusdata = new _statusdatainfo();
_timers = new _gametimers();
_ongoinggameinfo = new _ongoinggamedata();
_extragameinfo = new _extradata();
_extralistinfo = new _extralistdata();
_extrastringdatamap = new Map();
_trialdata = new List();
_response1 = new B4XViewWrapper();
_response2 = new B4XViewWrapper();
_response3 = new B4XViewWrapper();
_response4 = new B4XViewWrapper();
_startbuttonlabel = new LabelWrapper();
_startbutton = new B4XViewWrapper();
_cdr = new raldadex.wordgames.circulardrawable();
_rdr = new raldadex.wordgames.rectdrawable();
_backbuttonimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btnback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltimescore = new anywheresoftware.b4a.objects.PanelWrapper();
_scoreimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_timeimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_correctimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_incorrectimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cnvs = new CanvasWrapper();
_stimulicanvas = new anywheresoftware.b4a.objects.PanelWrapper();
_continuebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_leaderboardbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_howtolbl = new anywheresoftware.b4a.objects.LabelWrapper();
_howtotextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_messagelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_ad = new raldadex.wordgames.autoad();
_gamesounds = new raldadex.wordgames.sounds();
_menu = new raldadex.wordgames.modularmenu();
_phonevolume = new anywheresoftware.b4a.phone.Phone();
_wvd = new raldadex.wordgames.webviewdialog();
_instructions = new anywheresoftware.b4a.objects.ButtonWrapper();
_currentscore = new anywheresoftware.b4a.objects.LabelWrapper();
_sequencecount = new anywheresoftware.b4a.objects.LabelWrapper();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
// Starts true, so the first _activityresume after creation can resume a game without waiting for a
// UserPresent event.
_userpresent = anywheresoftware.b4a.keywords.Common.True;
_fbtmr = new raldadex.wordgames.callsubutils();
_fbptmr = new raldadex.wordgames.callsubutils();
_isitmr = new raldadex.wordgames.callsubutils();
_gametitle = new anywheresoftware.b4a.objects.LabelWrapper();
_skillslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_skillstextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_gameicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_correctimg_darkmode = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Runs after FeedbackMs with the raw panel view that _feedbackonpanel passed, and removes the view
 * that _panelhelper finds tagged "Feedback", the one _feedbackonpanelnosound added. If the lookup
 * or the removal throws, the message is logged and the method returns normally.
 */
public String  _clearpanelfeedback(Object[] _args) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _targetpanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_targetpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_targetpanel.setObject((android.view.ViewGroup)(_args[(int) (0)]));
try { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_panelhelper._get_view_by_tag(ba,"Feedback",_targetpanel).getObject()));
_img.RemoveView();
 } 
       catch (Exception e1327) {
			ba.setLastException(e1327);
anywheresoftware.b4a.keywords.Common.LogImpl("824117258",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Leaves the how-to screen for the Start panel that _setupbuttons built beneath it. Any exception
 * from enabling the start label is ignored, so the how-to panel is still removed.
 */
public String  _continuebutton_click() throws Exception{
_statusdata.Location = "start";
try { 
_startbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e1196) {
			ba.setLastException(e1196); };
_panels.HowToPanel.RemoveView();
return "";
}
/**
 * Stores a list as one key per item plus a size key, each prefixed with user id, GameName and
 * description. Example: user 7, game "Match", description "TrialData" and list [2,1] write
 * 7MatchTrialData0=2, 7MatchTrialData1=1 and 7MatchTrialDatasize=2. An uninitialized list writes
 * nothing, so earlier entries stay as they were.
 */
public String  _data_list_persist(anywheresoftware.b4a.objects.collections.List _list,String _description) throws Exception{
int _x = 0;
if (_list.IsInitialized()) { 
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_x = (int) (0) ; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
// x runs from 0 to size-1. An empty list skips the loop, and then only a size of 0 is stored.
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+_description+BA.NumberToString(_x),_list.Get(_x));
 }
};
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+_description+"size",(Object)(_list.getSize()));
 };
return "";
}
/**
 * Reads back what _data_list_persist wrote. The size key, 0 when absent, sets how many indexed
 * keys are read, so leftover items beyond a smaller saved size are ignored. It always returns an
 * initialized list, which is empty when nothing was saved.
 */
public anywheresoftware.b4a.objects.collections.List  _data_list_restore(String _description) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _lsize = 0;
int _x = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_lsize = 0;
_lsize = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+_description+"size",(Object)(0))));
_list.Initialize();
if (_lsize>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_lsize-1);
for (_x = (int) (0) ; (step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5); _x = ((int)(0 + _x + step5)) ) {
_list.Add(_starter._globalkvs._get(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+_description+BA.NumberToString(_x)));
 }
};
 };
return _list;
}
/**
 * Writes the status flags, counters, extra numbers, Location and the current time as
 * LastPersistTime, then the five lists. The time stamp is what _viewscreate compares against to
 * decide whether a saved session is recent enough to return to.
 */
public String  _data_persist() throws Exception{
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Paused",(Object)(_statusdata.Paused));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Playing",(Object)(_statusdata.Playing));
if (_configdata.WithTime) { 
// The remaining time is saved as the label text, because _tickingtmr_tick counts down the label
// text itself.
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"timeLbl.Text",(Object)(_timelbl.getText()));};
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentAnswer",(Object)(_ongoinggameinfo.CurrentAnswer));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentCorrect",(Object)(_ongoinggameinfo.CurrentCorrect));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentIncorrect",(Object)(_ongoinggameinfo.CurrentIncorrect));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentScore",(Object)(_ongoinggameinfo.currentscore));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentTrial",(Object)(_ongoinggameinfo.CurrentTrial));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentSequence",(Object)(_ongoinggameinfo.CurrentSequence));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.LastCorrect",(Object)(_ongoinggameinfo.LastCorrect));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.LastResult",(Object)(_ongoinggameinfo.LastResult));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum1",(Object)(_extragameinfo.ExtraNum1));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum2",(Object)(_extragameinfo.ExtraNum2));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum3",(Object)(_extragameinfo.ExtraNum3));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum4",(Object)(_extragameinfo.ExtraNum4));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Location",(Object)(_statusdata.Location));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"LastPersistTime",(Object)(DateTime.getNow()));
_data_list_persist(_trialdata,"TrialData");
_data_list_persist(_extralistinfo.List1,"ExtraListInfo.List1");
_data_list_persist(_extralistinfo.List2,"ExtraListInfo.List2");
_data_list_persist(_extralistinfo.List3,"ExtraListInfo.List3");
_data_list_persist(_extralistinfo.List4,"ExtraListInfo.List4");
return "";
}
/**
 * With FirstTime set, nothing is read: the status becomes not paused, not playing and "howto", and
 * the flag is cleared so the next call does read the store. Otherwise each field falls back to its
 * default when its key is absent.
 */
public String  _data_restore() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.FirstTime)) { 
_statusdata.Paused = BA.ObjectToBoolean(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Paused",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_statusdata.Playing = BA.ObjectToBoolean(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Playing",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_ongoinggameinfo.CurrentAnswer = BA.ObjectToString(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentAnswer",(Object)("")));
_ongoinggameinfo.CurrentCorrect = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentCorrect",(Object)(0))));
_ongoinggameinfo.CurrentIncorrect = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentIncorrect",(Object)(0))));
_ongoinggameinfo.currentscore = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentScore",(Object)(0))));
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,BA.NumberToString(_ongoinggameinfo.currentscore));
 }else {
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(_ongoinggameinfo.currentscore));
 };
// A missing sequence falls back to StartSequence rather than to 0.
_ongoinggameinfo.CurrentSequence = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentSequence",(Object)(_configdata.StartSequence))));
_ongoinggameinfo.CurrentTrial = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.CurrentTrial",(Object)(0))));
_ongoinggameinfo.LastCorrect = BA.ObjectToBoolean(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.LastCorrect",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_ongoinggameinfo.LastResult = BA.ObjectToString(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"OngoingGameInfo.LastResult",(Object)("")));
_extragameinfo.ExtraNum1 = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum1",(Object)(0))));
_extragameinfo.ExtraNum2 = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum2",(Object)(0))));
_extragameinfo.ExtraNum3 = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum3",(Object)(0))));
_extragameinfo.ExtraNum4 = (int)(BA.ObjectToNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"ExtraGameInfo.ExtraNum4",(Object)(0))));
_statusdata.Location = BA.ObjectToString(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Location",(Object)("howto")));
if (_configdata.WithTime) { 
// The saved time text is parsed as a number just below. A non-numeric value throws, and
// _viewscreate catches that by showing the how-to screen.
_labelsextra._autosizetext(ba,_timelbl,BA.ObjectToString(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"timeLbl.Text",(Object)(_configdata.GameTime))));
// Resets the clock to GameTime when it has run out or no game is in play. The && binds first, so
// the test reads "time <= 0, or (not playing and timed)". Example: a saved 37 with Playing true
// stays 37, but with Playing false the label shows GameTime.
if (Double.parseDouble(_timelbl.getText())<=0 || anywheresoftware.b4a.keywords.Common.Not(_statusdata.Playing) && _configdata.WithTime) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));};
 };
if (_configdata.WithTime) { 
_ongoinggameinfo.TimeLeft = (int) (Double.parseDouble(_timelbl.getText()));};
// Defaults to 0 when no save exists, which makes the age check in _viewscreate treat the session
// as stale.
_statusdata.LastPersist = BA.ObjectToLongNumber(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"LastPersistTime",(Object)(0)));
_trialdata = _data_list_restore("TrialData");
_extralistinfo.List1 = _data_list_restore("ExtraListInfo.List1");
_extralistinfo.List2 = _data_list_restore("ExtraListInfo.List2");
_extralistinfo.List3 = _data_list_restore("ExtraListInfo.List3");
_extralistinfo.List4 = _data_list_restore("ExtraListInfo.List4");
 }else {
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Playing = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Location = "howto";
_configdata.FirstTime = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Turns off all three timers. The fields of _timers stay null until _timers.Initialize() runs in
 * _start_click or _resume_click, so before that the first setEnabled throws and the catch ends the
 * method quietly.
 */
public String  _disable_timers() throws Exception{
try { 
_timers.TickingTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timers.ISITimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e1291) {
			ba.setLastException(e1291); };
return "";
}
/**
 * Feedback without game bookkeeping. It plays the sound, with countscore choosing the counted or
 * uncounted correct sound, shows the matching image and schedules FeedbackonlyTmr_tick after
 * FeedbackMs to hide it. Score, trial count, buttons and timers are left untouched.
 */
public String  _feedbackonly(boolean _correct,boolean _countscore) throws Exception{
if (_correct==anywheresoftware.b4a.keywords.Common.True) { 
if (_countscore==anywheresoftware.b4a.keywords.Common.True) { 
_gamesounds._correct();
 }else {
_gamesounds._correct_nocount();
 };
if (_starter._db._darkmode) { 
_correctimg_darkmode.BringToFront();
_correctimg_darkmode.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_correctimg.BringToFront();
_correctimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_fbtmr._callsubplus(this,"FeedbackonlyTmr_tick",_configdata.FeedbackMs);
 }else {
_gamesounds._incorrect();
_incorrectimg.BringToFront();
_incorrectimg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fbtmr._callsubplus(this,"FeedbackonlyTmr_tick",_configdata.FeedbackMs);
 };
return "";
}
/**
 * Moves the three feedback images onto the bounds of someview first, so the image appears over
 * that view rather than at its previous place.
 */
public String  _feedbackonlyover(anywheresoftware.b4a.objects.ConcreteViewWrapper _someview,boolean _correct,boolean _countscore) throws Exception{
_positionfeedbackover(_someview);
_feedbackonly(_correct,_countscore);
return "";
}
/**
 * Hides all three images whichever one is showing, including both check variants.
 */
public String  _feedbackonlytmr_tick() throws Exception{
_correctimg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_correctimg_darkmode.setVisible(anywheresoftware.b4a.keywords.Common.False);
_incorrectimg.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Plays the sound and adds the tagged result image to the target panel. It then schedules
 * ClearPanelFeedback after FeedbackMs, with the raw panel view as its argument.
 */
public String  _feedbackonpanel(anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel,boolean _correct,boolean _countscore) throws Exception{
if (_correct==anywheresoftware.b4a.keywords.Common.True) { 
if (_countscore==anywheresoftware.b4a.keywords.Common.True) { 
_gamesounds._correct();
 }else {
_gamesounds._correct_nocount();
 };
 }else {
_gamesounds._incorrect();
 };
_feedbackonpanelnosound(_targetpanel,_correct);
_fbptmr._callsubplus2(this,"ClearPanelFeedback",_configdata.FeedbackMs,(Object[])(new Object[]{(Object)(_targetpanel.getObject())}));
return "";
}
/**
 * Adds a new ImageView covering the whole target panel. It is tagged "Feedback" so
 * _clearpanelfeedback can find it, and filled with checkmark.png or button_clear.png from assets,
 * scaled to the panel with its aspect ratio kept. _feedbackonpanel schedules its removal; a direct
 * caller must remove it itself.
 */
public String  _feedbackonpanelnosound(anywheresoftware.b4a.objects.B4XViewWrapper _targetpanel,boolean _correct) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _feedbackview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _fview = null;
_feedbackview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_feedbackview.Initialize(ba,"");
_feedbackview.setTag((Object)("Feedback"));
_fview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_fview.setObject((android.view.View)(_feedbackview.getObject()));
_targetpanel.AddView((android.view.View)(_feedbackview.getObject()),(int) (0),(int) (0),_targetpanel.getWidth(),_targetpanel.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("824051718",anywheresoftware.b4a.keywords.Common.GetType((Object)(_targetpanel.getObject())),0);
if (_correct==anywheresoftware.b4a.keywords.Common.True) { 
_fview.SetBitmap(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checkmark.png",_targetpanel.getWidth(),_targetpanel.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject());
 }else {
_fview.SetBitmap(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_clear.png",_targetpanel.getWidth(),_targetpanel.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject());
 };
return "";
}
/**
 * Ends the feedback pause. It hides the stimuli panel and the images, then either completes an
 * untimed game whose CurrentTrial has reached TrialCount or clears the stimuli and starts
 * ISITimer, whose tick rebuilds them. Exceptions are recorded and otherwise ignored.
 */
public String  _feedbacktmr_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("823592961","should clear",0);
try { 
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_panels.StimuliPanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_correctimg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_correctimg_darkmode.setVisible(anywheresoftware.b4a.keywords.Common.False);
_incorrectimg.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithTime) && _ongoinggameinfo.CurrentTrial==_configdata.TrialCount) {
_gamecompleted();
 }else {
// With PersistViews the caller's stimuli views survive between trials, and _isitmr_tick then skips
// reloading the "stimuli" layout.
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.PersistViews)) { 
_panels.StimuliPanel.RemoveAllViews();};
_timers.ISITimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e1232) {
			ba.setLastException(e1232); };
return "";
}
/**
 * Scores the finished run. It saves the top score, persists the "gamecompleted" state, passes the
 * standard score on, and asks the score store to raise Scores_Updated, which then shows the
 * results dialog.
 */
public String  _gamecompleted() throws Exception{
_disable_timers();
_resultsmap = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Raw Score"),(Object)(_ongoinggameinfo.currentscore)});
// Accuracy in percent: 8 correct and 2 incorrect give 8 / 10 * 100 = 80. The value is cast to int
// before rounding, so 66.7 is saved as 66.
float _percentcorrect = (float) ((double)(_ongoinggameinfo.CurrentCorrect)/(double)(_ongoinggameinfo.CurrentCorrect+_ongoinggameinfo.CurrentIncorrect)*100);
// Keeps a second call for the same run, made while Location is already "gamecompleted", from
// saving another top score.
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("gamecompleted"))) { 
_starter._db._save_top_score(_configdata.TopScoresString,BA.NumberToString(_ongoinggameinfo.currentscore),_misc._round2b4x(ba,(int) (_percentcorrect),(int) (3)),BA.NumberToString(1),_starter._db._version);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.Results_Suppress_Accuracy)) { 
_resultsmap.Put((Object)("Percent Accuracy"),(Object)(_misc._round2b4x(ba,(int) (_percentcorrect),(int) (1))));
 };
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Playing = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Location = "gamecompleted";
if (_configdata.WithTime) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));};
_data_persist();
// Only a positive score that equals MaxScore counts, so a game with MaxScore 0 and a score of 0
// gets no perfect-score header.
if (_configdata.MaxScore==_ongoinggameinfo.currentscore && _ongoinggameinfo.currentscore>0) {
_header = "You obtained a perfect score! Your true abilities are somewhere above the standardized score and percentile shown below.";
 };
// The standard and raw scores are stored on _starter._db before the leaderboard call reads them
// back; the raw score goes through a string and is parsed again there.
_starter._db._lastssscore = (float) (_misc._calc_standard_score(ba,_configdata.TopScoresString,"%",_ongoinggameinfo.currentscore));
_starter._db._lastgamescore = BA.NumberToString(_ongoinggameinfo.currentscore);
_gp_lba._gp_addleaderboardscore(ba,_configdata.GameName,_starter._db._lastssscore,(int) (Double.parseDouble(_starter._db._lastgamescore)));
anywheresoftware.b4a.keywords.Common.LogImpl("824248363","get_score_data_with_event from stepgame.gamecompleted",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_starter._db._get_score_data_with_event(this,"Scores_Updated");
return "";
}
/**
 * Must run before any other method. It builds the runtime context, registers this object as the
 * current module, stores the config and builds the screen. The config therefore has to be complete
 * beforehand, because _viewscreate reads CallingActivity, Buttons and the mode flags. A run count
 * of 0 exits the application instead.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,raldadex.wordgames.stepgame._gamedatainfo _config) throws Exception{
innerInitialize(_ba);
_starter._currentmodule = this;
if (_main2._runcount==0) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
// The "phoneEvent" prefix routes the user-present broadcast to _phoneevent_userpresent.
_pe.Initialize(ba,"phoneEvent");
_configdata = _config;
_extragameinfo.Initialize();
_extralistinfo.Initialize();
_extrastringdatamap.Initialize();
_extralistinfo.List1.Initialize();
_extralistinfo.List2.Initialize();
_extralistinfo.List3.Initialize();
_extralistinfo.List4.Initialize();
_gamesounds._initialize(ba);
_fbtmr._initialize(ba);
_fbptmr._initialize(ba);
_isitmr._initialize(ba);
_viewscreate();
_menuadd();
return "";
}
/**
 * Saves Location "instructions" before pausing, so a restart within ten seconds reopens this
 * dialog. It then shows the per-game HTML from assets: for TopScoresString "Match" the page is
 * instructions/match.html. When the dialog reports closed, _wvd_closed resumes a paused game.
 */
public String  _instructions_click() throws Exception{
_statusdata.Location = "instructions";
_data_persist();
if (_statusdata.Playing) { 
_pause();};
_wvd._initialize(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_configdata.CallingActivity.getObject())),"file:///android_asset/instructions/"+_configdata.TopScoresString.toLowerCase()+".html","Instructions",anywheresoftware.b4a.keywords.Common.False,"Close",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the next trial after the inter-stimulus gap. It rebuilds the stimuli layout unless
 * PersistViews is set, shows the panel, stops ISITimer so it fires once per gap, and enables the
 * buttons. Only while playing does it raise the caller's Event with CurrentTrial and False;
 * _resume_click passes True instead.
 */
public String  _isitmr_tick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.PersistViews)) { 
_panels.StimuliPanel.LoadLayout("stimuli",ba);};
_panels.StimuliPanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timers.ISITimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_buttons_enabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("823724037","isi timer tick",0);
if (_statusdata.Playing) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_configdata.CallingObject,_configdata.Event,(Object)(_ongoinggameinfo.CurrentTrial),(Object)(anywheresoftware.b4a.keywords.Common.False));
if (_configdata.WithTextShadow) { 
_views_applytextshadow();};
 };
return "";
}
/**
 * Does nothing while _starter._gpconnected is false.
 */
public String  _leaderboardbutton_click() throws Exception{
if (_starter._gpconnected) { 
_gp_lba._opensingleleaderboard(ba,_configdata.GameName,anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Builds the menu once per instance. The third argument of each item matches a _click handler in
 * this class: TopScores, Instructions, Pro, More, Restart and Quit. The Pro item is added only
 * while ads are enabled.
 */
public String  _menuadd() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_menu.IsInitialized())) { 
_menu._initialize(ba,(int) (8),anywheresoftware.b4a.keywords.Common.DipToCurrent(43),_configdata.CallingActivity,this);
_menu._addmenuitem("Top Scores",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"topscores.png"),"TopScores");
_menu._addmenuitem("Instructions",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"10.png"),"Instructions");
if (_main2._adsenabled) { 
_menu._addmenuitem("Upgrade to Pro",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"13.png"),"Pro");
 };
_menu._addmenuitem("More Raldadex Apps",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"more.png"),"More");
_menu._addmenuitem("Start Over",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"restart.png"),"Restart");
_menu._addmenuitem("Quit to Main Menu",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"12.png"),"Quit");
 };
return "";
}
public String  _more_click() throws Exception{
_misc._moreapps(ba);
return "";
}
/**
 * Stops all timers. If a game is in play, it marks the game paused, turns the answer buttons off
 * (_resume_click turns them on) and shows a round "Resume" label. It always persists afterwards.
 */
public String  _pause() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("823134209","pause",0);
_disable_timers();
if (_statusdata.Playing) { 
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.True;
_buttons_enabled(anywheresoftware.b4a.keywords.Common.False);
// Any earlier Resume label is removed before it is created again, so repeated pauses never stack
// labels.
if (_startbuttonlabel.IsInitialized()) { 
_startbuttonlabel.RemoveView();};
_startbuttonlabel.Initialize(ba,"resume");
// Centres the 150 dip label on the activity: on a 1080 px wide screen at density 3, left = 540 -
// 225 = 315 px.
_panels.HolderPanel.AddView((android.view.View)(_startbuttonlabel.getObject()),(int) ((_configdata.CallingActivity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(75)),(int) ((_configdata.CallingActivity.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(75)),anywheresoftware.b4a.keywords.Common.DipToCurrent(150),anywheresoftware.b4a.keywords.Common.DipToCurrent(150));
_startbutton.setObject((android.view.View)(_startbuttonlabel.getObject()));
_startbutton.SetTextAlignment("CENTER","CENTER");
// A corner radius of half the width turns the square label into a circle.
_startbutton.SetColorAndBorder(_configdata.BaseColor,anywheresoftware.b4a.keywords.Common.Colors.Transparent,_configdata.BaseColor,(int) (_startbutton.getWidth()/(double)2));
_startbutton.setTextSize((float) (30));
_startbutton.setTextColor(_configdata.TextColor);
_startbutton.setText(BA.ObjectToCharSequence("Resume"));
 }else {
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.False;
 };
_data_persist();
return "";
}
/**
 * Fires when the device is unlocked. It resumes only a paused in-game session, which is the case
 * _activityresume left waiting.
 */
public String  _phoneevent_userpresent(anywheresoftware.b4a.objects.IntentWrapper _data) throws Exception{
_userpresent = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("821561346","User present",0);
if (_statusdata.Location.equals("ingame") && _statusdata.Paused && _userpresent==anywheresoftware.b4a.keywords.Common.True) { 
_resume_click();
 };
return "";
}
public String  _positionfeedbackover(anywheresoftware.b4a.objects.ConcreteViewWrapper _someview) throws Exception{
try { 
_correctimg.setLeft(_someview.getLeft());
 } 
       catch (Exception e1261) {
			ba.setLastException(e1261);
// the feedback images are missing, so reload the stimuli layout
_panels.StimuliPanel.LoadLayout("stimuli",ba);
 };
// All three images take the same bounds, so whichever one is shown covers the same view.
_correctimg_darkmode.setLeft(_someview.getLeft());
_correctimg_darkmode.setWidth(_someview.getWidth());
_correctimg_darkmode.setTop(_someview.getTop());
_correctimg_darkmode.setHeight(_someview.getHeight());
_correctimg.setLeft(_someview.getLeft());
_correctimg.setWidth(_someview.getWidth());
_correctimg.setTop(_someview.getTop());
_correctimg.setHeight(_someview.getHeight());
_incorrectimg.setLeft(_someview.getLeft());
_incorrectimg.setWidth(_someview.getWidth());
_incorrectimg.setTop(_someview.getTop());
_incorrectimg.setHeight(_someview.getHeight());
return "";
}
public String  _pro_click() throws Exception{
_misc._proapp(ba);
return "";
}
/**
 * Leaves the game. Timers stop only while playing, and only the Paused and Playing flags are
 * written, both false, so the next _setupbuttons offers Start rather than Resume.
 * _misc._quit_click then handles the calling activity.
 */
public String  _quit_click() throws Exception{
if (_statusdata.Playing) { 
_disable_timers();};
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Playing = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Location = "howto";
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Paused",(Object)(_statusdata.Paused));
_starter._globalkvs._put(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Playing",(Object)(_statusdata.Playing));
_misc._quit_click(ba,_configdata.CallingActivity);
return "";
}
/**
 * Users without ads go to _misc._proapp and all others to _misc._rateapp.
 */
public String  _rate_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_main2._adsenabled)) { 
_misc._proapp(ba);
 }else {
_misc._rateapp(ba);
 };
return "";
}
/**
 * Handles any answer button. If the caller has a one-argument Response_Click, it receives the
 * sender and does all judging itself. Otherwise the buttons are disabled and the answer is judged
 * by its text against CurrentAnswer when AnswerByVal is set, or by a "correct" tag. A sender that
 * is not a TextView ends the method with no effect.
 */
public String  _response_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
try { 
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 } 
       catch (Exception e1130) {
			ba.setLastException(e1130);
return "";
 };
if (_xui.SubExists(ba,_configdata.CallingObject,"Response_Click",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"Response_Click",(Object)(_sender));
 }else {
_buttons_enabled(anywheresoftware.b4a.keywords.Common.False);
if (_configdata.AnswerByVal) { 
if ((_sender.getText()).equals(_ongoinggameinfo.CurrentAnswer)) { 
_answercorrect();
 }else {
_answerincorrect();
 };
 }else {
if (_sender.getTag().equals((Object)("correct"))) { 
_answercorrect();
 }else {
_answerincorrect();
 };
// In tag mode an untimed game ends right after the last answer; _gamecompleted stops FeedbackTmr,
// so _feedbacktmr_tick does not run for that answer. In AnswerByVal mode the end comes from
// _feedbacktmr_tick instead.
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithTime) && _ongoinggameinfo.CurrentTrial==_configdata.TrialCount) { 
_gamecompleted();};
 };
 };
return "";
}
/**
 * Persists Location "start" with a fresh time stamp, then has the caller rebuild itself.
 * _viewscreate finds a save under ten seconds old with Location "start", so it skips the how-to
 * screen and lands on the Start panel.
 */
public String  _restart_click() throws Exception{
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Playing = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Location = "start";
_data_persist();
_disable_timers();
_configdata.CallingActivity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"activity_create",(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Continues a saved game. It reloads state with _data_restore, lets the caller rebuild its stimuli
 * through CreateStimuliViews(True), and raises Event(CurrentTrial, True) so the caller knows it is
 * resuming. It then recreates the timers the same way _start_click does.
 */
public String  _resume_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("822806529","in step game resume_click",0);
_data_restore();
_statusdata.Location = "ingame";
_panels.StartPanel.RemoveView();
if (_startbuttonlabel.IsInitialized()) { 
_startbuttonlabel.RemoveView();};
_statusdata.Paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.Playing = anywheresoftware.b4a.keywords.Common.True;
if (_xui.SubExists(ba,_configdata.CallingObject,"CreateStimuliViews",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"CreateStimuliViews",(Object)(anywheresoftware.b4a.keywords.Common.True));};
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_configdata.CallingObject,_configdata.Event,(Object)(_ongoinggameinfo.CurrentTrial),(Object)(anywheresoftware.b4a.keywords.Common.True));
if (_configdata.WithTextShadow) { 
_views_applytextshadow();};
_buttons_enabled(anywheresoftware.b4a.keywords.Common.True);
// _timers.Initialize() replaces all three Timer objects. Only TickingTmr is enabled, and only for
// timed games; the other two wait for _answercorrect, _answerincorrect and _feedbacktmr_tick.
_timers.Initialize();
_timers.TickingTmr.Initialize(ba,"TickingTmr",(long) (1000));
if (_configdata.WithTime) { 
_timers.TickingTmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timers.TickingTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_timers.FeedbackTmr.Initialize(ba,"FeedbackTmr",(long) (_configdata.FeedbackMs));
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timers.ISITimer.Initialize(ba,"ISITmr",(long) (_configdata.ISIMs));
_timers.ISITimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Raised by the score store after _gamecompleted. It runs the results flow as a resumable sub so
 * it can wait for the dialog without blocking.
 */
public void  _scores_updated() throws Exception{
ResumableSub_Scores_Updated rsub = new ResumableSub_Scores_Updated(this);
rsub.resume(ba, null);
}
/**
 * State 0 updates achievements and waits on _show_game_results, and state 13 takes the button
 * code. States 1, 4 and 7 then test for -1, -3 and -2 in turn, each leading to its action state 3,
 * 6 or 9, and state 12 ends the sub.
 */
public static class ResumableSub_Scores_Updated extends BA.ResumableSub {
public ResumableSub_Scores_Updated(raldadex.wordgames.stepgame parent) {
this.parent = parent;
}
raldadex.wordgames.stepgame parent;
int _dr = 0;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Achievements are refreshed before the dialog appears.
parent._gp_lba._updateallachievements(ba,parent._starter._db._achievementmap);
_dr = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._show_game_results(parent._panels.HolderPanel,parent._configdata.TopScoresString,"%",parent._header,parent._resultsmap,parent._configdata.GameName));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (Integer) result[0];
_dr = _result;
// Location goes back to "start" as soon as the dialog closes, whichever button was pressed.
parent._statusdata.Location = "start";
anywheresoftware.b4a.keywords.Common.LogImpl("824313865","Chcking to see if they want to play again "+BA.NumberToString(_dr),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// -1 is the positive dialog response
anywheresoftware.b4a.keywords.Common.LogImpl("824313866","dr=XUI.DialogResponse_POSITIVE "+BA.ObjectToString(Boolean.valueOf(_dr==-1)),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (true) break;

case 1:
this.state = 4;
// positive: play again
if (_dr==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Finishing the activity and starting it again gives a new instance, and so a new game screen.
parent._configdata.CallingActivity.RemoveAllViews();
parent._configdata.CallingActivity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,parent._configdata.CallingObject);
 if (true) break;

case 4:
this.state = 7;
// cancel: rebuild the activity and show the top scores
if (_dr==-3) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._configdata.CallingActivity.RemoveAllViews();
// Calls the caller's globals, activity_create(True) and activity_resume in that order to rebuild
// the screen in place, then opens the score history over it.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._configdata.CallingObject,"globals");
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._configdata.CallingObject,"activity_create",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._configdata.CallingObject,"activity_resume");
parent._topscores_click();
 if (true) break;

case 7:
this.state = 12;
// negative: leave the game
if (_dr==-2) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._configdata.CallingActivity.Finish();
 if (true) break;

case 12:
this.state = -1;
 if (true) break;

    }
}
}
}
public void  _complete(int _result) throws Exception{
}
/**
 * Updates only _currentscore, the label that sequence games use; other games show their score in
 * _scorelbl.
 */
public String  _set_score(int _value) throws Exception{
_ongoinggameinfo.currentscore = _value;
_labelsextra._autosizetext(ba,_currentscore,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ongoinggameinfo.currentscore)));
return "";
}
/**
 * Sets CurrentSequence and shows it in _sequencecount. The value is saved with the other counters
 * on the next persist.
 */
public String  _set_sequence(int _value) throws Exception{
_ongoinggameinfo.CurrentSequence = _value;
_labelsextra._autosizetext(ba,_sequencecount,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ongoinggameinfo.CurrentSequence)));
return "";
}
/**
 * Fits the text into _response1 with a size cap of 20, then rounds its ends with a corner radius
 * of half its height.
 */
public String  _set1buttontext(String _buttontext) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("821823489","In setting 1 button text",0);
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response1.getObject())),_buttontext,(int) (20));
_response1.SetColorAndBorder(_configdata.BaseColor,anywheresoftware.b4a.keywords.Common.Colors.Transparent,_configdata.BaseColor,(int) (_response1.getHeight()/(double)2));
return "";
}
/**
 * Fits both texts with a cap of 20 and, unlike _set1buttontext, leaves the button backgrounds as
 * they are.
 */
public String  _set2buttontext(String _button1text,String _button2text) throws Exception{
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response1.getObject())),_button1text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response2.getObject())),_button2text,(int) (20));
return "";
}
/**
 * Assigns tags chosen by the caller. A tag of exactly "correct" marks the right answer in the tag
 * mode of _response_click.
 */
public String  _set4buttontags(String _button1tag,String _button2tag,String _button3tag,String _button4tag) throws Exception{
_response1.setTag((Object)(_button1tag));
_response2.setTag((Object)(_button2tag));
_response3.setTag((Object)(_button3tag));
_response4.setTag((Object)(_button4tag));
return "";
}
/**
 * Autosizes each label with a cap of 20. Square buttons then get size 20 whatever size the fit
 * chose.
 */
public String  _set4buttontext(String _button1text,String _button2text,String _button3text,String _button4text) throws Exception{
if (_configdata.SquareButtons) { 
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response1.getObject())),_button1text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response2.getObject())),_button2text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response3.getObject())),_button3text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response4.getObject())),_button4text,(int) (20));
_response1.setTextSize((float) (20));
_response2.setTextSize((float) (20));
_response3.setTextSize((float) (20));
_response4.setTextSize((float) (20));
 }else {
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response1.getObject())),_button1text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response2.getObject())),_button2text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response3.getObject())),_button3text,(int) (20));
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_response4.getObject())),_button4text,(int) (20));
 };
return "";
}
/**
 * Clears both tags, then marks one. Any value other than 1 or 2 leaves no button tagged "correct",
 * so in tag mode every press counts as incorrect.
 */
public String  _setcorrect2button(int _correctbutton) throws Exception{
_response1.setTag((Object)(""));
_response2.setTag((Object)(""));
switch (_correctbutton) {
case 1:
_response1.setTag((Object)("correct"));
 break;
case 2:
_response2.setTag((Object)("correct"));
 break;
}
;
return "";
}
/**
 * Same as _setcorrect2button for four buttons: any value outside 1 to 4 leaves all four tags
 * empty.
 */
public String  _setcorrect4button(int _correctbutton) throws Exception{
_response1.setTag((Object)(""));
_response2.setTag((Object)(""));
_response3.setTag((Object)(""));
_response4.setTag((Object)(""));
switch (_correctbutton) {
case 1:
_response1.setTag((Object)("correct"));
 break;
case 2:
_response2.setTag((Object)("correct"));
 break;
case 3:
_response3.setTag((Object)("correct"));
 break;
case 4:
_response4.setTag((Object)("correct"));
 break;
}
;
return "";
}
/**
 * The first call creates a 50 dip message bar under the top panel, and moves the stimuli panel
 * down and shortens it by the same 50 dip. Later calls only replace the text, so barcolor and
 * textcolor take effect on the first call only.
 */
public String  _setmessage(String _message,int _barcolor,int _textcolor) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4xview = null;
if (_panels.MessagePanel.IsInitialized() && _messagelbl.IsInitialized()) {
_labelsextra._autosizetext(ba,_messagelbl,_message);
 }else {
_misc._logm(ba,"adjusting stimuli panel height");
_panels.MessagePanel.Initialize(ba,"");
_panels.HolderPanel.AddView((android.view.View)(_panels.MessagePanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),_configdata.CallingActivity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panels.MessagePanel.setColor(_barcolor);
_messagelbl.Initialize(ba,"");
_panels.MessagePanel.AddView((android.view.View)(_messagelbl.getObject()),(int) (0),(int) (0),_panels.MessagePanel.getWidth(),_panels.MessagePanel.getHeight());
_messagelbl.setTextColor(_textcolor);
// A black fill with alpha 20 darkens the bar colour slightly behind the text.
_messagelbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (0),(int) (0),(int) (0)));
_b4xview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xview.setObject((android.view.View)(_messagelbl.getObject()));
_b4xview.SetTextAlignment("CENTER","CENTER");
_labelsextra._autosizetext(ba,_messagelbl,_message);
_panels.StimuliPanel.setTop((int) (_panels.StimuliPanel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_panels.StimuliPanel.setHeight((int) (_panels.StimuliPanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
return "";
}
/**
 * Calls the platform TextView.setShadowLayer through reflection. Its arguments run radius, dx, dy,
 * color, so x and y here are the shadow offsets.
 */
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _x,float _y,float _radius,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_v.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_x),(Object)(_y),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * When NumConditions is above 1, builds 20 rounds that each hold every condition ten times in
 * random order. Three conditions give 30 entries per round and 600 in all, with each condition
 * exactly 10 times in every block of 30. With 0 or 1 condition the list is left initialized and
 * empty.
 */
public String  _setup_trials() throws Exception{
anywheresoftware.b4a.objects.collections.List _temptrial = null;
int _round = 0;
int _cond = 0;
int _rep = 0;
int _pick = 0;
_temptrial = new anywheresoftware.b4a.objects.collections.List();
_temptrial.Initialize();
_trialdata.Initialize();
if (_configdata.NumConditions>1) { 
for (_round = (int) (1) ;_round <= 20 ;_round++ ) {
// ten repetitions of every condition per round
for (_cond = (int) (1) ;_cond <= _configdata.NumConditions ;_cond++ ) {
for (_rep = (int) (1) ;_rep <= 10 ;_rep++ ) {
_temptrial.Add((Object)(_cond));
 }
 }
// move them over in random order
while (_temptrial.getSize()>0) {
// Rnd excludes its upper bound, so pick always indexes an existing item. Removing it shrinks the
// pool until the round has been drawn out.
_pick = (int) (anywheresoftware.b4a.keywords.Common.Rnd(0,_temptrial.getSize()));
_trialdata.Add(_temptrial.Get(_pick));
_temptrial.RemoveAt(_pick);
 }
 }
 };
return "";
}
/**
 * Styles the answer buttons for the configured count, then builds the Start panel: a full-width
 * panel under the top bar holding one 150 dip label. The label reads Resume with prefix "resume"
 * when the store says a game was paused, and Start with prefix "start" otherwise. The answer
 * buttons end disabled until play begins.
 */
public String  _setupbuttons() throws Exception{
int _button_text_color = 0;
_button_text_color = anywheresoftware.b4a.keywords.Common.Colors.White;
if (_configdata.DarkButtonText) { 
_button_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;};
if (_configdata.Buttons==4) { 
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_response1.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_response2.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_response3.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_response4.getObject())),_configdata.BaseColor);
_response1.setTextColor(_button_text_color);
_response2.setTextColor(_button_text_color);
_response3.setTextColor(_button_text_color);
_response4.setTextColor(_button_text_color);
_response1.setTextSize((float) (_configdata.TextSize));
_response2.setTextSize((float) (_configdata.TextSize));
_response3.setTextSize((float) (_configdata.TextSize));
_response4.setTextSize((float) (_configdata.TextSize));
 }else if(_configdata.Buttons==2) { 
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_response1.getObject())),_configdata.BaseColor);
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_response2.getObject())),_configdata.BaseColor);
_response1.setTextColor(_button_text_color);
_response2.setTextColor(_button_text_color);
_response1.setTextSize((float) (_configdata.TextSize));
_response2.setTextSize((float) (_configdata.TextSize));
 }else if(_configdata.Buttons==1) { 
_response1.SetColorAndBorder(_configdata.BaseColor,anywheresoftware.b4a.keywords.Common.Colors.Transparent,_configdata.BaseColor,(int) (_response1.getHeight()/(double)2));
_response1.setTextColor(_button_text_color);
_response1.setTextSize((float) (_configdata.TextSize));
 };
// Only the Paused key is read here; the full _data_restore follows just for a paused game.
_statusdata.Paused = BA.ObjectToBoolean(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Paused",(Object)(anywheresoftware.b4a.keywords.Common.False)));
if (_statusdata.Paused) { 
_data_restore();
_startbuttonlabel.Initialize(ba,"resume");
_panels.StartPanel.Initialize(ba,"");
if (_starter._db._darkmode) { 
_panels.StartPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
 }else {
_panels.StartPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_panels.HolderPanel.AddView((android.view.View)(_panels.StartPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-(_panels.TopPanel.getTop()+_panels.TopPanel.getHeight())));
// Vertical centring is within the Start panel, which begins under the top bar: height 800 and a 60
// px top bar give (800 - 60) / 2 - 75 = 295 at density 1.
_panels.StartPanel.AddView((android.view.View)(_startbuttonlabel.getObject()),(int) ((_configdata.CallingActivity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(75)),(int) (((_configdata.CallingActivity.getHeight()-_panels.TopPanel.getHeight())/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(75)),anywheresoftware.b4a.keywords.Common.DipToCurrent(150),anywheresoftware.b4a.keywords.Common.DipToCurrent(150));
_startbutton.setObject((android.view.View)(_startbuttonlabel.getObject()));
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_startbutton.getObject())),_configdata.BaseColor);
_startbutton.setTextSize((float) (20));
_startbutton.setTextColor(_button_text_color);
_startbutton.setText(BA.ObjectToCharSequence("Resume"));
_startbutton.SetTextAlignment("CENTER","CENTER");
 }else {
_startbuttonlabel.Initialize(ba,"start");
_panels.StartPanel.Initialize(ba,"");
if (_starter._db._darkmode) { 
_panels.StartPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
 }else {
_panels.StartPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_panels.HolderPanel.AddView((android.view.View)(_panels.StartPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-(_panels.TopPanel.getTop()+_panels.TopPanel.getHeight())));
_panels.StartPanel.AddView((android.view.View)(_startbuttonlabel.getObject()),(int) ((_configdata.CallingActivity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(75)),(int) (((_configdata.CallingActivity.getHeight()-_panels.TopPanel.getHeight())/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(75)),anywheresoftware.b4a.keywords.Common.DipToCurrent(150),anywheresoftware.b4a.keywords.Common.DipToCurrent(150));
_startbutton.setObject((android.view.View)(_startbuttonlabel.getObject()));
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_startbutton.getObject())),_configdata.BaseColor);
_startbutton.setTextSize((float) (20));
_startbutton.setTextColor(_button_text_color);
_startbutton.setText(BA.ObjectToCharSequence("Start"));
_startbutton.SetTextAlignment("CENTER","CENTER");
 };
_buttons_enabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds the results HTML from the score map, stores it as the user's last result, and shows it in
 * a dialog with a "Play again?" line. The returned wrapper completes with the response code of the
 * pressed button.
 */
public Common.ResumableSubWrapper  _show_game_results(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _game,String _level,String _header,Map _scoremap,String _gamename) throws Exception{
ResumableSub_show_game_results rsub = new ResumableSub_show_game_results(this,_parentpanel,_game,_level,_header,_scoremap,_gamename);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * States 1, 9, 3 and 10 form the loop over the map entries. State 4 computes the standard score, 5
 * and 7 add the standard-score block, 8 builds and shows the dialog, and 11 returns the button
 * code.
 */
public static class ResumableSub_show_game_results extends BA.ResumableSub {
public ResumableSub_show_game_results(raldadex.wordgames.stepgame parent,anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _game,String _level,String _header,Map _scoremap,String _gamename) {
this.parent = parent;
this._parentpanel = _parentpanel;
this._game = _game;
this._level = _level;
this._header = _header;
this._scoremap = _scoremap;
this._gamename = _gamename;
}
raldadex.wordgames.stepgame parent;
anywheresoftware.b4a.objects.PanelWrapper _parentpanel;
String _game;
String _level;
String _header;
anywheresoftware.b4a.objects.collections.Map _scoremap;
String _gamename;
int _dr = 0;
float _stdscore = 0f;
BetterDialogs _bd = null;
int _raw = 0;
String _extrascoretext = "";
String _standardizedresults = "";
String _results = "";
raldadex.wordgames.map_b4x _scoremapb4x = null;
int _x = 0;
raldadex.wordgames.b4xeasydialogs _easydialog = null;
Common.ResumableSubWrapper _dialogresultgetter = null;
raldadex.wordgames.b4xeasydialogs._dialogresult _dialogresult = null;
int limit11;
int step11;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dr = 0;
_stdscore = 0f;
_bd = new BetterDialogs();
_raw = (int) (BA.ObjectToNumber(_scoremap.Get((Object)("Raw Score"))));
_extrascoretext = "<BR>";
_standardizedresults = "";
_results = "";
_scoremapb4x = new raldadex.wordgames.map_b4x();
_scoremapb4x._initialize(ba);
_scoremapb4x._loadfrommap(_scoremap);
if (true) break;

case 1:
this.state = 4;
step11 = 1;
// The map size arrives as text and is parsed. An empty map gives a limit of -1, so the loop body
// never runs and the extra text stays "<BR>".
limit11 = (int) (Double.parseDouble(_scoremapb4x._size())-1);
_x = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
// For a map of Raw Score 12 and Percent Accuracy 80 this builds "<BR><b>Raw Score:</b>
// 12<BR><b>Percent Accuracy:</b> 80<BR>".
_extrascoretext = _extrascoretext+"<b>"+BA.ObjectToString(_scoremapb4x._getkeyat(_x))+":</b> "+BA.ObjectToString(_scoremapb4x._getvalueat(_x))+"<BR>";
if (true) break;

case 4:
this.state = 5;
// The standard score is rounded to a whole number before the -1000 check and before it is shown.
_stdscore = (float) (anywheresoftware.b4a.keywords.Common.Round(parent._misc._calc_standard_score(ba,_game,_level,_raw)));
if (true) break;

case 5:
this.state = 8;
// -1000 means no norms are available
if (anywheresoftware.b4a.keywords.Common.Not(_stdscore==-1000.0)) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The percentile is computed from the rounded standard score, then cast to int before _round2b4x.
_standardizedresults = "<br><b>Standard Score:</b> "+BA.NumberToString(_stdscore)+"<br><b>Percentile:</b> "+parent._misc._round2b4x(ba,(int) (parent._misc._calc_percentile(ba,_stdscore)),(int) (3))+"<br><b>Classification:</b><br>"+parent._misc._classify_standard_score(ba,_stdscore);
 if (true) break;

case 8:
this.state = -1;
_results = "<b>"+_header+"</b>"+_standardizedresults+_extrascoretext;
parent._starter._db._lastgamescore = BA.NumberToString(_raw);
parent._starter._db._lastssscore = _stdscore;
// The key holds no game name, so each finished game overwrites the single last result that
// _show_last_result displays.
parent._starter._globalkvs._put(BA.NumberToString(parent._starter._db._uniqueid)+"lastresult",(Object)(_results));
_easydialog = new raldadex.wordgames.b4xeasydialogs();
_easydialog._initialize(ba,_parentpanel);
_dialogresultgetter = new Common.ResumableSubWrapper();
// Yes and No are the only buttons given. The pressed button arrives in state 11 through WaitFor on
// "complete".
_dialogresultgetter = _easydialog._showwebviewdialog(_results+"<BR><center>Play again?</center>","Results",anywheresoftware.b4a.keywords.Common.True,"Yes","No","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),(int) (12),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 11;
return;

case 9:
this.state = 4;
if ((step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_x = ((int)(0 + _x + step11));
 if (true) break;

case 11:
this.state = -1;
_dialogresult = (raldadex.wordgames.b4xeasydialogs._dialogresult) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("825690147","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
anywheresoftware.b4a.keywords.Common.LogImpl("825690148","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
_dr = _dialogresult.ButtonResponse;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _dr);
return;

    }
}
}
}
/**
 * Same as _show_game_results but with a single OK button and no "Play again?" line. It leaves the
 * last scores on _starter._db unchanged and puts the classification on the same line as its label.
 */
public Common.ResumableSubWrapper  _show_game_results_ok(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _game,String _level,String _header,Map _scoremap) throws Exception{
ResumableSub_show_game_results_ok rsub = new ResumableSub_show_game_results_ok(this,_parentpanel,_game,_level,_header,_scoremap);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_show_game_results_ok extends BA.ResumableSub {
public ResumableSub_show_game_results_ok(raldadex.wordgames.stepgame parent,anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _game,String _level,String _header,Map _scoremap) {
this.parent = parent;
this._parentpanel = _parentpanel;
this._game = _game;
this._level = _level;
this._header = _header;
this._scoremap = _scoremap;
}
raldadex.wordgames.stepgame parent;
anywheresoftware.b4a.objects.PanelWrapper _parentpanel;
String _game;
String _level;
String _header;
anywheresoftware.b4a.objects.collections.Map _scoremap;
int _dr = 0;
float _stdscore = 0f;
BetterDialogs _bd = null;
int _raw = 0;
String _extrascoretext = "";
String _standardizedresults = "";
String _results = "";
raldadex.wordgames.map_b4x _scoremapb4x = null;
int _x = 0;
raldadex.wordgames.b4xeasydialogs _easydialog = null;
Common.ResumableSubWrapper _dialogresultgetter = null;
raldadex.wordgames.b4xeasydialogs._dialogresult _dialogresult = null;
int limit11;
int step11;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dr = 0;
_stdscore = 0f;
_bd = new BetterDialogs();
_raw = (int) (BA.ObjectToNumber(_scoremap.Get((Object)("Raw Score"))));
_extrascoretext = "<BR>";
_standardizedresults = "";
_results = "";
_scoremapb4x = new raldadex.wordgames.map_b4x();
_scoremapb4x._initialize(ba);
_scoremapb4x._loadfrommap(_scoremap);
if (true) break;

case 1:
this.state = 4;
step11 = 1;
limit11 = (int) (Double.parseDouble(_scoremapb4x._size())-1);
_x = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_extrascoretext = _extrascoretext+"<b>"+BA.ObjectToString(_scoremapb4x._getkeyat(_x))+":</b> "+BA.ObjectToString(_scoremapb4x._getvalueat(_x))+"<BR>";
if (true) break;

case 4:
this.state = 5;
_stdscore = (float) (anywheresoftware.b4a.keywords.Common.Round(parent._misc._calc_standard_score(ba,_game,_level,_raw)));
if (true) break;

case 5:
this.state = 8;
// -1000 means no norms are available
if (anywheresoftware.b4a.keywords.Common.Not(_stdscore==-1000.0)) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_standardizedresults = "<br><b>Standard Score:</b> "+BA.NumberToString(_stdscore)+"<br><b>Percentile:</b> "+parent._misc._round2b4x(ba,(int) (parent._misc._calc_percentile(ba,_stdscore)),(int) (3))+"<br><b>Classification:</b> "+parent._misc._classify_standard_score(ba,_stdscore);
 if (true) break;

case 8:
this.state = -1;
_results = "<b>"+_header+"</b>"+_standardizedresults+_extrascoretext;
parent._starter._globalkvs._put(BA.NumberToString(parent._starter._db._uniqueid)+"lastresult",(Object)(_results));
_easydialog = new raldadex.wordgames.b4xeasydialogs();
_easydialog._initialize(ba,_parentpanel);
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = _easydialog._showwebviewdialog(_results,"Results",anywheresoftware.b4a.keywords.Common.True,"OK","","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),(int) (12),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 11;
return;

case 9:
this.state = 4;
if ((step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_x = ((int)(0 + _x + step11));
 if (true) break;

case 11:
this.state = -1;
_dialogresult = (raldadex.wordgames.b4xeasydialogs._dialogresult) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("825755678","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
anywheresoftware.b4a.keywords.Common.LogImpl("825755679","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
_dr = _dialogresult.ButtonResponse;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _dr);
return;

    }
}
}
}
/**
 * Replays the stored last result with the Play-again question over the calling activity. With
 * nothing stored, the dialog shows only the question.
 */
public Common.ResumableSubWrapper  _show_last_result() throws Exception{
ResumableSub_show_last_result rsub = new ResumableSub_show_last_result(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_show_last_result extends BA.ResumableSub {
public ResumableSub_show_last_result(raldadex.wordgames.stepgame parent) {
this.parent = parent;
}
raldadex.wordgames.stepgame parent;
int _dr = 0;
String _results = "";
raldadex.wordgames.b4xeasydialogs _easydialog = null;
Common.ResumableSubWrapper _dialogresultgetter = null;
raldadex.wordgames.b4xeasydialogs._dialogresult _dialogresult = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_dr = 0;
_results = BA.ObjectToString(parent._starter._globalkvs._getdefault(BA.NumberToString(parent._starter._db._uniqueid)+"lastresult",(Object)("")));
_easydialog = new raldadex.wordgames.b4xeasydialogs();
_easydialog._initialize(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._configdata.CallingActivity.getObject())));
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = _easydialog._showwebviewdialog(_results+"<BR><center>Play again?</center>","Results",anywheresoftware.b4a.keywords.Common.True,"Yes","No","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),(int) (12),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 1;
return;
case 1:
this.state = -1;
_dialogresult = (raldadex.wordgames.b4xeasydialogs._dialogresult) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("825624584","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
anywheresoftware.b4a.keywords.Common.LogImpl("825624585","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
_dr = _dialogresult.ButtonResponse;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _dr);
return;

    }
}
}
}
/**
 * Used when _viewscreate finds a saved "gamecompleted" state. After the dialog, Location becomes
 * "start"; cancel opens the top scores, No finishes the activity, and Yes leaves the Start panel
 * as it is.
 */
public void  _show_results() throws Exception{
ResumableSub_Show_Results rsub = new ResumableSub_Show_Results(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Show_Results extends BA.ResumableSub {
public ResumableSub_Show_Results(raldadex.wordgames.stepgame parent) {
this.parent = parent;
}
raldadex.wordgames.stepgame parent;
int _dr = 0;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dr = 0;
// Keeping "gamecompleted" while the dialog is up means a pause persists that state, and a rebuild
// within ten seconds shows the results again.
parent._statusdata.Location = "gamecompleted";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._show_last_result());
this.state = 10;
return;
case 10:
this.state = 1;
_result = (Integer) result[0];
_dr = _result;
parent._statusdata.Location = "start";
if (true) break;

case 1:
this.state = 4;
// cancel: show the top scores
if (_dr==-3) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._topscores_click();
 if (true) break;

case 4:
this.state = 9;
// negative: leave the game
if (_dr==-2) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent._configdata.CallingActivity.Finish();
 if (true) break;

case 9:
this.state = -1;
 if (true) break;

    }
}
}
}
/**
 * Shows the how-to screen unless a paused game is waiting. In that case only _startbutton is
 * rewrapped, and the Resume panel from _setupbuttons stays on top.
 */
public String  _showhowto() throws Exception{
uk.co.martinpearman.b4a.text.Html _htmlobj = null;
int _darkcolor = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _hto = null;
anywheresoftware.b4a.objects.B4XViewWrapper _sto = null;
anywheresoftware.b4a.objects.B4XViewWrapper _gio = null;
anywheresoftware.b4a.keywords.Common.LogImpl("821954561","Should show HowTo",anywheresoftware.b4a.keywords.Common.Colors.Red);
_statusdata.Paused = BA.ObjectToBoolean(_starter._globalkvs._getdefault(BA.NumberToString(_starter._db._uniqueid)+_configdata.GameName+"StatusData.Paused",(Object)(anywheresoftware.b4a.keywords.Common.False)));
_startbutton.setObject((android.view.View)(_startbuttonlabel.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Paused)) { 
try { 
// The Start label stays disabled while the how-to screen is up, until _continuebutton_click
// enables it. The try ignores any failure when no label has been set up.
_startbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e1137) {
			ba.setLastException(e1137); };
_statusdata.Location = "howto";
_panels.HowToPanel.Initialize(ba,"");
_panels.HolderPanel.AddView((android.view.View)(_panels.HowToPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getTop()+_panels.TopPanel.getHeight()),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-(_panels.TopPanel.getTop()+_panels.TopPanel.getHeight())));
_panels.HowToPanel.LoadLayout("howto",ba);
if (_starter._db._darkmode) { 
_panels.HowToPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
 };
if (_continuebutton.IsInitialized()) { 
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_continuebutton.getObject())),_configdata.BaseColor);};
if (_leaderboardbutton.IsInitialized()) { 
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_leaderboardbutton.getObject())),_configdata.BaseColor);};
// While _starter._gpconnected is false the leaderboard button is hidden, yet its text is still
// sized to match the continue button.
if (anywheresoftware.b4a.keywords.Common.Not(_starter._gpconnected)) { 
_leaderboardbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_labelsextra._autosizetextwithmax(ba,(anywheresoftware.b4a.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_leaderboardbutton.getObject())),_leaderboardbutton.getText(),(int) (_continuebutton.getTextSize()));
if (_instructions.IsInitialized()) { 
_misc._applybackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_instructions.getObject())),_configdata.BaseColor);};
_howtolbl.setTextColor(_configdata.BaseColor);
_labelsextra._autosizetextwithmax(ba,_howtolbl,"How To",(int) (35));
_skillslbl.setTextColor(_configdata.BaseColor);
_labelsextra._autosizetextwithmax(ba,_skillslbl,"Skills",(int) (35));
_htmlobj = new uk.co.martinpearman.b4a.text.Html();
// HowToText and Skills hold HTML, which is converted to styled text before sizing.
_labelsextra._autosizetextwithmax(ba,_howtotextlbl,BA.ObjectToString(_htmlobj.FromHtml(_configdata.HowToText)),(int) (35));
_labelsextra._autosizetextwithmax(ba,_skillstextlbl,BA.ObjectToString(_htmlobj.FromHtml(_configdata.Skills)),(int) (35));
_gametitle.setTextColor(_configdata.BaseColor);
_labelsextra._autosizetextwithmax(ba,_gametitle,_configdata.GameName,(int) (45));
_howtolbl.setTextColor(_configdata.BaseColor);
if (_starter._db._darkmode) { 
_darkcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40));
_panels.HowToPanel.setColor(_darkcolor);
_howtolbl.setColor(_darkcolor);
_skillslbl.setColor(_darkcolor);
_howtotextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_skillstextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_panels.HowToPanel.setColor(_configdata.BackColor);
_howtolbl.setColor(_configdata.BackColor);
_skillslbl.setColor(_configdata.BackColor);
_howtotextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
_skillstextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
 };
// both description labels use the smaller of their text sizes
_hto = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sto = new anywheresoftware.b4a.objects.B4XViewWrapper();
_hto.setObject((android.view.View)(_howtotextlbl.getObject()));
_sto.setObject((android.view.View)(_skillstextlbl.getObject()));
if (_hto.getTextSize()>_sto.getTextSize()) { 
_hto.setTextSize(_sto.getTextSize());
 }else {
_sto.setTextSize(_hto.getTextSize());
 };
_gio = new anywheresoftware.b4a.objects.B4XViewWrapper();
_gio.setObject((android.view.View)(_gameicon.getObject()));
// The icon file name comes from _starter._db._currentgameicon; it is loaded from assets at the
// icon view's size with the aspect ratio kept.
_gio.SetBitmap((_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_starter._db._currentgameicon,_gameicon.getWidth(),_gameicon.getHeight(),anywheresoftware.b4a.keywords.Common.True)).getObject());
 };
return "";
}
/**
 * Begins a new game. It builds the trial list, zeroes the counters, lets the caller build its
 * stimuli through CreateStimuliViews(False), raises Event(0, False) for the first trial, and then
 * creates the timers. Only the ticking timer runs, and only in timed games.
 */
public String  _start_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("822740994","in step game start_click",0);
_statusdata.Location = "ingame";
_panels.StartPanel.RemoveView();
_setup_trials();
_statusdata.Playing = anywheresoftware.b4a.keywords.Common.True;
// Initialize resets every field of _ongoinggameinfo to its default, so a new game also starts with
// CurrentSequence 0 and an empty CurrentAnswer.
_ongoinggameinfo.Initialize();
_ongoinggameinfo.CurrentCorrect = (int) (0);
_ongoinggameinfo.CurrentIncorrect = (int) (0);
_ongoinggameinfo.currentscore = (int) (0);
_ongoinggameinfo.CurrentTrial = (int) (0);
if (_configdata.WithTime) { 
// TimeLeft takes the label value, which holds GameTime (10 when the beta flag is set) or the value
// _data_restore restored.
_ongoinggameinfo.TimeLeft = (int) (Double.parseDouble(_timelbl.getText()));
 };
if (_xui.SubExists(ba,_configdata.CallingObject,"CreateStimuliViews",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_configdata.CallingObject,"CreateStimuliViews",(Object)(anywheresoftware.b4a.keywords.Common.False));};
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_configdata.CallingObject,_configdata.Event,(Object)(_ongoinggameinfo.CurrentTrial),(Object)(anywheresoftware.b4a.keywords.Common.False));
if (_configdata.WithTextShadow) { 
_views_applytextshadow();};
_buttons_enabled(anywheresoftware.b4a.keywords.Common.True);
_gamesounds._start();
_timers.Initialize();
_timers.TickingTmr.Initialize(ba,"TickingTmr",(long) (1000));
if (_configdata.WithTime) { 
_timers.TickingTmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timers.TickingTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_timers.FeedbackTmr.Initialize(ba,"FeedbackTmr",(long) (_configdata.FeedbackMs));
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timers.ISITimer.Initialize(ba,"ISITmr",(long) (_configdata.ISIMs));
_timers.ISITimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * One-second countdown kept on the time label itself. 37 becomes 36, values are rounded and
 * clamped at 0, the ending sound plays when 15 is reached, and at 0 all timers stop and the game
 * completes. TimeLeft keeps the value from before this tick.
 */
public String  _tickingtmr_tick() throws Exception{
int _newt = 0;
if (_startbuttonlabel.IsInitialized()) { 
// Removes any leftover Resume label once the clock is running.
_startbuttonlabel.RemoveView();};
_newt = (int) (anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_timelbl.getText())-1));
_ongoinggameinfo.TimeLeft = (int) (Double.parseDouble(_timelbl.getText()));
if (_newt<0) { 
_newt = (int) (0);};
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_newt));
if (_timelbl.getText().equals(BA.NumberToString(15))) { 
_gamesounds._ending();};
if (Double.parseDouble(_timelbl.getText())<=0) { 
_timers.TickingTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timers.FeedbackTmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timers.ISITimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gamecompleted();
 };
return "";
}
/**
 * Opens the score history. Location "topscores-end" is kept and any other value becomes
 * "topscores"; a running game is paused so the clock stops while the dialog is open.
 */
public String  _topscores_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("topscores-end"))) { 
_statusdata.Location = "topscores";};
_data_persist();
if (_statusdata.Playing) { 
_pause();};
_wvd._initialize(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_configdata.CallingActivity.getObject())),_misc._ts_html(ba,_configdata.TopScoresString),"Score History",anywheresoftware.b4a.keywords.Common.False,"Close",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Applies gray text shadows through _panelhelper to the views of the calling activity.
 */
public String  _views_applytextshadow() throws Exception{
_panelhelper._views_applytextshadow(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_configdata.CallingActivity.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Gray);
return "";
}
/**
 * Walks a panel recursively. Each TextView, which includes buttons, gets a 1 dip gray shadow at a
 * 1 dip offset, and each nested ViewGroup is walked the same way.
 */
public String  _views_recursepanel(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _x = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int size2 = _panel.getSize();
for (_x = (int) (0) ;_x < size2 ;_x++ ) {
_v.setObject((android.view.View)(_panel.Get(_x)));
if ((_v.getObjectOrNull() instanceof android.widget.TextView)) {
_settextshadow(_v,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
// descend into nested containers
if ((_v.getObjectOrNull() instanceof android.view.ViewGroup)) {
_views_recursepanel((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 };
 }
};
return "";
}
/**
 * Builds the whole game screen inside the calling activity, then routes to the right first screen.
 * From the top: an optional ad space, a 60 dip top bar, the stimuli panel taking the remaining
 * height, and the answer button row at the bottom.
 */
public String  _viewscreate() throws Exception{
String _ad_height = "";
int _buttonheight = 0;
_panels.Initialize();
if (_panels.HolderPanel.IsInitialized()) { 
_panels.HolderPanel.RemoveView();};
_panels.HolderPanel.Initialize(ba,"");
_panels.TopPanel.Initialize(ba,"");
_panels.StimuliPanel.Initialize(ba,"");
_panels.ButtonPanel.Initialize(ba,"");
_ad_height = BA.NumberToString(0);
_buttonheight = 0;
// The button row starts at 80 dip and shrinks to fit. Four buttons cap it at a quarter of the
// width less 10 dip (300 px wide at density 1 gives 72), and two buttons at a third of the width
// (210 px gives 70).
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
if (_configdata.Buttons==4) { 
if ((_configdata.CallingActivity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)4<_buttonheight) { 
_buttonheight = (int) ((_configdata.CallingActivity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)4);
 };
 }else if(_configdata.Buttons==2) { 
if (_configdata.CallingActivity.getWidth()/(double)3<_buttonheight) { 
_buttonheight = (int) (_configdata.CallingActivity.getWidth()/(double)3);};
 };
// the ad only gets room when enough height is left for the game
if (_main2._adsenabled) { 
// Example at density 1: a height of 640 with 80 px buttons leaves 640 - 130 - 80 = 430, which
// meets the 250 minimum, so the ad height comes from _panelhelper._calc_ad_height. A height of 460
// still passes at exactly 250, but 459 gives 249 and no ad space.
if (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))-_buttonheight>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))) { 
if (_starter._db._adsingame) { 
_ad_height = BA.NumberToString(_panelhelper._calc_ad_height(ba,_configdata.CallingActivity.getWidth(),_configdata.CallingActivity.getHeight()));}
else {
_ad_height = BA.NumberToString(0);};
 }else {
_ad_height = BA.NumberToString(0);
 };
 };
// _ad_height is kept as text and parsed at each use; 0 means no space is reserved above the top
// bar.
_configdata.CallingActivity.AddView((android.view.View)(_panels.HolderPanel.getObject()),(int) (0),(int) (0),_configdata.CallingActivity.getWidth(),_configdata.CallingActivity.getHeight());
_panels.HolderPanel.AddView((android.view.View)(_panels.TopPanel.getObject()),(int) (0),(int) (Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
if (_configdata.Buttons==0) { 
// Stimuli height is the activity height less the top bar, the buttons and the ad space: 640 - 60 -
// 80 - 50 = 450 px at density 1 with a 50 px ad.
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-Double.parseDouble(_ad_height)));
 }else 
{ if (_configdata.Buttons==4 && _configdata.SquareButtons && _configdata.CallingActivity.getHeight()>_configdata.CallingActivity.getWidth()) { 
// Square four-button layouts in portrait use two rows, so twice the row height is taken from the
// stimuli panel and given to the button panel.
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_buttonheight*2-Double.parseDouble(_ad_height)));
 }else {
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_buttonheight-Double.parseDouble(_ad_height)));
 }};
if (_configdata.Buttons==4 && _configdata.SquareButtons && _configdata.CallingActivity.getHeight()>_configdata.CallingActivity.getWidth()) { 
_panels.HolderPanel.AddView((android.view.View)(_panels.ButtonPanel.getObject()),(int) (0),(int) (_panels.StimuliPanel.getTop()+_panels.StimuliPanel.getHeight()),_configdata.CallingActivity.getWidth(),(int) (_buttonheight*2));
 }else {
_panels.HolderPanel.AddView((android.view.View)(_panels.ButtonPanel.getObject()),(int) (0),(int) (_panels.StimuliPanel.getTop()+_panels.StimuliPanel.getHeight()),_configdata.CallingActivity.getWidth(),_buttonheight);
 };
if (_starter._db._darkmode) { 
_panels.HolderPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
 }else {
_panels.HolderPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// The top bar shows time and score, sequence and score, or errors and score, each in a light
// variant when TopWhite is set.
if (_configdata.WithTime) { 
if (_configdata.TopWhite) { 
_panels.TopPanel.LoadLayout("timescorelight",ba);
 }else {
_panels.TopPanel.LoadLayout("timescore",ba);
 };
 }else {
if (_configdata.WithSequence) { 
if (_configdata.TopWhite) { 
_panels.TopPanel.LoadLayout("sequencescorelight",ba);
 }else {
_panels.TopPanel.LoadLayout("sequencescore",ba);
 };
 }else {
if (_configdata.TopWhite) { 
_panels.TopPanel.LoadLayout("errorscorelight",ba);
 }else {
_panels.TopPanel.LoadLayout("errorscore",ba);
 };
 };
 };
if (_configdata.Buttons==4) { 
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.SquareButtons)) { 
_panels.ButtonPanel.LoadLayout("fourbutton",ba);
 }else {
_panels.ButtonPanel.LoadLayout("fourbuttonsquare",ba);
 };
 }else {
if (_configdata.Buttons==2) { 
_panels.ButtonPanel.LoadLayout("twobutton",ba);
 }else {
if (_configdata.Buttons==1) { 
_panels.ButtonPanel.LoadLayout("onebutton",ba);
 };
 };
 };
// The stimuli layout is loaded once here; _isitmr_tick reloads it for each trial unless
// PersistViews is set.
_panels.StimuliPanel.LoadLayout("stimuli",ba);
if (_starter._db._darkmode) { 
_panels.StimuliPanel.setColor(_configdata.BackColor);};
_pnltimescore.setColor(_configdata.BaseColor);
// Timed games start the clock at GameTime, or at 10 when the beta flag is set. Untimed games
// without a sequence show 0 errors in the time label.
if (_configdata.WithTime) { 
if (anywheresoftware.b4a.keywords.Common.Not(_testing)) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));
 }else {
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(10));
 };
_ongoinggameinfo.TimeLeft = (int) (Double.parseDouble(_timelbl.getText()));
 }else {
if (_configdata.WithSequence) { 
_labelsextra._autosizetext(ba,_sequencecount,BA.NumberToString(_configdata.StartSequence));
 }else {
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(0));
 };
 };
// Must follow the layout loads, because it styles the views those layouts bind. It also builds the
// Start or Resume panel that the routing below may cover.
_setupbuttons();
// The labeled block lets the how-to branch skip the Location switch.
restore: {
try { 
_data_restore();
_misc._logm(ba,"location="+_statusdata.Location);
// stale or unfinished sessions go back to the how-to screen
if (DateTime.getNow()-_statusdata.LastPersist>10000 || (_statusdata.Location.equals("howto"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("start"))) { 
_showhowto();
break restore;
 };
 };
// Routes by the saved Location. A finished game shows its results again, the instructions and
// score dialogs reopen, "ingame" adds nothing over the panel from _setupbuttons, and any other
// value becomes "start".
switch (BA.switchObjectToInt(_statusdata.Location,"gamecompleted","instructions","topscores","ingame")) {
case 0:
_show_results();
 break;
case 1:
_instructions_click();
 break;
case 2:
_topscores_click();
 break;
case 3:
 break;
default:
_statusdata.Location = "start";
 break;
}
;
 } 
       catch (Exception e1206) {
			ba.setLastException(e1206);
_showhowto();
 };
}
// The score label is zeroed after the restore; _resume_click later shows the saved score again
// through _data_restore.
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,"0");
 }else {
_labelsextra._autosizetext(ba,_currentscore,"0");
 };
_views_applytextshadow();
// The ad is set up only when space was reserved for it above.
if (_main2._adsenabled && (double)(Double.parseDouble(_ad_height))>0) { 
_ad._initialize(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_configdata.CallingActivity.getObject())),_main2._admobbannerid,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_ad._show_ad_at(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
/**
 * A variant of _viewscreate with a 100 dip base row height and a fixed 50 dip ad space when there
 * is room. The holder always uses BackColor, the top bar has no light variants, and any button
 * count other than 4 loads the two-button layout.
 */
public String  _viewscreate2() throws Exception{
String _ad_height = "";
int _buttonheight = 0;
_panels.Initialize();
if (_panels.HolderPanel.IsInitialized()) { 
_panels.HolderPanel.RemoveView();};
_panels.HolderPanel.Initialize(ba,"");
_panels.TopPanel.Initialize(ba,"");
_panels.StimuliPanel.Initialize(ba,"");
_panels.ButtonPanel.Initialize(ba,"");
_ad_height = BA.NumberToString(0);
_buttonheight = 0;
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
if (_configdata.Buttons==4) { 
if ((_configdata.CallingActivity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)4<_buttonheight) { 
_buttonheight = (int) ((_configdata.CallingActivity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)4);
 };
 }else if(_configdata.Buttons==2) { 
if (_configdata.CallingActivity.getWidth()/(double)3<_buttonheight) { 
_buttonheight = (int) (_configdata.CallingActivity.getWidth()/(double)3);};
 };
if (_main2._adsenabled) { 
if (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))-_buttonheight<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))) { 
_ad_height = BA.NumberToString(0);
 }else {
_ad_height = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
 };
_configdata.CallingActivity.AddView((android.view.View)(_panels.HolderPanel.getObject()),(int) (0),(int) (0),_configdata.CallingActivity.getWidth(),_configdata.CallingActivity.getHeight());
_panels.HolderPanel.AddView((android.view.View)(_panels.TopPanel.getObject()),(int) (0),(int) (Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
if (_configdata.Buttons==0) { 
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-Double.parseDouble(_ad_height)));
 }else 
{ if (_configdata.SquareButtons && _configdata.CallingActivity.getHeight()>_configdata.CallingActivity.getWidth()) { 
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_buttonheight*2-Double.parseDouble(_ad_height)));
 }else {
_panels.HolderPanel.AddView((android.view.View)(_panels.StimuliPanel.getObject()),(int) (0),(int) (_panels.TopPanel.getHeight()+Double.parseDouble(_ad_height)),_configdata.CallingActivity.getWidth(),(int) (_configdata.CallingActivity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_buttonheight-Double.parseDouble(_ad_height)));
 }};
// Here the two-row case tests only SquareButtons and portrait, not the button count.
if (_configdata.SquareButtons && _configdata.CallingActivity.getHeight()>_configdata.CallingActivity.getWidth()) { 
_panels.HolderPanel.AddView((android.view.View)(_panels.ButtonPanel.getObject()),(int) (0),(int) (_panels.StimuliPanel.getTop()+_panels.StimuliPanel.getHeight()),_configdata.CallingActivity.getWidth(),(int) (_buttonheight*2));
 }else {
_panels.HolderPanel.AddView((android.view.View)(_panels.ButtonPanel.getObject()),(int) (0),(int) (_panels.StimuliPanel.getTop()+_panels.StimuliPanel.getHeight()),_configdata.CallingActivity.getWidth(),_buttonheight);
 };
_panels.HolderPanel.setColor(_configdata.BackColor);
if (_configdata.WithTime) { 
_panels.TopPanel.LoadLayout("timescore",ba);
 }else {
if (_configdata.WithSequence) { 
_panels.TopPanel.LoadLayout("sequencescore",ba);
 }else {
_panels.TopPanel.LoadLayout("errorscore",ba);
 };
 };
if (_configdata.Buttons==4) { 
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.SquareButtons)) { 
_panels.ButtonPanel.LoadLayout("fourbutton",ba);
 }else {
_panels.ButtonPanel.LoadLayout("fourbuttonsquare",ba);
 };
 }else {
_panels.ButtonPanel.LoadLayout("twobutton",ba);
 };
_panels.StimuliPanel.LoadLayout("stimuli",ba);
_pnltimescore.setColor(_configdata.BaseColor);
if (_configdata.WithTime) { 
if (anywheresoftware.b4a.keywords.Common.Not(_testing)) { 
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(_configdata.GameTime));
 }else {
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(10));
 };
_ongoinggameinfo.TimeLeft = (int) (Double.parseDouble(_timelbl.getText()));
 }else {
if (_configdata.WithSequence) { 
_labelsextra._autosizetext(ba,_sequencecount,BA.NumberToString(_configdata.StartSequence));
 }else {
_labelsextra._autosizetext(ba,_timelbl,BA.NumberToString(0));
 };
 };
_setupbuttons();
restore: {
try { 
_data_restore();
anywheresoftware.b4a.keywords.Common.LogImpl("821758047","location="+_statusdata.Location,0);
// stale or unfinished sessions go back to the how-to screen
if (DateTime.getNow()-_statusdata.LastPersist>10000 || (_statusdata.Location.equals("howto"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.Location.equals("start"))) { 
_showhowto();
break restore;
 };
 };
switch (BA.switchObjectToInt(_statusdata.Location,"gamecompleted","instructions","topscores","ingame")) {
case 0:
_show_results();
 break;
case 1:
_instructions_click();
 break;
case 2:
_topscores_click();
 break;
case 3:
 break;
default:
_statusdata.Location = "start";
 break;
}
;
 } 
       catch (Exception e1241) {
			ba.setLastException(e1241);
_showhowto();
 };
}
if (anywheresoftware.b4a.keywords.Common.Not(_configdata.WithSequence)) { 
_labelsextra._autosizetext(ba,_scorelbl,"0");
 }else {
_labelsextra._autosizetext(ba,_currentscore,"0");
 };
_views_applytextshadow();
// The ad is shown only when the reserved height equals 50 dip, compared as text.
if (_main2._adsenabled && _ad_height.equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))))) { 
_ad._initialize(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_configdata.CallingActivity.getObject())),_main2._admobbannerid,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_ad._show_ad_at(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
public String  _vol_down() throws Exception{
// stream 3 is the music stream; step by a tenth of the maximum
_phonevolume.SetVolume((int) (3),(int) (_phonevolume.GetVolume((int) (3))-_phonevolume.GetMaxVolume((int) (3))*.1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _vol_up() throws Exception{
// With a maximum of 15, each step is 1.5 and the int cast truncates: level 7 goes to 8 here and to
// 5 in _vol_down. True asks the system to show its volume display.
_phonevolume.SetVolume((int) (3),(int) (_phonevolume.GetVolume((int) (3))+_phonevolume.GetMaxVolume((int) (3))*.1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs when the web view dialog closes. A paused game resumes at once; otherwise Location returns
 * to "start".
 */
public String  _wvd_closed() throws Exception{
if (_statusdata.Paused) { 
_resume_click();
 }else {
_statusdata.Location = "start";
 };
return "";
}
/**
 * Fast path for the subs that reach this object by name. It stores the sender first, so Sender(ba)
 * inside _response_click returns the pressed view. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// ClearPanelFeedback arrives with its argument array wrapped as the first element, which is
// unwrapped here.
if (BA.fastSubCompare(sub, "CLEARPANELFEEDBACK"))
	return _clearpanelfeedback((Object[]) args[0]);
if (BA.fastSubCompare(sub, "FEEDBACKONLYTMR_TICK"))
	return _feedbackonlytmr_tick();
if (BA.fastSubCompare(sub, "RESPONSE_CLICK"))
	return _response_click();
if (BA.fastSubCompare(sub, "WVD_CLOSED"))
	return _wvd_closed();
return BA.SubDelegator.SubNotFound;
}
/**
 * Configuration filled in by the calling game before _initialize. Its fields steer the layout
 * (Buttons, SquareButtons, TopWhite), the mode (WithTime, WithSequence, AnswerByVal,
 * PersistViews), the timing, and the names used for persistence and callbacks.
 */
public static class _gamedatainfo{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.ActivityWrapper CallingActivity;
/**
 * Target of every callback by name: Event, CreateStimuliViews, answered, Response_Click,
 * activity_create and globals.
 */
public Object CallingObject;
public String CallingActivityName;
/**
 * Part of every persistence key, so two games configured with the same GameName share saved state.
 */
public String GameName;
public String TopScoresString;
/**
 * Number of answer buttons; the layout code handles 0, 1, 2 and 4.
 */
public int Buttons;
public boolean SquareButtons;
public int BaseColor;
public int BackColor;
public int TextColor;
public int TextSize;
public boolean WithTextShadow;
public boolean WithTime;
public boolean AnswerByVal;
/**
 * Duration of the feedback display in ms, used by FeedbackTmr and by the two delayed feedback
 * helpers.
 */
public int FeedbackMs;
/**
 * Gap in ms between the end of feedback and the next trial; ISITimer fires once after it and then
 * disables itself.
 */
public int ISIMs;
public boolean PersistViews;
public int NumConditions;
public boolean WithSequence;
public int StartSequence;
/**
 * Added to the score on a wrong answer, so a penalty has to be given as a negative number.
 */
public int IncorrectDecrement;
public int GameTime;
/**
 * Name of the caller's sub that is raised for each trial with the trial number and a resuming
 * flag.
 */
public String Event;
public String HowToText;
public String Skills;
/**
 * When true, _data_restore ignores saved state once and then clears this flag.
 */
public boolean FirstTime;
/**
 * An untimed game ends when CurrentTrial reaches this count.
 */
public int TrialCount;
public boolean Results_Suppress_Accuracy;
/**
 * A positive score equal to this value earns the perfect-score header.
 */
public int MaxScore;
public String AmazonID;
public boolean DarkButtonText;
public boolean TopWhite;
public void Initialize() {
IsInitialized = true;
CallingActivity = new anywheresoftware.b4a.objects.ActivityWrapper();
CallingObject = new Object();
CallingActivityName = "";
GameName = "";
TopScoresString = "";
Buttons = 0;
SquareButtons = false;
BaseColor = 0;
BackColor = 0;
TextColor = 0;
TextSize = 0;
WithTextShadow = false;
WithTime = false;
AnswerByVal = false;
FeedbackMs = 0;
ISIMs = 0;
PersistViews = false;
NumConditions = 0;
WithSequence = false;
StartSequence = 0;
IncorrectDecrement = 0;
GameTime = 0;
Event = "";
HowToText = "";
Skills = "";
FirstTime = false;
TrialCount = 0;
Results_Suppress_Accuracy = false;
MaxScore = 0;
AmazonID = "";
DarkButtonText = false;
TopWhite = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _gamepanels{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper HolderPanel;
public anywheresoftware.b4a.objects.PanelWrapper StartPanel;
public anywheresoftware.b4a.objects.PanelWrapper TopPanel;
public anywheresoftware.b4a.objects.PanelWrapper StimuliPanel;
public anywheresoftware.b4a.objects.PanelWrapper ButtonPanel;
public anywheresoftware.b4a.objects.PanelWrapper HowToPanel;
public anywheresoftware.b4a.objects.PanelWrapper MessagePanel;
public void Initialize() {
IsInitialized = true;
HolderPanel = new anywheresoftware.b4a.objects.PanelWrapper();
StartPanel = new anywheresoftware.b4a.objects.PanelWrapper();
TopPanel = new anywheresoftware.b4a.objects.PanelWrapper();
StimuliPanel = new anywheresoftware.b4a.objects.PanelWrapper();
ButtonPanel = new anywheresoftware.b4a.objects.PanelWrapper();
HowToPanel = new anywheresoftware.b4a.objects.PanelWrapper();
MessagePanel = new anywheresoftware.b4a.objects.PanelWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Location takes the values howto, start, ingame, instructions, topscores, topscores-end and
 * gamecompleted; _viewscreate routes on it.
 */
public static class _statusdatainfo{
public boolean IsInitialized;
public boolean Paused;
public boolean Playing;
public String Location;
/**
 * Time of the last save in milliseconds, as read back by _data_restore.
 */
public long LastPersist;
public void Initialize() {
IsInitialized = true;
Paused = false;
Playing = false;
Location = "";
LastPersist = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The three timers stay null until Initialize, which _start_click and _resume_click call.
 */
public static class _gametimers{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.Timer TickingTmr;
public anywheresoftware.b4a.objects.Timer FeedbackTmr;
public anywheresoftware.b4a.objects.Timer ISITimer;
public void Initialize() {
IsInitialized = true;
TickingTmr = new anywheresoftware.b4a.objects.Timer();
FeedbackTmr = new anywheresoftware.b4a.objects.Timer();
ISITimer = new anywheresoftware.b4a.objects.Timer();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _ongoinggamedata{
public boolean IsInitialized;
public int currentscore;
public int CurrentCorrect;
public int CurrentIncorrect;
public int CurrentTrial;
public boolean LastCorrect;
public int CurrentSequence;
public String CurrentAnswer;
/**
 * Seconds left, as last read from the time label.
 */
public int TimeLeft;
public String LastResult;
public void Initialize() {
IsInitialized = true;
currentscore = 0;
CurrentCorrect = 0;
CurrentIncorrect = 0;
CurrentTrial = 0;
LastCorrect = false;
CurrentSequence = 0;
CurrentAnswer = "";
TimeLeft = 0;
LastResult = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Four numbers and, in _extralistdata, four lists that the hosting game may use; _data_persist
 * saves all of them and _data_restore reads them back.
 */
public static class _extradata{
public boolean IsInitialized;
public int ExtraNum1;
public int ExtraNum2;
public int ExtraNum3;
public int ExtraNum4;
public void Initialize() {
IsInitialized = true;
ExtraNum1 = 0;
ExtraNum2 = 0;
ExtraNum3 = 0;
ExtraNum4 = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _extralistdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List List1;
public anywheresoftware.b4a.objects.collections.List List2;
public anywheresoftware.b4a.objects.collections.List List3;
public anywheresoftware.b4a.objects.collections.List List4;
public void Initialize() {
IsInitialized = true;
List1 = new anywheresoftware.b4a.objects.collections.List();
List2 = new anywheresoftware.b4a.objects.collections.List();
List3 = new anywheresoftware.b4a.objects.collections.List();
List4 = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
