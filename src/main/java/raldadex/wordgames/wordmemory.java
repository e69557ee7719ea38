package raldadex.wordgames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.text.Html;

/**
 * Activity shell driven by the B4A runtime. It turns Android callbacks into named events handled
 * by the static subs further down, and those subs reach the live instance only through
 * mostCurrent.
 */
public class wordmemory extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared to null in onPause. The static subs dereference it,
	 * so they work only while an instance is being created or is resumed. WaitForLayout and
	 * ResumeMessage compare against it to drop callbacks meant for an instance that was replaced.
	 */
	public static wordmemory mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the root has a
	 * nonzero width, so afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as
	 * FirstTime and then cleared, so later recreations see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in the first onCreate and shared by every later instance; it carries
	 * the sub table loaded by loadHtSubs and the paused flag.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this instance's layout. It stays null until afterFirstLayout, and
	 * onResume relies on that null to tell a fresh creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into real menu entries only in onCreateOptionsMenu;
     * while it is null no menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A newer instance's onCreate
     * finishes it, so at most one such instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance of the process builds processBA and records the display density.
		// Every later instance instead finishes the older paused instance kept in previousOne,
		// provided that instance is still reachable and is not this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.wordgames", "raldadex.wordgames.wordmemory");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wordmemory).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag,
        // so events raised in between see a paused state.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android needs window features to be requested before setContentView, so the title
		// removal has to come before the layout is installed below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// Drops the weak link to the previous instance's BA, so nothing reaches it until
		// afterFirstLayout installs this instance's BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared here so the WaitForLayout poll runs setup for this new instance even if an
		// earlier instance already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same wl is also handed to the starter helper. This method posts the poll itself, 5
        // ms out, only when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then pins the size and
	 * runs afterFirstLayout once. It gives up quietly if setup already ran or if no instance is
	 * current.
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
			// Pins the root's layout params to the measured pixel size, so later layout passes
			// keep this size instead of the original params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then raises globals, activity_create and activity_resume
	 * in that order. The views that activity_create builds therefore exist before activity_resume
	 * touches them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was still waiting for layout;
        // the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "raldadex.wordgames", "raldadex.wordgames.wordmemory");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the process's first creation, CREATE passes the
        // runtime objects, and the activity wrapper is re-bound afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.wordgames.wordmemory", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, which run through the main class, come before this activity's _globals.
        // The instance fields are therefore rebuilt for every new activity, while the static game
        // state persists.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wordmemory) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can let a newer instance take over. The resume
		// steps run only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wordmemory) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above; any failure is
        // only printed and creation goes on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only records the item; nothing shows until Android asks for the options menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when an activity_actionbarhomeclick sub exists, and
	 * lets a hook take over the whole menu. Otherwise it adds one entry per recorded item. It
	 * returns false when there are no items, which tells Android not to show a menu.
	 */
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
                    // A value of 1 is passed to setShowAsAction only for items flagged addToBar;
                    // the call goes through reflection so older APIs are not touched.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul to match the all-lowercase sub names used in
			// this class, such as activity_keypress.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is sent to activity_actionbarhomeclick and consumed; every other item falls to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is always shown once built; the hook only gets a chance to
 * adjust it.
 */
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
       // The focus event is raised only when a matching sub exists, so no empty event is
       // dispatched.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventname>_click with the item title as the sender and always reports the click as
	 * handled.
	 */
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
    /**
     * Serves as this module's identity: _activity_create stores it in starter._currentmodule, and
     * _show_results passes it as the target for the score-data event.
     */
    public static Class<?> getObject() {
		return wordmemory.class;
	}
    /**
     * Null means not looked up yet. The sub-existence checks run on the first key event and are
     * cached for the instance's life.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Order: a hook may consume the key first, then activity_keypress is consulted when that sub
	 * exists, and anything left over goes to the default Android handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is queued on the handler and reported as consumed
			// right away. The sub's verdict for it is then applied by HandleKeyDelayed.run.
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
		/**
		 * A null or true result from activity_keypress means consumed. A false result on the back
		 * key finishes the activity. Any other false result lets the key through.
		 * _activity_keypress returns True for back, so back never reaches finish() here; leaving
		 * goes through _quit_click.
		 */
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
    /**
     * Same pattern as onKeyDown for activity_keyup, but without the back-key deferral or finish; a
     * null or true result consumes the key.
     */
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
		// setIntent makes later getIntent calls return this newer intent instead of the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips instances that never completed setup or were replaced. It raises activity_pause with
     * isFinishing as UserClosed before the paused flag is set and mostCurrent is cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wordmemory) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // and avoid two live copies.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whichever instance is destroyed, so a later onCreate has no old instance
	 * to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored before anything else, so the static subs reach this instance
        // again after onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume to raise activity_resume after the current message. It does nothing if
     * another instance became current in between, and the weak reference keeps it from holding a
     * destroyed activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wordmemory) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first; the hook then receives only the request and result
	 * codes, without the intent data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the globals sub, which is _globals here, to create fresh view wrappers and constants
	 * for the new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission. Granted means the
     * result code equals 0, Android's granted value, so two permissions give two separate events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection. Any failure
     * is rethrown unchecked, so activity setup stops there.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * 1000 ms timer named "t". It is set up and stopped with the others, but nothing here starts it.
 */
public static anywheresoftware.b4a.objects.Timer _t = null;
/**
 * 300 ms feedback delay. It is started after each recognition answer, and its tick clears the
 * feedback and moves to the next trial or to the end.
 */
public static anywheresoftware.b4a.objects.Timer _t2 = null;
/**
 * 200 ms timer whose tick either shows the next word or calls _win, depending on the time label.
 */
public static anywheresoftware.b4a.objects.Timer _t3 = null;
/**
 * Counts down the on-screen word list once a second. _show_word_list re-initializes it with the
 * tick sub name for that list: mtimer1, mtimer2 or mtimer3.
 */
public static anywheresoftware.b4a.objects.Timer _memtimer = null;
public anywheresoftware.b4a.objects.PanelWrapper _playpnl = null;
/**
 * Phase marker kept across activity recreation. It holds howto, instructions, topscores, results
 * or home for screens outside a game, memlist0 to memlist2 while a list is shown, and recognition
 * during the trials.
 */
public static String _location = "";
/**
 * Set by _resume_game just before it redisplays a list, so _show_word_list restores the saved
 * countdown and keeps the existing word lists. _show_word_list clears it again.
 */
public static boolean _resuming = false;
public anywheresoftware.b4a.objects.PanelWrapper _tspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstart = null;
/**
 * Game-flow flags (starting, playing, paused, wininvoked) read by nearly every sub to decide
 * whether input and lifecycle events should act.
 */
public static _statusinfowm _statusdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
/**
 * Scores and trial counters of the current game. Being static, they survive an activity being
 * destroyed and recreated mid-game.
 */
public static _gameinfowm _gamedata = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _soundlabel = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * The thirty words to memorize, in display order: entries 0 to 9 form list 0, 10 to 19 list 1, and
 * 20 to 29 list 2.
 */
public static anywheresoftware.b4a.objects.collections.List _memlist = null;
/**
 * The sixty recognition trials in shuffled order; _gamedata.trialposition indexes into it.
 */
public static anywheresoftware.b4a.objects.collections.List _recoglist = null;
public anywheresoftware.b4a.objects.LabelWrapper _startbuttonlabel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _button1 = null;
/**
 * Button value of the last results dialog, copied in by ResumableSub_Scores_Updated to choose
 * between restart, quit and top scores.
 */
public static int _result = 0;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _stimuli = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _frontpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _triallbl = null;
/**
 * Heading passed to the results dialog; _show_results sets it to a message only for a perfect
 * score of 60.
 */
public static String _header = "";
public anywheresoftware.b4a.objects.LabelWrapper _scoretextlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timetextlbl = null;
public anywheresoftware.b4a.phone.Phone _phonevolume = null;
public anywheresoftware.b4a.objects.ButtonWrapper _more = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncardmatch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncarmatch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndicematch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnpeoplematch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanswer4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbottomnum = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloperator = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopnum = null;
/**
 * Map handed to the results dialog, holding the Raw Score and Percent Accuracy entries built in
 * _show_results.
 */
