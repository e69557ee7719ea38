/*
 * Wraps one shared b4xdialog and the platform input list in asynchronous dialog helpers that each
 * return a result record. After _initialize binds the dialog to a parent panel, each show method
 * builds a resumable sub and runs it at once up to its first WaitFor. It then hands the caller a
 * ResumableSubWrapper to wait on. When the dialog closes, the sub resumes with the button code,
 * copies the entered text, list choice or time into a new record, maps the code to the caller's
 * own button value and returns the record. The dialog, the web view and the time widgets are
 * instance fields, so every call on one instance reuses them.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns its own BA, created on its first initialization, while the name-to-method
 * table is shared through the static field below.
 */
public class b4xeasydialogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table for this class, filled on the first initialization of any instance and
     * reused by all later ones because it is static.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA only once per instance, so a second _initialize keeps the same BA but still
     * reruns class_globals, which replaces every widget field with a new empty wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.b4xeasydialogs");
            // Only the first instance loads the table; later instances pass the stored map to the
            // BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection with a null argument; otherwise
        // it is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xeasydialogs.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Core keywords object, used below for WaitFor, logging, colors, dip conversion and returning
  * from resumable subs.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The text, number, time and web view dialogs all show through this one dialog, and the time
 * dialog also changes its title, position and colors.
 */
public raldadex.wordgames.b4xdialog _dialog = null;
/**
 * Set by _initialize; its width sizes the custom panels, so it must be set before any show call.
 */
public anywheresoftware.b4a.objects.PanelWrapper _theparentpanel = null;
/**
 * Re-initialized on every web view dialog, so only the latest call's view is held here.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * The time dialog reads the hour and minute fields, the colon label and the AM/PM box right after
 * loading the CustomDialog layout, so that layout has to supply them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public raldadex.wordgames.b4xfloattextfield _ftfhour = null;
public raldadex.wordgames.b4xfloattextfield _ftfminute = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolon = null;
public raldadex.wordgames.b4xcombobox _cbampm = null;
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
/**
 * Supplies the hour, minute and AM/PM parts that the time dialog preloads from its time string.
 */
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
 * Gives each widget field a new wrapper; it runs on every innerInitialize call and returns an
 * empty string, like the other subs.
 */
public String  _class_globals() throws Exception{
_dialog = new raldadex.wordgames.b4xdialog();
_theparentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_ftfhour = new raldadex.wordgames.b4xfloattextfield();
_ftfminute = new raldadex.wordgames.b4xfloattextfield();
_lblcolon = new anywheresoftware.b4a.objects.LabelWrapper();
_cbampm = new raldadex.wordgames.b4xcombobox();
return "";
}
/**
 * Must run before any show method: it sets up the BA that every resumable sub uses and binds the
 * shared dialog to the parent panel, wrapped as a B4XView.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _theparent) throws Exception{
innerInitialize(_ba);
_theparentpanel = _theparent;
_dialog._initialize(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_theparentpanel.getObject()))));
return "";
}
/**
 * Passes the new size straight to the shared dialog; this class keeps no size of its own.
 */
public String  _resize(int _width,int _height) throws Exception{
_dialog._resize(_width,_height);
return "";
}
/**
 * Shows the platform input list and returns a wrapper the caller waits on for an _inputlistresult;
 * the call returns as soon as the list is shown.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showinputlistdialog(String _title,anywheresoftware.b4a.objects.collections.List _theinputlist,boolean _cancelable) throws Exception{
ResumableSub_ShowInputListDialog rsub = new ResumableSub_ShowInputListDialog(this,_title,_theinputlist,_cancelable);
// The first resume runs state 0 synchronously, so the list is already showing when the wrapper is
// returned.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowInputListDialog extends BA.ResumableSub {
public ResumableSub_ShowInputListDialog(raldadex.wordgames.b4xeasydialogs parent,String _title,anywheresoftware.b4a.objects.collections.List _theinputlist,boolean _cancelable) {
this.parent = parent;
this._title = _title;
this._theinputlist = _theinputlist;
this._cancelable = _cancelable;
}
raldadex.wordgames.b4xeasydialogs parent;
String _title;
anywheresoftware.b4a.objects.collections.List _theinputlist;
boolean _cancelable;
/**
 * Refers to the caller's list itself rather than a copy, so items are read from it again after the
 * choice is made.
 */
anywheresoftware.b4a.objects.collections.List _options = null;
int _index = 0;
raldadex.wordgames.b4xeasydialogs._inputlistresult _retval = null;

