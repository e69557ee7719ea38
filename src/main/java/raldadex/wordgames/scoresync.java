/*
 * Uploads locally stored scores that are not yet marked synced to a remote server in one HTTP
 * POST, then records the outcome. On each service start, _send_unsynced reads SCORES joined with
 * GAMERS where SYNCED='NO', _send_offline_scores turns every row map into a quoted VALUES tuple,
 * and _executeremotequery posts the joined text under task id 2. The shared OkHttp client later
 * calls _hc_responsesuccess or _hc_responseerror, which either mark the scores synced or schedule
 * a retry, and set the syncatstart flag to match. _hc and _timeout stay null until
 * _process_globals creates them, and the static handlers reach other modules through mostCurrent,
 * so they need a live service instance.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;

public class scoresync extends  android.app.Service{
	/**
	 * Forwards any broadcast to this service by starting it, and stores the received intent as the
	 * extra "b4a_internal_intent".
	 */
	public static class scoresync_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (scoresync) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, scoresync.class);
			// With a null intent the service is still started, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers below dereference it to reach
     * the starter and misc modules.
     */
    static scoresync mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return scoresync.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is created once per process, so a later onCreate reuses it and skips the
        // global setup in this block.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "raldadex.wordgames", "raldadex.wordgames.scoresync");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a
                // RuntimeException and aborts service creation.
                Class<?> rc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                rc.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name, which is how handleStart later finds
            // "service_start" in htSubs.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.wordgames.scoresync",
					processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; onStartCommand's queued
        // runnable raises it instead, just before handling the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (scoresync) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);

    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper will not run the start now, the queued runnable raises service_create
    	// first and then handleStart, so the client is initialized before scores are sent.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
	        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (scoresync) Create **");
                    scoresync.processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the process is killed the service is not restarted on its own; retries
		// come from the schedule set in _hc_responseerror.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (scoresync) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A handler that takes a parameter receives the start intent wrapped; _service_start
    		// takes one, so this branch is the one used here.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (scoresync) Destroy **");
    	// The destroy event is raised before service and mostCurrent are cleared, so its handler
    	// can still use them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A 120000 ms timer armed on each start; its tick only disables it again.
 */
public static anywheresoftware.b4a.objects.Timer _timeout = null;
  public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * Moves from Idle to Sending, then to Synced or Unsynced when task 2 answers.
 */
public static String _jobstatus = "";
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
 * The request body is the VALUES text encoded as UTF-8; the reply arrives later through the hc
 * events with the same task id. If building or executing throws, the exception is recorded, no
 * response event follows, and "" is returned either way.
 */
public static String  _executeremotequery(String _sql,int _taskid) throws Exception{
try {
		anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _nr = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_nr.InitializePost2("https://scores.example/php_wordgames/addscores.php",_sql.getBytes("UTF8"));
_hc.Execute(processBA,_nr,_taskid);
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
if (true) return "";
 };
return "";
}
/**
 * Only task 2 sets Unsynced. The release sits inside the try, while scheduling the retry and
 * setting syncatstart to true run for every task id, even if the release throws.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
try {

// task 2 is the upload of unsynced scores
if (_taskid==2) { 
_jobstatus = "Unsynced";};
_response.Release();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
// retry later
mostCurrent._misc._schedule_sync(processBA);
mostCurrent._starter._globalkvs._put("syncatstart",(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Any other task id only releases the response; for task 2 the database marks its scores synced
 * and syncatstart is cleared.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_response.Release();
if (_taskid==2) { 
mostCurrent._starter._db._scores_synced();
_jobstatus = "Synced";
mostCurrent._starter._globalkvs._put("syncatstart",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
return "";
}
public static String  _process_globals() throws Exception{
_timeout = new anywheresoftware.b4a.objects.Timer();
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_jobstatus = "Idle";
return "";
}
/**
 * Builds one text of tuples from the list, e.g. two maps give "('g1', …, 'en'), ('g2', …, 'en')"
 * once the final comma is trimmed. Called only with a non-empty list; an empty one would post
 * nothing and leave the status at Sending.
 */
