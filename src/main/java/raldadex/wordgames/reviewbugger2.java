/*
 * Shows a rating prompt at most once per day and, separately, an upgrade offer at most once per
 * day, storing the answers in the starter module's key-value store. _initialize stores the caller,
 * game name, value and threshold. _checkshow then decides from the stored keys whether to ask,
 * runs one of two question flows and reports back through the caller's rb_finished sub. Each flow
 * is a resumable state machine that suspends at every async message box and continues in resume
 * when the answer arrives. _reset clears the stored keys so the prompt can appear again.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class reviewbugger2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub lookup table is loaded from the class once, then reused by
     * each later BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only on the first call but always runs class_globals, which resets every
     * field, so callers must set fields after this call, as _initialize does.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.reviewbugger2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.reviewbugger2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Records the sender and reports every name as not found, so no sub is dispatched through this
  * path.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

	public Common __c = null;
	/**
	 * Hold the date strings of the last rating prompt and the last upgrade offer; each is compared
	 * with today's date to limit its prompt to once per day.
	 */
	public String _rateshown = "";
public String _proshown = "";
public String _oldformat = "";
public Object _callingmodule = null;
public B4XViewWrapper.XUI _xui = null;
public String _thegamename = "";
/**
 * The rating prompt is only offered when _thevalue is at least _thethreshhold. With value 3 and
 * threshold 5, CheckShow skips the questions but still calls rb_finished.
 */
public int _thevalue = 0;
public int _thethreshhold = 0;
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
 * Resets instance fields to defaults. It runs inside innerInitialize, before _initialize stores
 * its arguments.
 */
public String  _class_globals() throws Exception{
_rateshown = "";
_proshown = "";
_oldformat = "";
_callingmodule = new Object();
_xui = new B4XViewWrapper.XUI();
_thegamename = "";
_thevalue = 0;
_thethreshhold = 0;
return "";
}
/**
 * Runs the flow synchronously up to its first message box, then returns a wrapper the caller waits
 * on for a complete event carrying the Boolean rated result.
 */