// Each state is one step of the sub; WaitFor suspends it and the awaited event resumes it in the next state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_options = new anywheresoftware.b4a.objects.collections.List();
// The List created on the line above is discarded; options now points at the caller's list.
_options = _theinputlist;
// The 0 preselects the first item, and cancelable lets the user dismiss the list without choosing.
parent.__c.InputListAsync(_options,BA.ObjectToCharSequence(_title),(int) (0),ba,_cancelable);
// Suspends until the inputlist_result event; its first argument arrives as result[0] in state 7.
parent.__c.WaitFor("inputlist_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// Holds the chosen item's position, or the CANCEL response when the list is dismissed.
_index = (int)(result[0]);
;
parent.__c.LogImpl("850659333","InputList_Result Fired Index="+BA.NumberToString(_index),0);
_retval = new raldadex.wordgames.b4xeasydialogs._inputlistresult();
_retval.Initialize();
if (true) break;

case 1:
//if
this.state = 6;
// Any index other than CANCEL is treated as a choice and used to read the list.
if (_index!=parent.__c.DialogResponse.CANCEL) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("850659337","Selected color: "+BA.ObjectToString(_options.Get(_index)),0);
// For a choice at index 2, the record gets Cancelled false, the text of item 2 and ListItemIndex
// 2.
_retval.Cancelled = parent.__c.False;
_retval.ListItemText = BA.ObjectToString(_options.Get(_index));
_retval.ListItemIndex = _index;
 if (true) break;

case 5:
this.state = 6;
_retval.Cancelled = parent.__c.True;
_retval.ListItemText = "";
// ListItemIndex carries the CANCEL constant rather than a position, so callers must check
// Cancelled before using it as an index.
_retval.ListItemIndex = parent.__c.DialogResponse.CANCEL;
 if (true) break;

case 6:
this.state = -1;
;
// The record goes to whoever waits on the wrapper returned by the show method.
parent.__c.ReturnFromResumableSub(this,_retval);
return;

            }
        }
    }
}
/**
 * Has no body; the index reaches the resumable sub through its WaitFor instead.
 */
public void  _inputlist_result(int _index) throws Exception{
}
/**
 * Number version of the input dialog, with the same flow as the text dialog plus setting up the
 * template for decimals and negation before it is shown.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _shownumberinputdialog(String _thetitle,Object _theyes,Object _theno,Object _thecancel,boolean _allowdecimals,boolean _allownegation,String _regexpattern) throws Exception{
ResumableSub_ShowNumberInputDialog rsub = new ResumableSub_ShowNumberInputDialog(this,_thetitle,_theyes,_theno,_thecancel,_allowdecimals,_allownegation,_regexpattern);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowNumberInputDialog extends BA.ResumableSub {
public ResumableSub_ShowNumberInputDialog(raldadex.wordgames.b4xeasydialogs parent,String _thetitle,Object _theyes,Object _theno,Object _thecancel,boolean _allowdecimals,boolean _allownegation,String _regexpattern) {
this.parent = parent;
this._thetitle = _thetitle;
this._theyes = _theyes;
this._theno = _theno;
this._thecancel = _thecancel;
this._allowdecimals = _allowdecimals;
this._allownegation = _allownegation;
this._regexpattern = _regexpattern;
}
raldadex.wordgames.b4xeasydialogs parent;
String _thetitle;
Object _theyes;
Object _theno;
Object _thecancel;
boolean _allowdecimals;
boolean _allownegation;
String _regexpattern;
/**
 * A new input template is made on each call, so text from an earlier dialog never carries over.
 */
raldadex.wordgames.b4xinputtemplate _input = null;
int _result = 0;
raldadex.wordgames.b4xeasydialogs._inputdialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_input = new raldadex.wordgames.b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence(_thetitle));
// The pattern is handed to the template unchanged; the template decides how to apply it.
_input._regexpattern = _regexpattern;
_input._configurefornumbers(_allowdecimals,_allownegation);
// showtemplate returns the resumable that this WaitFor watches; its complete result is the button
// code read in state 9.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,_theyes,_theno,_thecancel)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (int)(result[0]);
;
_responserecord = new raldadex.wordgames.b4xeasydialogs._inputdialogresult();
_responserecord.Initialize();
// Read after the dialog has closed, so it holds whatever is in the field, whichever button was
// pressed.
_responserecord.TextResponse = _input._text;
_responserecord.ButtonResponse = _result;
if (true) break;