public static String  _send_offline_scores(anywheresoftware.b4a.objects.collections.List _offlinescores) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapi = null;
String _game = "";
String _level = "";
String _name = "";
String _uniqueid = "";
String _age = "";
String _score1 = "";
String _score2 = "";
String _version = "";
String _vals = "";
de.amberhome.locale.AHLocale _l = null;
_jobstatus = "Sending";
_vals = "";
_i = 0;
_game = "";
_level = "";
_name = "";
_uniqueid = "";
_score1 = "";
_score2 = "";
_version = "";
_age = "";
// Supplies the ISO code that is appended as the last field of every tuple.
_l = new de.amberhome.locale.AHLocale();
_l.Initialize();
try { if (_offlinescores.getSize()>0) { 
{
final int step21 = 1;
final int limit21 = (int) (_offlinescores.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_mapi = new anywheresoftware.b4a.objects.collections.Map();
// Each list element must be a map; a failed cast jumps to the catch below, and nothing is sent.
_mapi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_offlinescores.Get(_i)));
_game = BA.ObjectToString(_mapi.Get((Object)("game")));
_level = BA.ObjectToString(_mapi.Get((Object)("level")));
// quotes doubled so the name stays inside its SQL string literal
_name = BA.ObjectToString(_mapi.Get((Object)("name"))).replace("'", "''");
_uniqueid = BA.ObjectToString(_mapi.Get((Object)("uniqueid")));
_age = BA.ObjectToString(_mapi.Get((Object)("age")));
_score1 = BA.ObjectToString(_mapi.Get((Object)("score1")));
_score2 = BA.ObjectToString(_mapi.Get((Object)("score2")));
_version = BA.ObjectToString(_mapi.Get((Object)("version")));
// one SQL VALUES tuple per score, including the play count and the device locale
_vals = _vals+"('"+_game+"', '"+_level+"', '"+_name+"', '"+_uniqueid+"', '', '"+_age+"', '"+_score1+"', '"+_score2+"', '"+_version+"', '"+BA.NumberToString(mostCurrent._starter._db._get_times_played2(BA.ObjectToString(_mapi.Get((Object)("game"))),BA.ObjectToString(_mapi.Get((Object)("gamedate"))),BA.ObjectToString(_mapi.Get((Object)("uniqueid"))))+1)+"', '', '"+BA.ObjectToString(_mapi.Get((Object)("gamedate")))+"','"+_l.getISOCode()+"'), ";
 }
};
// drop the trailing ", "
_vals = _vals.substring((int) (0),(int) (_vals.length()-2));
// Task id 2 is what selects the synced and unsynced branches in the response handlers.
_executeremotequery(_vals,2);
 };
 } 
       catch (Exception e51) {
			processBA.setLastException(e51);
	};
return "";
}
public static String  _send_unsynced() throws Exception{
anywheresoftware.b4a.objects.collections.List _unsyncedscores = null;
_unsyncedscores = new anywheresoftware.b4a.objects.collections.List();
// Reads every unsynced score together with the player's age from GAMERS, matched on UNIQUEID.
try { _unsyncedscores = mostCurrent._dbutils2._executelistofmaps(processBA,mostCurrent._starter._db._sql1,"SELECT SCORES.*, GAMERS.AGE FROM SCORES JOIN GAMERS ON SCORES.UNIQUEID=GAMERS.UNIQUEID WHERE SYNCED='NO'",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
// If the query failed because SCORES is missing, the table is created empty, and the method
// returns without recording lastsync.
if (mostCurrent._starter._db._check_table("SCORES")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._db._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SCORES (GAME TEXT, LEVEL TEXT, SCORE1 TEXT, SCORE2 TEXT, SCORE3 TEXT, UNIQUEID TEXT, NAME TEXT, GAMEDATE DATETIME, VERSION TEXT, REMOTEKEY INT, SYNCED TEXT)");};
return "";
 };
if (_unsyncedscores.getSize()>0) { 
_send_offline_scores(_unsyncedscores);
 };
// Recorded as soon as a send is started, or when nothing is pending, before any server reply.
mostCurrent._starter._globalkvs._put("lastsync",(Object)(DateTime.getNow()));
return "";
}
public static String  _service_create() throws Exception{
// Database sync setup runs before the client is initialized.
mostCurrent._starter._db._sync_init();
// The "hc" prefix routes the client's callbacks to _hc_responsesuccess and _hc_responseerror.
_hc.Initialize("hc");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The send starts first; the timer is then armed.
_send_unsynced();
_timeout.Initialize(processBA,"timeout",(long) (120000));
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timeout_tick() throws Exception{
// The tick only switches the timer off; it does not cancel the request or change _jobstatus.
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
