/*
 * Runs the games menu on the same B4A activity host as main, with the menu's logic in the subs
 * after the field list. activity_create restores the player and language once per process, builds
 * a title label and a games panel, and loads the gameseq rows into _games. flexgrid then calls
 * CreateGameItem for each tile, which wraps the game in a gamepanel. Tiles are rebuilt through
 * _refreshgames: directly while the activity is showing, otherwise by setting _tilesstale so the
 * next resume does it. Static fields live for the whole process, while _globals reallocates the
 * view fields for each instance. initializeProcessGlobals calls main's copy by reflection, so the
 * process globals run once whichever activity starts first.
 */
package raldadex.wordgames;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The games menu: one gamepanel tile per game of gameseq, laid out with flexgrid, plus the
 * floating menu (player, language, scores, backup, store pages). It also sets up the player, the
 * store (purchase check) and the Google Play connection once per process.
 */
public class main2 extends Activity implements B4AActivity{
	public static main2 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The lifecycle code down to onRequestPermissionsResult follows the same rules as main's.
		// Only the module name in the logs and the BA differs.
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.wordgames", "raldadex.wordgames.main2");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main2).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Uses the same 5 ms polling for a measured layout as main.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The view objects from _globals must exist before activity_create adds them to the activity.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "raldadex.wordgames", "raldadex.wordgames.main2");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.wordgames.main2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main2.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main2) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up "<package>.main" by name and invokes its initializeProcessGlobals, so main's flag
     * decides whether the globals run. A missing class or method, or an exception inside, is
     * wrapped in a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
// Creates of this activity in this process. The games close (or exit) while it is 0, i.e. when they
// were not reached through this menu.
public static int _runcount = 0;
// True until the store reports a purchase (Enable_Purchased_Features).
public static boolean _adsenabled = false;
public static anywheresoftware.b4a.objects.collections.List _smallads = null;
/**
 * Reset to False on each create, and set to True when a pause reports UserClosed.
 */
public static boolean _exiting = false;
public static String _admobbannerid = "";
public static storeclass _store = null;
public static clsconnection _conn = null;
// The listed games (_gameinfo), in the order of the menu.
public static anywheresoftware.b4a.objects.collections.List _games = null;
// Set on pause: the tiles are rebuilt on the next resume, with the scores of the games played since.
public static boolean _tilesstale = false;
/**
 * Maintained by _webdialog_showing and _webdialog_closed.
 */
public static boolean _webdialogshowing = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgames = null;
/**
 * _layoutgames replaces this with a new flexgrid each time, so it always belongs to the tiles
 * currently shown.
 */
public flexgrid _grid = null;
/**
 * Holds the gamepanel of each tile in grid order. _layoutgames clears it and CreateGameItem fills
 * it.
 */
public anywheresoftware.b4a.objects.collections.List _gamepanels = null;
public dbuiclass _dbui = null;
public customfloatingmenubutton _fmb = null;
public reviewbugger2 _rb = null;
/**
 * Parallel lists: the same index holds an item's key and its translated text. Menu_Click switches
 * on the key, so the positions may shift without harm. For example, "rate" sits at index 5 when
 * ads are enabled and at 4 when "pro" is left out.
 */
public anywheresoftware.b4a.objects.collections.List _menukeys = null;
public anywheresoftware.b4a.objects.collections.List _menutexts = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.wordgames.main _main = null;
public raldadex.wordgames.changelog _changelog = null;
public raldadex.wordgames.misc _misc = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
_exiting = anywheresoftware.b4a.keywords.Common.False;
// Records in starter that this menu is now the current module.
mostCurrent._starter._currentmodule = getObject();
// Once per process: the stored player and language, and a score upload that failed last time.
if (_firsttime) { 
_restoreplayer();
// Only a stored True starts scoresync. A missing key falls back to False.
if ((mostCurrent._starter._globalkvs._getdefault("syncatstart",(Object)(anywheresoftware.b4a.keywords.Common.False))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._scoresync.getObject()));};
 };