public Common.ResumableSubWrapper  _askratingquestions_with_screener() throws Exception{
ResumableSub_AskRatingQuestions_With_Screener rsub = new ResumableSub_AskRatingQuestions_With_Screener(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Keeps its locals as fields so they survive between resume calls. state selects the next step,
 * and catchState selects the step to jump to when a guarded step throws.
 */
public static class ResumableSub_AskRatingQuestions_With_Screener extends BA.ResumableSub {
public ResumableSub_AskRatingQuestions_With_Screener(raldadex.wordgames.reviewbugger2 parent) {
this.parent = parent;
}
raldadex.wordgames.reviewbugger2 parent;
boolean _rated = false;
int _g = 0;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops through steps until one returns, either to suspend on a WaitFor or to finish; each
    // break moves to the state just assigned.
    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_rated = false;
parent._xui = new B4XViewWrapper.XUI();
_g = 0;
 if (true) break;

case 1:
this.state = 6;
// An empty love key means the screener has never been answered, so the first question is shown;
// any stored value skips it.
if ((parent._starter._globalkvs._getdefault("love","").equals(""))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The screener maps Yes to Positive and No to Negative. The reply arrives in result[0] when resume
// runs again at state 34.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._starter._db._translate("Have you enjoyed your experience with Word Games so far?")),BA.ObjectToCharSequence(parent._starter._db._translate("Feedback")),parent._starter._db._translate("Yes"),"",parent._starter._db._translate("No"),parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"icon72.png"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 34;
return;
case 34:
this.state = 6;
_result = (Integer) result[0];
parent.__c.LogImpl("837945351","A",0);
_g = _result;
 if (true) break;

case 5:
this.state = 6;
// the screener was already answered, so go straight to the rating question
_g = parent._xui.DialogResponse_Positive;
 if (true) break;

case 6:
this.state = 27;
// A Positive screener answer, or a skipped screener, leads to the store question; any other answer
// goes to the decline branch.
if (_g==parent._xui.DialogResponse_Positive) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
this.state = 9;
 if (true) break;

case 9:
this.state = 14;
// An error in the store question jumps to state 13, which abandons the question and leaves _g
// unchanged.
this.catchState = 13;
this.state = 11;
if (true) break;

case 11:
this.state = 14;
this.catchState = 13;
// The store question maps Rate to Positive, Don't Ask Again to Cancel and Later to Negative. _g
// takes this answer so the checks at states 27 and 30 act on it.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._starter._db._translate("We hope you can take a moment to support the development of Word Games by providing a rating in the store. Would you like to rate Word Games now?")),BA.ObjectToCharSequence(parent._starter._db._translate("Word Games Rating")),parent._starter._db._translate("Rate"),parent._starter._db._translate("Don't Ask Again"),parent._starter._db._translate("Later"),parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"icon72.png"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 35;
return;
case 35:
this.state = 14;
_result = (Integer) result[0];
parent.__c.LogImpl("837945360","B",0);
parent.__c.LogImpl("837945361","Result = "+BA.NumberToString(_result),0);
parent.__c.LogImpl("837945362","xui.DialogResponse_Cancel "+BA.NumberToString(parent._xui.DialogResponse_Cancel),0);
parent.__c.LogImpl("837945363","xui.DialogResponse_Negative "+BA.NumberToString(parent._xui.DialogResponse_Negative),0);
parent.__c.LogImpl("837945364","xui.DialogResponse_Positive "+BA.NumberToString(parent._xui.DialogResponse_Positive),0);
// Marks the screener as answered whatever button was pressed, so later calls go straight to the
// store question.
parent._starter._globalkvs._put("love","yes");
_g = _result;
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 if (true) break;

case 14:
this.state = 27;
this.catchState = 0;
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 26;
this.catchState = 25;
this.state = 19;
if (true) break;

case 19:
this.state = 20;
this.catchState = 25;
 if (true) break;

case 20:
this.state = 23;
// A No on the screener arrives here as Negative: rated becomes declined, so CheckShow stops
// asking, and a thank-you box is shown.
if (_g==parent._xui.DialogResponse_Negative) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._starter._globalkvs._put("rated","declined");
parent.__c.Msgbox(BA.ObjectToCharSequence(parent._starter._db._translate("Thank you for your feedback.")),BA.ObjectToCharSequence(parent._starter._db._translate("Thank you")),parent.getActivityBA());
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
 if (true) break;

case 27:
this.state = 30;
// Reached from both branches. A Rate answer stores rated=yes, sets the result to true and opens
// the store page through misc.
if (_g==parent._xui.DialogResponse_Positive) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
parent._starter._globalkvs._put("rated","yes");
_rated = parent.__c.True;
parent.__c.LogImpl("837945381","C",0);
parent._misc._rateapp(parent.getActivityBA());
 if (true) break;

case 30:
this.state = 33;
// Don't Ask Again (Cancel) also stores declined. Later (Negative) leaves rated as no, so the
// prompt can return on another day.
if (_g==parent._xui.DialogResponse_Cancel) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._starter._globalkvs._put("rated","declined");
 if (true) break;

case 33:
this.state = -1;
// Completes the wrapper with _rated, which is true only after a Rate answer.
parent.__c.ReturnFromResumableSub(this,(Object)(_rated));
return;
}
        }
        catch (Exception e) {
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);
        }
    }
}
}
/**
 * Single-question variant: asks the store question directly and never reads or writes the love
 * key.
 */