public static anywheresoftware.b4a.objects.collections.Map _scoremap = null;
public webviewdialog _wvd = null;
public anywheresoftware.b4a.objects.LabelWrapper _memorizelbl = null;
public static int _height = 0;
public anywheresoftware.b4a.objects.LabelWrapper _timevallbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _word1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _word9 = null;
public autoad _ad = null;
public static int _responsecount = 0;
public static int _itembonus = 0;
public _appinfowm _appdata = null;
public anywheresoftware.b4a.objects.collections.List _genlist = null;
public anywheresoftware.b4a.objects.collections.List _genrlist = null;
public anywheresoftware.b4a.objects.collections.List _triallist = null;
public anywheresoftware.b4a.objects.collections.List _errorlist = null;
public anywheresoftware.b4a.objects.collections.List _worddat = null;
public anywheresoftware.b4a.objects.collections.List _rlist = null;
public sounds _gamesounds = null;
public anywheresoftware.b4a.objects.collections.List _origlist = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _right = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _wrong = null;
/**
 * Counts how many times _activity_create ran for this activity and is zeroed again in _globals.
 * The _main2._runcount checked during creation is a separate counter.
 */
public static int _runcount = 0;
public anywheresoftware.b4a.objects.PanelWrapper _btnback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltimescore = null;
public anywheresoftware.b4a.objects.LabelWrapper _timetxtlbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview10 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _continuebutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtolbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _howtotextlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _gametitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _skillslbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _skillstextlbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gameicon = null;
/**
 * Colours are stored as decimal strings of the packed ARGB int and turned back into ints with
 * Double.parseDouble at each use.
 */
public static String _basecolor = "";
public static String _backcolor = "";
public static String _howtotext = "";
public static String _skills = "";
public anywheresoftware.b4a.objects.ButtonWrapper _instructions = null;
public anywheresoftware.b4a.objects.PanelWrapper _howtopanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _leaderboardbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstimuli = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmsgbg = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _response2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _response1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _wordpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbutton = null;
/**
 * Pixel height reserved at the bottom for the ad banner; it is computed by _calc_ad_height and
 * subtracted from the game panels only when ads are enabled.
 */
public static int _adheight = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public changelog _changelog = null;
public misc _misc = null;
public main2 _main2 = null;
public issues _issues = null;
public panelhelper _panelhelper = null;
public memoryflow2 _memoryflow2 = null;
public similaritiesscramble _similaritiesscramble = null;
public decrypt _decrypt = null;
public starter _starter = null;
public storeactivity _storeactivity = null;
public stringhelper _stringhelper = null;
public reminder _reminder = null;
public occasionalreminders _occasionalreminders = null;
public speedtrivia _speedtrivia = null;
public scoresync _scoresync = null;
public unusedstimuli _unusedstimuli = null;
public labelsextra _labelsextra = null;
public unscramble _unscramble = null;
public dbutils _dbutils = null;
public dbutils2 _dbutils2 = null;
public vocabularystar _vocabularystar = null;
public gp_lba _gp_lba = null;
public wordmemory2 _wordmemory2 = null;
public triviapower _triviapower = null;
public wordprefixes _wordprefixes = null;
public abstraction2 _abstraction2 = null;
public howto _howto = null;
public instructionsactivity _instructionsactivity = null;
public verbalconcepts _verbalconcepts = null;
public vocabularypower2 _vocabularypower2 = null;
public store_update_history _store_update_history = null;
public gamefiles _gamefiles = null;
public httputils2service _httputils2service = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("827328513","Activity_Create FirstTime="+BA.ObjectToString(_firsttime),anywheresoftware.b4a.keywords.Common.Colors.Green);
// In dark mode the checkmark is loaded from its own asset, scaled to a 200dip square; otherwise
// the normal asset is loaded at its own size.
if (mostCurrent._starter._db._darkmode) { 
mostCurrent._right.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checkmark_darkmode.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._right.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checkmark.png");
 };
mostCurrent._wrong.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_clear.png");
mostCurrent._starter._currentmodule = getObject();
// The ad height must be known before the panels below are sized, and it depends on the activity
// height already being set.
_calc_ad_height();
// When main2's run counter is still zero, the activity finishes and returns before building any
// views.
if (mostCurrent._main2._runcount==0) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
mostCurrent._misc._logm(mostCurrent.activityBA,"in create "+BA.ObjectToString(_firsttime)+" location= "+_location);
// A finished game (results) or a return home is sent back to the how-to screen when the activity
// is recreated.
if ((_location).equals("results")) { 
_location = "howto";
 };
if ((_location).equals("home")) { 
_location = "howto";};
if (mostCurrent._main2._runcount==0) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
// applaunch defaults to true and is written false further down, so only the first create after a
// launch is forced to count as a first time and reset the game.
if ((mostCurrent._starter._globalkvs._getdefault("applaunch",(Object)(anywheresoftware.b4a.keywords.Common.True))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_firsttime = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._starter._db._darkmode) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._activity.setColor((int) (Double.parseDouble(_backcolor)));
 };
// The game data is reset only on a first create, on an explicit restart, or at the how-to screen.
// A create during a game keeps the counters so _resume_game can continue.
if (_firsttime || _statusdata.starting || (_location).equals("home") || (_location).equals("howto")) { 
_statusdata.starting = anywheresoftware.b4a.keywords.Common.True;
if (_statusdata.starting) { 
_gamedata.trialposition = (int) (0);
_gamedata.totalscore = (int) (0);
_gamedata.score = (int) (0);
_gamedata.level = BA.NumberToString(1);
_gamedata.lastlevel = (int) (1);
_gamedata.numcorrect = (int) (0);
_gamedata.numincorrect = (int) (0);
_gamedata.bonuspoints = (int) (0);
_gamedata.currentanswer = (int) (0);
mostCurrent._errorlist.Initialize();
_responsecount = (int) (0);
_gamedata.pausecount = (int) (0);
_gamedata.timeleft = (int) (15);
// Store keys join the game name, the user's unique id and a suffix. For example, a uniqueid of 42
// gives the key WORDMEMORY42pausecount.
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"pausecount",(Object)(_gamedata.pausecount));
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"paused",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
 };
// Stays false until Start is pressed or _resume_game continues a game, so answers and timers
// ignore input until then.
_statusdata.playing = anywheresoftware.b4a.keywords.Common.False;
// p1 and the panels below it are removed before being recreated, because restart and play again
// call _activity_create directly and would otherwise stack copies.
if (mostCurrent._p1.IsInitialized()) { 
mostCurrent._p1.RemoveView();};
mostCurrent._p1.Initialize(mostCurrent.activityBA,"");
// Without ads p1 fills the whole activity; with ads it stops _adheight pixels short of the bottom.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main2._adsenabled)) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-_adheight);
// The banner (autoad) takes that strip, once per activity.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._ad.IsInitialized())) { 
mostCurrent._ad._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),mostCurrent._appdata.admobid,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ad._show_ad();
 };
 };
if (mostCurrent._playpnl.IsInitialized()) { 
mostCurrent._playpnl.RemoveView();};
mostCurrent._playpnl.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._tspnl.IsInitialized()) { 
mostCurrent._tspnl.RemoveView();};
mostCurrent._tspnl.Initialize(mostCurrent.activityBA,"");
// The time/score strip is a fixed 60dip band at the top of p1, and playpnl fills the rest below
// it.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._tspnl.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._tspnl.LoadLayout("timescore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(0));
if (mostCurrent._main2._adsenabled) { 
// With ads the play panel also gives up _adheight. For example, an 800px activity at density 2
// with a 50dip ad strip leaves 800 - 120 - 100 = 580px for playpnl.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._tspnl.getHeight()-_adheight);
 }else {
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._tspnl.getHeight());
 };
// Timers are set up stopped and bound to processBA; they are started only by the game flow.
_t.Initialize(processBA,"t",(long) (1000));
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t2.Initialize(processBA,"t2",(long) (300));
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t3.Initialize(processBA,"t3",(long) (200));
_t3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The quitting flag for this game and user is cleared, and applaunch is set false so later creates
// in this run keep FirstTime as given.
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"quitting",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._globalkvs._put("applaunch",(Object)(anywheresoftware.b4a.keywords.Common.False));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._gamesounds.IsInitialized())) { 
mostCurrent._gamesounds._initialize(processBA);
 };
