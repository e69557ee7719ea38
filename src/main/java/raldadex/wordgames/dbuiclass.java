/*
 * Handles choosing the current player, their age bracket and the app language, importing a backup
 * database file, and exporting scores as a shareable CSV, all through state kept on
 * `_starter._db`, `_starter._globalkvs` and this class's lists. `_initialize` must run first,
 * because it fills `_agelist` and binds `_easydialogs` that the dialog flows use. `_set_name2`
 * drives the main flow: `_populateuserchoices` rebuilds the name list from the GAMERS table, a
 * stored default player may be loaded, and otherwise selection, nickname and age dialogs repeat
 * until a player is settled, who is then saved. The dialog flows are resumable state machines:
 * each awaited dialog returns from `resume`, and `resume` is called again with the dialog result
 * and the next state. `_namechoiceslist` and `_usersfromdblist` are kept index-aligned, which
 * `_loaduserfromdb` depends on.
 */
package raldadex.wordgames;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dbuiclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled from this class on the first
     * `innerInitialize` and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Panel and module handed in by the caller of `_initialize`; the panel also hosts the easy
     * dialogs.
     */
    public PanelWrapper _callingactivity = null;
    public Object _callingmodule = null;
    /**
     * Age bracket labels offered by `GetAge`; index 0 holds the translated "Skip" after
     * `_initialize`.
     */
    public List _agelist = null;
    /**
     * Cleared when the nickname dialog returns.
     */
    public boolean _showingdialog = false;
    public b4xeasydialogs _easydialogs = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * One map per GAMERS row, read with lower-case keys such as "name", "age", "uniqueid" and
     * "timesplayed", in the same order as the names appended to `_namechoiceslist`.
     */
    public List _usersfromdblist = null;
    /**
     * Fixed entries first ("Add player name", then "Play as guest" while no Guest row exists),
     * followed by one player name per row of `_usersfromdblist`.
     */
    public List _namechoiceslist = null;
    public List _uniqueidslist = null;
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
     * Creates this instance's BA context once, then runs `class_globals` so the list and dialog
     * fields exist before `_initialize` uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "raldadex.wordgames.dbuiclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `class_globals` is invoked by reflection; otherwise it is raised as an
        // event on the BA context.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dbuiclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Asks twice (import? then overwrite?) with blocking dialogs, and on consent copies the chosen
  * file over `gamedb.db` in the internal folder. It returns true only when a copy succeeded; every
  * branch sets `_actionchosen`, so the loop body runs once.
  */
 public boolean _ask_import(String _sourcefolder,String _filetoimport,String _normalpromptmsg,String _warningmsg) throws Exception{
 boolean _success = false;
boolean _actionchosen = false;
// a second copy attempt is made only when the source folder was given as "1"
boolean _retrycopy = _sourcefolder.equals(BA.NumberToString(1));
_success = __c.False;
_actionchosen = __c.False;
// A folder given as "true" or "false" is replaced by the app's safe external folder; other values
// such as "ContentDir" pass through unchanged.
if (_sourcefolder.toLowerCase().equals("true") || _sourcefolder.toLowerCase().equals("false")) { 
_sourcefolder = _starter._rp.GetSafeDirDefaultExternal("");
 };
while (__c.Not(_actionchosen)) {
// Any response other than No goes on to the warning, so dismissing the first dialog also proceeds.
if (__c.Msgbox2(BA.ObjectToCharSequence(_normalpromptmsg),BA.ObjectToCharSequence(_starter._db._translate("Backup File Detected")),_starter._db._translate("Yes"),"",_starter._db._translate("No"),(Bitmap)(__c.Null),ba)!=__c.DialogResponse.NEGATIVE) { 
// Only Continue starts the copy; Back returns false without touching the open database.
if (__c.Msgbox2(BA.ObjectToCharSequence(_warningmsg),BA.ObjectToCharSequence(_starter._db._translate("Warning")),_starter._db._translate("Continue"),"",_starter._db._translate("Back"),(Bitmap)(__c.Null),ba)==__c.DialogResponse.POSITIVE) { 
_success = __c.False;
// The copy overwrites gamedb.db in the internal folder, closed first; the caller opens it again
// after a successful import, and a failed one opens the old file again here.
_starter._db._sql1.Close();
// `_success` stays false if the copy throws, which decides below whether the old database is
// reopened.
try { 
__c.File.Copy(_sourcefolder,_filetoimport,__c.File.getDirInternal(),"gamedb.db");
_success = __c.True;
 }catch (Exception e220) {
			ba.setLastException(e220);try { 
// The retry runs only after the first copy threw, and only for a source folder of "1".
if (_success==__c.False && _retrycopy) { 
__c.File.Copy(_sourcefolder,_filetoimport,__c.File.getDirInternal(),"gamedb.db");
_success = __c.True;
 };
 } 
       catch (Exception e226) {
			ba.setLastException(e226);};
 };
// The database was closed before the copy, so on failure it is reopened here, with create set to
// true.
if (__c.Not(_success)) { 
_starter._db._sql1.Initialize(__c.File.getDirInternal(),"gamedb.db",__c.True);};
if (_success) { 
__c.Msgbox(BA.ObjectToCharSequence(_starter._db._translate("Game data successfully imported.")),BA.ObjectToCharSequence(_starter._db._translate("Import Success")),ba);
_actionchosen = __c.True;
 }else {
__c.Msgbox(BA.ObjectToCharSequence(_starter._db._translate("We are sorry. The game data import failed.")),BA.ObjectToCharSequence(_starter._db._translate("Import Failure")),ba);
_actionchosen = __c.True;
 };
_actionchosen = __c.True;
 }else {
_actionchosen = __c.True;
 };
 }else {
_actionchosen = __c.True;
 };
 }
;
return _success;
}
/**
 * Gives every field a fresh object; `_agelist` gets its contents later in `_initialize`.
 */