// If the code matches none of the three responses, no case runs and ButtonValue keeps the object
// set by Initialize.
case 1:
//select
this.state = 8;
// Positive, Negative and Cancel lead to cases 0, 1 and 2.
switch (BA.switchObjectToInt(_result,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Negative,parent._xui.DialogResponse_Cancel)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
}
if (true) break;

case 3:
this.state = 8;
// Positive maps to the caller's yes value, so any object the caller passed in comes back
// unchanged.
_responserecord.ButtonValue = _theyes;
 if (true) break;

case 5:
this.state = 8;
_responserecord.ButtonValue = _theno;
 if (true) break;

case 7:
this.state = 8;
_responserecord.ButtonValue = _thecancel;
 if (true) break;

case 8:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_responserecord);
return;

            }
        }
    }
}
public void  _complete(int _result) throws Exception{
}
/**
 * Plain-text version: the template is not set up for numbers, and only the title and regex pattern
 * are applied.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showtextinputdialog(String _thetitle,Object _theyes,Object _theno,Object _thecancel,String _regexpattern) throws Exception{
ResumableSub_ShowTextInputDialog rsub = new ResumableSub_ShowTextInputDialog(this,_thetitle,_theyes,_theno,_thecancel,_regexpattern);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowTextInputDialog extends BA.ResumableSub {
public ResumableSub_ShowTextInputDialog(raldadex.wordgames.b4xeasydialogs parent,String _thetitle,Object _theyes,Object _theno,Object _thecancel,String _regexpattern) {
this.parent = parent;
this._thetitle = _thetitle;
this._theyes = _theyes;
this._theno = _theno;
this._thecancel = _thecancel;
this._regexpattern = _regexpattern;
}
raldadex.wordgames.b4xeasydialogs parent;
String _thetitle;
Object _theyes;
Object _theno;
Object _thecancel;
String _regexpattern;
raldadex.wordgames.b4xinputtemplate _input = null;
int _result = 0;
raldadex.wordgames.b4xeasydialogs._inputdialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_input = new raldadex.wordgames.b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence(_thetitle));
_input._regexpattern = _regexpattern;
// Waits on the same complete event as the number dialog; the states that follow mirror that flow
// one for one.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,_theyes,_theno,_thecancel)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (int)(result[0]);
;
_responserecord = new raldadex.wordgames.b4xeasydialogs._inputdialogresult();
_responserecord.Initialize();
_responserecord.TextResponse = _input._text;
_responserecord.ButtonResponse = _result;
if (true) break;

case 1:
//select
this.state = 8;
// A code outside the three responses leaves ButtonValue as the object set by Initialize.
switch (BA.switchObjectToInt(_result,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Negative,parent._xui.DialogResponse_Cancel)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
}
if (true) break;

case 3:
this.state = 8;
_responserecord.ButtonValue = _theyes;
 if (true) break;

case 5:
this.state = 8;
_responserecord.ButtonValue = _theno;
 if (true) break;

case 7:
this.state = 8;
_responserecord.ButtonValue = _thecancel;
 if (true) break;

case 8:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_responserecord);
return;

            }
        }
    }
}
/**
 * Shows hour, minute and AM/PM fields preset from thetime and returns a _timedialogresult whose
 * Time is filled only when Positive is pressed.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showtimedialog(String _thetitle,String _thetime,Object _theyes,Object _theno,Object _thecancel) throws Exception{
ResumableSub_ShowTimeDialog rsub = new ResumableSub_ShowTimeDialog(this,_thetitle,_thetime,_theyes,_theno,_thecancel);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowTimeDialog extends BA.ResumableSub {
public ResumableSub_ShowTimeDialog(raldadex.wordgames.b4xeasydialogs parent,String _thetitle,String _thetime,Object _theyes,Object _theno,Object _thecancel) {
this.parent = parent;
this._thetitle = _thetitle;
this._thetime = _thetime;
this._theyes = _theyes;
this._theno = _theno;
this._thecancel = _thecancel;
}
raldadex.wordgames.b4xeasydialogs parent;
String _thetitle;
String _thetime;
Object _theyes;
Object _theno;
Object _thecancel;
/**
 * Default hour 12 and minute 0, used when the fields are left blank.
 */
int _hh = 0;
int _mm = 0;
int _tt = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
/**
 * Stays empty unless Positive is pressed, so Time is empty after Negative or Cancel.
 */
