/*
 * Runs as an Android service that sets up process-wide state when the app process starts, and
 * keeps static fields and Google Play game callbacks that other modules can reach. onCreate builds
 * the shared BA once, invokes main's initializeProcessGlobals by reflection and loads the handler
 * table, then raises service_create, which starts ads, crash reporting, the settings store, the
 * database and analytics. Start requests pass from onStartCommand to handleStart, which raises
 * service_start. A successful sign-in starts asynchronous loads whose results come back through
 * the GP_on... events, filling the static ids, leaderboard map and score text that the button
 * handlers use.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;

public class starter extends  android.app.Service{
	/**
	 * Starts the service whenever a broadcast arrives. The received intent is attached under
	 * "b4a_internal_intent" so the service can see what woke it, and it is skipped when null.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
		}
	}

    /**
     * Reassigned on every onCreate, so it points at the newest service instance.
     */
    static starter mostCurrent;
	/**
	 * Created once per process in onCreate and used by every static handler below to raise events
	 * and show dialogs, so it must exist before any of them run.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The null check keeps process-level setup from running again when Android recreates the
        // service in the same process; only the ServiceHelper and the service reference are
        // refreshed each time.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "raldadex.wordgames", "raldadex.wordgames.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Reflection calls the package's main class initializeProcessGlobals; any failure
                // is rethrown unchecked, so creation stops instead of going on with unset globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            // Fills the handler table (htSubs) that handleStart later checks for a service_start
            // handler.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.wordgames.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs start requests that onStartCommand queued while creation was still pending.
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older onStart entry point forwards here so both paths share one start routine.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// StarterHelper.onStartCommand either runs handleStart through the first runnable or
    	// returns false; in the false case the second runnable is queued and later raises
    	// service_create again, handles the start, then removes itself from the wait list.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
			        BA.LogInfo("** Service (starter) Create **");
			        processBA.raiseEvent(null, "service_create");
					handleStart(intent);  
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		
        // Not sticky, so Android does not restart the service with a null intent after killing it.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
		processBA.raiseEvent(null, "service_taskremoved");
		
	}
    /**
     * Raises service_start only when a handler is registered; its parameter count decides whether
     * an IntentWrapper built from the incoming intent is passed, so handlers with or without a
     * parameter both work.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// No event is raised here, so _service_destroy is never reached through onDestroy.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

 
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding returns null; the service is only ever started, never bound.
		return null;
	}public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static raldadex.wordgames.callsubutils _csu = null;
/**
 * Module that receives the GP_Connected callback; copied into _parentmodule on a successful
 * sign-in.
 */
public static Object _currentmodule = null;
public static String _shared = "";
/**
 * The error and success codes below start at zero and get their distinct values (errors 0 to 4,
 * successes 0 to 2) only in _process_globals, so comparisons against them are meaningful only
 * after it has run.
 */
public static byte _error_connection_failed = (byte)0;
public static byte _error_connection_suspended = (byte)0;
public static byte _error_no_network = (byte)0;
public static byte _error_signin_failed = (byte)0;
public static byte _error_signout = (byte)0;
public static byte _success_signin = (byte)0;
public static byte _success_signout = (byte)0;
public static byte _success_connected = (byte)0;
public static flm.b4a.googleplay.Utils _gputils = null;
public static boolean _gpconnected = false;
public static boolean _debug = false;
public static flm.b4a.googleplay.AchievementsWrapper _achievements = null;
/**
 * Set by GP_onAchievementsLoaded and read by the unlock button and toast; empty means no candidate
 * was found.
 */
public static String _achievementtounlock_id = "";
public static String _achievementwithsteps_id = "";
public static String _achievementwithsteps_name = "";
public static flm.b4a.googleplay.LeaderboardsWrapper _leaderboards = null;
public static String _leaderboard_id = "";
public static String _str10scores = "";
public static String _achievements_dlg = "";
public static String _leaderboards_dlg = "";
/**
 * Maps each leaderboard display name to its id; rebuilt from scratch on every successful metadata
 * load.
 */