public Common.ResumableSubWrapper  _askratingquestions_without_screener() throws Exception{
ResumableSub_AskRatingQuestions_Without_Screener rsub = new ResumableSub_AskRatingQuestions_Without_Screener(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AskRatingQuestions_Without_Screener extends BA.ResumableSub {
public ResumableSub_AskRatingQuestions_Without_Screener(raldadex.wordgames.reviewbugger2 parent) {
this.parent = parent;
}
raldadex.wordgames.reviewbugger2 parent;
boolean _rated = false;
int _g = 0;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_rated = false;
_g = 0;
parent._xui = new B4XViewWrapper.XUI();
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._starter._db._translate("Did you like this game?")),BA.ObjectToCharSequence(parent._starter._db._translate("Rate this app")),parent._starter._db._translate("Rate"),parent._starter._db._translate("Don't Ask Again"),parent._starter._db._translate("Later"),parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"icon72.png"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 8;
return;
case 8:
this.state = 1;
_result = (Integer) result[0];
 if (true) break;

case 1:
this.state = 4;
// Uses the same mapping as the screened flow: Rate stores yes and opens the store, Don't Ask Again
// stores declined, and Later stores nothing.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._starter._globalkvs._put("rated","yes");
_rated = parent.__c.True;
parent._misc._rateapp(parent.getActivityBA());
 if (true) break;

case 4:
this.state = 7;
if (_result==parent._xui.DialogResponse_Cancel) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._starter._globalkvs._put("rated","declined");
 if (true) break;

case 7:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_rated));
return;
}
    }
}
}
/**
 * Fire-and-forget entry point; the caller learns the outcome only through rb_finished.
 */
public void  _checkshow() throws Exception{
ResumableSub_CheckShow rsub = new ResumableSub_CheckShow(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckShow extends BA.ResumableSub {
public ResumableSub_CheckShow(raldadex.wordgames.reviewbugger2 parent) {
this.parent = parent;
}
raldadex.wordgames.reviewbugger2 parent;
boolean _ratedtheapp = false;
boolean _rated = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ratedtheapp = parent.__c.False;
 if (true) break;

case 1:
this.state = 16;
// An exception anywhere in the check or the questions jumps to state 15, which continues to the
// rb_finished step. _ratedtheapp stays false unless a flow had already returned.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
// A missing key defaults to 0, which never matches a formatted date, so a first run always passes
// the date test.
parent._rateshown = BA.ObjectToString(parent._starter._globalkvs._getdefault("rateshown","0"));
// the previous date format is restored when the check is finished
parent._oldformat = parent.__c.DateTime.getDateFormat();
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
 if (true) break;

case 4:
this.state = 13;
// All three conditions must hold: not yet shown today, rated still no, and _thevalue at least
// _thethreshhold. For value 7 and threshold 5, on a day after the last prompt with rated=no, the
// questions run.
if (!parent.__c.DateTime.Date(parent.__c.DateTime.getNow()).equals(parent._rateshown) && parent._starter._globalkvs._getdefault("rated","no").equals("no") && parent._thevalue>=parent._thethreshhold) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Stamps today's date before asking, so even a Later answer or an error prevents a second prompt
// the same day.
parent._starter._globalkvs._put("rateshown",(Object)(parent.__c.DateTime.Date(parent.__c.DateTime.getNow())));
 if (true) break;

case 7:
this.state = 12;
// The database setting picks the screened flow only for the exact string Like_Screen; any other
// value uses the single question.
if (parent._starter._db._review_bugger_type.equals("Like_Screen")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Suspends until the flow completes; its Boolean result becomes the value passed to rb_finished.
parent.__c.WaitFor("complete", ba, this, parent._askratingquestions_with_screener());
this.state = 22;
return;
case 22:
this.state = 12;
_rated = (Boolean) result[0];
_ratedtheapp = _rated;
 if (true) break;

case 11:
this.state = 12;
parent.__c.WaitFor("complete", ba, this, parent._askratingquestions_without_screener());
this.state = 23;
return;
case 23:
this.state = 12;
_rated = (Boolean) result[0];
_ratedtheapp = _rated;
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
 if (true) break;

case 16:
this.state = 21;
this.catchState = 0;
// Calls back only if the calling module has an rb_finished sub taking one argument. The call
// happens whether or not the questions were shown.
if (parent._xui.SubExists(ba,parent._callingmodule,"rb_finished",(int) (1))) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent.__c.LogImpl("837748765","trying to call rb_finished sub",0);
parent.__c.CallSubNew2(ba,parent._callingmodule,"rb_finished",(Object)(_ratedtheapp));
 if (true) break;

case 20:
this.state = 21;
parent.__c.LogImpl("837748768","rb_finished sub not found",0);
 if (true) break;

case 21:
this.state = -1;
// Restores the date format saved in state 3, as the last step.
parent.__c.DateTime.setDateFormat(parent._oldformat);
 if (true) break;
}
        }
        catch (Exception e) {
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);
        }
    }
}
}
/**
 * Empty; the completion result is read from resume's result array instead.
 */