String _strvalue = "";
raldadex.wordgames.b4xeasydialogs._timedialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_hh = (int) (12);
_mm = (int) (0);
_tt = (int) (1);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// The panel spans the parent's width less 40dip and is 100dip tall.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._theparentpanel.getWidth()-parent.__c.DipToCurrent((int) (40))),parent.__c.DipToCurrent((int) (100)));
_p.LoadLayout("CustomDialog",ba);
parent._ftfhour._gettextfield().setEditTextHint(BA.ObjectToCharSequence("12"));
parent._ftfminute._gettextfield().setEditTextHint(BA.ObjectToCharSequence("00"));
// Preloads the fields from thetime through stringhelper; the hints appear only when a field is
// empty.
parent._ftfhour._gettextfield().setText(BA.ObjectToCharSequence(parent._stringhelper._gethour(ba,_thetime)));
parent._ftfminute._gettextfield().setText(BA.ObjectToCharSequence(parent._stringhelper._getminute(ba,_thetime)));
// The items are reset on every call, so index 0 is always AM and index 1 is PM.
parent._cbampm._setitems(parent.__c.ArrayToList(new String[]{"AM","PM"}));
if (true) break;

case 1:
//if
this.state = 6;
// Anything other than exactly AM, including an empty part, preselects PM.
if ((parent._stringhelper._getampm(ba,_thetime).equals("AM"))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._cbampm._setselectedindex((int) (0));
 if (true) break;

case 5:
this.state = 6;
parent._cbampm._setselectedindex((int) (1));
 if (true) break;

case 6:
this.state = 7;
;
// These settings are written to the shared dialog and nothing in this class restores them, so
// later text, number or web view dialogs on the same instance keep them.
parent._dialog._title = _thetitle;
parent._dialog._putattop = parent.__c.True;
// The background is a translucent gray with alpha 200 out of 255; the buttons use the same gray,
// fully opaque.
parent._dialog._backgroundcolor = parent.__c.Colors.ARGB((int) (200),(int) (125),(int) (125),(int) (125));
parent._dialog._buttonscolor = parent.__c.Colors.RGB((int) (125),(int) (125),(int) (125));
parent.__c.LogImpl("850790425","here",0);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,_theyes,_theno,_thecancel);
// Suspends until the custom dialog completes; state 63 receives the button code.
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 63;
return;
case 63:
this.state = 7;
_result = (int)(result[0]);
;
// Focus is requested after the dialog has closed, whichever button was used.
parent._ftfhour._gettextfield().RequestFocus();
if (true) break;

case 7:
//if
this.state = 54;
// Checking and formatting run only for Positive; any other code goes straight to building the
// record.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 17;
// Blank, 0 or 00 all count as no hour and become 12, so a cleared hour field gives 12.
if (((parent._ftfhour._gettext().equals("") == false) && (parent._ftfhour._gettext().equals("0") == false)) && (parent._ftfhour._gettext().equals("00") == false)) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 17;
// The text is parsed as a double and truncated to an int, so 7 becomes 7; non-numeric text makes
// parseDouble throw.
_hh = (int) (Double.parseDouble(parent._ftfhour._gettext()));
 if (true) break;

case 14:
this.state = 17;
_hh = (int) (12);
 if (true) break;

case 17:
this.state = 18;
;
if (true) break;

