/*
 * Decides whether to ask the player to rate the app, then reports the outcome to the module that
 * created it. _initialize stores the calling module, the current value and the threshold.
 * _checkshow runs a resumable state machine that reads the rateshown and rated keys from starter's
 * shared key-value store and shows a three-button dialog when the conditions hold. It waits for
 * the answer without blocking, records it in the store, and finally calls rb_finished on the
 * calling module if that sub exists. _reset puts the store keys back to their starting values.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class reviewbugger_old extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _rateshown = "";
    public String _proshown = "";
    public String _oldformat = "";
    public String _game = "";
    /**
     * Target of the rb_finished callback. Until _initialize sets it, it is a plain placeholder
     * object, so SubExists finds nothing on it.
     */
    public Object _callingmodule = null;
    public int _currentvalue = 0;
    public int _threshholdvalue = 0;
    public B4XViewWrapper.XUI _xui = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public changelog _changelog = null;
    public misc _misc = null;
    public main2 _main2 = null;
    public issues _issues = null;
    public panelhelper _panelhelper = null;
    public memoryflow2 _memoryflow2 = null;
    public similaritiesscramble _similaritiesscramble = null;
    public wordmemory _wordmemory = null;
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

    /**
     * Attaches a BA only the first time, then runs the globals setup on every call, so any fields
     * set before _initialize are reset to their defaults.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "raldadex.wordgames.reviewbugger_old");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", reviewbugger_old.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs the state machine until it either finishes or first suspends at the dialog. In the
     * second case this returns before the player answers, and the answer arrives later through
     * rb_finished.
     */
    public void _checkshow() throws Exception {
        ResumableSub_CheckShow rsub = new ResumableSub_CheckShow(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_CheckShow extends BA.ResumableSub {
        /**
         * _sf holds the async dialog handle that WaitFor waits on; _result keeps the button code
         * and stays 0 when no dialog was shown.
         */
        Object _sf = null;
        int _result = 0;
        reviewbugger_old parent;

        public ResumableSub_CheckShow(reviewbugger_old parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            // Setting catchState to 16 before the guarded states means an
                            // exception in states 3 to 14 jumps to 16 and then 17. That way
                            // rb_finished is still attempted and the date format is still
                            // restored.
                            this.state = 17;
                            this.catchState = 16;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 16;
                            parent._rateshown = BA.ObjectToString(starter._globalkvs._getdefault("rateshown", "0"));
                            misc._logl(parent.getActivityBA(), "rated " + BA.ObjectToString(starter._globalkvs._getdefault("rated", "no")), 10);
                            misc._logl(parent.getActivityBA(), "rateshown " + parent._rateshown, 10);
                            misc._logl(parent.getActivityBA(), "value " + BA.NumberToString(parent._currentvalue), 10);
                            misc._logl(parent.getActivityBA(), "threshold " + BA.NumberToString(parent._threshholdvalue), 10);
                            parent._oldformat = DateTime.getDateFormat();
                            // The previous format is saved first because DateTime.Date output
                            // follows the global format. The fixed form makes today's string
                            // comparable with the stored rateshown value, and state 22 puts the
                            // old format back.
                            DateTime.setDateFormat("yyyy-MM-dd");
                            misc._logl(parent.getActivityBA(), "checking conditions to show rate dialog", 10);
                            break;
                        case 4:
                            // Defaults to skipping the dialog; only the condition below redirects
                            // to state 6. The stored rateshown starts as the string 0, which never
                            // equals a date. For example, value 5 with threshold 5 shows the
                            // dialog, while value 4 with threshold 5 goes straight to state 14.
                            this.state = 14;
                            // Ask at most once a day, only if not yet rated or declined and the threshold is reached.
                            if (!DateTime.Date(DateTime.getNow()).equals(parent._rateshown)
                                    && starter._globalkvs._getdefault("rated", "no").equals("no")
                                    && parent._currentvalue >= parent._threshholdvalue) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            // Today is stored before the dialog opens, so a Later answer still
                            // blocks another prompt until the date changes.
                            starter._globalkvs._put("rateshown", DateTime.Date(DateTime.getNow()));
                            misc._logl(parent.getActivityBA(), "trying to show rate dialog", 10);
                            // In XUI's Msgbox2Async the buttons are positive, cancel and negative
                            // in that order. So Rate gives DialogResponse_Positive, Don't Ask
                            // Again gives Cancel, and Later gives Negative.
                            this._sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence("Did you like this game?"), BA.ObjectToCharSequence("Rate this app"), "Rate", "Don't Ask Again", "Later", Common.LoadBitmap(File.getDirAssets(), "icon72.png"));
                            Common.WaitFor("msgbox_result", ba, this, this._sf);
                            // Suspends here. When msgbox_result fires, resume is called again with
                            // the button code in result[0] and continues at state 23, which stores
                            // the code and moves on to state 7.
                            this.state = 23;
                            return;
                        case 7:
                            this.state = 10;
                            if (this._result == B4XViewWrapper.XUI.DialogResponse_Positive) {
                                this.state = 9;
                                break;
                            } else {
                                break;
                            }
                        case 9:
                            this.state = 10;
                            starter._globalkvs._put("rated", "yes");
                            // rated becomes yes before the store page opens, so the check in state
                            // 4 blocks every later prompt.
                            misc._rateapp(parent.getActivityBA());
                            break;
                        case 10:
                            this.state = 13;
                            if (this._result == B4XViewWrapper.XUI.DialogResponse_Cancel) {
                                this.state = 12;
                                break;
                            } else {
                                break;
                            }
                        case 12:
                            this.state = 13;
                            // declined also differs from no, so this answer stops later prompts as
                            // well; Later leaves rated unchanged.
                            starter._globalkvs._put("rated", "declined");
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            break;
                        case 16:
                            this.state = 17;
                            this.catchState = 0;
                            break;
                        case 17:
                            this.state = 22;
                            this.catchState = 0;
                            // Reached on every path, including after a caught exception. The
                            // callback gets true only when the player chose Rate.
                            if (B4XViewWrapper.XUI.SubExists(ba, parent._callingmodule, "rb_finished", 1)) {
                                this.state = 19;
                                break;
                            } else {
                                this.state = 21;
                                break;
                            }
                        case 19:
                            this.state = 22;
                            Common.LogImpl("837486634", "trying to call rb_finished sub", 0);
                            Common.CallSubNew2(ba, parent._callingmodule, "rb_finished", this._result == B4XViewWrapper.XUI.DialogResponse_Positive);
                            break;
                        case 21:
                            this.state = 22;
                            Common.LogImpl("837486637", "rb_finished sub not found", 0);
                            break;
                        case 22:
                            this.state = -1;
                            DateTime.setDateFormat(parent._oldformat);
                            break;
                        case 23:
                            this.state = 7;
                            this._result = ((Integer) result[0]).intValue();
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Left empty: the dialog answer reaches the waiting state machine through WaitFor, not through
     * this body.
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    public String _class_globals() throws Exception {
        _rateshown = "";
        _proshown = "";
        _oldformat = "";
        _game = "";
        _callingmodule = new Object();
        _currentvalue = 0;
        _threshholdvalue = 0;
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Must be called before _checkshow, which reads the stored module, value and threshold.
     * _gamename is kept in _game but not read anywhere in this class.
     */
    public String _initialize(BA ba, Object _module, String _gamename, int _value, int _threshold) throws Exception {
        innerInitialize(ba);
        _callingmodule = _module;
        _game = _gamename;
        _currentvalue = _value;
        _threshholdvalue = _threshold;
        return "";
    }

    /**
     * Puts rateshown back to 0, which never matches a date, and rated back to no, so the next
     * _checkshow can show the dialog again once the threshold is met. playcount, love and
     * rateaskcount are not read by this class.
     */
    public String _reset() throws Exception {
        starter._globalkvs._put("rateshown", "0");
        starter._globalkvs._put("playcount", 0);
        starter._globalkvs._put("love", "");
        starter._globalkvs._put("rateaskcount", 0);
        starter._globalkvs._put("rated", "no");
        return "";
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