public String  _class_globals() throws Exception{
_callingactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_callingmodule = new Object();
_agelist = new anywheresoftware.b4a.objects.collections.List();
_showingdialog = false;
_easydialogs = new b4xeasydialogs();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_usersfromdblist = new anywheresoftware.b4a.objects.collections.List();
_namechoiceslist = new anywheresoftware.b4a.objects.collections.List();
_uniqueidslist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Starts the age dialog and returns its wrapper; callers wait for "complete" and receive True,
 * while the chosen label is left in `_starter._db._age`.
 */
public Common.ResumableSubWrapper  _getage() throws Exception{
dbuiclass.ResumableSub_GetAge rsub = new dbuiclass.ResumableSub_GetAge(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each `resume` call runs states until one waits on a dialog or finishes; `state` records where to
 * continue.
 */
public static class ResumableSub_GetAge extends BA.ResumableSub {
public ResumableSub_GetAge(dbuiclass parent) {
this.parent = parent;
}
dbuiclass parent;
Common.ResumableSubWrapper _dialogresultgetter = null;
b4xeasydialogs._inputlistresult _dialogresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = parent._easydialogs._showinputlistdialog(parent._starter._db._translate("Select Age"),parent._agelist,parent.__c.False);
// Suspends here; the dialog result comes back in `result[0]` with `state` 5.
parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 5;
return;
case 5:
this.state = 1;
_dialogresult = (b4xeasydialogs._inputlistresult) result[0];
// The chosen label is stored as shown, so the translated "Skip" may land here and is normalised
// below.
parent._starter._db._age = _dialogresult.ListItemText;
 if (true) break;

case 1:
this.state = 4;
// the translated and the untranslated "Skip" both mean no age was given
if (parent._starter._db._age.equals(parent._starter._db._translate("Skip")) || parent._starter._db._age.equals("Skip")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Both age fields are set to the untranslated "Skip", so the later check in `set_name2` (which
// compares with "Skip") matches in any language.
parent._starter._db._age2 = "Skip";
parent._starter._db._age = "Skip";
 if (true) break;

case 4:
this.state = -1;
// The result is always True; the age itself is read from `_starter._db._age`.
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;
}
}
}
}
/**
 * Stores the caller, fills the 15 age labels and binds the dialog helper; this must precede any of
 * the dialog flows.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pcallingactivity,Object _pcallingmodule) throws Exception{
innerInitialize(_ba);
_callingactivity = _pcallingactivity;
_callingmodule = _pcallingmodule;
_agelist.Initialize2(__c.ArrayToList(new String[]{"Skip","5-6","7-8","9-10","11-12","13-14","15-16","17-18","19-24","25-30","31-40","41-50","51-60","61-70","71+"}));
// Only the first label is translated; the brackets stay as literal ranges such as "19-24".
_agelist.Set((int) (0),(Object)(_starter._db._translate("Skip")));
_easydialogs._initialize(ba,_pcallingactivity);
return "";
}
/**
 * Returns whether a default player is usable. With no stored name it tries the database lookup,
 * maps the old "70+" label to "71+", and fails if the lookup throws or `check_id` rejects the id;
 * with a stored name it only reloads the age from the key-value store.
 */
public boolean  _loaddefaultuser() throws Exception{
boolean _success = false;
_success = __c.True;
// The key-value store default is "", which selects the lookup branch below.
_starter._db._playername = BA.ObjectToString(_starter._globalkvs._getdefault("playername",(Object)("")));
if ((_starter._db._playername).equals("")) { 
try { 
_loaduserfromdb();
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
_success = __c.False;
 };
_misc._logm(ba,"default player name set to: "+_starter._db._playername);
_misc._logm(ba,"IN SET NAME: LANGNO = "+BA.NumberToString(_starter._db._langno));
if (_starter._db._age.equals("70+")) { 
_starter._db._age = "71+";
 };
// The id check runs even after a failed lookup and can only lower `_success`.
if (__c.Not(_starter._db._check_id(BA.NumberToString(_starter._db._uniqueid)))) { 
_success = __c.False;
 };
__c.LogImpl("833947664","LoadDefaultUser CheckID success = "+BA.ObjectToString(_success),__c.Colors.Red);
 }else {
// In this branch the id and times-played values are not reloaded.
_starter._db._age = BA.ObjectToString(_starter._globalkvs._get("age"));
_success = __c.True;
 };
return _success;
}
/**
 * Converts the player name's position in `_namechoiceslist` into an index into `_usersfromdblist`,
 * then copies that row's age, id and play count into the shared db state. For example, with no
 * Guest row the choices are ["Add player name","Play as guest","Ann","Bob"], so Bob at 3 maps to
 * 3-2=1, Bob's row. It needs a fresh `_populateuserchoices`; a name not in the list gives a
 * negative index and `Get` fails, and a duplicate name resolves to its first row.
 */
public String  _loaduserfromdb() throws Exception{
int _matchindex = 0;
anywheresoftware.b4a.objects.collections.Map _thisgamer = null;
_thisgamer = new anywheresoftware.b4a.objects.collections.Map();
// skip the leading "Add player name" (and "Play as guest", listed while no "Guest" row exists)
// entries of the choices list
if (_userexists("Guest")) { 
_matchindex = _namechoiceslist.IndexOf((Object)(_starter._db._playername))-1;
 }else {
_matchindex = _namechoiceslist.IndexOf((Object)(_starter._db._playername))-2;
 };
_thisgamer.setObject((Map.MyMap)(_usersfromdblist.Get(_matchindex)));
_starter._db._age = BA.ObjectToString(_thisgamer.Get((Object)("age")));
_starter._db._uniqueid = BA.ObjectToLongNumber(_thisgamer.Get((Object)("uniqueid")));
_starter._db._timesplayed = (int) (BA.ObjectToNumber(_thisgamer.Get((Object)("timesplayed"))));
return "";
}
/**
 * Reloads every GAMERS row and rebuilds the choice list, also setting `_player1`/`_player2`, which
 * `set_name2` compares the picked name against.
 */
public String  _populateuserchoices() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _thisgamer = null;
_i = 0;
_thisgamer = new anywheresoftware.b4a.objects.collections.Map();
_usersfromdblist = _dbutils2._executelistofmaps(ba,_starter._db._sql1,"SELECT NAME, UNIQUEID, EDUC, AGE, TIMESPLAYED FROM GAMERS",(String[])(__c.Null),(int) (0));
_namechoiceslist.Initialize();
_starter._db._player1 = _starter._db._translate("Add player name");
_namechoiceslist.Add((Object)(_starter._db._player1));
// "Play as guest" is offered only until a Guest row exists; after that "Guest" appears among the
// stored names instead.
if (__c.Not(_userexists("Guest"))) { 
_starter._db._player2 = _starter._db._translate("Play as guest");
_namechoiceslist.Add((Object)(_starter._db._player2));
 };
_misc._logm(ba,"a");
if ((_usersfromdblist.getSize()>0)) { 
_misc._logm(ba,"b");
{
final int step27 = 1;
final int limit27 = (int) (_usersfromdblist.getSize()-1);
// Names are appended in row order so each name's position minus the fixed-entry count equals its
// row index.
for (_i = (int) (0) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27)) ) {
_misc._logm(ba,"c");
_thisgamer.setObject((Map.MyMap)(_usersfromdblist.Get(_i)));
_namechoiceslist.Add(_thisgamer.Get((Object)("name")));
 }
};
 };