case 18:
//if
this.state = 25;
// An empty minute field becomes 0, while typed values such as 0 or 00 are parsed as usual.
if ((parent._ftfminute._gettext().equals(""))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 25;
_mm = (int) (0);
 if (true) break;

case 22:
this.state = 25;
_mm = (int) (Double.parseDouble(parent._ftfminute._gettext()));
 if (true) break;

case 25:
this.state = 26;
;
if (true) break;

case 26:
//if
this.state = 31;
// Hours above 12 are capped rather than wrapped, so 15 becomes 12, not 3.
if (_hh>12) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
_hh = (int) (12);
 if (true) break;

case 31:
this.state = 32;
;
if (true) break;

case 32:
//if
this.state = 37;
// Minutes above 59 reset to 0, so 75 becomes 0.
if (_mm>59) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 37;
_mm = (int) (0);
 if (true) break;

case 37:
this.state = 38;
;
if (true) break;

case 38:
//if
this.state = 45;
// Pads the hour to two digits and writes it back to the field, so 7 shows as 07; the result string
// below is read from these fields.
if (_hh<10) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 45;
parent._ftfhour._settext("0"+BA.NumberToString(_hh));
 if (true) break;

case 42:
this.state = 45;
parent._ftfhour._settext(BA.NumberToString(_hh));
 if (true) break;

case 45:
this.state = 46;
;
if (true) break;

case 46:
//if
this.state = 53;
// The minute is padded the same way, so 5 becomes 05.
if (_mm<10) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 53;
parent._ftfminute._settext("0"+BA.NumberToString(_mm));
 if (true) break;

case 50:
this.state = 53;
parent._ftfminute._settext(BA.NumberToString(_mm));
 if (true) break;

case 53:
this.state = 54;
;
_tt = parent._cbampm._getselectedindex();
// Worked example: hour 7, minute 5 and PM selected give 07:05 PM.
_strvalue = parent._ftfhour._gettext()+":"+parent._ftfminute._gettext()+" "+parent._cbampm._getitem(parent._cbampm._getselectedindex());
 if (true) break;

case 54:
this.state = 55;
;
// Built for every button; Time holds the formatted string only when the Positive branch ran.
_responserecord = new raldadex.wordgames.b4xeasydialogs._timedialogresult();
_responserecord.Initialize();
_responserecord.Time = _strvalue;
_responserecord.ButtonResponse = _result;
if (true) break;

case 55:
//select
this.state = 62;
// Maps the code to the caller's value as the input dialogs do; an unmatched code leaves the
// Initialize object.
switch (BA.switchObjectToInt(_result,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Negative,parent._xui.DialogResponse_Cancel)) {
case 0:
this.state = 57;
break;
case 1:
this.state = 59;
break;
case 2:
this.state = 61;
break;
}
if (true) break;

case 57:
this.state = 62;
_responserecord.ButtonValue = _theyes;
 if (true) break;

case 59:
this.state = 62;
_responserecord.ButtonValue = _theno;
 if (true) break;

case 61:
this.state = 62;
_responserecord.ButtonValue = _thecancel;
 if (true) break;

case 62:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_responserecord);
return;

            }
        }
    }
}
/**
 * Shows a panel with a title label above a web view that either loads theurl as an address or
 * renders it as HTML text, and returns a _dialogresult.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showwebviewdialog(String _theurl,String _thetitle,boolean _htmlinurl,Object _theyes,Object _theno,Object _thecancel,int _height,int _textsize,int _textcolor,int _wvbackgroundcolor) throws Exception{
ResumableSub_ShowWebviewDialog rsub = new ResumableSub_ShowWebviewDialog(this,_theurl,_thetitle,_htmlinurl,_theyes,_theno,_thecancel,_height,_textsize,_textcolor,_wvbackgroundcolor);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowWebviewDialog extends BA.ResumableSub {
public ResumableSub_ShowWebviewDialog(raldadex.wordgames.b4xeasydialogs parent,String _theurl,String _thetitle,boolean _htmlinurl,Object _theyes,Object _theno,Object _thecancel,int _height,int _textsize,int _textcolor,int _wvbackgroundcolor) {
this.parent = parent;
this._theurl = _theurl;
this._thetitle = _thetitle;
this._htmlinurl = _htmlinurl;
this._theyes = _theyes;
this._theno = _theno;
this._thecancel = _thecancel;
this._height = _height;
this._textsize = _textsize;
this._textcolor = _textcolor;
this._wvbackgroundcolor = _wvbackgroundcolor;
}
raldadex.wordgames.b4xeasydialogs parent;
String _theurl;
String _thetitle;
boolean _htmlinurl;
Object _theyes;
Object _theno;
Object _thecancel;
int _height;
int _textsize;
int _textcolor;
int _wvbackgroundcolor;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wve = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b4xl = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
raldadex.wordgames.b4xeasydialogs._dialogresult _responserecord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// The width is the parent's less 30dip; the height is the caller's value used as given, with no
// dip conversion.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._theparentpanel.getWidth()-parent.__c.DipToCurrent((int) (30))),_height);
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelabel.Initialize(ba,"");
// The shared web view is re-initialized with the WebView1 event prefix on every call.
parent._webview1.Initialize(ba,"WebView1");
_p.AddView((android.view.View)(_titlelabel.getObject()),parent.__c.DipToCurrent((int) (5)),(int) (0),(int) (_p.getWidth()-parent.__c.DipToCurrent((int) (10))),parent.__c.DipToCurrent((int) (40)));
// The web view starts just below the 40dip title, is inset 10dip on each side and fills the rest
// of the panel height.
_p.AddView((android.view.View)(parent._webview1.getObject()),parent.__c.DipToCurrent((int) (10)),_titlelabel.getHeight(),(int) (_p.getWidth()-parent.__c.DipToCurrent((int) (20))),(int) (_p.getHeight()-_titlelabel.getHeight()));
parent._webview1.setColor(_wvbackgroundcolor);
_wve = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
// Attaches a chrome client whose events use the wve prefix.
_wve.addWebChromeClient(ba,(android.webkit.WebView)(parent._webview1.getObject()),"wve");
_titlelabel.setTextColor(parent.__c.Colors.White);
_titlelabel.setText(BA.ObjectToCharSequence(_thetitle));
_b4xl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Wraps the label as a B4XView so it can be centered both ways and given a text size of 20.
_b4xl.setObject((android.view.View)(_titlelabel.getObject()));
_b4xl.SetTextAlignment("CENTER","CENTER");
_b4xl.setTextSize((float) (20));
if (true) break;

case 1:
//if
this.state = 6;
// When htmlinurl is true, theurl carries text to render rather than an address.
if (_htmlinurl==parent.__c.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The text is wrapped in white, unselectable verdana markup sized by textsize.
_theurl = ("<font color='white' style='-webkit-user-select: none;font-family:verdana;font-size:"+parent.__c.SmartStringFormatter("",(Object)(_textsize))+"pt;'>"+parent.__c.SmartStringFormatter("",(Object)(_theurl))+"</font>");
parent._webview1.LoadHtml(_theurl);
 if (true) break;

case 5:
this.state = 6;
// Otherwise theurl is treated as an address and loaded as a page.
parent._webview1.LoadUrl(_theurl);
 if (true) break;

case 6:
this.state = 7;
;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,_theyes,_theno,_thecancel);
// Suspends until the custom dialog completes; state 15 receives the button code.
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 15;
return;
case 15:
this.state = 7;
_result = (int)(result[0]);
;
// This record carries no text, only the button code and the value mapped from it.
_responserecord = new raldadex.wordgames.b4xeasydialogs._dialogresult();
_responserecord.Initialize();
_responserecord.ButtonResponse = _result;
if (true) break;

case 7:
//select
this.state = 14;
switch (BA.switchObjectToInt(_result,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Negative,parent._xui.DialogResponse_Cancel)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
case 2:
this.state = 13;
break;
}
if (true) break;

case 9:
this.state = 14;
_responserecord.ButtonValue = _theyes;
 if (true) break;

case 11:
this.state = 14;
_responserecord.ButtonValue = _theno;
 if (true) break;

case 13:
this.state = 14;
_responserecord.ButtonValue = _thecancel;
 if (true) break;

case 14:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_responserecord);
return;

            }
        }
    }
}
/**
 * Result of the web view dialog: the raw button code and the caller's value for that button.
 */