if (mostCurrent._starter._db._darkmode) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// Title bar (50dip) with the player's name, the tiles below it.
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (139)));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle.setTextSize((float) (20));
// The label spans the full width and is 50 dip high. The panel starts below it and takes the rest
// of the height. At density 2, DipToCurrent(50) is 100 px, so on a 1280 px activity the panel is
// 1180 px high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Wraps the same label view so its text can be centred both ways.
anywheresoftware.b4a.objects.B4XViewWrapper _titleview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titleview.setObject((java.lang.Object)(mostCurrent._lbltitle.getObject()));
_titleview.SetTextAlignment("CENTER","CENTER");
mostCurrent._pnlgames.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlgames.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// dbuiclass gets the activity's root view as its parent panel.
mostCurrent._dbui._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),getObject());
// Score data is read before the list and tiles are built, which is the same order _refreshgames
// uses.
mostCurrent._starter._db._get_score_data();
_loadgamelist();
_layoutgames();
_settitle();
// The menu is added last, so that it lies above the tiles.
_buildmenu();
// The purchase check (storeclass answers Enable_Purchased_Features or No_Purchased_Features) and the
// Google Play connection (clsconnection answers starter's Connection_Success or
// Connection_Failure), once per process.
if (anywheresoftware.b4a.keywords.Common.Not(_store.IsInitialized())) { 
// _store and _conn are process statics that survive activity recreation. The IsInitialized checks
// keep them from being set up a second time.
_store._initialize(processBA,getObject(),"YOUR_GOOGLE_PLAY_LICENSE_KEY");};
if (anywheresoftware.b4a.keywords.Common.Not(_conn.IsInitialized())) { 
_conn._initialize(processBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,(Object)(mostCurrent._starter.getObject()),"Connection_Success","Connection_Failure",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_conn._autoconnect();
 };
// The tiles were just built, so any earlier staleness no longer applies.
_tilesstale = anywheresoftware.b4a.keywords.Common.False;
_runcount = (int) (_runcount+1);
// With no stored player, set_name2 asks for one (name, then age); a stored one is loaded silently.
if (_firsttime) { 
// The resumable sub returns at its first Wait For, so create finishes before the player dialogs
// do, and the tiles refresh once they close.
_chooseplayer(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause marks the tiles stale. The scroll position is saved under "main2", the key that
// _layoutgames restores.
_tilesstale = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._grid.IsInitialized()) { 
mostCurrent._grid._savescrollposition("main2");};
if (_userclosed) { 
_exiting = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public static String  _activity_resume() throws Exception{
// Back from a game (or another screen): new scores, so the percentile bars are drawn again. Then
// the prompts, which come after a game (dbclass._review_bugger_location): rating when the last
// standard score reached the threshold, then the upgrade offer (reviewbugger2 shows each at most
// once a day).
if (_tilesstale) { 
_tilesstale = anywheresoftware.b4a.keywords.Common.False;
_refreshgames();
// reviewbugger2 is set up again on each rebuild with the current _lastssscore, truncated to int,
// so _checkshow compares the latest score and not the one from create.
mostCurrent._rb._initialize(mostCurrent.activityBA,getObject(),"Word Games",(int) (mostCurrent._starter._db._lastssscore),mostCurrent._starter._db._ratethreshhold);
mostCurrent._rb._checkshow();
 };
return "";
}
// Raised by reviewbugger2 when its rating check is over; the upgrade offer follows unless the app
// was just rated.
public static String  _rb_finished(boolean _rated) throws Exception{
// The event can arrive after the menu has paused, in which case no upgrade offer is shown.
if (anywheresoftware.b4a.keywords.Common.Not(_rated) && mostCurrent != null) { 
mostCurrent._rb._doupgradebugger((int) (0));};
return "";
}
public static String  _globals() throws Exception{
// Only constructs the objects. activity_create then calls Initialize on the views and adds them to
// the activity.
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlgames = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._grid = new flexgrid();
mostCurrent._gamepanels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dbui = new dbuiclass();
mostCurrent._fmb = new customfloatingmenubutton();
mostCurrent._rb = new reviewbugger2();
mostCurrent._menukeys = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._menutexts = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _process_globals() throws Exception{
_runcount = 0;
// Ads stay enabled until storeclass raises Enable_Purchased_Features.
_adsenabled = anywheresoftware.b4a.keywords.Common.True;
_smallads = new anywheresoftware.b4a.objects.collections.List();
_smallads.Initialize();
_smallads.Add((Object)("Google"));
_exiting = anywheresoftware.b4a.keywords.Common.False;
_admobbannerid = "YOUR_ADMOB_BANNER_ID";
// Constructed but not initialized, which is what the IsInitialized checks in activity_create
// depend on.
_store = new storeclass();
_conn = new clsconnection();
_games = new anywheresoftware.b4a.objects.collections.List();
_tilesstale = anywheresoftware.b4a.keywords.Common.False;
_webdialogshowing = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The player of the last session (kept in the settings by dbuiclass and gamepanel) and the language:
 * the one chosen in the menu, else the device's.
 */
public static String  _restoreplayer() throws Exception{
try { 
// A languageoverride of 1 marks a language picked in the menu, and "lang" (default 1) becomes
// langno. Any other value, or any exception, falls back to the device language after the exception
// is recorded.
if (BA.ObjectToNumber(mostCurrent._starter._globalkvs._getdefault("languageoverride",(Object)(0)))==1) { 
mostCurrent._starter._db._langno = (int) (BA.ObjectToNumber(mostCurrent._starter._globalkvs._getdefault("lang",(Object)(1))));
mostCurrent._starter._db._update_language();
 }else {
mostCurrent._starter._db._set_lang_from_device();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._db._set_lang_from_device();
 };
// Both values default to 0 when they were never stored.
mostCurrent._starter._db._uniqueid = BA.ObjectToLongNumber(mostCurrent._starter._globalkvs._getdefault("uniqueid",(Object)(0)));
mostCurrent._starter._db._timesplayed = (int) (BA.ObjectToNumber(mostCurrent._starter._globalkvs._getdefault("timesplayed",(Object)(0))));
return "";
}
/**
 * Reads the games to list (dbclass._loadgames: language, pro < 3, beta, sort order) into _games.
 */
public static String  _loadgamelist() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cur = null;
_gameinfo _g = null;
int _i = 0;
int _langno = 0;
// _loadgames fills _gamescursor, and the rows are copied out of it below.
mostCurrent._starter._db._loadgames();
_cur = mostCurrent._starter._db._gamescursor;
// A langno below 1 is read as 1. For example, langno 0 reads column "lang1", and langno 3 reads
// "lang3", falling back to "lang1" when that cell is null.
_langno = mostCurrent._starter._db._langno<1 ? 1 : mostCurrent._starter._db._langno;
_games.Initialize();
for (_i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
_g = new _gameinfo();
_g.Initialize();
_g.gameid = _cur.GetString("gameid");
_g.topscore = _cur.GetString("topscore");
_g.activity = _cur.GetString("acttxt");
_g.icon = mostCurrent._starter._db._isnull2(_cur.GetString("img"),"brainonly.jpg");
// The name in the current language, else the English one.
_g.description = mostCurrent._starter._db._isnull2(_cur.GetString("lang"+BA.NumberToString(_langno)),_cur.GetString("lang1"));
// The column is numeric text, and null reads as "0". Any non-zero value, such as "2", makes the
// game pro.
_g.pro = Double.parseDouble(mostCurrent._starter._db._isnull2(_cur.GetString("pro"),"0"))!=0;
// The area lookup takes gameid as an int, so "12" becomes 12. A null area becomes an empty string.
_g.area = mostCurrent._starter._db._isnull2(mostCurrent._starter._db._getgamearea((int) (Double.parseDouble(_g.gameid))),"");
// Colours are stored without the '#', and a missing one gives white.
_g.color = mostCurrent._misc._getcolor(mostCurrent.activityBA,"#"+mostCurrent._starter._db._isnull2(_cur.GetString("topbgcolor"),"FFFFFF"));
_games.Add((Object)(_g));
 }
// The cursor is closed once each row has been copied into _games.
_cur.Close();
return "";
}
/**
 * One tile per game in a flexgrid (at least 300 x 180 dip each); the grid calls CreateGameItem for
 * every tile.
 */
public static String  _layoutgames() throws Exception{
// Clears the panel and the tile list and replaces the grid, so repeated calls from a refresh or an
// ad change do not stack tiles.
mostCurrent._pnlgames.RemoveAllViews();
mostCurrent._gamepanels.Initialize();
mostCurrent._grid = new flexgrid();
// An empty list gets a single grey label, 10 dip from the top-left and 20 dip narrower than the
// panel. The method returns before a grid is initialized.
if (_games.getSize()==0) { 
anywheresoftware.b4a.objects.LabelWrapper _empty = new anywheresoftware.b4a.objects.LabelWrapper();
_empty.Initialize(mostCurrent.activityBA,"");
_empty.setText(BA.ObjectToCharSequence(mostCurrent._starter._db._translate("No games found.")));
_empty.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._pnlgames.AddView((android.view.View)(_empty.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._pnlgames.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
 };
mostCurrent._grid._initialize(mostCurrent.activityBA,_games.getSize(),getObject(),mostCurrent._pnlgames,"CreateGameItem",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Restores the position saved under "main2", so the place in the list survives a rebuild.
mostCurrent._grid._restorescrollposition("main2");
return "";
}
/**
 * Raised by flexgrid for each item panel: puts the game's tile (gamepanel) in it. A tap on the tile
 * starts the game's activity (gamepanel._play).
 */
public static String  _creategameitem(int _index,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
_gameinfo _g = null;
gamepanel _gp = null;
// The index is the game's position in _games, so the tiles keep the menu order. The gamepanel
// receives both the activity root view and its item panel with that panel's size.
_g = (_gameinfo)(_games.Get(_index));
_gp = new gamepanel();
_gp._initialize(mostCurrent.activityBA,_g.icon,_g.description,_g.activity,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),_g.topscore,_g.gameid,_g.pro,_itempanel,_itempanel.getWidth(),_itempanel.getHeight(),_g.area,_g.color);
mostCurrent._gamepanels.Add((Object)(_gp));
return "";
}
/**
 * Scores, game list and tiles again (after a game, a player or language change, an import or a
 * purchase). While the menu is not shown this waits for its next resume.
 */
public static String  _refreshgames() throws Exception{
// While the menu is paused or not yet laid out, the rebuild is left to the next resume.
if (mostCurrent == null || mostCurrent.activityBA == null) { 
_tilesstale = anywheresoftware.b4a.keywords.Common.True;
return "";
 };
// The position is saved first so that _layoutgames can return to it.
if (mostCurrent._grid.IsInitialized()) { 
mostCurrent._grid._savescrollposition("main2");};
mostCurrent._starter._db._get_score_data();
_loadgamelist();
_layoutgames();
_settitle();
return "";
}
public static String  _settitle() throws Exception{
// With no player name the title is the translated "Word Games". Otherwise it becomes "Word Games -
// <name>".
if ((mostCurrent._starter._db._playername).equals("")) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._starter._db._translate("Word Games")));
 }else {
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._starter._db._translate("Word Games")+" - "+mostCurrent._starter._db._playername));
 };
return "";
}
/**
 * The floating menu. Each item's text is translated; Menu_Click finds its job by the text.
 */
public static String  _buildmenu() throws Exception{
int _i = 0;
mostCurrent._menukeys.Initialize();
mostCurrent._menutexts.Initialize();
_addmenukey("player","Choose Player");
_addmenukey("language","Language");
_addmenukey("send","Send Scores");
_addmenukey("import","Import Backup");
if (_adsenabled) { 
_addmenukey("pro","Go Ad Free");};
_addmenukey("rate","Rate");
_addmenukey("more","More Apps");
// The menu is sized by the key count. Each item then gets an empty bitmap and its translated text,
// in the same order as the keys.
mostCurrent._fmb._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"Menu",mostCurrent._menukeys.getSize());
for (_i = 0; _i < mostCurrent._menutexts.getSize(); _i++) {
mostCurrent._fmb._addmenuitem(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),BA.ObjectToString(mostCurrent._menutexts.Get(_i)));
 }
mostCurrent._fmb._showmenubutton();
return "";
}
public static String  _addmenukey(String _key,String _text) throws Exception{
mostCurrent._menukeys.Add((Object)(_key));
mostCurrent._menutexts.Add((Object)(mostCurrent._starter._db._translate(_text)));
return "";
}
/**
 * Raised by customfloatingmenubutton with the text of the chosen item.
 */