mostCurrent._misc._logm(mostCurrent.activityBA,"create location="+_location);
// Every menu location first lays the Start panel over playpnl and then opens its own screen on top
// of it.
switch (BA.switchObjectToInt(_location,"howto","instructions","topscores","results")) {
case 0: {
_add_start_panel(mostCurrent._playpnl,"Start","Start");
_showhowto();
 break; }
case 1: {
_add_start_panel(mostCurrent._playpnl,"Start","Start");
_instructions_click();
 break; }
case 2: {
_add_start_panel(mostCurrent._playpnl,"Start","Start");
_topscores_click();
 break; }
case 3: {
_add_start_panel(mostCurrent._playpnl,"Start","Start");
_show_results();
 break; }
default: {
// any other location means a game was in progress
_resume_game();
 break; }
}
;
// Counted only when creation reaches the end; the early returns above leave it unchanged.
_runcount = (int) (_runcount+1);
return "";
}
/**
 * Back quits the game, and the volume keys change the music volume in steps. Those three keys
 * return True, which HandleKeyDelayed treats as consumed; every other key returns False and is
 * passed on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
_quit_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_vol_up();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
_vol_down();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Stops only the list countdown. A recognition trial in progress waits for input, and all game
 * state stays in the static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Ignored while the start panel is up (starting is true). Otherwise it rebuilds the activity if p1
 * is missing, and restarts the countdown when a list is on screen with time left.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main2._runcount==0) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
if (_statusdata.starting==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._p1.IsInitialized())) { 
_activity_create(anywheresoftware.b4a.keywords.Common.False);
 };
// If the time label does not hold a number, for example an empty string, parseDouble throws and
// the activity is rebuilt with FirstTime true, which resets the game.
try { 
// restart the memorization timer if a word list was on screen
if (Double.parseDouble(mostCurrent._timelbl.getText())>0 && ((_location).equals("memlist0") || (_location).equals("memlist1") || (_location).equals("memlist2"))) { 
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
_activity_create(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Builds a 150dip square label used as a button, centred horizontally on the screen and vertically
 * in the parent. It is laid over an opaque panel covering the parent. The event name becomes the
 * click sub prefix, so "Start" is handled by _start_click.
 */
public static String  _add_start_panel(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _text,String _event) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _startbutton = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mb = null;
anywheresoftware.b4a.keywords.Common.LogImpl("827394049","Add_Start_Panel",0);
mostCurrent._startbuttonlabel.Initialize(mostCurrent.activityBA,_event);
mostCurrent._startbuttonlabel.setText(BA.ObjectToCharSequence(_text));
_startbutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_startbutton.setObject(mostCurrent._startbuttonlabel.getObject());
_startbutton.setTextSize((float) (30));
_startbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_startbutton.SetTextAlignment("CENTER","CENTER");
_startbutton.SetColorAndBorder((int) (Double.parseDouble(_basecolor)),(int) (0),(int) (0),(int) (_startbutton.getHeight()/(double)2));
if (mostCurrent._pnlstart.IsInitialized()) { 
mostCurrent._pnlstart.RemoveView();};
mostCurrent._pnlstart.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlstart.setColor((int) (Double.parseDouble(_backcolor)));
_parentpanel.AddView((android.view.View)(mostCurrent._pnlstart.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
// Horizontal position is half the screen width minus 75dip. For example, a 1080px screen at
// density 3 gives 540 - 225 = 315px.
mostCurrent._pnlstart.AddView((android.view.View)(mostCurrent._startbuttonlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),(int) ((_parentpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_mb = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_startbutton.getObject()));
mostCurrent._misc._applybackground(mostCurrent.activityBA,_mb,(int) (Double.parseDouble(_basecolor)));
if (mostCurrent._starter._db._darkmode) { 
mostCurrent._pnlstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Both recognition buttons are disabled while feedback is shown, so one trial cannot be answered
 * twice before _t2 fires.
 */
public static String  _btn_disable() throws Exception{
mostCurrent._response1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._response2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btn_enable() throws Exception{
mostCurrent._response1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._response2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Leaving through the back panel takes the same path as the back key, which ends in _quit_click.
 */
public static String  _btnback_click() throws Exception{
_statusdata.playing = anywheresoftware.b4a.keywords.Common.False;
_location = "home";
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Three size classes by activity height: up to 400dip reserves 32dip, between 400 and 720dip
 * reserves 50dip, and taller screens reserve 90dip. For example, 1000px at density 2 is 500dip and
 * gets 50dip, which is 100px.
 */
public static String  _calc_ad_height() throws Exception{
_adheight = (int) (0);
if (mostCurrent._activity.getHeight()<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400))) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(mostCurrent._activity.getHeight()>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)) && mostCurrent._activity.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (720))) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(mostCurrent._activity.getHeight()>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600))) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
return "";
}
/**
 * Closes the how-to overlay and re-enables the start label beneath it, which was created before
 * the overlay.
 */
public static String  _continuebutton_click() throws Exception{
_location = "home";
mostCurrent._startbuttonlabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_location = "home";
mostCurrent._howtopanel.RemoveView();
return "";
}
/**
 * Picks 60 distinct words out of 62 sampled lines: the first 30 become the memorized list and the
 * other 30 the distractors. It then shuffles all 60 into the recognition order. Rnd(0, n) yields 0
 * to n-1.
 */
public static String  _create_word_list() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.collections.List _combined = null;
String _pick = "";
// 62 lines are sampled so that the 60 words drawn without replacement still leave a spare word
// after the last pick.
mostCurrent._worddat = mostCurrent._gamefiles._rand_sample_file(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"list.txt",(int) (62));
_memlist.Initialize();
mostCurrent._rlist.Initialize();
// 30 words to memorize and 30 distractors, each drawn without replacement
for (_x = 1; _x <= 30; _x++) {
_pick = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._worddat.getSize()));
_memlist.Add(mostCurrent._worddat.Get((int)(Double.parseDouble(_pick))));
mostCurrent._worddat.RemoveAt((int)(Double.parseDouble(_pick)));
// After the removal the list is one shorter, so an index at the old end would now be out of range
// and is drawn again. For example, with 62 words a pick of 61 leaves 61 entries, 61+1 > 61, and a
// new index is chosen.
if (Double.parseDouble(_pick)+1>mostCurrent._worddat.getSize()) { 
_pick = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._worddat.getSize()));};
mostCurrent._rlist.Add(mostCurrent._worddat.Get((int)(Double.parseDouble(_pick))));
mostCurrent._worddat.RemoveAt((int)(Double.parseDouble(_pick)));
}
_combined = new anywheresoftware.b4a.objects.collections.List();
_combined.Initialize();
// Words are interleaved only to build the pool; their order is lost in the random draw that
// follows.
for (_x = 0; _x <= 29; _x++) {
_combined.Add(_memlist.Get(_x));
_combined.Add(mostCurrent._rlist.Get(_x));
}
// shuffle the memorized words and distractors into the recognition list
_recoglist.Initialize();
for (_x = 0; _x <= 59; _x++) {
_pick = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_combined.getSize()));
_recoglist.Add(_combined.Get((int)(Double.parseDouble(_pick))));
_combined.RemoveAt((int)(Double.parseDouble(_pick)));
}
return "";
}
/**
 * Recolours the top strip and lays the "Memorize this list" heading above the word grid that
 * _show_word_list adds 50dip lower.
 */
public static String  _formatwordlist() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _memorizeview = null;
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
// The label is made anew on the current playpnl (replaced for every game), as a 50dip strip at its
// top.
if (mostCurrent._memorizelbl.IsInitialized()) { 
mostCurrent._memorizelbl.RemoveView();};
mostCurrent._memorizelbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._memorizelbl.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._memorizelbl.setTextColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._memorizelbl,"Memorize this list");
mostCurrent._memorizelbl.setTextColor((int) (Double.parseDouble(_basecolor)));
_memorizeview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_memorizeview.setObject(mostCurrent._memorizelbl.getObject());
_memorizeview.SetTextAlignment("CENTER","CENTER");
return "";
}
/**
 * Runs for every new activity instance. It replaces all instance-level wrappers with fresh,
 * uninitialized ones and sets this game's fixed app data and colours; the static game state is
 * left alone.
 */
public static String  _globals() throws Exception{
mostCurrent._playpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tspnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlstart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_height = 0;
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._soundlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._startbuttonlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._stimuli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frontpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._triallbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scoretextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timetextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phonevolume = new anywheresoftware.b4a.phone.Phone();
mostCurrent._more = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncardmatch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btncarmatch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btndicematch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnpeoplematch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblanswer1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblanswer4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbottomnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbloperator = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltopnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wvd = new webviewdialog();
mostCurrent._memorizelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timevallbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._word9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ad = new autoad();
mostCurrent._appdata = new _appinfowm();
mostCurrent._appdata.Initialize();
mostCurrent._appdata.playlayout = "quotescreen";
mostCurrent._appdata.version = "1.0";
// The game name is the prefix of every store key for pause and quit flags, and it is passed to the
// score database and the standard-score lookup.
mostCurrent._appdata.game = "WORDMEMORY";
mostCurrent._appdata.admobid = "YOUR_ADMOB_ID";
mostCurrent._appdata.pausemax = (int) (5);
mostCurrent._appdata.score2lbl = "Percent Accuracy";
mostCurrent._appdata.apptitle = "Word Memory Level 1";
mostCurrent._appdata.packagename = "raldadex.wordmemory";
mostCurrent._appdata.testmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._genlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._genrlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._triallist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._errorlist = new anywheresoftware.b4a.objects.collections.List();
_responsecount = (int) (0);
_itembonus = (int) (0);
mostCurrent._worddat = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._gamesounds = new sounds();
mostCurrent._origlist = new anywheresoftware.b4a.objects.collections.List();
_runcount = (int) (0);
_runcount = (int) (0);
mostCurrent._right = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wrong = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltimescore = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._timetxtlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview10 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._continuebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtolbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._howtotextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gametitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skillslbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skillstextlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gameicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._instructions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtopanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._leaderboardbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// The base colour is packed from RGB(0, 209, 240) and kept as a decimal string, like the white
// background colour below.
_basecolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (209),(int) (240)));
_backcolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
_howtotext = "Memorize as many words as you can from the three lists of words and recognize them later.";
_skills = "Verbal Recognition Memory";
mostCurrent._lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstimuli = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmsgbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._response2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._response1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._wordpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_adheight = (int) (0);
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Toggles a grid cell between highlighted in the base colour and not highlighted.
 */