public void  _complete(boolean _rated) throws Exception{
}
/**
 * Offers the upgrade at most once per day, and only when the database's upgrade flag is on and ads
 * are enabled in main2.
 */
public void  _doupgradebugger(int _launchreviewnum) throws Exception{
ResumableSub_DoUpgradeBugger rsub = new ResumableSub_DoUpgradeBugger(this,_launchreviewnum);
rsub.resume(ba, null);
}
public static class ResumableSub_DoUpgradeBugger extends BA.ResumableSub {
public ResumableSub_DoUpgradeBugger(raldadex.wordgames.reviewbugger2 parent,int _launchreviewnum) {
this.parent = parent;
this._launchreviewnum = _launchreviewnum;
}
raldadex.wordgames.reviewbugger2 parent;
int _launchreviewnum;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
if (parent._starter._db._mainupgradebugger) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 25;
// Errors while reading keys or showing the offer jump to state 24, ending the flow after recording
// the error with setLastException.
this.catchState = 24;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 24;
// Defaults to 0, so the first check always differs from today's date.
parent._proshown = BA.ObjectToString(parent._starter._globalkvs._getdefault("proshown",(Object)(0)));
 if (true) break;

case 7:
this.state = 22;
if (!parent.__c.DateTime.Date(parent.__c.DateTime.getNow()).equals(parent._proshown) && (parent._main2._adsenabled)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Subscription mode changes only the text and title of the offer; the buttons and the handling
// stay the same.
if (parent._starter._db._subscriptionmode) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Do you like Word Games, but want an ad-free experience and full access to all games?  Upgrade to Word Games Pro Pack."),BA.ObjectToCharSequence("Word Games Pro Pack"),"Learn More","","Not Now",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"iconpro100.png"));
 if (true) break;

case 14:
this.state = 15;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Do you like Word Games, but want an ad-free experience and full access to all games?  Upgrade to Word Games Pro."),BA.ObjectToCharSequence("Word Games Pro"),"Learn More","","Not Now",parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"iconpro100.png"));
 if (true) break;

case 15:
this.state = 16;
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 27;
return;
case 27:
this.state = 16;
_result = (Integer) result[0];
 if (true) break;

case 16:
this.state = 21;
// Learn More (Positive) opens the upgrade page through misc; Not Now does nothing more.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
parent._misc._proapp(parent.getActivityBA());
 if (true) break;

case 21:
this.state = 22;
// Records today's date whatever the answer, keeping the stored key and the field in step.
parent._starter._globalkvs._put("proshown",(Object)(parent.__c.DateTime.Date(parent.__c.DateTime.getNow())));
parent._proshown = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 26:
this.state = -1;
 if (true) break;
}
        }
        catch (Exception e) {
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);
        }
    }
}
}
/**
 * Empty; message box answers are read from resume's result array instead.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Must be called first: innerInitialize resets every field, so the arguments are stored after it.
 */
public String  _initialize(BA _ba,Object _callingmodule,String _thegamename,int _thevalue,int _thethreshhold) throws Exception{
innerInitialize(_ba);
this._callingmodule = _callingmodule;
this._thegamename = _thegamename;
this._thevalue = _thevalue;
this._thethreshhold = _thethreshhold;
return "";
}
/**
 * Restores the stored keys to values CheckShow treats as never asked: rateshown 0 never matches
 * today, rated no allows the prompt, and an empty love brings back the screener.
 */
public String  _reset() throws Exception{
_starter._globalkvs._put("rateshown","0");
_starter._globalkvs._put("playcount",(Object)(0));
_starter._globalkvs._put("love","");
_starter._globalkvs._put("rateaskcount",(Object)(0));
_starter._globalkvs._put("rated","no");
return "";
}
}