return "";
}
/**
 * Starts the nickname dialog; the wrapper resolves to True only when Continue was pressed with
 * non-empty text.
 */
public Common.ResumableSubWrapper  _promptusertoenternickname() throws Exception{
dbuiclass.ResumableSub_PromptUserToEnterNickname rsub = new dbuiclass.ResumableSub_PromptUserToEnterNickname(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PromptUserToEnterNickname extends BA.ResumableSub {
public ResumableSub_PromptUserToEnterNickname(dbuiclass parent) {
this.parent = parent;
}
dbuiclass parent;
boolean _retval = false;
Common.ResumableSubWrapper _dialogresultgetter = null;
b4xeasydialogs._inputdialogresult _dialogresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
_retval = parent.__c.False;
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = parent._easydialogs._showtextinputdialog(parent._starter._db._translate("Type your player name (nickname) then press Continue."),"Continue","","Cancel","");
parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 5;
return;
case 5:
this.state = 1;
_dialogresult = (b4xeasydialogs._inputdialogresult) result[0];
parent._showingdialog = parent.__c.False;
 if (true) break;

case 1:
this.state = 4;
// Cancel or empty text leaves `_playername` unchanged and resolves to False.
if (_dialogresult.ButtonResponse==parent._xui.DialogResponse_Positive && parent.__c.Not(_dialogresult.TextResponse.equals(""))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// quotes are stripped from the name
parent._starter._db._playername = _dialogresult.TextResponse.replace("'","").replace("\"","");
_retval = parent.__c.True;
 if (true) break;

case 4:
this.state = -1;
parent.__c.LogImpl("833685513","Starter.Db.playername "+parent._starter._db._playername,0);
parent.__c.ReturnFromResumableSub(this, _retval);
return;
}
}
}
}
/**
 * Starts the player list dialog; it resolves to True unless the dialog reports cancelled, and the
 * picked text (possibly one of the two fixed entries) becomes `_playername`.
 */