public static String  _grid_response_click(griditem _theitemchosen,String _tag) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_theitemchosen._gethighlightedstatus())) { 
_theitemchosen._highlight((int) (Double.parseDouble(_basecolor)));
 }else {
_theitemchosen._highlightend();
 };
return "";
}
/**
 * Returns the index of another entry equal to the one at excludeindex, or -1 if there is none. It
 * works on a copy, so the caller's list is unchanged. For example, [a, b, a] with excludeindex 0
 * becomes [, b, a] and returns 2.
 */
public static int  _indexofexclude(anywheresoftware.b4a.objects.collections.List _list,int _excludeindex) throws Exception{
anywheresoftware.b4a.objects.collections.List _flist = null;
String _value = "";
_flist = new anywheresoftware.b4a.objects.collections.List();
_flist.Initialize();
_flist.AddAll(_list);
_value = BA.ObjectToString(_list.Get(_excludeindex));
// blank out the excluded entry so IndexOf finds any other occurrence
_flist.Set(_excludeindex,(Object)(""));
if (true) return _flist.IndexOf((Object)(_value));
return 0;
}
public static String  _instructions_click() throws Exception{
_show_instructions();
return "";
}
public static String  _lblanswer_click() throws Exception{
return "";
}
/**
 * Replaces panel1 with a new full-screen panel that holds the given layout, laid over everything
 * else in the activity.
 */
public static String  _loadlayouttopanel(String _layout) throws Exception{
if (mostCurrent._panel1.IsInitialized()) { 
mostCurrent._panel1.RemoveView();};
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._panel1.LoadLayout(_layout,mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
public static String  _more_click() throws Exception{
mostCurrent._misc._moreapps(mostCurrent.activityBA);
return "";
}
/**
 * The time label is the live store of remaining seconds. Each tick lowers it by one and mirrors it
 * into _gamedata.timeleft for resuming. At 0 the countdown stops and list 1 is shown, so 15 ticks
 * move from list 0 to list 1.
 */
public static String  _mtimer1_tick() throws Exception{
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._timelbl.getText())-1)));
_gamedata.timeleft = (int)(Double.parseDouble(mostCurrent._timelbl.getText()));
if (Double.parseDouble(mostCurrent._timelbl.getText())<=0) { 
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_show_word_list((int) (1));
 };
return "";
}
/**
 * Same countdown as _mtimer1_tick; reaching 0 moves from list 1 to list 2.
 */
public static String  _mtimer2_tick() throws Exception{
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._timelbl.getText())-1)));
_gamedata.timeleft = (int)(Double.parseDouble(mostCurrent._timelbl.getText()));
if (Double.parseDouble(mostCurrent._timelbl.getText())<=0) { 
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_show_word_list((int) (2));
 };
return "";
}
/**
 * Same countdown for list 2, but reaching 0 rebuilds the screen for the recognition phase: a new
 * play panel, the errorscore strip, an 80dip two-button bar below, and a square feedback box
 * centred in the play panel.
 */
public static String  _mtimer3_tick() throws Exception{
String _boxheight = "";
String _boxwidth = "";
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._timelbl.getText())-1)));
_gamedata.timeleft = (int)(Double.parseDouble(mostCurrent._timelbl.getText()));
if (Double.parseDouble(mostCurrent._timelbl.getText())<=0) { 
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// last list done: switch to the recognition phase
mostCurrent._playpnl.RemoveView();
mostCurrent._playpnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._tspnl.RemoveAllViews();
mostCurrent._tspnl.LoadLayout("errorscore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
if (mostCurrent._main2._adsenabled) { 
// The play panel loses the top strip, the 80dip button bar and, with ads, the ad height. The
// button bar is then placed right below it.
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._tspnl.getHeight()-_adheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._tspnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
mostCurrent._pnlbutton.Initialize(mostCurrent.activityBA,"");
mostCurrent._p1.AddView((android.view.View)(mostCurrent._pnlbutton.getObject()),(int) (0),(int) (mostCurrent._playpnl.getHeight()+mostCurrent._tspnl.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._pnlbutton.LoadLayout("twobutton",mostCurrent.activityBA);
mostCurrent._playpnl.LoadLayout(mostCurrent._appdata.playlayout,mostCurrent.activityBA);
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._response1.getObject())),(int) (Double.parseDouble(_basecolor)));
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._response2.getObject())),(int) (Double.parseDouble(_basecolor)));
mostCurrent._response1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._response2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._pnlmsgbg.setColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._frontpnl.Initialize(mostCurrent.activityBA,"");
// square box using the smaller of 80% of the panel height and width
_boxheight = BA.NumberToString(mostCurrent._playpnl.getHeight()*.8);
_boxwidth = BA.NumberToString(mostCurrent._playpnl.getWidth()*.8);
if (Double.parseDouble(_boxheight)>Double.parseDouble(_boxwidth)) { 
_boxheight = _boxwidth;
 }else {
_boxwidth = _boxheight;
 };
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._frontpnl.getObject()),(int) (mostCurrent._playpnl.getWidth()/(double)2-Double.parseDouble(_boxwidth)/(double)2),(int) (mostCurrent._playpnl.getHeight()/(double)2-Double.parseDouble(_boxheight)/(double)2),(int) (Double.parseDouble(_boxwidth)),(int) (Double.parseDouble(_boxheight)));
mostCurrent._frontpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_location = "recognition";
// From here on the time label counts wrong answers and the score label counts right ones, which is
// why both start at 0.
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(0));
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(0));
_show_current_stimuli();
 };
return "";
}
public static String  _pro_click() throws Exception{
mostCurrent._misc._proapp(mostCurrent.activityBA);
return "";
}
/**
 * Runs once per process. The static timers, lists and status objects made here outlive activity
 * recreation, and the first location is howto.
 */
public static String  _process_globals() throws Exception{
_t = new anywheresoftware.b4a.objects.Timer();
_t2 = new anywheresoftware.b4a.objects.Timer();
_t3 = new anywheresoftware.b4a.objects.Timer();
_memtimer = new anywheresoftware.b4a.objects.Timer();
_location = "";
_location = "howto";
_resuming = false;
_statusdata = new _statusinfowm();
_gamedata = new _gameinfowm();
_memlist = new anywheresoftware.b4a.objects.collections.List();
_recoglist = new anywheresoftware.b4a.objects.collections.List();
_result = 0;
_header = "";
_scoremap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Stops every timer and resets the flags so the next create shows the start screen at howto;
 * misc._quit_click then handles leaving.
 */
public static String  _quit_click() throws Exception{
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_statusdata.playing = anywheresoftware.b4a.keywords.Common.False;
_statusdata.paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.starting = anywheresoftware.b4a.keywords.Common.True;
_location = "howto";
mostCurrent._misc._quit_click(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
/**
 * Without ads the button opens the pro app offer; with ads it opens the rating page.
 */
public static String  _rate_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main2._adsenabled)) { 
mostCurrent._misc._proapp(mostCurrent.activityBA);
 }else {
mostCurrent._misc._rateapp(mostCurrent.activityBA);
 };
return "";
}
/**
 * Ignores taps unless a game is running. The tapped button is the sender; its tag tells right from
 * wrong. A feedback image covers the box for 300 ms until _t2 fires. totalscore counts correct
 * answers out of 60.
 */
public static String  _response_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _response = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.B4XViewWrapper _feedbackview = null;
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.playing)) { 
if (true) return "";};
_btn_disable();
_response = new anywheresoftware.b4a.objects.LabelWrapper();
_response.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
mostCurrent._frontpnl.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),mostCurrent._frontpnl.getWidth(),mostCurrent._frontpnl.getHeight());
_feedbackview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_feedbackview.setObject(_img.getObject());
// tag 1 marks the correct button
if ((_response.getTag()).equals((Object)(1))) { 
_feedbackview.SetBitmap((android.graphics.Bitmap)(mostCurrent._right.getObject()));
mostCurrent._gamesounds._correct();
_gamedata.totalscore = (int) (_gamedata.totalscore+1);
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_gamedata.totalscore)));
 }else {
_feedbackview.SetBitmap((android.graphics.Bitmap)(mostCurrent._wrong.getObject()));
mostCurrent._gamesounds._incorrect();
_gamedata.numincorrect = (int) (_gamedata.numincorrect+1);
// During recognition the time label shows the wrong-answer count, as set up when the last list
// ended.
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_gamedata.numincorrect)));
 };