public static String  _menu_click(Object _value) throws Exception{
int _pos = 0;
anywheresoftware.b4a.objects.collections.List _langs = null;
// Maps the chosen text back to its position, and ignores unknown text. If two translations were
// equal, the first match would win.
_pos = mostCurrent._menutexts.IndexOf(_value);
if (_pos<0) { 
return "";};
// Gives the position of the key among these literals; for example, "import" maps to case 3.
switch (BA.switchObjectToInt(mostCurrent._menukeys.Get(_pos),"player","language","send","import","pro","rate","more")) {
case 0: {
_chooseplayer(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
// The language list comes from the lang column of the langs table. _setlang is called and the
// games refreshed only when that list has at least one entry.
_langs = mostCurrent._starter._db._get_column_to_list_normsdb("lang","langs","",anywheresoftware.b4a.keywords.Common.False);
if (_langs != null && _langs.getSize()>0) { 
mostCurrent._dbui._setlang(_langs,anywheresoftware.b4a.keywords.Common.False);
_refreshgames();
 };
 break; }
case 2: {
mostCurrent._dbui._sendscoredata();
 break; }
case 3: {
_importbackup();
 break; }
case 4: {
mostCurrent._misc._proapp(mostCurrent.activityBA);
 break; }
case 5: {
mostCurrent._misc._rateapp(mostCurrent.activityBA);
 break; }
case 6: {
mostCurrent._misc._moreapps(mostCurrent.activityBA);
 break; }
}
;
return "";
}
/**
 * Imports gamedb.db from the app's external folder (dbuiclass._ask_import asks twice), then reopens
 * the databases and lets the player be chosen again.
 */
public static String  _importbackup() throws Exception{
String _folder = "";
// The backup is looked for only in the app's default external folder. When it is missing, the
// message shows the full path that was checked.
_folder = mostCurrent._starter._rp.GetSafeDirDefaultExternal("");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"gamedb.db"))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._db._translate("No backup file found.")+anywheresoftware.b4a.keywords.Common.CRLF+_folder+"/gamedb.db"),BA.ObjectToCharSequence(mostCurrent._starter._db._translate("Import Backup")),mostCurrent.activityBA);
return "";
 };
