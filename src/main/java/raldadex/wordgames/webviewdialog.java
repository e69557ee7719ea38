/*
 * Shows a web page or HTML text over the parent activity, and can also show a fixed-size custom
 * dialog and wait for the user's button choice. _initialize must be called first: it binds the
 * class to a BA, resets the globals, keeps the parent view and hands the page to panelwebview.
 * _show then runs ResumableSub_Show, a state machine that pauses until the dialog completes and
 * resumes with the chosen button's result.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class webviewdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it, and
     * each later BA is built from it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so a second _initialize call reuses it, while the
        // globals below are still reset on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.webviewdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection, otherwise it is raised as the
        // class_globals event; either way _xui, _dialog and _parentview are replaced with new
        // objects.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.wordgames.webviewdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public raldadex.wordgames.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _parentview = null;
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

public String _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dialog = new raldadex.wordgames.b4xdialog();
_parentview = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,String _url,String _title,boolean _loadurl,String _closetext,boolean _flag1,boolean _flag2,boolean _flag3) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because class_globals replaces _parentview with a new wrapper. In
// the panelwebview call below, a _url that starts with "<", such as "<p>Hi</p>", is passed with an
// empty first URL argument and the text itself as the second; any other value goes into both.
_parentview.setObject(_parent.getObject());
// The page (a URL, or HTML text such as misc._ts_html gives) is shown over the activity by
// panelwebview, whose back button raises wvd_closed on the calling class.
new panelwebview()._initialize(ba,_ba.eventsTarget,(anywheresoftware.b4a.objects.ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), _parent.getObject()),_title,_url.startsWith("<") ? "" : _url,_url,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.White,false,false);
return "";
}
public void  _show() throws Exception{
// Each call builds its own resumable sub, so state starts at 0 every time.
ResumableSub_Show rsub = new ResumableSub_Show(this);
rsub.resume(ba, null);
}
// Shows the custom dialog and waits for the user's response.
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(raldadex.wordgames.webviewdialog parent) {
this.parent = parent;
}
raldadex.wordgames.webviewdialog parent;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

    // Each case stores the next state and breaks back into this loop; only state -1 and the
    // WaitFor step return.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// Placed at 0,0 with no animation and sized 300 by 170 dip; on a screen with density 2.0,
// DipToCurrent gives 600 by 340 pixels.
_p.SetLayoutAnimated(((int)(0)),((int)(0)),((int)(0)),parent.__c.DipToCurrent((int)(300)),parent.__c.DipToCurrent((int)(170)));
_p.LoadLayout("DialogWebview",ba);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,"Ok","","Cancel");
// State 5 is stored before returning, so that when the dialog's complete event resumes this sub,
// execution continues at case 5.
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] holds the dialog's button code, unboxed from Integer.
_result = (Integer) result[0];
if (true) break;

case 1:
// The -1 path through case 3 and every other result both reach state 4 and then end at -1, with no
// further action either way.
this.state = 4;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _complete(int _result) throws Exception{
}
/**
 * Records the sender, then reports every sub name as not found, so no sub is dispatched from here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