// The trial advances whatever the answer; _t2_tick ends the game when this reaches 60.
_gamedata.trialposition = (int) (_gamedata.trialposition+1);
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Forces a full reset: the paused flag is cleared in the store and in memory, and recreation with
 * FirstTime true zeroes the game data.
 */
public static String  _restart_click() throws Exception{
_gamedata.totalscore = (int) (0);
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"paused","false");
_statusdata.paused = anywheresoftware.b4a.keywords.Common.False;
_statusdata.starting = anywheresoftware.b4a.keywords.Common.True;
_activity_create(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Continues an unfinished game after recreation. It persists the pause state, marks playing,
 * rebuilds the screen for the saved phase, and re-enters the list or trial where it stopped.
 */
public static String  _resume_game() throws Exception{
int _boxheight = 0;
int _boxwidth = 0;
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"pausecount",(Object)(_gamedata.pausecount));
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"paused",(Object)(anywheresoftware.b4a.keywords.Common.False));
_statusdata.playing = anywheresoftware.b4a.keywords.Common.True;
// Recognition rebuilds the two-button screen, while any other location restores the word-list
// layout, each in the emptied strip.
mostCurrent._tspnl.RemoveAllViews();
// Same layout as the switch to recognition in _mtimer3_tick. Here the saved right and wrong counts
// are restored into the score and time labels instead of zeros.
if ((_location).equals("recognition")) { 
mostCurrent._tspnl.LoadLayout("errorscore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._playpnl.RemoveView();
mostCurrent._playpnl.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._main2._adsenabled) { 
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._tspnl.getHeight()-_adheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
mostCurrent._p1.AddView((android.view.View)(mostCurrent._playpnl.getObject()),(int) (0),mostCurrent._tspnl.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._tspnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
mostCurrent._pnlbutton.Initialize(mostCurrent.activityBA,"");
mostCurrent._p1.AddView((android.view.View)(mostCurrent._pnlbutton.getObject()),(int) (0),(int) (mostCurrent._playpnl.getHeight()+mostCurrent._tspnl.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._pnlbutton.LoadLayout("twobutton",mostCurrent.activityBA);
mostCurrent._playpnl.LoadLayout(mostCurrent._appdata.playlayout,mostCurrent.activityBA);
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._response1.getObject())),(int) (Double.parseDouble(_basecolor)));
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._response2.getObject())),(int) (Double.parseDouble(_basecolor)));
mostCurrent._playpnl.BringToFront();
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_gamedata.totalscore)));
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_gamedata.numincorrect)));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._lblmsg,"Was this word in the list?",(int) (25));
mostCurrent._pnlmsgbg.setColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._frontpnl.Initialize(mostCurrent.activityBA,"");
// square box using the smaller of 80% of the panel height and width
_boxheight = (int) (mostCurrent._playpnl.getHeight()*.8);
_boxwidth = (int) (mostCurrent._playpnl.getWidth()*.8);
if (_boxheight>_boxwidth) { 
_boxheight = _boxwidth;
 }else {
_boxwidth = _boxheight;
 };
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._frontpnl.getObject()),(int) (mostCurrent._playpnl.getWidth()/(double)2-_boxwidth/(double)2),(int) (mostCurrent._playpnl.getHeight()/(double)2-_boxheight/(double)2),_boxwidth,_boxheight);
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
 }else {
mostCurrent._tspnl.LoadLayout("timescore",mostCurrent.activityBA);
mostCurrent._pnltimescore.setColor((int) (Double.parseDouble(_basecolor)));
_formatwordlist();
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._scorelbl,BA.NumberToString(0));
 };
mostCurrent._misc._logm(mostCurrent.activityBA,"in resume game location="+_location);
// Set right before the dispatch so _show_word_list reuses the saved countdown and the existing
// word lists instead of making new ones.
_resuming = anywheresoftware.b4a.keywords.Common.True;
// Locations outside a game fall to the default branch, which leaves the rebuilt screen empty.
switch (BA.switchObjectToInt(_location,"memlist0","memlist1","memlist2","recognition")) {
case 0: {
_show_word_list((int) (0));
 break; }
case 1: {
_show_word_list((int) (1));
 break; }
case 2: {
_show_word_list((int) (2));
 break; }
case 3: {
_show_current_stimuli();
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Raised by the score database after _show_results asks for score data. It starts the dialog
 * sequence in ResumableSub_Scores_Updated without waiting for it.
 */
public static void  _scores_updated() throws Exception{
new ResumableSub_Scores_Updated(null).resume(processBA, null);
}
public static void  _complete(int _value) throws Exception{
}
/**
 * Clears the trial lists and score before a new game; the word source list is refilled by
 * _create_word_list.
 */
public static String  _setup_trials() throws Exception{
mostCurrent._genlist.Initialize();
mostCurrent._triallist.Initialize();
_gamedata.totalscore = (int) (0);
mostCurrent._worddat.Initialize();
return "";
}
/**
 * Shows recoglist[trialposition]. trialposition must stay below 60, which _t2_tick ensures before
 * calling. response1 reads No and response2 reads Yes, so for a word from memlist the Yes button
 * carries tag 1.
 */
public static String  _show_current_stimuli() throws Exception{
_btn_enable();
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._lblstimuli,BA.ObjectToString(_recoglist.Get(_gamedata.trialposition)),(int) (40));
if (mostCurrent._starter._db._darkmode) { 
mostCurrent._lblstimuli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._lblmsg,"Was this word on the list?",(int) (25));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._response1.getObject())),"No",(int) (30));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._response2.getObject())),"Yes",(int) (30));
mostCurrent._response1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._response2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
// tag the correct answer with 1
if (_memlist.IndexOf(mostCurrent._lblstimuli.getText())>-1) { 
mostCurrent._response1.setTag((Object)(0));
mostCurrent._response2.setTag((Object)(1));
 }else {
mostCurrent._response1.setTag((Object)(1));
mostCurrent._response2.setTag((Object)(0));
 };
return "";
}
/**
 * Starts the results-dialog state machine at once and returns a wrapper that the caller can Wait
 * For to receive the button value.
 */