// When the import is confirmed, importasked is set and the local database is initialized again.
// The player dialogs are then shown without loading the default player.
if (mostCurrent._dbui._ask_import("true","gamedb.db",mostCurrent._starter._db._translate("Backup file found. Do you wish to import this data?"),mostCurrent._starter._db._translate("The backup data will overwrite existing data. Do you wish to continue?"))) { 
mostCurrent._starter._db._importasked = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._starter._db._local_db_init();
_chooseplayer(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The sub runs synchronously up to its Wait For and then returns to the caller.
 */
public static void  _chooseplayer(boolean _loaddefault) throws Exception{
ResumableSub_ChoosePlayer rsub = new ResumableSub_ChoosePlayer(null,_loaddefault);
rsub.resume(processBA, null);
}
/**
 * Waits for dbuiclass._set_name2 (the player dialogs), then shows that player's scores.
 */
public static class ResumableSub_ChoosePlayer extends BA.ResumableSub {
public ResumableSub_ChoosePlayer(raldadex.wordgames.main2 parent,boolean _loaddefault) {
this.parent = parent;
this._loaddefault = _loaddefault;
}
raldadex.wordgames.main2 parent;
boolean _loaddefault;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 starts _set_name2 and waits for its complete event. When the runtime resumes the
    // sub, state 1 refreshes the tiles, and state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._dbui._set_name2(_loaddefault));
return;

case 1:
this.state = -1;
_refreshgames();
break;
}
}
}
}
// Raised by gamepanel around its score-history dialog: the menu button is hidden meanwhile.
public static String  _webdialog_showing() throws Exception{
// The flag is set even when the menu button has not been initialized.
_webdialogshowing = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent != null && mostCurrent._fmb.IsInitialized()) { 
mostCurrent._fmb._hidemenubutton();};
return "";
}
public static String  _webdialog_closed() throws Exception{
_webdialogshowing = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent != null && mostCurrent._fmb.IsInitialized()) { 
mostCurrent._fmb._showmenubutton();};
return "";
}
// Raised by autoad when an ad changed the space below the tiles.
public static String  _ad_adjust_views() throws Exception{
// Rebuilt only while the activity has an activity BA, because _layoutgames uses it.
if (mostCurrent != null && mostCurrent.activityBA != null) { 
_layoutgames();};
return "";
}
// storeclass: a purchase was found (or made). Ads go away and every game is open.
public static String  _enable_purchased_features(anywheresoftware.b4a.objects.collections.List _purchasedids) throws Exception{
// The pro menu entry is only dropped when _buildmenu runs again.
_adsenabled = anywheresoftware.b4a.keywords.Common.False;
_refreshgames();
// A purchase made on the store screen shows there at once.
if (storeactivity.mostCurrent != null && storeactivity.mostCurrent._pnlstore.IsInitialized()) { 
storeactivity._showstore();};
return "";
}
// storeclass: no purchase.
public static String  _no_purchased_features() throws Exception{
_adsenabled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * One game of the list, from a gameseq row.
 */
public static class _gameinfo{
public boolean IsInitialized;
public String gameid;
public String topscore;
public String activity;
public String icon;
public String description;
public boolean pro;
public String area;
public int color;
/**
 * Sets empty defaults and marks the record as initialized. _loadgamelist then overwrites every
 * field.
 */
public void Initialize() {
IsInitialized = true;
gameid = "";
topscore = "";
activity = "";
icon = "";
description = "";
pro = false;
area = "";
color = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