public Common.ResumableSubWrapper  _promptusertoselectname() throws Exception{
dbuiclass.ResumableSub_PromptUserToSelectName rsub = new dbuiclass.ResumableSub_PromptUserToSelectName(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PromptUserToSelectName extends BA.ResumableSub {
public ResumableSub_PromptUserToSelectName(dbuiclass parent) {
this.parent = parent;
}
dbuiclass parent;
boolean _retval = false;
Common.ResumableSubWrapper _dialogresultgetter = null;
b4xeasydialogs._inputlistresult _dialogresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
_retval = parent.__c.False;
_dialogresultgetter = new Common.ResumableSubWrapper();
_dialogresultgetter = parent._easydialogs._showinputlistdialog("Select Player Name",parent._namechoiceslist,parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _dialogresultgetter);
this.state = 5;
return;
case 5:
this.state = 1;
_dialogresult = (b4xeasydialogs._inputlistresult) result[0];
parent.__c.LogImpl("833751044","Name selected "+_dialogresult.ListItemText,0);
parent.__c.LogImpl("833751045","DialogResult.ListItemText = "+_dialogresult.ListItemText,0);
parent.__c.LogImpl("833751046","DialogResult.ListItemIndex = "+BA.NumberToString(_dialogresult.ListItemIndex),0);
parent.__c.LogImpl("833751047","DialogResult.Cancelled = "+BA.ObjectToString(_dialogresult.Cancelled),0);
 if (true) break;

case 1:
this.state = 4;
if (parent.__c.Not(_dialogresult.Cancelled)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// `set_name2` decides from this text whether to add, use the guest, or load a stored player.
parent._starter._db._playername = _dialogresult.ListItemText;
_retval = parent.__c.True;
 if (true) break;

case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _retval);
return;
}
}
}
}
/**
 * Imports a database received through an intent, then reopens it and forces the player selection
 * again.
 */