public static class _dialogresult{
public boolean IsInitialized;
public int ButtonResponse;
public Object ButtonValue;
public void Initialize() {
IsInitialized = true;
ButtonResponse = 0;
// ButtonValue starts as a new plain Object that matches no value a caller passed in, and it stays
// that way when the code matches no button.
ButtonValue = new Object();
}
@Override
 public String toString() {
 // Formats the fields through BA.TypeToString.
 return BA.TypeToString(this, false);
}}
/**
 * Result of the text and number dialogs, adding the field text to the button data.
 */
public static class _inputdialogresult{
public boolean IsInitialized;
public String TextResponse;
public int ButtonResponse;
public Object ButtonValue;
public void Initialize() {
IsInitialized = true;
TextResponse = "";
ButtonResponse = 0;
ButtonValue = new Object();
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
/**
 * Result of the input list dialog; Cancelled tells a dismissed list apart from a choice.
 */
public static class _inputlistresult{
public boolean IsInitialized;
public String ListItemText;
public int ListItemIndex;
public boolean Cancelled;
public void Initialize() {
IsInitialized = true;
ListItemText = "";
ListItemIndex = 0;
Cancelled = false;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
/**
 * Result of the time dialog; after Positive, Time is a two-digit hour, a colon, a two-digit
 * minute, a space and AM or PM.
 */
public static class _timedialogresult{
public boolean IsInitialized;
public int ButtonResponse;
public Object ButtonValue;
public String Time;
public void Initialize() {
IsInitialized = true;
ButtonResponse = 0;
ButtonValue = new Object();
Time = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name, so no sub is run from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