public static anywheresoftware.b4a.objects.collections.Map _leaderboardmap = null;
public static Object _parentmodule = null;
public static raldadex.wordgames.crashlytics _cl = null;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static raldadex.wordgames.dbclass _db = null;
public raldadex.wordgames.gamefiles _gamefiles = null;
public raldadex.wordgames.httputils2service _httputils2service = null;
public static b4a.example3.keyvaluestore _globalkvs = null;
/**
 * Returns true for every uncaught error and does nothing else.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _btndisplaytop10_click() throws Exception{
// Depends on _leaderboard_id having been set by GP_onLeaderboardsLoaded; the result is handled
// asynchronously in GP_onScoresLoaded.
_leaderboards.LoadTopScores(_leaderboard_id,(int) (2),(int) (1),(int) (5)).SetResultEvent(processBA,"GP_onScoresLoaded");
return "";
}
public static String  _btnunlockachievement_click() throws Exception{
// Uses the id picked in GP_onAchievementsLoaded; the outcome arrives in GP_onAchievementUnlocked.
_achievements.UnlockImmediate(_achievementtounlock_id).SetResultEvent(processBA,"GP_onAchievementUnlocked");
return "";
}
public static String  _connection_failure(raldadex.wordgames.clsconnection._typerror _error) throws Exception{
// Marks the service disconnected for any failure. The nested checks only log, and only when the
// error is a failed sign-in with code 0; a no-network error and every other error pass silently.
_gpconnected = anywheresoftware.b4a.keywords.Common.False;
if (_error.Error!=_error_no_network) { 
if (_error.Error==_error_signin_failed) { 
if (_error.Code==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("831195142","Connection_Failure: the sign-in dialog has been cancelled by the user.",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
 };
return "";
}
public static String  _connection_success(byte _status_code) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("831260673"," Connection_Success "+BA.NumberToString(_status_code),anywheresoftware.b4a.keywords.Common.Colors.Green);
// Only a sign-in status initializes the wrappers and starts both loads. Any other status,
// _success_connected included, leaves _gpconnected false.
if (_status_code==_success_signin) { 
_parentmodule = _currentmodule;
_achievements.Initialize();
_leaderboards.Initialize();
_achievements.Load(anywheresoftware.b4a.keywords.Common.False).SetResultEvent(processBA,"GP_onAchievementsLoaded");
_leaderboards.LoadLeaderboardMetadata(anywheresoftware.b4a.keywords.Common.False).SetResultEvent(processBA,"GP_onLeaderboardsLoaded");
_gpconnected = anywheresoftware.b4a.keywords.Common.True;
 }else {
_gpconnected = anywheresoftware.b4a.keywords.Common.False;
 };
// GP_Connected is called on _currentmodule for every status, but only if that module defines it,
// so modules without it are skipped without error.
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,_currentmodule,"GP_Connected")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_currentmodule,"GP_Connected");
 };
return "";
}
public static String  _gp_onachievementincremented(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
// StatusCode 0 is treated as success in every GP_on... handler; nonzero results are dropped
// without notice.
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_achievementwithsteps_name+": +1 step"),anywheresoftware.b4a.keywords.Common.False);
// Reloads the list so the cached step achievement is picked again from current progress, and is
// cleared if none has steps left.
_achievements.Load(anywheresoftware.b4a.keywords.Common.False).SetResultEvent(processBA,"GP_onAchievementsLoaded");
 };
return "";
}
public static String  _gp_onachievementsloaded(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
int _cnt = 0;
flm.b4a.googleplay.AchievementWrapper[] _achievementslist = null;
_cnt = 0;
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
// Both ids are reset before the scan, so only achievements in this result can be chosen. When
// several match, the later one in the array overwrites the earlier, so the last match wins.
_achievementslist = (flm.b4a.googleplay.AchievementWrapper[])(_data.Get((Object)("Achievements")));
_achievementtounlock_id = "";
_achievementwithsteps_id = "";
{
final int step10 = 1;
// The limit is length minus 1 with an inclusive bound, so an empty array skips the loop and both
// ids stay empty.
final int limit10 = (int) (_achievementslist.length-1);
_cnt = (int) (0) ;
for (;_cnt <= limit10 ;_cnt = _cnt + step10 ) {
if (_debug) { 
anywheresoftware.b4a.keywords.Common.LogImpl("831326223","Achievement "+""+"\""+_achievementslist[_cnt].getName()+"\""+": "+BA.NumberToString(_achievementslist[_cnt].getType())+" "+_achievementslist[_cnt].getDescription(),(int) (0));
 };
// type 0 with state 2 is remembered for unlocking; type 1 with steps left for incrementing
if (_achievementslist[_cnt].getType()==0 && _achievementslist[_cnt].getState()==2) { 
_achievementtounlock_id = _achievementslist[_cnt].getAchievementId();
 }else if(_achievementslist[_cnt].getType()==1 && _achievementslist[_cnt].getCurrentSteps()<_achievementslist[_cnt].getTotalSteps()) { 
_achievementwithsteps_id = _achievementslist[_cnt].getAchievementId();
_achievementwithsteps_name = _achievementslist[_cnt].getName();
 };
 }
};
 };
return "";
}
public static String  _gp_onachievementunlocked(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
// Reloads after an unlock so _achievementtounlock_id moves to the next eligible achievement or
// becomes empty.
_achievements.Load(anywheresoftware.b4a.keywords.Common.False).SetResultEvent(processBA,"GP_onAchievementsLoaded");
 };
return "";
}
public static String  _gp_onleaderboardsloaded(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
int _cnt = 0;
flm.b4a.googleplay.LeaderboardWrapper[] _leaderboardslist = null;
_cnt = 0;
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
_leaderboardslist = (flm.b4a.googleplay.LeaderboardWrapper[])(_data.Get((Object)("Leaderboards")));
_leaderboard_id = "";
// Re-initializing drops the previous entries. _leaderboard_id ends as the id of the last board in
// the array: with boards A then B it holds B's id, and with none it stays empty.
_leaderboardmap.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_leaderboardslist.length-1);
_cnt = (int) (0) ;
for (;_cnt <= limit10 ;_cnt = _cnt + step10 ) {
_leaderboardmap.Put((Object)(_leaderboardslist[_cnt].getDisplayName()),(Object)(_leaderboardslist[_cnt].getLeaderboardId()));
_leaderboard_id = _leaderboardslist[_cnt].getLeaderboardId();
 }
};
 };
return "";
}
public static String  _gp_onmorescoresloaded(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
int _cnt = 0;
flm.b4a.googleplay.LeaderboardScoreWrapper[] _scoreslist = null;
flm.b4a.googleplay.LeaderboardScoreWrapper _scorerow = null;
_cnt = 0;
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
_scoreslist = (flm.b4a.googleplay.LeaderboardScoreWrapper[])(_data.Get((Object)("Scores")));
_str10scores = "";
{
final int step6 = 1;
final int limit6 = (int) (_scoreslist.length-1);
_cnt = (int) (0) ;
for (;_cnt <= limit6 ;_cnt = _cnt + step6 ) {
_scorerow = _scoreslist[_cnt];
// A separator goes before every row but the first. For example, two rows give "1. 500 _ X", then
// CRLF, then "2. 400 _ Y", with no trailing separator.
if (_cnt>0) { 
_str10scores = _str10scores+anywheresoftware.b4a.keywords.Common.CRLF;};
_str10scores = _str10scores+_scorerow.getDisplayRank()+". "+_scorerow.getDisplayScore()+" _ "+_scorerow.getScoreHolderDisplayName();
 }
};
// The rebuilt text is shown in a modal message box titled "Top 10"; nothing is shown on a nonzero
// status.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_str10scores),BA.ObjectToCharSequence("Top 10"),processBA);
 };
return "";
}
public static String  _gp_onrawscoresubmitted(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
flm.b4a.googleplay.ScoreSubmissionDataWrapper _scoredata = null;
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
_scoredata = (flm.b4a.googleplay.ScoreSubmissionDataWrapper)(_data.Get((Object)("ScoreData")));
// IsNewBest and GetFormattedScore both take the same argument 2 that LoadTopScores passes first,
// so the message reflects that one score category.
if (_scoredata.IsNewBest((int) (2))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added. New best score="+_scoredata.GetFormattedScore((int) (2))),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unchanged. Current score="+_scoredata.GetFormattedScore((int) (2))),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _gp_onscoresloaded(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
flm.b4a.googleplay.LeaderboardScoreWrapper[] _scoreslist = null;
int _cnt = 0;
flm.b4a.googleplay.LeaderboardScoreWrapper _scorerow = null;
_cnt = 0;
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
_scoreslist = (flm.b4a.googleplay.LeaderboardScoreWrapper[])(_data.Get((Object)("Scores")));
// Builds the text from the first page but does not show it; it then requests more scores from the
// returned ScoreBuffer, and GP_onMoreScoresLoaded rebuilds _str10scores from scratch and displays
// it.
_str10scores = "";
{
final int step6 = 1;
final int limit6 = (int) (_scoreslist.length-1);
_cnt = (int) (0) ;
for (;_cnt <= limit6 ;_cnt = _cnt + step6 ) {
_scorerow = _scoreslist[_cnt];
if (_cnt>0) { 
_str10scores = _str10scores+anywheresoftware.b4a.keywords.Common.CRLF;};
_str10scores = _str10scores+_scorerow.getDisplayRank()+". "+_scorerow.getDisplayScore()+" _ "+_scorerow.getScoreHolderDisplayName();
 }
};
_leaderboards.LoadMoreScores(_data.Get((Object)("ScoreBuffer")),(int) (5),(int) (0)).SetResultEvent(processBA,"GP_onMoreScoresLoaded");
 };
return "";
}
public static String  _gp_onstandardscoresubmitted(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
flm.b4a.googleplay.ScoreSubmissionDataWrapper _scoredata = null;
if ((int) BA.ObjectToNumber(_data.Get((Object)("StatusCode")))==0) { 
_scoredata = (flm.b4a.googleplay.ScoreSubmissionDataWrapper)(_data.Get((Object)("ScoreData")));
// Same handling as the raw submission callback: a toast reports either a new best or the unchanged
// current score.
if (_scoredata.IsNewBest((int) (2))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added. New best score="+_scoredata.GetFormattedScore((int) (2))),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unchanged. Current score="+_scoredata.GetFormattedScore((int) (2))),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _gpc_onactivityresult(String _Event,int _EventCode,Object _EventData) throws Exception{
// Logs the result only in debug mode; _debug is set to false in _process_globals.
if (_debug) { 
anywheresoftware.b4a.keywords.Common.LogImpl("831457281","GPC_onActivityResult: "+_Event+" "+BA.NumberToString(_EventCode)+" "+BA.ObjectToString(_EventData),anywheresoftware.b4a.keywords.Common.Colors.Blue);};
return "";
}
/**
 * Reflection walks from processBA to the current activity, then to its window, and adds or clears
 * FLAG_KEEP_SCREEN_ON. The flag goes in as a decimal string with the "java.lang.int" type name
 * because RunMethod2 takes string arguments.
 */