public String  _restorefromintent(String _intentpath) throws Exception{
String _foldername = "";
String _filename = "";
_foldername = _misc._parsefoldername(ba,_intentpath);
__c.LogImpl("834144257","folder="+_foldername+", file="+_misc._parsefilename(ba,_intentpath),0);
_filename = _misc._parsefilename(ba,_intentpath);
boolean _success = false;
// The folder argument "ContentDir" is passed through unchanged by `_ask_import`, and the whole
// intent path is used as the file name.
_success = _ask_import("ContentDir",_intentpath,"Backup file found. Do you wish to import this data?","The backup data will overwrite existing data. Do you wish to continue?");
// After a successful import the database is reopened and the selection runs without the default
// player; `_set_name2` is not awaited, so its dialogs continue after this method returns.
if (_success==__c.True) { 
_starter._db._importasked = __c.True;
_starter._db._local_db_init();
_set_name2(__c.False);
 };
return "";
}
/**
 * Assigns a new id, inserts the player if the name is new or loads the stored row if not, then
 * persists the player details to the key-value store for the next start.
 */
public String  _saveusertodb() throws Exception{
__c.LogImpl("833554433","SaveUserToDB",__c.Colors.Yellow);
try { 
// The id is the current time in milliseconds; the random value is used only if reading the time
// throws.
_starter._db._uniqueid = DateTime.getNow();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_starter._db._uniqueid = __c.Rnd((int) (1),(int) (1215752191));
 };
if (__c.Not(_userexists(_starter._db._playername))) { 
// The parameters bind name, id, an empty string and age; three zeros and the current language
// number are written as literals.
_starter._db._sql1.ExecNonQuery2("INSERT INTO GAMERS VALUES (?, ?, ?, ?, 0, 0, 0, "+BA.NumberToString(_starter._db._langno)+" )", __c.ArrayToList(new Object[]{(Object)(_starter._db._playername),(Object)(_starter._db._uniqueid),(Object)(""),(Object)(_starter._db._age)}));
 }else {
// For an existing name the stored id replaces the one just generated.
_loaduserfromdb();
 };
__c.LogImpl("833554448","Starter.Db.playername "+_starter._db._playername,0);
__c.LogImpl("833554449","Starter.Db.age "+_starter._db._age,0);
__c.LogImpl("833554450","Starter.Db.uniqueid "+BA.NumberToString(_starter._db._uniqueid),0);
// These keys are what `_loaddefaultuser` and other code read back on the next start.
_starter._globalkvs._put("playername",(Object)(_starter._db._playername));
_starter._globalkvs._put("age",(Object)(_starter._db._age));
_starter._globalkvs._put("timesplayed",(Object)(_starter._db._timesplayed));
_starter._globalkvs._put("uniqueid",(Object)(_starter._db._uniqueid));
_starter._globalkvs._put("lang",(Object)(_starter._db._langno));
return "";
}
/**
 * Starts the export without returning a wrapper, so callers cannot wait for it.
 */
public void  _sendscoredata() throws Exception{
new dbuiclass.ResumableSub_sendScoreData(this).resume(this.ba, null);
}
/**
 * Chooses which scores to export, writes them to `mindgames_scores.csv` in the shared folder, and
 * offers the file through a send intent.
 */