public static Common.ResumableSubWrapper  _show_game_results(PanelWrapper _parentpanel,String _game,String _level,String _theheader,Map _thescoremap,String _gamename) throws Exception{
ResumableSub_show_game_results rsub = new ResumableSub_show_game_results(null,_parentpanel,_game,_level,_theheader,_thescoremap,_gamename);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same as _show_game_results, but for the OK-only dialog.
 */
public static Common.ResumableSubWrapper  _show_game_results_ok(PanelWrapper _parentpanel,String _game,String _level,String _theheader,Map _thescoremap) throws Exception{
ResumableSub_show_game_results_ok rsub = new ResumableSub_show_game_results_ok(null,_parentpanel,_game,_level,_theheader,_thescoremap);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Outside a game only the location is recorded; during a game this runs the pause sub, which stops
 * the list countdown.
 */
public static String  _show_instructions() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.playing)) { 
_location = "instructions";
 }else {
_activity_pause(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Disables the answer buttons and starts the 300 ms delay after which _t2_tick shows the next
 * trial.
 */
public static String  _show_next() throws Exception{
_btn_disable();
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the score map, computes the standard score, and posts to the leaderboard. The dialog is
 * not shown here: it opens when the database raises Scores_Updated. Example: 45 of 60 correct
 * gives Percent Accuracy (45/60)*100 = 75, rounded to one decimal.
 */
public static String  _show_results() throws Exception{
_scoremap = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Raw Score"),(Object)(_gamedata.totalscore),(Object)("Percent Accuracy"),(Object)(mostCurrent._misc._round2b4x(mostCurrent.activityBA,(int) (((double)_gamedata.totalscore/(double)_recoglist.getSize())*100),(int) (1)))});
_header = "";
if (_gamedata.totalscore==60) { 
_header = "Perfect score! Your true abilities exceed the scores shown below.";
 };
mostCurrent._starter._db._lastssscore = mostCurrent._misc._calc_standard_score(mostCurrent.activityBA,mostCurrent._appdata.game,"%",_gamedata.totalscore);
mostCurrent._starter._db._lastgamescore = BA.NumberToString(_gamedata.totalscore);
mostCurrent._gp_lba._gp_addleaderboardscore(mostCurrent.activityBA,mostCurrent._appdata.apptitle,mostCurrent._starter._db._lastssscore,(int)(Double.parseDouble(mostCurrent._starter._db._lastgamescore)));
anywheresoftware.b4a.keywords.Common.LogImpl("828770348","get_score_data_with_event from stepgame.gamecompleted",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._starter._db._get_score_data_with_event(getObject(),"Scores_Updated");
return "";
}
/**
 * Shows ten words of list index in a grid, sets the countdown, and starts the matching timer.
 * Index 0 on a fresh start also builds the word lists, so it must be the first list shown in a
 * game.
 */
public static String  _show_word_list(int _index) throws Exception{
gridresponse _gresponse = null;
int _x = 0;
String _word = "";
// A resumed list restores its saved seconds; otherwise it starts at 15, or at 3 when the beta flag
// is set.
if (_resuming) { 
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(_gamedata.timeleft));
 }else {
if (mostCurrent._starter._db._beta) { 
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(3));
 }else {
mostCurrent._labelsextra._autosizetext(mostCurrent.activityBA,mostCurrent._timelbl,BA.NumberToString(15));
 };
 };
_location = "memlist"+BA.NumberToString(_index);
if (_index==0 && anywheresoftware.b4a.keywords.Common.Not(_resuming)) { 
_create_word_list();};
_resuming = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._wordpnl.IsInitialized()) { 
mostCurrent._wordpnl.RemoveView();};
mostCurrent._wordpnl.Initialize(mostCurrent.activityBA,"");
// The grid starts 50dip down, below the heading, and its height is the play panel's minus
// _adheight.
mostCurrent._playpnl.AddView((android.view.View)(mostCurrent._wordpnl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),mostCurrent._playpnl.getHeight()-_adheight);
_gresponse = new gridresponse();
// portrait uses 2 columns x 5 rows, landscape 4 x 3
if (mostCurrent._wordpnl.getHeight()>mostCurrent._wordpnl.getWidth()) { 
_gresponse._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),getObject(),mostCurrent._wordpnl,(int) (2),(int) (5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.False);
 }else {
_gresponse._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),getObject(),mostCurrent._wordpnl,(int) (4),(int) (3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.False);
 };
{
final int step27 = 1;
final int limit27 = (int) (9);
_x = (int) (0) ;
for (;(step27 > 0 && _x <= limit27) || (step27 < 0 && _x >= limit27) ;_x = ((int)(0 + _x + step27))) {
// List index picks a block of ten in memlist; for example, index 2 shows entries 20 to 29.
_word = BA.ObjectToString(_memlist.Get((int) (_index*10+_x)));
_gresponse._addtextitem(_word,(int) (Double.parseDouble(_basecolor)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)),BA.NumberToString(_x),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 }
};
_gresponse._adjusttextsize();
// The grid is display-only while memorizing; taps on words are not taken as responses.
_gresponse._responseenabled = anywheresoftware.b4a.keywords.Common.False;
// In landscape the 4 by 3 grid has 12 cells for 10 words, so the bottom row is adjusted.
if (mostCurrent._wordpnl.getHeight()<mostCurrent._wordpnl.getWidth()) { 
_gresponse._adjustbottomrow();
 };
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2))) {
case 0: {
_memtimer.Initialize(processBA,"mtimer1",(long) (1000));
 break; }
case 1: {
_memtimer.Initialize(processBA,"mtimer2",(long) (1000));
 break; }
case 2: {
_memtimer.Initialize(processBA,"mtimer3",(long) (1000));
 break; }
}
;
_memtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Lays the how-to overlay below the time/score strip. It colours the buttons and labels for light
 * or dark mode and loads the game icon at the icon view's size, keeping its aspect ratio.
 */
public static String  _showhowto() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4xtb = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b4xtb2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _iconview = null;
Html _html = null;
int _grey = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("827459585","Should show HowTo",anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._howtopanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._howtopanel.getObject()),(int) (0),(int) (mostCurrent._pnltimescore.getTop()+mostCurrent._pnltimescore.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-(mostCurrent._pnltimescore.getTop()+mostCurrent._pnltimescore.getHeight())));
mostCurrent._howtopanel.LoadLayout("howto",mostCurrent.activityBA);
if (mostCurrent._starter._db._darkmode) { 
mostCurrent._howtopanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
 };
if (mostCurrent._continuebutton.IsInitialized()) { 
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._continuebutton.getObject())),(int) (Double.parseDouble(_basecolor)));
 };
if (mostCurrent._leaderboardbutton.IsInitialized()) { 
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._leaderboardbutton.getObject())),(int) (Double.parseDouble(_basecolor)));
 };
// The leaderboard button is hidden when the starter reports no games-service connection.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._gpconnected)) { 
mostCurrent._leaderboardbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The leaderboard button text is sized with the continue button's text size as its upper limit.
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._leaderboardbutton.getObject())),mostCurrent._leaderboardbutton.getText(),(int) (mostCurrent._continuebutton.getTextSize()));
if (mostCurrent._instructions.IsInitialized()) { 
mostCurrent._misc._applybackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._instructions.getObject())),(int) (Double.parseDouble(_basecolor)));
 };
mostCurrent._howtolbl.setTextColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._howtolbl,"How To",(int) (35));
mostCurrent._skillslbl.setTextColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._skillslbl,"Skills",(int) (35));
_html = new Html();
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._howtotextlbl,BA.ObjectToString(_html.FromHtml(_howtotext)),(int) (35));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._skillstextlbl,BA.ObjectToString(_html.FromHtml(_skills)),(int) (35));
mostCurrent._gametitle.setTextColor((int) (Double.parseDouble(_basecolor)));
mostCurrent._labelsextra._autosizetextwithmax(mostCurrent.activityBA,mostCurrent._gametitle,"Word Memory",(int) (45));
mostCurrent._howtolbl.setTextColor((int) (Double.parseDouble(_basecolor)));
if (mostCurrent._starter._db._darkmode) { 
_grey = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40));
mostCurrent._howtopanel.setColor(_grey);
mostCurrent._howtolbl.setColor(_grey);
mostCurrent._skillslbl.setColor(_grey);
mostCurrent._howtotextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._skillstextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._howtopanel.setColor((int) (Double.parseDouble(_backcolor)));
mostCurrent._howtolbl.setColor((int) (Double.parseDouble(_backcolor)));
mostCurrent._skillslbl.setColor((int) (Double.parseDouble(_backcolor)));
mostCurrent._howtotextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
mostCurrent._skillstextlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69)));
 };
// give both description labels the smaller of their two text sizes
_b4xtb = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xtb2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xtb.setObject(mostCurrent._howtotextlbl.getObject());
_b4xtb2.setObject(mostCurrent._skillstextlbl.getObject());
if (_b4xtb.getTextSize()>_b4xtb2.getTextSize()) { 
_b4xtb.setTextSize(_b4xtb2.getTextSize());
 }else {
_b4xtb2.setTextSize(_b4xtb.getTextSize());
 };
_iconview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iconview.setObject(mostCurrent._gameicon.getObject());
_iconview.SetBitmap((android.graphics.Bitmap)(mostCurrent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._starter._db._currentgameicon,mostCurrent._gameicon.getWidth(),mostCurrent._gameicon.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
return "";
}
/**
 * Handles the start label made by _add_start_panel. Clearing resuming and starting makes the first
 * list a fresh one with new words and a full countdown.
 */
public static String  _start_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("827721729","Start_game",anywheresoftware.b4a.keywords.Common.Colors.Green);
_resuming = anywheresoftware.b4a.keywords.Common.False;
_statusdata.starting = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlstart.RemoveView();
mostCurrent._gamesounds._start();
_statusdata.playing = anywheresoftware.b4a.keywords.Common.True;
_start_game();
return "";
}
/**
 * The pause state is persisted before play. Trial and image indices are reset, then the heading is
 * laid out and list 0 is shown, which builds the word lists.
 */
public static String  _start_game() throws Exception{
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"pausecount",(Object)(_gamedata.pausecount));
mostCurrent._starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(mostCurrent._starter._db._uniqueid)+"paused",(Object)(anywheresoftware.b4a.keywords.Common.False));
_gamedata.trialposition = (int) (0);
_gamedata.currentimageindx = (int) (0);
_gamedata.lastimageindx = (int) (0);
_setup_trials();
_formatwordlist();
_show_word_list((int) (0));
return "";
}
/**
 * Runs 300 ms after an answer. It clears the feedback, stops itself, and either ends the game at
 * exactly 60 trials or shows the next word; values above 60 do nothing.
 */
public static String  _t2_tick() throws Exception{
_btn_enable();
mostCurrent._frontpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._frontpnl.RemoveAllViews();
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_gamedata.trialposition==60) { 
_win();
 }else if(_gamedata.trialposition<60) { 
_show_current_stimuli();
 };
return "";
}
/**
 * Stops itself and shows the next word while the time label is above 0. Otherwise it calls _win,
 * unless _win already ran.
 */
public static String  _t3_tick() throws Exception{
_t3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(mostCurrent._timelbl.getText())>0) { 
_show_current_stimuli();
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.wininvoked)) { 
_win();};
 };