public static String  _keepscreenon(boolean _on) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetActivity(processBA));
_r.Target = _r.RunMethod("getWindow");
if (_on) { 
_r.RunMethod2("addFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 }else {
_r.RunMethod2("clearFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 };
return "";
}
/**
 * Assigns every static field its starting value and creates the wrapper objects used by the
 * handlers above; _gputils is created twice and the second instance replaces the first.
 */
public static String  _process_globals() throws Exception{
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_csu = new raldadex.wordgames.callsubutils();
_currentmodule = new Object();
_shared = "";
_error_connection_failed = (byte) (0);
_error_connection_suspended = (byte) (1);
_error_no_network = (byte) (2);
_error_signin_failed = (byte) (3);
_error_signout = (byte) (4);
_success_signin = (byte) (0);
_success_signout = (byte) (1);
_success_connected = (byte) (2);
_gputils = new flm.b4a.googleplay.Utils();
_gpconnected = false;
_debug = anywheresoftware.b4a.keywords.Common.False;
_gputils = new flm.b4a.googleplay.Utils();
_achievements = new flm.b4a.googleplay.AchievementsWrapper();
_achievementtounlock_id = "";
_achievementwithsteps_id = "";
_achievementwithsteps_name = "";
_leaderboards = new flm.b4a.googleplay.LeaderboardsWrapper();
_leaderboard_id = "";
_str10scores = "";
_achievements_dlg = "Achievements";
_leaderboards_dlg = "Leaderboards";
_leaderboardmap = new anywheresoftware.b4a.objects.collections.Map();
_parentmodule = new Object();
_cl = new raldadex.wordgames.crashlytics();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_db = new raldadex.wordgames.dbclass();
_globalkvs = new b4a.example3.keyvaluestore();
return "";
}
/**
 * Order matters: the context is built before crash reporting gets it, and settings are kept in
 * "wgsettings.txt" in the internal directory. The database object is initialized only if it is not
 * already, and the local databases are opened if either SQL handle is closed.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper().Initialize();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_cl._initialize(processBA,_context);
_shared = _rp.GetSafeDirDefaultExternal("shared");
_globalkvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"wgsettings.txt");
if (anywheresoftware.b4a.keywords.Common.Not(_db.IsInitialized())) { 
_db._initialize(processBA);};
if (anywheresoftware.b4a.keywords.Common.Not(_db._sql1.IsInitialized()) || anywheresoftware.b4a.keywords.Common.Not(_db._sqlnorms.IsInitialized())) { 
_db._local_db_init();};
_analytics.Initialize();
_csu._initialize(processBA);
return "";
}
/**
 * Empty: onDestroy raises no event, so this handler has nothing to do.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Empty, so handleStart's service_start call has no effect beyond logging.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