public static class ResumableSub_sendScoreData extends BA.ResumableSub {
public ResumableSub_sendScoreData(dbuiclass parent) {
this.parent = parent;
}
dbuiclass parent;
int _result = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
String _scores = "";
float _stscore = 0f;
float _perc = 0f;
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
int step17;
int limit17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
this.state = 1;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 if (true) break;

case 1:
this.state = 18;
// The scope question is asked only when more than one player exists; otherwise all scores are
// exported.
if ((parent._starter._db._usercount()>1)) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
// Positive is "Current Player", Cancel is "All Players" and Negative is "Cancel", which is why the
// cancel response selects every row below.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._db._translate("Export data for all players or just the current player?")),BA.ObjectToCharSequence(parent._starter._db._translate("Data Export")),parent._starter._db._translate("Current Player"),parent._starter._db._translate("All Players"),parent._starter._db._translate("Cancel"),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
// Waits for the "msgbox_result" event; its result code arrives in `result[0]`.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 35;
return;
case 35:
this.state = 4;
_result = (int) result[0];
;
 if (true) break;

case 4:
this.state = 7;
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Current-player rows are matched by the numeric `uniqueid`, not by name.
_cursor.setObject(parent._starter._db._sql1.ExecQuery("SELECT NAME,SCORE1,SCORE2,GAMEDATE, GAME, LEVEL FROM SCORES WHERE UNIQUEID='"+BA.NumberToString(parent._starter._db._uniqueid)+"' ORDER BY NAME,GAME,GAMEDATE"));
 if (true) break;

case 7:
this.state = 10;
if (_result==parent.__c.DialogResponse.CANCEL) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_cursor.setObject(parent._starter._db._sql1.ExecQuery("SELECT NAME,SCORE1,SCORE2,GAMEDATE, GAME, LEVEL FROM SCORES ORDER BY NAME,GAME,GAMEDATE"));
 if (true) break;

case 10:
this.state = 15;
if (_result==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 12;
}if (true) break;

case 12:
// the export was cancelled
this.state = 15;
// Returning here ends the export with no file written.
return;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
_cursor.setObject(parent._starter._db._sql1.ExecQuery("SELECT NAME,SCORE1,SCORE2,GAMEDATE, GAME, LEVEL FROM SCORES ORDER BY NAME,GAME,GAMEDATE"));
 if (true) break;

case 18:
this.state = 19;
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append is false, so each export replaces the previous file; it is created even when no rows are
// found.
_writer.Initialize((java.io.OutputStream)(parent.__c.File.OpenOutput(parent._starter._shared,"mindgames_scores.csv",parent.__c.False).getObject()));
_scores = "";
_stscore = (float) (0);
_perc = (float) (0);
 if (true) break;

case 19:
this.state = 34;
if (_cursor.getRowCount()>0) { 
this.state = 21;
}else {
this.state = 33;
}if (true) break;

case 21:
this.state = 22;
_scores = "";
// Seven columns; each data row below also has seven comma-separated fields.
_writer.WriteLine("PLAYER,GAME,PLAY_DATE,RAW_SCORE,PERCENT_ACCURACY_OR_SCORE2,STANDARD_SCORE,PERCENTILE");
if (true) break;

case 22:
this.state = 31;
step17 = 1;
limit17 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 24:
this.state = 25;
_cursor.setPosition(_i);
// SCORE1 is parsed as a number, so a non-numeric value throws and stops the export.
_stscore = parent._misc._calc_standard_score(ba,_cursor.GetString("GAME"),_cursor.GetString("LEVEL"),(float) (Double.parseDouble(_cursor.GetString("SCORE1"))));
 if (true) break;

case 25:
// -1000 means no standard score is available
this.state = 30;
// The -1000 sentinel selects a row without standard score and percentile.
if (_stscore!=-1000) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
// The percentile is truncated to an int, formatted to 2 decimals and parsed back into a float.
_perc = (float) (Double.parseDouble(parent._misc._round2b4x(ba,(int) (parent._misc._calc_percentile(ba,_stscore)),(int) (2))));
_scores = _cursor.GetString("SCORE1")+","+parent._starter._db._blankif(_cursor,"SCORE2")+","+BA.NumberToString(parent.__c.Round(_stscore))+","+BA.NumberToString(_perc);
 if (true) break;

case 29:
this.state = 30;
// Two empty fields are appended, e.g. "12,3,," instead of "12,3,54,66.0", keeping the column count
// at seven.
_scores = _cursor.GetString("SCORE1")+","+parent._starter._db._blankif(_cursor,"SCORE2")+","+","+"";
 if (true) break;

case 30:
this.state = 37;
// Player, game and date come first, followed by the four score fields built above.
_writer.WriteLine(_cursor.GetString("NAME")+","+_cursor.GetString("GAME")+","+parent._starter._db._blankif(_cursor,"GAMEDATE")+","+_scores);
 if (true) break;

case 31:
this.state = 34;
_writer.Close();
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_SEND,"");
_intent1.SetType("text/plain");
// The file is shared through a file-provider URI, with read permission granted by the flag below.
_intent1.PutExtra("android.intent.extra.STREAM",(Object)(parent._misc._createfileprovideruri(ba,parent._starter._shared,"mindgames_scores.csv")));
_intent1.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
parent.__c.StartActivity(ba,(Object)(_intent1.getObject()));
 if (true) break;