return "";
}
/**
 * Outside a game only the location is recorded; during a game this runs the pause sub.
 */
public static String  _topscores_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_statusdata.playing)) { 
_location = "topscores";
 }else {
_activity_pause(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Walks every direct child of the activity and gives each TextView inside it a text shadow. Each
 * direct child is cast to a ViewGroup, so every child must be one.
 */
public static String  _views_applytextshadow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _currentpanel = null;
BA.IterableList _views = null;
int _j = 0;
_currentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_views = mostCurrent._activity;
final int limit4 = _views.getSize();
for (_j = 0; _j < limit4; _j++) {
_currentpanel.setObject((ViewGroup)(_views.Get(_j)));
_views_recursepanel(_currentpanel);
}
return "";
}
/**
 * Recursive: every TextView, buttons included, gets a 1dip gray shadow, and each nested ViewGroup
 * is walked the same way.
 */
public static String  _views_recursepanel(PanelWrapper _thepanel) throws Exception{
ConcreteViewWrapper _currentview = null;
int _c = 0;
_currentview = new ConcreteViewWrapper();
final int limit3 = _thepanel.getSize();
for (_c = 0; _c < limit3; _c++) {
_currentview.setObject((View)(_thepanel.Get(_c)));
if (_currentview.getObjectOrNull() instanceof TextView) { 
_settextshadow(_currentview,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
if (_currentview.getObjectOrNull() instanceof ViewGroup) { 
_views_recursepanel((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_currentview.getObject())));
 };
}
return "";
}
public static String  _vol_down() throws Exception{
// stream 3 is the music stream; step by 10% of its maximum
mostCurrent._phonevolume.SetVolume(3,(int) (mostCurrent._phonevolume.GetVolume(3)-.1*mostCurrent._phonevolume.GetMaxVolume(3)),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _vol_up() throws Exception{
// stream 3 is the music stream; step by 10% of its maximum
mostCurrent._phonevolume.SetVolume(3,(int) (mostCurrent._phonevolume.GetVolume(3)+.1*mostCurrent._phonevolume.GetMaxVolume(3)),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Ends the game once: it marks wininvoked, moves to results, stops the timers, and saves the top
 * score with its accuracy before showing results.
 */
public static String  _win() throws Exception{
_statusdata.wininvoked = anywheresoftware.b4a.keywords.Common.True;
_location = "results";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_statusdata.playing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._db._save_top_score(mostCurrent._appdata.game,BA.NumberToString(_gamedata.totalscore),mostCurrent._misc._round2b4x(mostCurrent.activityBA,(int) (((double)_gamedata.totalscore/(double)_recoglist.getSize())*100),(int) (1)),_gamedata.level,mostCurrent._appdata.version);
_statusdata.playing = anywheresoftware.b4a.keywords.Common.False;
_show_results();
return "";
}
/**
 * When the web-view dialog closes during a game the game resumes; otherwise an instructions or
 * top-scores visit returns to home.
 */
public static String  _wvd_closed() throws Exception{
mostCurrent._misc._logm(mostCurrent.activityBA,"wvd_close location="+_location);
if (_statusdata.playing) { 
_activity_resume();
 }else {
if ((_location).equals("instructions")) { 
_location = "home";
 };
if ((_location).equals("topscores")) { 
_location = "home";};
 };
return "";
}
/**
 * Calls TextView.setShadowLayer(radius, dx, dy, color) through reflection on the wrapped view.
 */
public static String  _settextshadow(ConcreteViewWrapper _cv,float _radius,float _dx,float _dy,int _color) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_cv.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}

/**
 * State machine for an OK-only results dialog. Each resume call runs states until WaitFor, then
 * returns, and is called again with the dialog result in result[0]. States 1, 9, 3 and 10 loop
 * over the map entries, 4, 5 and 7 add the standard-score block, 8 shows the dialog, and 11
 * returns the button response.
 */
public static class ResumableSub_show_game_results_ok extends BA.ResumableSub {
int limit11;
int step11;
int _dr = 0;
float _stdscore = 0f;
BetterDialogs _bd = null;
int _raw = 0;
String _extrascoretext = "";
String _standardizedresults = "";
String _results = "";
map_b4x _thescoremapb4x = null;
int _x = 0;
b4xeasydialogs _easydialog = null;
Common.ResumableSubWrapper _dialogresultgetter = null;
b4xeasydialogs._dialogresult _dialogresult = null;
wordmemory parent;
PanelWrapper _parentpanel;
String _game;
String _level;
String _theheader;
Map _thescoremap;

public ResumableSub_show_game_results_ok(wordmemory parent,PanelWrapper _parentpanel,String _game,String _level,String _theheader,Map _thescoremap) {
this.parent = parent;
this._parentpanel = _parentpanel;
this._game = _game;
this._level = _level;
this._theheader = _theheader;
this._thescoremap = _thescoremap;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
break;
case 0: {
state = 1;
_dr = 0;
_stdscore = 0f;
_bd = new BetterDialogs();
_raw = (int) BA.ObjectToNumber(_thescoremap.Get("Raw Score"));
_extrascoretext = "<BR>";
_standardizedresults = "";
_results = "";
_thescoremapb4x = new map_b4x();
_thescoremapb4x._initialize(processBA);
_thescoremapb4x._loadfrommap(_thescoremap);
continue; }
case 1:
// loop over every score map entry
step11 = 1;
// The map size comes back as text and is parsed. An empty map gives a limit of -1, so state 9
// skips the loop at once.
limit11 = (int) (Double.parseDouble(_thescoremapb4x._size())-1);
_x = 0;
state = 9;
continue;
case 3:
state = 10;
// Example: Raw Score 45 and Percent Accuracy 75 build "<BR><b>Raw Score:</b> 45<BR><b>Percent
// Accuracy:</b> 75<BR>".
_extrascoretext = _extrascoretext+"<b>"+BA.ObjectToString(_thescoremapb4x._getkeyat(_x))+":</b> "+BA.ObjectToString(_thescoremapb4x._getvalueat(_x))+"<BR>";
continue;
case 4:
state = 5;
_stdscore = Common.Round(misc._calc_standard_score(mostCurrent.activityBA,_game,_level,_raw));
continue;
case 5:
state = 8;
// -1000 means no standard score is available
if (Common.Not(_stdscore==-1000)) {
state = 7;
}
continue;
case 7:
state = 8;
_standardizedresults = "<br><b>Standard Score:</b> "+BA.NumberToString(_stdscore)+"<br><b>Percentile:</b> "+misc._round2b4x(mostCurrent.activityBA,(int) (misc._calc_percentile(mostCurrent.activityBA,_stdscore)),(int) (3))+"<br><b>Classification:</b> "+misc._classify_standard_score(mostCurrent.activityBA,_stdscore);
continue;
case 8:
state = -1;
_results = "<b>"+_theheader+"</b>"+_standardizedresults+_extrascoretext;
// The assembled HTML is also stored under the user's unique id plus "lastresult".
starter._globalkvs._put(BA.NumberToString(starter._db._uniqueid)+"lastresult",(Object)(_results));
_easydialog = new b4xeasydialogs();
_easydialog._initialize(mostCurrent.activityBA,_parentpanel);
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = _easydialog._showwebviewdialog(_results,"Results",Common.True,"OK","","",Common.DipToCurrent((int) (230)),(int) (12),Common.Colors.White,Common.Colors.DarkGray);
// Suspends here; the wrapper's complete event resumes this object in state 11.
Common.WaitFor("complete", processBA, this, _dialogresultgetter);
state = 11;
break;
case 9:
state = 4;
if ((step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11)) {
state = 3;
}
continue;
case 10:
state = 9;
_x = _x + step11;
continue;
case 11:
state = -1;
_dialogresult = (b4xeasydialogs._dialogresult) result[0];
Common.LogImpl("830343198","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
Common.LogImpl("830343199","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
_dr = _dialogresult.ButtonResponse;
Common.ReturnFromResumableSub(this, _dr);
break;
default:
continue;
}
return;
}
}
}

/**
 * Same state machine as the OK-only version, but it asks "Play again?" with Yes and No buttons and
 * returns which was pressed. It also writes the raw and standard scores into the starter database.
 */
public static class ResumableSub_show_game_results extends BA.ResumableSub {
int limit11;
int step11;
int _dr = 0;
float _stdscore = 0f;
BetterDialogs _bd = null;
int _raw = 0;
String _extrascoretext = "";
String _standardizedresults = "";
String _results = "";
map_b4x _thescoremapb4x = null;
int _x = 0;
b4xeasydialogs _easydialog = null;
Common.ResumableSubWrapper _dialogresultgetter = null;
b4xeasydialogs._dialogresult _dialogresult = null;
wordmemory parent;
PanelWrapper _parentpanel;
String _game;
String _level;
String _theheader;
Map _thescoremap;
String _gamename;

public ResumableSub_show_game_results(wordmemory parent,PanelWrapper _parentpanel,String _game,String _level,String _theheader,Map _thescoremap,String _gamename) {
this.parent = parent;
this._parentpanel = _parentpanel;
this._game = _game;
this._level = _level;
this._theheader = _theheader;
this._thescoremap = _thescoremap;
this._gamename = _gamename;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
break;
case 0: {
state = 1;
_dr = 0;
_stdscore = 0f;
_bd = new BetterDialogs();
_raw = (int) BA.ObjectToNumber(_thescoremap.Get("Raw Score"));
_extrascoretext = "<BR>";
_standardizedresults = "";
_results = "";
_thescoremapb4x = new map_b4x();
_thescoremapb4x._initialize(processBA);
_thescoremapb4x._loadfrommap(_thescoremap);
continue; }
case 1:
// loop over every score map entry
step11 = 1;
limit11 = (int) (Double.parseDouble(_thescoremapb4x._size())-1);
_x = 0;
state = 9;
continue;
case 3:
state = 10;
_extrascoretext = _extrascoretext+"<b>"+BA.ObjectToString(_thescoremapb4x._getkeyat(_x))+":</b> "+BA.ObjectToString(_thescoremapb4x._getvalueat(_x))+"<BR>";
continue;
case 4:
state = 5;
_stdscore = Common.Round(misc._calc_standard_score(mostCurrent.activityBA,_game,_level,_raw));
continue;
case 5:
state = 8;
// -1000 means no standard score is available
if (Common.Not(_stdscore==-1000)) {
state = 7;
}
continue;
case 7:
state = 8;
// Unlike the OK-only version, the classification starts on its own line.
_standardizedresults = "<br><b>Standard Score:</b> "+BA.NumberToString(_stdscore)+"<br><b>Percentile:</b> "+misc._round2b4x(mostCurrent.activityBA,(int) (misc._calc_percentile(mostCurrent.activityBA,_stdscore)),(int) (3))+"<br><b>Classification:</b><br>"+misc._classify_standard_score(mostCurrent.activityBA,_stdscore);
continue;
case 8:
state = -1;
_results = "<b>"+_theheader+"</b>"+_standardizedresults+_extrascoretext;
// These overwrite the last-score values that _show_results set, using the raw score taken from the
// map and the rounded standard score.
starter._db._lastgamescore = BA.NumberToString(_raw);
starter._db._lastssscore = _stdscore;
starter._globalkvs._put(BA.NumberToString(starter._db._uniqueid)+"lastresult",(Object)(_results));
_easydialog = new b4xeasydialogs();
_easydialog._initialize(mostCurrent.activityBA,_parentpanel);
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = _easydialog._showwebviewdialog(_results+"<BR><center>Play again?</center>","Results",Common.True,"Yes","No","",Common.DipToCurrent((int) (230)),(int) (12),Common.Colors.White,Common.Colors.DarkGray);
Common.WaitFor("complete", processBA, this, _dialogresultgetter);
state = 11;
break;
case 9:
state = 4;
if ((step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11)) {
state = 3;
}
continue;
case 10:
state = 9;
_x = _x + step11;
continue;
case 11:
state = -1;
_dialogresult = (b4xeasydialogs._dialogresult) result[0];
Common.LogImpl("830277667","DialogResult.ButtonResponse = "+BA.NumberToString(_dialogresult.ButtonResponse),0);
Common.LogImpl("830277668","DialogResult.ButtonValue = "+BA.ObjectToString(_dialogresult.ButtonValue),0);
_dr = _dialogresult.ButtonResponse;
Common.ReturnFromResumableSub(this, _dr);
break;
default:
continue;
}
return;
}
}
}

/**
 * Opens the play-again dialog, stores its button value in _result, and branches: Yes restarts at
 * howto, No quits, and any other value resets the game and opens the top-scores location.
 */
public static class ResumableSub_Scores_Updated extends BA.ResumableSub {
int _thedialogresult = 0;
wordmemory parent;

public ResumableSub_Scores_Updated(wordmemory parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
break;
case 0: {
state = 1;
PanelWrapper _parentpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject());
// Suspends until the results dialog closes; state 13 then reads the returned button value.
Common.WaitFor("complete", processBA, this, _show_game_results(_parentpanel,mostCurrent._appdata.game,"%",_header,_scoremap,mostCurrent._appdata.apptitle));
state = 13;
break; }
case 1:
state = 12;
// -1: positive button, play again
if (_result==-1) {
state = 3;
continue;
}
state = 5;
continue;
case 3:
state = 12;
// wininvoked is cleared so the new game can end through _win again.
_statusdata.wininvoked = Common.False;
starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(starter._db._uniqueid)+"paused","false");
_statusdata.paused = Common.False;
_statusdata.playing = Common.False;
_statusdata.starting = Common.True;
_location = "howto";
_activity_create(Common.True);
continue;
case 5:
state = 6;
continue;
case 6:
state = 11;
// -2: negative button, quit
if (_result==-2) {
state = 8;
continue;
}
state = 10;
continue;
case 8:
state = 11;
_location = "howto";
_statusdata.playing = Common.False;
_statusdata.paused = Common.False;
_quit_click();
continue;
case 10:
state = 11;
_statusdata.wininvoked = Common.False;
_location = "howto";
starter._globalkvs._put(mostCurrent._appdata.game+BA.NumberToString(starter._db._uniqueid)+"paused","false");
_statusdata.playing = Common.False;
_statusdata.paused = Common.False;
_statusdata.starting = Common.True;
// The game is rebuilt first and only then is the location switched to topscores, since
// _activity_create would otherwise overwrite the location with its own reset.
_activity_create(Common.True);
_topscores_click();
continue;
case 11:
state = 12;
continue;
case 12:
state = -1;
continue;
case 13:
state = 1;
// The dialog's button value arrives as an Integer and is copied into the static _result that
// states 1 and 6 test.
_thedialogresult = (Integer) result[0];
_result = _thedialogresult;
continue;
default:
continue;
}
return;
}
}
}