case 33:
this.state = 34;
_writer.Close();
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._db._translate("No scores found to export.")),BA.ObjectToCharSequence(parent._starter._db._translate("We're sorry")),ba);
 if (true) break;

case 34:
this.state = -1;
;
// Reached on both the data and the no-rows path, so the cursor is closed either way.
_cursor.Close();
if (true) break;

case 36:
this.state = 31;
// Loop test: states 24–30 handle row `_i`, state 37 advances it, and state 31 runs once all rows
// are written.
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 24;
if (true) break;

case 37:
this.state = 36;
_i = ((int)(0 + _i + step17));
if (true) break;
}
}
}
}
/**
 * Empty handler matching the event name awaited by the export.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Settles the current player and their age; the wrapper resolves to the final `_playername`.
 */
public Common.ResumableSubWrapper  _set_name2(boolean _loaddefault) throws Exception{
dbuiclass.ResumableSub_set_name2 rsub = new dbuiclass.ResumableSub_set_name2(this,_loaddefault);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_set_name2 extends BA.ResumableSub {
public ResumableSub_set_name2(dbuiclass parent,boolean _loaddefault) {
this.parent = parent;
this._loaddefault = _loaddefault;
}
dbuiclass parent;
boolean _loaddefault;
boolean _defaultloaded = false;
boolean _back = false;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
// Fixed labels are refreshed in the current language before the name list is rebuilt.
parent._starter._db._player1 = parent._starter._db._translate("Add player name");
parent._starter._db._player2 = parent._starter._db._translate("Play as guest");
parent._populateuserchoices();
_defaultloaded = parent.__c.False;
 if (true) break;

case 1:
this.state = 6;
if (_loaddefault) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_defaultloaded = parent._loaddefaultuser();
 if (true) break;

case 6:
this.state = 7;
;
 if (true) break;

case 7:
this.state = 34;
// Only when no default player was loaded do the selection loop and `_saveusertodb` run.
if (parent.__c.Not(_defaultloaded)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_back = parent.__c.True;
 if (true) break;

case 10:
// keep asking until a player has been chosen
this.state = 33;
if (_back) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// A cancelled selection leaves `_back` true, so the list is shown again.
parent.__c.WaitFor("complete", ba, this, parent._promptusertoselectname());
this.state = 44;
return;
case 44:
this.state = 13;
_success = (Boolean) result[0];
;
_back = parent.__c.Not(_success);
 if (true) break;

case 13:
this.state = 32;
if (_success) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 31;
// Index 0 matches "Add player name", 1 matches "Play as guest", and any other text is a stored
// player.
switch (BA.switchObjectToInt(parent._starter._db._playername,parent._starter._db._player1,parent._starter._db._player2)) {
case 0: {
this.state = 18;
break;
}
case 1: {
this.state = 24;
break;
}
default: {
this.state = 30;
break;
}
}
if (true) break;

case 18:
this.state = 19;
parent.__c.WaitFor("complete", ba, this, parent._promptusertoenternickname());
this.state = 45;
return;
case 45:
this.state = 19;
_success = (Boolean) result[0];
;
// Cancelling the nickname returns to the player list instead of leaving the loop.
_back = parent.__c.Not(_success);
 if (true) break;

case 19:
this.state = 22;
if (_success) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// The age dialog always resolves True, so `_success` stays true here.
parent.__c.WaitFor("complete", ba, this, parent._getage());
this.state = 46;
return;
case 46:
this.state = 22;
_success = (Boolean) result[0];
;
 if (true) break;

case 22:
this.state = 31;
;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
if ((parent._starter._db._playername).equals(parent._starter._db._player2)) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// The guest gets a fixed name, id 0 and zero plays; `_saveusertodb` later overwrites the id with a
// fresh one.
parent._starter._db._playername = "Guest";
parent._starter._db._uniqueid = (long) (0);
parent._starter._db._timesplayed = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._getage());
this.state = 47;
return;
case 47:
this.state = 28;
_success = (Boolean) result[0];
;
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
// A stored player's age, id and play count come from the rows loaded by `_populateuserchoices`.
parent._loaduserfromdb();
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 10;
;
 if (true) break;

case 33:
this.state = 34;
;
// Inserts a new name or reloads an existing one, then writes the player to the key-value store.
parent._saveusertodb();
 if (true) break;

case 34:
this.state = 43;
;
// This age check runs on every path, including a loaded default user. An age missing from _agelist
// (other than "Skip", listed under its translation) is either mapped from "70+" or asked for again.
if (parent._agelist.IndexOf((Object)(parent._starter._db._age))==-1 && parent.__c.Not(parent._starter._db._age.equals("Skip"))) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 42;
// The old "70+" label is mapped without asking; any other unknown label reopens the age dialog.
if (parent._starter._db._age.equals("70+")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
parent._starter._db._age = "71+";
 if (true) break;

case 41:
this.state = 42;
parent.__c.WaitFor("complete", ba, this, parent._getage());
this.state = 48;
return;
case 48:
this.state = 42;
_success = (Boolean) result[0];
;
 if (true) break;

case 42:
this.state = 43;
;
// The corrected age is written back only when a correction was made.
parent._starter._db._update_age();
 if (true) break;

case 43:
this.state = -1;
;
// Runs on every path before the player name is returned.
parent._starter._db._setage2();
parent.__c.ReturnFromResumableSub(this, parent._starter._db._playername);
return;
}
}
}
}
/**
 * Empty handler matching the "complete" event name awaited by the dialog flows.
 */
public void  _complete(b4xeasydialogs._inputlistresult _result) throws Exception{
}
/**
 * Shows the language list until an entry is picked (unless `_usedefault` is set), then looks up
 * its number in `langs`, stores it with an override flag, and applies it. The return value is
 * always 0.
 */
public int  _setlang(anywheresoftware.b4a.objects.collections.List _langlist,boolean _usedefault) throws Exception{
String _chosen = "";
String _langname = "";
int _result = 0;
_chosen = BA.NumberToString(-1);
// The initial "-1" forces at least one dialog; any negative return from `InputList` shows the list
// again, and `_usedefault` skips the dialog entirely.
while (!(Double.parseDouble(_chosen)>=0 || _usedefault)) {
_chosen = BA.NumberToString(__c.InputList(_langlist,BA.ObjectToCharSequence(_starter._db._translate("Select Language")),-1,ba));
 }
;
_langname = "";
if (_usedefault) { 
 }else {
// The chosen index is read back from `_chosen`, e.g. "2" gives the third name in `_langlist`.
_langname = BA.ObjectToString(_langlist.Get((int) (Double.parseDouble(_chosen))));
 };
// The language name is placed inside quotes in the query, and the result is passed through
// `isnull2` with "1" as its second argument before conversion.
_starter._db._langno = (int) (Double.parseDouble(_starter._db._isnull2(_starter._db._getvalue("select ifnull(langno,1) from langs where lang = '"+_langname+"'"),"1")));
_starter._globalkvs._put("lang",(Object)(_starter._db._langno));
// Records that the language was chosen explicitly.
_starter._globalkvs._put("languageoverride",(Object)(1));
_starter._db._update_language();
_misc._logm(ba,"lang no "+BA.NumberToString(_starter._db._langno));
return _result;
}
/**
 * Parameterised count of GAMERS rows with exactly this name; any match gives true.
 */
public boolean  _userexists(String _thisname) throws Exception{
return (int) (Double.parseDouble(_starter._db._sql1.ExecQuerySingleResult2("SELECT COUNT(*) FROM GAMERS WHERE NAME=?",new String[]{_thisname})))>0;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