/**
 * Counters of the game in progress. Recognition uses totalscore for right answers and numincorrect
 * for wrong ones; timeleft holds the seconds left on the current list for resuming.
 */
public static class _gameinfowm {
public boolean IsInitialized;
public int bonuspoints;
public int currentanswer;
public int currentimageindx;
public int lastimageindx;
public int lastlevel;
/**
 * Kept as text; _activity_create sets it to "1", and _win saves it with the top score.
 */
public String level;
public int numcorrect;
public int numincorrect;
public int pausecount;
public String playerage;
public String playername;
public int score;
/**
 * Mirrors the countdown shown in the time label and is set back to 15 when a game is reset.
 */
public int timeleft;
public int totalscore;
//the number of trials answered so far
public int trialposition;

public void Initialize() {
IsInitialized = true;
trialposition = 0;
score = 0;
totalscore = 0;
level = "";
pausecount = 0;
playername = "";
playerage = "";
numcorrect = 0;
numincorrect = 0;
currentimageindx = 0;
lastimageindx = 0;
timeleft = 0;
lastlevel = 0;
currentanswer = 0;
bonuspoints = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

//keeps track of important status information
public static class _statusinfowm {
public boolean IsInitialized;
public boolean instructionsshown;
public boolean levelswitched;
public boolean menuadded;
public boolean paused;
/**
 * True only while a game is running; answer taps and lifecycle handlers ignore input when it is
 * false.
 */
public boolean playing;
public boolean settingname;
public boolean shownew;
/**
 * True while the start screen is up. _activity_resume does nothing in that state, and
 * _activity_create resets the game data.
 */
public boolean starting;
public boolean storage;
/**
 * Set by _win and cleared before a new game starts, so _t3_tick cannot end the same game twice.
 */
public boolean wininvoked;

public void Initialize() {
IsInitialized = true;
paused = false;
starting = false;
menuadded = false;
playing = false;
instructionsshown = false;
storage = false;
settingname = false;
wininvoked = false;
levelswitched = false;
shownew = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Fixed description of this game, filled in by _globals: its name for store keys and scores, its
 * title for the leaderboard, its version and its layout names.
 */
public static class _appinfowm {
public boolean IsInitialized;
public String admobid;
public String apptitle;
public String game;
public String packagename;
/**
 * Filled in as 5 by _globals; no code here reads it.
 */
public int pausemax;
//name of layout for the play panel
public String playlayout;
public String score2lbl;
public boolean testmode;
public String version;

        public void Initialize() {
            IsInitialized = true;
            playlayout = "";
            version = "";
            game = "";
            pausemax = 0;
            admobid = "";
            score2lbl = "";
            apptitle = "";
            packagename = "";
            testmode = false;
        }
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
}
