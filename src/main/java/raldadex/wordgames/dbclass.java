/*
 * Keeps the app's shared settings and manages its two SQLite databases. norms.db is copied from
 * the assets and holds game definitions, norms and translations; gamedb.db holds players and their
 * scores. After _initialize resets every field through _class_globals, _local_db_init must open
 * both connections before any query method is used, and _get_score_data then fills the best-score,
 * last-score, area, percentile and achievement collections. Texts are translated through two maps
 * built from translationdata for the language in _langno, and several methods walk view trees to
 * apply them. Remote sync reports back through the _remote_score* methods, which rewrite SCORES
 * and reload the in-memory scores; flags such as freshinstall and noscores are shared through the
 * starter's key-value store.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Implements SubDelegator, but callSub at the end of the class does not dispatch any sub by name
 * itself.
 */
public class dbclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance of
     * this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call and loads the sub table only once per class. The
     * class_globals step below runs on every call, so calling _initialize again resets every
     * field, including the SQL connections and all maps, to the defaults in _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "raldadex.wordgames.dbclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.dbclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Counts of games whose best standard score passed each threshold in _check_add_achievement_score;
 * every counter counts cumulatively, so a game counted under advanced is also counted under normal
 * and highnormal.
 */
public static class _achievementdata{
public boolean IsInitialized;
public int normal;
public int highnormal;
public int advanced;
public int veryadvanced;
public int extremelyadvanced;
public void Initialize() {
this.IsInitialized = true;
normal = 0;
highnormal = 0;
advanced = 0;
veryadvanced = 0;
extremelyadvanced = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Holds one game result, with every value kept as a string, in the same shape as the _lastgame*
 * fields that _save_top_score fills.
 */
public static class _scoredata{
public boolean IsInitialized;
public String game;
public String gamescore;
public String gamescore2;
public String gamelevel;
public String gamever;
public void Initialize() {
this.IsInitialized = true;
game = "";
gamescore = "";
gamescore2 = "";
gamelevel = "";
gamever = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public boolean _pro = false;
public String _version = "";
public boolean _subscriptionmode = false;
/**
 * The lowest dbversion accepted from the general table of the internal norms.db; a lower stored
 * value makes _local_db_init copy norms.db from the assets again.
 */
public int _dbversion = 0;
public String _review_bugger_type = "";
public boolean _brainnewsenabled2 = false;
public long _rewardadlastbuggedat = 0L;
public boolean _learningbetween = false;
public boolean _adsingame = false;
public float _rewardmins = 0f;
public float _rewardadbuggerintervalmin = 0f;
public int _rewardedvideopromptcountmax = 0;
public int _rewardedvideoshowafterplaynumber = 0;
public boolean _rewardedvideoshowprompt = false;
public boolean _nativeinsteadofbanner = false;
public boolean _cycleinterstitialads = false;
public boolean _cyclesmallads = false;
public boolean _gameupgradebugger = false;
public int _licensegraceperiod = 0;
public boolean _subscription_global = false;
public boolean _allgamesintc = false;
public boolean _downloadresources = false;
public int _reviewlaunchcount = 0;
public int _ratethreshhold = 0;
public String _review_bugger_location = "";
public boolean _startupadenabled = false;
public int _startupadstartcount = 0;
public int _nativeanimationtime = 0;
public int _interstitialgameplaysbeforeshow = 0;
public boolean _brainnewsenabled = false;
public boolean _beta = false;
public boolean _logging = false;
public boolean _robottesting = false;
public int _loglevel = 0;
public boolean _memorylogging = false;
public boolean _showdeprecatedgames = false;
public boolean _generateerrors = false;
public boolean _subscription_mode = false;
public boolean _storeenabled = false;
public boolean _subscription_lifetime = false;
public boolean _nativeads = false;
public boolean _underground = false;
public boolean _mainupgradebugger = false;
public boolean _comparisonscores = false;
public float _interstitialmemory = 0f;
public float _criticalmemory = 0f;
public float _smalladmemory = 0f;
public String _mtcasc = "";
public int _mtcalgno = 0;
public int _mtcorder = 0;
public int _gameno = 0;
public String _instrpath = "";
/**
 * Given forty slots by _class_globals, each set to an empty string rather than null.
 */
public String[] _gamelist = null;
public boolean _msplash = false;
public String _murbestscore = "";
public String _mnotytplayed = "";
public String _mpro = "";
public String _mtoday = "";
public String _mpercentile = "";
public String _mbest = "";
public String _mtapforscorehistory = "";
public String _mtc = "";
public String _mtcintro = "";
public String _mplay = "";
public String _mskip = "";
public String _mnextgame = "";
public String _mclassification = "";
public String _mgames = "";
public String _mpercentile2 = "";
/**
 * The language whose texts are currently on screen; _qrystr and _changetextlangtabp1 use it to
 * find old text that must be replaced with text in _langno.
 */
public int _langnoprev = 0;
/**
 * Language column number for the lang<N> columns of norms.db; 1 is the base language that
 * _translate returns unchanged, and -1 (unknown device language) is turned into 1 by _translate
 * and _loadlanguagemaps.
 */
public int _langno = 0;
public String _player1 = "";
public String _player2 = "";
/**
 * Connection to gamedb.db in internal storage, holding the GAMERS and SCORES tables and the
 * SCORES_PLAYCOUNT_VIEW view.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Connection to norms.db, which holds gameseq, normsdata, translationdata, stronly, langs,
 * layoutdtls, gamesettings and general.
 */
public anywheresoftware.b4a.sql.SQL _sqlnorms = null;
public String _playername = "";
public long _uniqueid = 0L;
/**
 * The player's age range as text, such as "21-30", "71+" or "Skip"; _age2 holds the fallback range
 * that _setage2 derives from it for norm lookups.
 */
public String _age = "";
public String _age2 = "";
public String _lastage = "";
public String _education = "";
public int _timesplayed = 0;
public String _marketplace = "";
public String _lastgame = "";
public String _lastgamescore = "";
public String _lastgamescore2 = "";
public String _lastgamelevel = "";
public String _lastgamever = "";
public float _lastssscore = 0f;
public boolean _scorestableadded = false;
/**
 * Set true by _local_db_init once both databases are open, and by _check_ready once remote scores
 * have been handled.
 */
public boolean _dbready = false;
public boolean _normsloaded = false;
public boolean _scoresloaded = false;
/**
 * Keys are the game name and game name plus "TODAY" for most games; memory span uses game plus
 * level and game plus "today" plus level, so lookups must match that casing.
 */
public anywheresoftware.b4a.objects.collections.Map _bestscores = null;
public anywheresoftware.b4a.objects.collections.Map _lastscores = null;
/**
 * Built from percentiles.csv in the assets, first comma field as key and second as value, both
 * kept as strings.
 */
public anywheresoftware.b4a.objects.collections.Map _percentiles = null;
public anywheresoftware.b4a.objects.collections.List _areas = null;
public anywheresoftware.b4a.objects.collections.List _lastscoresandareas = null;
public String _scoresfrom = "";
public String _dbdir = "";
public boolean _importasked = false;
/**
 * Replaced on each _loadgames call with the filtered, sorted rows of gameseq.
 */
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _gamescursor = null;
public String _currentgame = "";
public boolean _darkmode = false;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.collections.List _missingresourcelist = null;
public String _currentgameicon = "";
/**
 * Maps each base-language text (lang1) to its text in the current language; _translate looks texts
 * up here.
 */
public anywheresoftware.b4a.objects.collections.Map _langdatastringsmap = null;
/**
 * Maps each strid (for example keys starting with AREA, GAME, GOAL, HOWTO, INSTRUCT or STR) to its
 * text in the current language.
 */
public anywheresoftware.b4a.objects.collections.Map _langdatavalmap = null;
public raldadex.wordgames.dbclass._achievementdata _achievementvalues = null;
/**
 * Achievement id (from misc for 100, 110, 120, 130 and 140) to the matching counter in
 * _achievementvalues, rebuilt by _update_achievement_map.
 */
public anywheresoftware.b4a.objects.collections.Map _achievementmap = null;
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
/**
 * Reads a named column from a cursor the caller has already positioned; a GetString failure, such
 * as an unknown column, yields an empty string instead of an exception.
 */
public String  _blankif(anywheresoftware.b4a.sql.SQL.CursorWrapper _cur,String _colname) throws Exception{
String _retval = "";
_retval = "";
try { 
_retval = _cur.GetString(_colname);
 } 
       catch (Exception e7) {
			ba.setLastException(e7); 
_retval = "";
 };
return _retval;
}
/**
 * Walks only the direct children of the panel: each TextView gets its current text run through
 * _translate, and each child ViewGroup is handed to _changetextlangtab, which repeats this down
 * the tree. The language argument is only passed down, not read.
 */
public String  _changetextlangact(anywheresoftware.b4a.objects.PanelWrapper _p,String _langno1) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_p.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_v.setObject((android.view.View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_v.getObject()));
_l.setText(BA.ObjectToCharSequence(_translate(_l.getText())));
 };
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_changetextlangtab((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject()))),_langno1);};
 }
};
return "";
}
/**
 * Same walk as _changetextlangact, recursing into itself for each nested ViewGroup. Because
 * _translate looks texts up by their base-language form, text that is already in another language
 * is not matched and stays as it is.
 */
public String  _changetextlangtab(anywheresoftware.b4a.objects.PanelWrapper _p,String _langno1) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_p.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_v.setObject((android.view.View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_v.getObject()));
_l.setText(BA.ObjectToCharSequence(_translate(_l.getText())));
 };
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_changetextlangtab((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject()))),_langno1);};
 }
};
return "";
}
/**
 * Swaps label text from the previous language to the current one in place. For each non-empty
 * TextView it first looks for a game name from gameseq inside the text, then up to three strings
 * from stronly, replacing each old-language match with the new-language text. The recursion into
 * child ViewGroups goes back into this same method, so the whole tree is processed.
 */
public String  _changetextlangtabp1(anywheresoftware.b4a.objects.PanelWrapper _p,String _langno1) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _t = "";
String _tx = "";
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_p.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_v.setObject((android.view.View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_v.getObject()));
_t = _l.getText().trim();
if ((_t).equals("") == false) { 
// _qrystr finds a row whose previous-language text occurs in _t; _getvalue returns null when no
// row matches, which skips the replacement.
_tx = _getvalue(_qrystr(_t,"gameid","gameseq"));
if (_tx!= null) { 
// Looks up the matched row's text in both languages again and swaps the old text for the new one
// inside the label's full text.
_l.setText(BA.ObjectToCharSequence(_l.getText().replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from gameseq where gameid = "+_tx),_getvalue("select ifnull(lang"+BA.NumberToString(_langno)+",'') from gameseq where gameid = "+_tx))));
// Removes the matched text from the working copy so the next lookup finds a different piece of the
// label, letting the three stronly passes catch up to three different strings.
_t = _t.replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from gameseq where gameid = "+_tx),"");
 };
_tx = _getvalue(_qrystr(_t,"strid","stronly"));
if (_tx!= null) { 
_l.setText(BA.ObjectToCharSequence(_l.getText().replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from stronly where strid = "+_tx),_getvalue("select ifnull(lang"+BA.NumberToString(_langno)+",'') from stronly where strid = "+_tx))));
_t = _t.replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from stronly where strid = "+_tx),"");
 };
_tx = _getvalue(_qrystr(_t,"strid","stronly"));
if (_tx!= null) { 
_l.setText(BA.ObjectToCharSequence(_l.getText().replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from stronly where strid = "+_tx),_getvalue("select ifnull(lang"+BA.NumberToString(_langno)+",'') from stronly where strid = "+_tx))));
_t = _t.replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from stronly where strid = "+_tx),"");
 };
_tx = _getvalue(_qrystr(_t,"strid","stronly"));
if (_tx!= null) { 
_l.setText(BA.ObjectToCharSequence(_l.getText().replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from stronly where strid = "+_tx),_getvalue("select ifnull(lang"+BA.NumberToString(_langno)+",'') from stronly where strid = "+_tx))));
_t.replace(_getvalue("select ifnull(lang"+BA.NumberToString(_langnoprev)+",'') from stronly where strid = "+_tx),"");
 };
 };
 };
// Runs after the TextView check; a TextView is not a ViewGroup, so a view takes at most one of the
// two branches.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_changetextlangtabp1((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject()))),_langno1);};
 }
};
return "";
}
/**
 * GetAllViewsRecursive flattens the whole tree, so no explicit recursion is needed. Texts come
 * from each view's Tag rather than its current text, so running this again after a language change
 * starts from the same base text each time.
 */
public String  _changetextmainmenu(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.BA.IterableList _lst = null;
Object _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
_lst = _p.GetAllViewsRecursive();
final anywheresoftware.b4a.BA.IterableList group3 = _lst;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = group3.Get(index3);
if (_v instanceof android.widget.TextView) { 
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(_v));
_lab.setText(BA.ObjectToCharSequence(_translate(BA.ObjectToString(_lab.getTag()).trim())));
}
 }
;
return "";
}
/**
 * Gets a standard score for the game's total through misc and raises each counter whose threshold
 * it passes. For a standard score of 125: it is above 89, 109 and 119 but not 129, so normal,
 * highnormal and advanced each go up by one. _get_score_data resets the counters before calling
 * this once per game.
 */
public String  _check_add_achievement_score(String _game,int _totalscore) throws Exception{
float _stdscore = 0f;
_stdscore = 0f;
_stdscore = _misc._calc_standard_score(getActivityBA(),_game,"%",_totalscore);
if (_beta) { 
anywheresoftware.b4a.keywords.Common.LogImpl("818546690"," Check_add_achievement_score "+_game+" stdscore="+BA.NumberToString(_stdscore),anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_stdscore>89) { 
_achievementvalues.normal = (int) (_achievementvalues.normal+1);
 };
if (_stdscore>109) { 
_achievementvalues.highnormal = (int) (_achievementvalues.highnormal+1);
 };
if (_stdscore>119) { 
_achievementvalues.advanced = (int) (_achievementvalues.advanced+1);
 };
if (_stdscore>129) { 
_achievementvalues.veryadvanced = (int) (_achievementvalues.veryadvanced+1);
 };
if (_stdscore>139) { 
_achievementvalues.extremelyadvanced = (int) (_achievementvalues.extremelyadvanced+1);
 };
return "";
}
/**
 * Works only on the game database; the column name and type are inserted into the SQL as given,
 * for example langno INT on GAMERS from _local_db_init. If the table itself is missing, the ALTER
 * also fails and that exception leaves the method.
 */
public String  _check_add_field(String _fieldname,String _fieldtype,String _tablename) throws Exception{
String _str = "";
// a failing select means the column is missing, so it gets added
try { 
_str = "select "+_fieldname+" from "+_tablename+" LIMIT 1";
_sql1.ExecQuerySingleResult(_str);
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_str = "ALTER TABLE "+_tablename+" ADD COLUMN "+_fieldname+" "+_fieldtype;
_sql1.ExecNonQuery(_str);
 };
return "";
}
/**
 * The single result is compared as text with the given id; with no matching row the result is
 * null, which concatenates to "null" and fails the match. Any SQL error also yields false.
 */
public boolean  _check_id(String _idno) throws Exception{
boolean _idfound = false;
Object _foundid = null;
_idfound = false;
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("814811138","Trying to check id="+_idno,anywheresoftware.b4a.keywords.Common.Colors.Red);
_foundid = (Object)(_sql1.ExecQuerySingleResult("SELECT UNIQUEID FROM GAMERS WHERE UNIQUEID='"+_idno+"'"));
if ((_idno).equals(""+_foundid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("814811140","ID found in database "+_idno,anywheresoftware.b4a.keywords.Common.Colors.Red);
_idfound = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("814811143","user idno not found in database "+_idno,anywheresoftware.b4a.keywords.Common.Colors.Red);
_idfound = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17); 
_idfound = anywheresoftware.b4a.keywords.Common.False;
 };
return _idfound;
}
/**
 * Only ever sets _dbready, never clears it; it is a no-op until one of the remote-score handlers
 * has set _scoresloaded.
 */
public String  _check_ready() throws Exception{
if (_scoresloaded) { 
_dbready = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public boolean  _check_table(String _tablename) throws Exception{
return _dbutils._tableexists(getActivityBA(),_sql1,_tablename);
}
/**
 * Default values for every field, run by innerInitialize. The SQL objects are created but not
 * opened, and the collections are created but not initialized, which _translate detects in order
 * to load the language maps on first use.
 */
public String  _class_globals() throws Exception{
_pro = anywheresoftware.b4a.keywords.Common.False;
_version = "1.2.9g";
_subscriptionmode = anywheresoftware.b4a.keywords.Common.True;
_dbversion = (int) (2);
_review_bugger_type = "Like_Screen";
_brainnewsenabled2 = anywheresoftware.b4a.keywords.Common.False;
_rewardadlastbuggedat = (long) (0);
_learningbetween = anywheresoftware.b4a.keywords.Common.False;
_adsingame = anywheresoftware.b4a.keywords.Common.True;
_rewardmins = (float) (5);
_rewardadbuggerintervalmin = (float) (2);
_rewardedvideopromptcountmax = (int) (2);
_rewardedvideoshowafterplaynumber = (int) (1);
_rewardedvideoshowprompt = anywheresoftware.b4a.keywords.Common.True;
_nativeinsteadofbanner = anywheresoftware.b4a.keywords.Common.True;
_cycleinterstitialads = anywheresoftware.b4a.keywords.Common.True;
_cyclesmallads = anywheresoftware.b4a.keywords.Common.False;
_gameupgradebugger = anywheresoftware.b4a.keywords.Common.False;
_licensegraceperiod = (int) (1);
_subscription_global = anywheresoftware.b4a.keywords.Common.True;
_allgamesintc = anywheresoftware.b4a.keywords.Common.True;
_downloadresources = anywheresoftware.b4a.keywords.Common.True;
_reviewlaunchcount = (int) (3);
_ratethreshhold = (int) (100);
_review_bugger_type = "Like_Screen";
_review_bugger_location = "After_Game";
_startupadenabled = anywheresoftware.b4a.keywords.Common.True;
_startupadstartcount = (int) (2);
_nativeanimationtime = (int) (1500);
_interstitialgameplaysbeforeshow = (int) (0);
_brainnewsenabled = anywheresoftware.b4a.keywords.Common.True;
_beta = anywheresoftware.b4a.keywords.Common.False;
_logging = anywheresoftware.b4a.keywords.Common.False;
_robottesting = anywheresoftware.b4a.keywords.Common.False;
_loglevel = (int) (10);
_memorylogging = anywheresoftware.b4a.keywords.Common.False;
_showdeprecatedgames = anywheresoftware.b4a.keywords.Common.False;
_generateerrors = anywheresoftware.b4a.keywords.Common.False;
_subscription_mode = anywheresoftware.b4a.keywords.Common.True;
_storeenabled = anywheresoftware.b4a.keywords.Common.True;
_subscription_lifetime = anywheresoftware.b4a.keywords.Common.True;
_nativeads = anywheresoftware.b4a.keywords.Common.False;
_underground = anywheresoftware.b4a.keywords.Common.False;
_mainupgradebugger = anywheresoftware.b4a.keywords.Common.True;
_comparisonscores = anywheresoftware.b4a.keywords.Common.True;
_interstitialmemory = (float) (50000);
_criticalmemory = (float) (50000);
_smalladmemory = (float) (50000);
_mtcasc = "";
_mtcalgno = (int) (4);
_mtcorder = (int) (9);
_gameno = (int) (0);
_instrpath = "";
_gamelist = new String[(int) (40)];
java.util.Arrays.fill(_gamelist,"");
_msplash = anywheresoftware.b4a.keywords.Common.True;
_murbestscore = "";
_mnotytplayed = "";
_mpro = "";
_mtoday = "";
_mpercentile = "";
_mbest = "";
_mtapforscorehistory = "";
_mtc = "";
_mtcintro = "";
_mplay = "";
_mskip = "";
_mnextgame = "";
_mclassification = "";
_mgames = "";
_mpercentile2 = "";
// Both language numbers start at the base language, so _translate returns texts unchanged until
// another language is set.
_langnoprev = (int) (1);
_langno = (int) (1);
_player1 = "";
_player2 = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sqlnorms = new anywheresoftware.b4a.sql.SQL();
_playername = "";
_uniqueid = (long) (0);
_age = "";
_age2 = "";
_lastage = "";
_education = "";
_timesplayed = (int) (0);
_marketplace = "";
_marketplace = "Google";
_lastgame = "";
_lastgamescore = "";
_lastgamescore2 = "";
_lastgamelevel = "";
_lastgamever = "";
_lastssscore = (float) (0f);
_scorestableadded = anywheresoftware.b4a.keywords.Common.False;
_dbready = anywheresoftware.b4a.keywords.Common.False;
_normsloaded = anywheresoftware.b4a.keywords.Common.False;
_scoresloaded = anywheresoftware.b4a.keywords.Common.False;
_bestscores = new anywheresoftware.b4a.objects.collections.Map();
_lastscores = new anywheresoftware.b4a.objects.collections.Map();
_percentiles = new anywheresoftware.b4a.objects.collections.Map();
_areas = new anywheresoftware.b4a.objects.collections.List();
_lastscoresandareas = new anywheresoftware.b4a.objects.collections.List();
_scoresfrom = "";
_dbdir = "";
_importasked = anywheresoftware.b4a.keywords.Common.False;
_gamescursor = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_currentgame = "";
_darkmode = anywheresoftware.b4a.keywords.Common.False;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_missingresourcelist = new anywheresoftware.b4a.objects.collections.List();
_currentgameicon = "";
_langdatastringsmap = new anywheresoftware.b4a.objects.collections.Map();
_langdatavalmap = new anywheresoftware.b4a.objects.collections.Map();
// Created without Initialize, so IsInitialized stays false and the counters stay at zero until
// _get_score_data initializes them.
_achievementvalues = new _achievementdata();
_achievementmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Each failure in copying or deleting the external file is logged. The external file is deleted only
 * after a successful copy.
 * The database is opened with create set to true, so if no file exists an empty one is made.
 */
public String  _copyandinitdb() throws Exception{
_misc._logm(getActivityBA(),"here");
// a database left in the external folder is moved to internal storage
if (anywheresoftware.b4a.keywords.Common.File.Exists(_rp.GetSafeDirDefaultExternal(""),"gamedb.db")) { 
boolean _copied = false;
try { 
anywheresoftware.b4a.keywords.Common.File.Copy(_rp.GetSafeDirDefaultExternal(""),"gamedb.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db");
_copied = true;
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
anywheresoftware.b4a.keywords.Common.LogImpl("814221321",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
// a failed copy keeps the external file (and its scores) for the next start
if (_copied) try { 
anywheresoftware.b4a.keywords.Common.File.Delete(_rp.GetSafeDirDefaultExternal(""),"gamedb.db");
 } 
       catch (Exception e13) {
			ba.setLastException(e13); 
anywheresoftware.b4a.keywords.Common.LogImpl("814221328",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
 };
// Opened only after any external file has been moved, so the connection always points at the
// internal copy.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db",anywheresoftware.b4a.keywords.Common.True);
_dbdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_misc._logm(getActivityBA(),"not ExternalWritable gamedb ini");
return "";
}
/**
 * Passes through _translate, so a key with no translation, or the base language, comes back
 * unchanged.
 */
public String  _gamename(String _topscore) throws Exception{
return _translate(_topscore);
}
/**
 * Returns every value of the column in the game database except those stored as the text 'null';
 * SQL NULLs also drop out, because a comparison with NULL is not true.
 */
public anywheresoftware.b4a.objects.collections.List  _get_column_to_list(String _columnname,String _tablename,String _wherestring) throws Exception{
return _dbutils._executelist(getActivityBA(),_sql1,"select "+_columnname+" from "+_tablename+" where "+_columnname+"<>'null'",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
}
/**
 * Builds a query on norms.db that skips NULL, empty and 'null' values, adding DISTINCT and an
 * extra condition when given. For column age, table normsdata, distinct true and condition
 * GAME='X' the query is: select distinct age from normsdata where (age!='null' and
 * ifnull(age,'')!='') and GAME='X'. Any query failure returns null, not an empty list, so callers
 * must check for null.
 */
public anywheresoftware.b4a.objects.collections.List  _get_column_to_list_normsdb(String _columnname,String _tablename,String _wherestring,boolean _distinct) throws Exception{
String _qry = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
String _dist = "";
_qry = "";
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_dist = "";
if (_distinct==anywheresoftware.b4a.keywords.Common.True) { 
_dist = "distinct ";};
_qry = "select "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dist))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_columnname))+" from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tablename))+" where ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_columnname))+"!='null' and ifnull("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_columnname))+",'')!='')";
try { 
if ((_wherestring).equals("") == false) { 
_qry = _qry+" and "+_wherestring;
_ls = _dbutils._executelist(getActivityBA(),_sqlnorms,_qry,(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
 }else {
_ls = _dbutils._executelist(getActivityBA(),_sqlnorms,_qry,(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10); 
_ls = null;
 };
return _ls;
}
/**
 * Reads the gameseq row whose topscore matches the given game, prefixes "#" to its
 * bottomlabelcolor and topbgcolor values, converts them through misc, and writes them into the
 * passed object, which is then returned. The app exits when the game database has not been opened.
 */
public raldadex.wordgames.stepgame._gamedatainfo  _get_game_colors(raldadex.wordgames.stepgame._gamedatainfo _gamedata_in) throws Exception{
anywheresoftware.b4a.objects.collections.Map _gameoptions = null;
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
_gameoptions = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.LogImpl("818087941","gameoptions.TopScoresString "+_gamedata_in.TopScoresString,0);
_gameoptions = _dbutils._executemap(getActivityBA(),_sqlnorms,"select * from gameseq where topscore='"+_gamedata_in.TopScoresString+"'",(String[]) anywheresoftware.b4a.keywords.Common.Null);
_gamedata_in.TextColor = (int) (_misc._getcolor(getActivityBA(),"#"+BA.ObjectToString(_gameoptions.Get((Object)("bottomlabelcolor")))));
_gamedata_in.BackColor = (int) (_misc._getcolor(getActivityBA(),"#"+BA.ObjectToString(_gameoptions.Get((Object)("topbgcolor")))));
return _gamedata_in;
}
/**
 * Reads the game's name from the lang column for the current language; the result is null when no
 * gameseq row matches.
 */
public String  _get_game_name(String _topscore) throws Exception{
return _sqlnorms.ExecQuerySingleResult("select lang"+BA.NumberToString(_langno)+" from gameseq where topscore='"+_topscore+"' limit 1");
}
/**
 * Returns MEAN, SD and N for a game and age range, keeping only rows with N of at least 8 and
 * accepting stored values with or without one leading space. Memory span is also filtered by
 * level: an empty, null or "null" level becomes '%' in the first LIKE, so any level matches. An
 * uninitialized result map (no rows) triggers a second query with _age2.
 */
public anywheresoftware.b4a.objects.collections.Map  _get_game_norms(String _game1,String _level) throws Exception{
anywheresoftware.b4a.objects.collections.Map _gamenorms = null;
_gamenorms = new anywheresoftware.b4a.objects.collections.Map();
// when no norms exist for the age range, the secondary age range is tried
if ((_game1).equals("MEMORYSPAN")) { 
_gamenorms = _dbutils._executemap(getActivityBA(),_sqlnorms,"SELECT MEAN,SD,N FROM normsdata WHERE (GAME='"+_game1+"' OR GAME=' "+_game1+"') AND (AGE='"+_age+"' OR AGE=' "+_age+"') AND (LEVEL LIKE '"+_isnull2(_level,"%")+"' OR LEVEL LIKE ' "+_level+"') AND CAST(N AS NUMERIC)>=8",(String[]) anywheresoftware.b4a.keywords.Common.Null);
if (anywheresoftware.b4a.keywords.Common.Not(_gamenorms.IsInitialized())) { 
_gamenorms = _dbutils._executemap(getActivityBA(),_sqlnorms,"SELECT MEAN,SD,N FROM normsdata WHERE (GAME='"+_game1+"' OR GAME=' "+_game1+"') AND (AGE='"+_age2+"' OR AGE=' "+_age2+"') AND (LEVEL LIKE '"+_isnull2(_level,"%")+"' OR LEVEL LIKE ' "+_level+"') AND CAST(N AS NUMERIC)>=8",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 };
 }else {
_gamenorms = _dbutils._executemap(getActivityBA(),_sqlnorms,"SELECT MEAN,SD,N FROM normsdata WHERE (GAME='"+_game1+"' OR GAME=' "+_game1+"') AND (AGE='"+_age+"' OR AGE=' "+_age+"') AND CAST(N AS NUMERIC)>=8",(String[]) anywheresoftware.b4a.keywords.Common.Null);
if (anywheresoftware.b4a.keywords.Common.Not(_gamenorms.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("815597582","Norm data not found in age range: "+_starter._db._age+", checking "+_starter._db._age2,anywheresoftware.b4a.keywords.Common.Colors.Red);
_gamenorms = _dbutils._executemap(getActivityBA(),_sqlnorms,"SELECT MEAN,SD,N FROM normsdata WHERE (GAME='"+_game1+"' OR GAME=' "+_game1+"') AND (AGE='"+_age2+"' OR AGE=' "+_age2+"') AND CAST(N AS NUMERIC)>=8",(String[]) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.LogImpl("815597584","num recs="+BA.NumberToString(_gamenorms.getSize()),0);
 };
 };
return _gamenorms;
}
/**
 * The whole gameseq row for the game, keyed by column name.
 */
public anywheresoftware.b4a.objects.collections.Map  _get_game_settings(String _topscores) throws Exception{
return _dbutils._executemap(getActivityBA(),_sqlnorms,"select * from gameseq where topscore='"+_topscores+"'",(String[]) anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * lang like '%N%' matches the number anywhere in the text, so for language 1 a lang value of
 * "2,11" also matches because it contains a 1; lang='%' marks games for every language. Counts
 * games with pro not 0 that are not flagged beta.
 */
public int  _get_pro_game_count() throws Exception{
return (int) (Double.parseDouble(_sqlnorms.ExecQuerySingleResult("select count(*) from gameseq where (lang like '%"+BA.NumberToString(_langno)+"%' or lang='%') and pro!=0 and ifnull(beta,0)!=1")));
}
/**
 * Rebuilds _bestscores, _lastscores, _areas, _percentiles and the achievement data. Scores are
 * read only when this player has rows or when freshinstall is true, which is also the default when
 * the key is absent. Areas come from translationdata and percentiles from the assets file, and the
 * achievement map is rebuilt last from the counters filled while reading scores.
 */
public String  _get_score_data() throws Exception{
int _rowcount = 0;
anywheresoftware.b4a.objects.collections.List _scrlst = null;
int _c = 0;
anywheresoftware.b4a.objects.collections.List _temploadedfromfile = null;
int _stop = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _temp = null;
_bestscores.Initialize();
_lastscores.Initialize();
// Sets the global date format, so the parameters below become today's midnight as "yyyy-MM-dd
// 00:00:00". These are compared as text with GAMEDATE, which works only because saved dates use
// the same leading format.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_scoresfrom = "local";
// The count returns one row whatever LIMIT says; its text result is parsed as a number.
_rowcount = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("select count(*) from SCORES where UNIQUEID='"+BA.NumberToString(_uniqueid)+"' LIMIT 1")));
_achievementmap.Initialize();
_achievementvalues.Initialize();
_misc._logm(getActivityBA(),"RC "+BA.NumberToString(_rowcount));
if (_rowcount>0 || _starter._globalkvs._getdefault("freshinstall",(Object)(anywheresoftware.b4a.keywords.Common.True)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_misc._logm(getActivityBA(),"loading local scores");
_scrlst = new anywheresoftware.b4a.objects.collections.List();
// best and today's score per level, only for the memory span game
_scrlst = _dbutils2._executelistofmaps(getActivityBA(),_sql1,"SELECT GAME, LEVEL, MAX(CAST(SCORE1 AS NUMERIC)) AS TOPSCORE, (SELECT SCORE1 FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.LEVEL=B.LEVEL AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS TODAYSCORE, (SELECT GAMEDATE FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.LEVEL=B.LEVEL AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS LASTDATE FROM SCORES A WHERE UNIQUEID=? AND IFNULL(GAME,'')!='' AND IFNULL(SCORE1,-1000)>-1000 AND GAME='MEMORYSPAN' GROUP BY GAME, LEVEL",new String[]{DateTime.Date(DateTime.getNow())+" 00:00:00",DateTime.Date(DateTime.getNow())+" 00:00:00",BA.NumberToString(_uniqueid)},(int) (0));
_scoresfrom = "local";
_c = _scrlst.getSize();
if (_c>0) { 
_stop = (int) (_c-1);
{
final int step33 = 1;
final int limit33 = _stop;
for (_i = (int) (0) ; (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33)) ) {
_temp = new anywheresoftware.b4a.objects.collections.Map();
_temp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_scrlst.Get(_i)));
// For game MEMORYSPAN and level 3 the keys are "MEMORYSPAN3" and "MEMORYSPANtoday3".
_bestscores.Put((Object)(BA.ObjectToString(_temp.Get((Object)("game")))+BA.ObjectToString(_temp.Get((Object)("level")))),_temp.Get((Object)("topscore")));
_bestscores.Put((Object)(BA.ObjectToString(_temp.Get((Object)("game")))+"today"+BA.ObjectToString(_temp.Get((Object)("level")))),_temp.Get((Object)("todayscore")));
 }
};
 };
// best, today's and last score per game for all other games
_scrlst = _dbutils2._executelistofmaps(getActivityBA(),_sql1,"SELECT GAME, MAX(CAST(SCORE1 AS NUMERIC)) AS TOPSCORE, (SELECT SCORE1 FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS TODAYSCORE, (SELECT SCORE1 FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.GAME=B.GAME ORDER BY GAMEDATE DESC LIMIT 1) AS LASTSCORE, (SELECT GAMEDATE FROM SCORES B WHERE A.UNIQUEID=B.UNIQUEID AND A.GAME=B.GAME AND GAMEDATE>=? ORDER BY GAMEDATE DESC LIMIT 1) AS LASTDATE FROM SCORES A WHERE UNIQUEID=? AND IFNULL(GAME,'')!='' AND IFNULL(SCORE1,-1000)>-1000 AND GAME!='MEMORYSPAN' GROUP BY GAME",new String[]{DateTime.Date(DateTime.getNow())+" 00:00:00",DateTime.Date(DateTime.getNow())+" 00:00:00",BA.NumberToString(_uniqueid)},(int) (0));
_c = _scrlst.getSize();
_misc._logm(getActivityBA(),"# of local scores "+BA.NumberToString(_c));
_lastscoresandareas.Initialize();
if (_c>0) { 
_stop = (int) (_c-1);
{
final int step65 = 1;
final int limit65 = _stop;
for (_i = (int) (0) ; (step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65); _i = ((int)(0 + _i + step65)) ) {
_temp = new anywheresoftware.b4a.objects.collections.Map();
_temp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_scrlst.Get(_i)));
// The best score is truncated to an int before the standard score is computed.
_check_add_achievement_score(BA.ObjectToString(_temp.Get((Object)("game"))),(int)(BA.ObjectToNumber(_temp.Get((Object)("topscore")))));
_bestscores.Put(_temp.Get((Object)("game")),_temp.Get((Object)("topscore")));
_bestscores.Put((Object)(BA.ObjectToString(_temp.Get((Object)("game")))+"TODAY"),_temp.Get((Object)("todayscore")));
_lastscores.Put(_temp.Get((Object)("game")),_temp.Get((Object)("lastscore")));
 }
};
 };
 };
_temploadedfromfile = new anywheresoftware.b4a.objects.collections.List();
try { 
// If the lang column for the current language does not exist the query throws, and the language is
// reset to 1 for the rest of the run before retrying.
_temploadedfromfile = _dbutils._executelist(getActivityBA(),_sqlnorms,"SELECT DISTINCT lang"+BA.NumberToString(_langno)+" FROM translationdata where strid like 'AREA%'",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
 } 
       catch (Exception e54) {
			ba.setLastException(e54); 
_langno = (int) (1);
_temploadedfromfile = _dbutils._executelist(getActivityBA(),_sqlnorms,"SELECT DISTINCT lang"+BA.NumberToString(_langno)+" FROM translationdata where strid like 'AREA%'",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
 };
_areas.Initialize();
_misc._logm(getActivityBA(),"row count "+BA.NumberToString(_temploadedfromfile.getSize()));
{
final int step79 = 1;
final int limit79 = (int) (_temploadedfromfile.getSize()-1);
for (_i = (int) (0) ; (step79 > 0 && _i <= limit79) || (step79 < 0 && _i >= limit79); _i = ((int)(0 + _i + step79)) ) {
_areas.Add(_temploadedfromfile.Get(_i));
 }
};
_temploadedfromfile = new anywheresoftware.b4a.objects.collections.List();
_temploadedfromfile.Initialize();
// Each line must contain a comma; a line such as "120,91" becomes key "120" with value "91". A
// later line with the same key overwrites the earlier one.
_temploadedfromfile.AddAll(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"percentiles.csv"));
_percentiles.Initialize();
{
final int step85 = 1;
final int limit85 = (int) (_temploadedfromfile.getSize()-1);
for (_i = (int) (0) ; (step85 > 0 && _i <= limit85) || (step85 < 0 && _i >= limit85); _i = ((int)(0 + _i + step85)) ) {
_percentiles.Put((Object)(anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temploadedfromfile.Get(_i)))[(int) (0)]),(Object)(anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temploadedfromfile.Get(_i)))[(int) (1)]));
 }
};
_update_achievement_map();
return "";
}
/**
 * Loads the scores synchronously, then queues the named sub on the given target, so it runs after
 * the current handler returns and sees the loaded data.
 */
public String  _get_score_data_with_event(Object _me,String _eventname) throws Exception{
_get_score_data();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_me,_eventname);
return "";
}
/**
 * Counts all plays of a game by one player; -1 signals a query failure, distinct from 0 plays.
 */
public int  _get_times_played(String _game,String _uniqueid1) throws Exception{
String _count = "";
try { 
_count = _sql1.ExecQuerySingleResult("SELECT COUNT(UNIQUEID) FROM SCORES WHERE GAME='"+_game+"' AND UNIQUEID='"+_uniqueid1+"'");
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
return (int) (-1);
 };
return (int) (Double.parseDouble(_count));
}
/**
 * Counts plays of a game by every player in the game database; -1 on query failure.
 */
public int  _get_times_played_by_anyone(String _game) throws Exception{
String _count = "";
try { 
_count = _sql1.ExecQuerySingleResult("SELECT COUNT(UNIQUEID) FROM SCORES WHERE GAME='"+_game+"'");
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
return (int) (-1);
 };
return (int) (Double.parseDouble(_count));
}
/**
 * GAMEDATE is compared as text, so the date must use the same format as stored dates; counts plays
 * before that moment, or -1 on failure.
 */
public int  _get_times_played2(String _game,String _date,String _uniqueid1) throws Exception{
String _count = "";
try { 
_count = _sql1.ExecQuerySingleResult("SELECT COUNT(UNIQUEID) FROM SCORES WHERE GAME='"+_game+"' AND UNIQUEID='"+_uniqueid1+"' AND GAMEDATE<'"+_date+"'");
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
return (int) (-1);
 };
return (int) (Double.parseDouble(_count));
}
/**
 * Reads "AREA" plus the number from the strid map, so the language maps must already be loaded.
 */
public String  _getgamearea(int _gameno1) throws Exception{
String _area = "";
_area = BA.ObjectToString(_langdatavalmap.Get((Object)("AREA"+BA.NumberToString(_gameno1))));
return _area;
}
/**
 * Returns an open cursor over at most one gameseq row; the caller positions it and must close it.
 */
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper  _getgamedata(String _activityname) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cur = null;
String _str = "";
_cur = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_misc._logm(getActivityBA(),"getting game data for "+_activityname);
_str = "";
_str = "select * from gameseq where acttxt='"+_activityname+"' limit 1";
_cur.setObject(_sqlnorms.ExecQuery(_str));
return _cur;
}
/**
 * The name is uppercased before matching; -1 is returned both when no row matches (null result)
 * and when the query fails.
 */
public int  _getgameid(String _topscore) throws Exception{
String _sql = "";
_sql = "";
_sql = "select gameid from gameseq where topscore = '"+_topscore.toUpperCase()+"' ";
try { 
_sql = _sql+" LIMIT 1 ";
_sql = _sqlnorms.ExecQuerySingleResult(_sql);
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
return (int) (-1);
 };
if (_sql== null) { 
return (int) (-1);
 }else {
return (int) (Double.parseDouble(_sql));
 }
}
/**
 * A query failure gives "brainonly.jpg"; a game with no row gives null.
 */
public String  _geticon(String _topscore) throws Exception{
String _sql = "";
_sql = "";
try { 
_sql = "SELECT img from gameseq where topscore='"+_topscore+"' LIMIT 1 ";
_sql = _sqlnorms.ExecQuerySingleResult(_sql);
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_sql = "brainonly.jpg";
 };
return _sql;
}
/**
 * ifnull turns an empty column into "" but a missing layout id still gives null; a query failure
 * gives "".
 */
public String  _getlayval(String _layoutid) throws Exception{
String _sql = "";
_sql = "";
_sql = "select ifnull(lang"+BA.NumberToString(_langno)+",'') from layoutdtls where layoutid = '"+_layoutid+"' ";
try { 
_sql = _sql+" LIMIT 1 ";
_sql = _sqlnorms.ExecQuerySingleResult(_sql);
 } 
       catch (Exception e7) {
			ba.setLastException(e7); 
_sql = "";
 };
return _sql;
}
/**
 * Uses the full strid as key; _isnull2 turns a missing value, null or "null", into "".
 */
public String  _getvalbyfullid(String _fullid) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatavalmap.Get((Object)(_fullid)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
return "";
 };
return _isnull2(_val,"");
}
/**
 * Key is "GAME" plus the number. The getters in this group read the strid map only and do not load
 * it, so _loadlanguagemaps or _translate must have run first.
 */
public String  _getvalgame(String _gameno1) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatavalmap.Get((Object)("GAME"+_gameno1)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
return "";
 };
return ""+_val;
}
/**
 * Key is "GOAL" plus the number.
 */
public String  _getvalgoal(String _goalnumber) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatavalmap.Get((Object)("GOAL"+_goalnumber)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_val = "";
 };
return _val;
}
/**
 * Key is "HOWTO" plus the number.
 */
public String  _getvalhowto(String _typenumber) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatavalmap.Get((Object)("HOWTO"+_typenumber)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_val = "";
 };
return _val;
}
/**
 * Key is "INSTRUCT" plus the number.
 */
public String  _getvalinstruction(String _typenumber) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatavalmap.Get((Object)("INSTRUCT"+_typenumber)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_val = "";
 };
return _val;
}
/**
 * Reads the named column of the first gamesettings row; the setting name is inserted into the SQL
 * as given, and a failure gives "".
 */
public String  _getvalset(String _setting) throws Exception{
String _sql = "";
_sql = "";
_sql = "select ifnull("+_setting+",'') from gamesettings ";
try { 
_sql = _sql+" LIMIT 1 ";
_sql = _sqlnorms.ExecQuerySingleResult(_sql);
 } 
       catch (Exception e7) {
			ba.setLastException(e7); 
_sql = "";
 };
return _sql;
}
/**
 * Key is "STR" plus the id.
 */
public String  _getvalstronly(String _strid) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatavalmap.Get((Object)("STR"+_strid)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_val = "";
 };
return _val;
}
/**
 * Looks up by base-language text in the strings map rather than by strid.
 */
public String  _getvalstronly_fromstring(String _stringval) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatastringsmap.Get((Object)(_stringval)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
_val = "";
 };
return _val;
}
/**
 * Returns the given text when the lookup fails, gives null or gives the text "null"; for language
 * 1 the map holds each base text against itself.
 */
public String  _getvalstronly_fromstring_reteng(String _stringval) throws Exception{
String _val = "";
_val = "";
try { 
_val = BA.ObjectToString(_langdatastringsmap.Get((Object)(_stringval)));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
return _stringval;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isnull(_val)) && !_val.equals("null")) { 
return _val;}
else {
return _stringval;}
}
/**
 * Appends LIMIT 1, so the query passed in must not already contain a LIMIT clause. Runs on
 * norms.db; null when no row matches, "" on failure.
 */
public String  _getvalue(String _str) throws Exception{
String _sql = "";
_sql = "";
try { 
_sql = _sqlnorms.ExecQuerySingleResult(_str+" LIMIT 1 ");
 } 
       catch (Exception e3) {
			ba.setLastException(e3); 
_sql = "";
 };
return _sql;
}
/**
 * Same as _getvalue but on the game database; a missing row comes back as the text "null" because
 * of the concatenation.
 */
public String  _getvaluegamedb(String _str) throws Exception{
String _sql = "";
_sql = "";
try { 
_sql = _sql1.ExecQuerySingleResult(_str+" LIMIT 1 ");
 } 
       catch (Exception e3) {
			ba.setLastException(e3); 
return "";
 };
return ""+_sql;
}
/**
 * Must run before any other method; a second call resets all state, as innerInitialize explains.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * True only for a Java null; "" and "null" count as present here, unlike _isnull2.
 */
public boolean  _isnull(String _thestr) throws Exception{
boolean _value = false;
_value = false;
if (_thestr== null) { 
_value = anywheresoftware.b4a.keywords.Common.True;}
else {
_value = anywheresoftware.b4a.keywords.Common.False;};
return _value;
}
/**
 * Treats null, "" and the text "null" alike as missing.
 */
public String  _isnull2(String _thestr,String _replacewith) throws Exception{
if (_thestr== null || (_thestr).equals("") || (_thestr).equals("null")) { 
return _replacewith;
 }else {
return _thestr;
 }
}
/**
 * An unknown code yields a null result, which parseDouble rejects with an exception, so the method
 * returns -1.
 */
public int  _lang_code_to_langno(String _langcode) throws Exception{
try { 
return (int) (Double.parseDouble(_sqlnorms.ExecQuerySingleResult("select langno from langs where code='"+_langcode+"'")));
 } 
       catch (Exception e3) {
			ba.setLastException(e3); 
return (int) (-1);
 }
}
/**
 * For a list of a and b the result is ('a','b'), for a single a it is ('a'), and an empty list
 * gives ('') so an IN clause still parses.
 */
public String  _listtosql(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String _stringval = "";
int _i = 0;
_stringval = "";
if (_list.getSize()==0) { 
return "('')";};
// builds an SQL IN list such as ('a','b')
_stringval = "('";
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_i<(_list.getSize()-1)) { 
_stringval = _stringval+BA.ObjectToString(_list.Get(_i))+"','";}
else {
_stringval = _stringval+BA.ObjectToString(_list.Get(_i))+"')";};
 }
};
return _stringval;
}
/**
 * Outside the US the two trivia games are dropped, beta games are hidden unless _beta is on, only
 * rows with pro below 3 are kept, and MGP is shown only while ads are enabled. Rows are sorted by
 * sortorder, then base name.
 */
public String  _loadgames() throws Exception{
de.amberhome.locale.AHLocale _loc = null;
String _str = "";
String _where = "";
_loc = new de.amberhome.locale.AHLocale();
_loc.Initialize();
_str = "";
_where = "";
if (anywheresoftware.b4a.keywords.Common.Not((_loc.getCountry()).equals("US"))) { 
_where = " and topscore not in ('SPEEDTRIVIA','TRIVIAPOWER') ";
 };
if (anywheresoftware.b4a.keywords.Common.Not(_beta)) { 
_where = _where+" and ifnull(beta,0)!=1 ";
 };
if (_main2._adsenabled==anywheresoftware.b4a.keywords.Common.True) { 
_str = "select * from gameseq where (lang like '%"+BA.NumberToString(_langno)+"%' or Lang='%') and pro<3 "+_where+" order by sortorder, lang1";
 }else {
_str = "select * from gameseq where (lang like '%"+BA.NumberToString(_langno)+"%' or Lang='%') and pro<3 and topscore!='MGP' "+_where+" order by sortorder, lang1";
 };
_gamescursor.setObject(_sqlnorms.ExecQuery(_str));
return "";
}
/**
 * Rebuilds both language maps from every translationdata row for the current language; Initialize
 * clears old entries and a repeated key keeps the last row. For language 1 the query names LANG1
 * twice, so every text maps to itself.
 */
public String  _loadlanguagemaps() throws Exception{
anywheresoftware.b4a.objects.collections.List _temprows = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _temprow = null;
if (_langno==-1) { 
_langno = (int) (1);};
_temprows = new anywheresoftware.b4a.objects.collections.List();
_temprows = _dbutils2._executelistofmaps(getActivityBA(),_sqlnorms,"SELECT STRID, LANG1, LANG"+BA.NumberToString(_langno)+" FROM translationdata",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
_langdatavalmap.Initialize();
_langdatastringsmap.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_temprows.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_temprow = new anywheresoftware.b4a.objects.collections.Map();
_temprow.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_temprows.Get(_i)));
_langdatastringsmap.Put(_temprow.Get((Object)("lang1")),_temprow.Get((Object)("lang"+BA.NumberToString(_langno))));
_langdatavalmap.Put(_temprow.Get((Object)("strid")),_temprow.Get((Object)("lang"+BA.NumberToString(_langno))));
 }
};
return "";
}
/**
 * Opens norms.db and gamedb.db, and the order of steps matters. norms.db is copied from the assets
 * if absent and copied again if its stored version is older than _dbversion. The game database is
 * then moved or opened, its tables and view are created if missing, and the fresh-install flag is
 * set once.
 */
public String  _local_db_init() throws Exception{
int _mydbversion = 0;
_dbready = anywheresoftware.b4a.keywords.Common.False;
_misc._logtime(getActivityBA(),"before file copy",anywheresoftware.b4a.keywords.Common.Colors.Red);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"norms.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db");
 };
_sqlnorms.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db",anywheresoftware.b4a.keywords.Common.True);
_mydbversion = 0;
try { 
// A missing, empty or "null" version counts as 0, which forces a new copy.
_mydbversion = (int) (Double.parseDouble(_isnull2(_sqlnorms.ExecQuerySingleResult("select dbversion from general"),BA.NumberToString(0))));
 } 
       catch (Exception e10) {
			ba.setLastException(e10); 
_misc._logm(getActivityBA(),"sql error "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
_mydbversion = (int) (0);
 };
// an older norms database is replaced by the bundled one
if (_mydbversion<_dbversion) { 
_misc._logm(getActivityBA(),"version mismatch - copying file");
_sqlnorms.Close();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"norms.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db");
// The copy overwrites the closed file, so the connection is opened again on the new file.
_sqlnorms.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"norms.db",anywheresoftware.b4a.keywords.Common.True);
 };
_misc._logtime(getActivityBA(),"after file copy/db init",anywheresoftware.b4a.keywords.Common.Colors.Red);
_normsloaded = anywheresoftware.b4a.keywords.Common.False;
_scoresloaded = anywheresoftware.b4a.keywords.Common.False;
// looked at before _copyandinitdb, which creates gamedb.db
boolean _gamedbexisted = anywheresoftware.b4a.keywords.Common.File.Exists(_rp.GetSafeDirDefaultExternal(""),"gamedb.db") || anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gamedb.db");
_copyandinitdb();
_misc._logm(getActivityBA(),"sql1 : "+BA.ObjectToString(_sql1.IsInitialized()));
// CREATE IF NOT EXISTS leaves an existing table's columns untouched, so the langno check below
// still runs for tables made without that column.
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS GAMERS (NAME TEXT, UNIQUEID INT, EDUC TEXT, AGE TEXT, TIMESPLAYED INT, SCORE1 INT, SCORE2 INT, langno INT)");
_misc._logm(getActivityBA(),"gamedb ini");
_check_add_field("langno","INT","GAMERS");
_scorestableadded = anywheresoftware.b4a.keywords.Common.False;
// SCORES has eleven columns in this order; every INSERT in this class passes values by position,
// so the column order and these inserts must stay in step.
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SCORES (GAME TEXT, LEVEL TEXT, SCORE1 TEXT, SCORE2 TEXT, SCORE3 TEXT, UNIQUEID TEXT, NAME TEXT, GAMEDATE DATETIME, VERSION TEXT, REMOTEKEY INT, SYNCED TEXT)");
_scorestableadded = anywheresoftware.b4a.keywords.Common.True;
// play_count is 1 plus the number of earlier rows of the same game, so the third play of a game
// gets 3; play_sequence counts earlier rows of all games. Rows with equal GAMEDATE are not counted
// as earlier than each other.
_sql1.ExecNonQuery("CREATE VIEW IF NOT EXISTS SCORES_PLAYCOUNT_VIEW AS select *, (select count(*) from scores b where a.gamedate>b.gamedate and a.game=b.game)+1 play_count, (select count(*) from scores b where a.gamedate>b.gamedate)+1 play_sequence from scores a order by play_sequence");
if (_starter._globalkvs._getdefault("noscores",(Object)(anywheresoftware.b4a.keywords.Common.False)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_scorestableadded = anywheresoftware.b4a.keywords.Common.True;
 };
// the fresh-install flag is only decided once
if (_starter._globalkvs._getdefault("freshinstall",(Object)("")).equals((Object)(""))) { 
if (_gamedbexisted) { 
_misc._logm(getActivityBA(),"not a fresh install");
_starter._globalkvs._put("freshinstall",(Object)(anywheresoftware.b4a.keywords.Common.False));
 }else {
_misc._logm(getActivityBA(),"a fresh install");
_starter._globalkvs._put("freshinstall",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 };
_dbready = anywheresoftware.b4a.keywords.Common.True;
_misc._logtime(getActivityBA(),"end of localdbinit",anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
/**
 * A row matches when replacing its previous-language text with "1" shortens str. For "PLAY NOW" (8
 * characters) and row text "PLAY" the result "1 NOW" has 5 characters, so it matches.
 * Single-character row texts never shorten the string, and in SQLite an empty pattern leaves it
 * unchanged, so neither ever matches.
 */
public String  _qrystr(String _str,String _retcol,String _tablename) throws Exception{
// matches rows whose text in the previous language occurs in str
return "select ifnull("+_retcol+",'')  from "+_tablename+" where length(replace(upper('"+_str+"' ), upper(lang"+BA.NumberToString(_langnoprev)+"), '1')) < "+BA.NumberToString(_str.length());
}
/**
 * Stores the last game as already synced (SYNCED YES) with 0 for SCORE3 and REMOTEKEY, stamped
 * with the current date and time in whatever date format is set, then reloads the scores.
 */
public String  _remote_score_saved() throws Exception{
_sql1.ExecNonQuery2("INSERT INTO SCORES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lastgame),(Object)(_lastgamelevel),(Object)(_lastgamescore),(Object)(_lastgamescore2),(Object)(0),(Object)(_uniqueid),(Object)(_playername),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)(_version),(Object)(0),(Object)("YES")}));
_get_score_data();
return "";
}
/**
 * Same as _remote_score_saved but marks the row SYNCED NO, after setting the date format so the
 * stored date matches the text comparisons in _get_score_data.
 */
public String  _remote_score_unsaved() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_sql1.ExecNonQuery2("INSERT INTO SCORES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lastgame),(Object)(_lastgamelevel),(Object)(_lastgamescore),(Object)(_lastgamescore2),(Object)(0),(Object)(_uniqueid),(Object)(_playername),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)(_version),(Object)(0),(Object)("NO")}));
_get_score_data();
return "";
}
/**
 * Replaces every row in SCORES, for all players, with the received list; each map needs the keys
 * game, level, score, score2, uniqueid, player, gamedate, version and ident, and ident goes to
 * REMOTEKEY. An empty list marks a fresh install. The first failing insert sets noscores and
 * stops, keeping the rows already inserted.
 */
public String  _remote_scores_received(anywheresoftware.b4a.objects.collections.List _scoresin) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _scoresmap = null;
_sql1.ExecNonQuery("DELETE FROM SCORES");
_starter._globalkvs._put("noscores",(Object)(anywheresoftware.b4a.keywords.Common.False));
// Set before the inserts so that _check_ready marks the database ready on either exit path.
_scoresloaded = anywheresoftware.b4a.keywords.Common.True;
if (_scoresin.getSize()==0) { 
_starter._globalkvs._put("freshinstall",(Object)(anywheresoftware.b4a.keywords.Common.True));};
{
final int step5 = 1;
final int limit5 = (int) (_scoresin.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_scoresmap = new anywheresoftware.b4a.objects.collections.Map();
_scoresmap.Initialize();
_scoresmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_scoresin.Get(_i)));
try { 
_sql1.ExecNonQuery2("INSERT INTO SCORES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_scoresmap.Get((Object)("game")),_scoresmap.Get((Object)("level")),_scoresmap.Get((Object)("score")),_scoresmap.Get((Object)("score2")),(Object)(0),_scoresmap.Get((Object)("uniqueid")),_scoresmap.Get((Object)("player")),_scoresmap.Get((Object)("gamedate")),_scoresmap.Get((Object)("version")),_scoresmap.Get((Object)("ident")),(Object)("YES")}));
 } 
       catch (Exception e10) {
			ba.setLastException(e10); 
_starter._globalkvs._put("noscores",(Object)(anywheresoftware.b4a.keywords.Common.True));
_check_ready();
return "";
 };
 }
};
_check_ready();
return "";
}
/**
 * No remote scores arrived: noscores is set, and the local database is marked ready anyway.
 */
public String  _remote_scores_unreceived() throws Exception{
_starter._globalkvs._put("noscores",(Object)(anywheresoftware.b4a.keywords.Common.True));
_scoresloaded = anywheresoftware.b4a.keywords.Common.True;
_check_ready();
return "";
}
/**
 * The _lastgame* fields must be set first, because _remote_score_unsaved reads them to insert an
 * unsynced row and reload the scores; the scoresync service is then started.
 */
public String  _save_top_score(String _game,String _gamescore1,String _gamescore2,String _gamelevel,String _gamever) throws Exception{
raldadex.wordgames.dbclass._scoredata _saveddata = null;
_saveddata = new raldadex.wordgames.dbclass._scoredata();
_saveddata.Initialize();
_saveddata.game = _game;
_saveddata.gamelevel = _gamelevel;
_saveddata.gamescore = _gamescore1;
_saveddata.gamescore2 = _gamescore2;
_saveddata.gamever = _gamever;
_lastgame = _game;
_lastgamescore = _gamescore1;
_lastgamescore2 = _gamescore2;
_lastgamelevel = _gamelevel;
_lastgamever = _gamever;
_remote_score_unsaved();
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(_scoresync.getObject()));
return "";
}
/**
 * Marks every row in SCORES as synced, whoever the player is.
 */
public String  _scores_synced() throws Exception{
_sql1.ExecNonQuery("UPDATE SCORES SET SYNCED='YES'");
return "";
}
/**
 * Maps the device's language code, cut to its first two letters when longer, to a language number
 * by its position in the list plus one, so "pt" at index 2 gives 3. Unlisted codes give -1, which
 * the later loaders treat as 1. The chosen number is then saved for the player and the maps are
 * reloaded.
 */
public String  _set_lang_from_device() throws Exception{
de.amberhome.locale.AHLocale _loc = null;
String _lang = "";
_misc._logm(getActivityBA(),"setting language from device");
_loc = new de.amberhome.locale.AHLocale();
_loc.Initialize();
_lang = _loc.getISOCode();
_misc._logm(getActivityBA(),"SETTING LANGUAGE AUTOMATICALLY TO "+_lang);
if (_lang.length()>2) { 
_lang = _lang.substring((int) (0),(int) (2));};
switch (BA.switchObjectToInt(_lang,"en","es","pt","fr","de","ar","ru","ja","tr","it","in","zh","el")) {
case 0:
_langno = (int) (1);
 break;
case 1:
_langno = (int) (2);
 break;
case 2:
_langno = (int) (3);
 break;
case 3:
_langno = (int) (4);
 break;
case 4:
_langno = (int) (5);
 break;
case 5:
_langno = (int) (6);
 break;
case 6:
_langno = (int) (7);
 break;
case 7:
_langno = (int) (8);
 break;
case 8:
_langno = (int) (9);
 break;
case 9:
_langno = (int) (10);
 break;
case 10:
_langno = (int) (11);
 break;
case 11:
_langno = (int) (12);
 break;
case 12:
_langno = (int) (13);
 break;
default:
_langno = (int) (-1);
 break;
}
;
_update_language();
return "";
}
/**
 * Stores the activity under "lastplayed" plus the player id, so id 42 uses the key "lastplayed42",
 * along with the player's current profile values.
 */
public String  _set_last_played(String _activitytxt) throws Exception{
_starter._globalkvs._put("lastplayed"+BA.NumberToString(_uniqueid),(Object)(_activitytxt));
_starter._globalkvs._put("returning",(Object)(anywheresoftware.b4a.keywords.Common.False));
_starter._globalkvs._put("uniqueid",(Object)(_uniqueid));
_starter._globalkvs._put("playername",(Object)(_playername));
_starter._globalkvs._put("age",(Object)(_age));
_starter._globalkvs._put("lang",(Object)(_langno));
_starter._globalkvs._put("timesplayed",(Object)(_timesplayed));
_starter._globalkvs._put("applaunch",(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Gives every view in the tree, not just text views, a content description from its translated
 * Tag.
 */
public String  _setaccessibilitydescriptionsfromtag(anywheresoftware.b4a.objects.PanelWrapper _panel1) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _lst = null;
anywheresoftware.b4a.objects.Accessibility _acc = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lst = _panel1.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_v.setObject((android.view.View)(_lst.Get(i)));
_acc = new anywheresoftware.b4a.objects.Accessibility();
_acc.SetContentDescription((android.view.View)(_v.getObject()),BA.ObjectToCharSequence(_translate(BA.ObjectToString(_v.getTag()))));
 }
};
return "";
}
/**
 * Derives _age2, the older range holding the midpoint of the new range. For "25-34" the midpoint
 * 29.5 truncates to 29, which falls in "21-30". "70+" becomes "71+" with fallback "70+", and
 * "Skip" sets both to "Skip". A range without a dash throws, and a midpoint outside every listed
 * range leaves _age2 as it was.
 */
public String  _setage2() throws Exception{
int _start = 0;
int _end = 0;
int _avg = 0;
anywheresoftware.b4a.objects.collections.List _ages = null;
int _i = 0;
String _ag3 = "";
_misc._logm(getActivityBA(),"new age range "+_age);
if ((_age).equals("70+")) { 
_age = "71+";};
if ((_age).equals(_translate("Skip")) || (_age).equals("Skip")) { 
_age2 = "Skip";
_age = "Skip";
_misc._logm(getActivityBA(),"old age range "+_age2);
 }else {
if ((_age).equals("71+")) { 
_age2 = "70+";
_misc._logm(getActivityBA(),"old age range "+_age2);
 }else {
// the secondary range is the old range that holds the middle of the new one
_start = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_age)[(int) (0)]));
_end = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_age)[(int) (1)]));
_avg = (int) ((_start+_end)/2.0);
_misc._logm(getActivityBA(),"age start "+BA.NumberToString(_start)+" age end "+BA.NumberToString(_end));
_ages = new anywheresoftware.b4a.objects.collections.List();
_ages.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"5-9","10-15","16-20","21-30","31-40","41-50","51-60","61-70"}));
{
final int step20 = 1;
final int limit20 = (int) (_ages.getSize()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_ag3 = BA.ObjectToString(_ages.Get(_i));
if (Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_ag3)[(int) (0)])<=_avg && Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_ag3)[(int) (1)])>=_avg) { 
_age2 = _ag3;
_misc._logm(getActivityBA(),"old age range "+_age2);
return "";
 };
 }
};
 };
 };
return "";
}
public String  _setinstructionpath() throws Exception{
_instrpath = "file:///android_asset/instructions/"+BA.NumberToString(_langno)+"/";
return "";
}
/**
 * Runs the query on norms.db and adds the named field of every row to the spinner; with no rows
 * the loop does not run. The cursor is closed before returning.
 */
public String  _spinnerload(anywheresoftware.b4a.objects.SpinnerWrapper _spinner1,String _str,String _fieldname) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cur = null;
int _numrecs = 0;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_cur.setObject(_sqlnorms.ExecQuery(_str));
_numrecs = (int) (_cur.getRowCount()-1);
{
final int step3 = 1;
final int limit3 = _numrecs;
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_cur.setPosition(_i);
_spinner1.Add(_cur.GetString(_fieldname));
 }
};
_cur.Close();
return "";
}
/**
 * Reopens the game database, moving any external file into internal storage first.
 */
public String  _sync_init() throws Exception{
_copyandinitdb();
return "";
}
/**
 * Returns the text unchanged for language 1. Otherwise apostrophes become % to form the lookup
 * key, and a non-empty translation replaces the text. For "Don't" the key is "Don%t"; without a
 * translation "Don't" is returned with its apostrophe. The language maps are loaded on first use.
 */
public String  _translate(String _str) throws Exception{
String _whichstr = "";
String _replacedstr = "";
String _repl = "";
if (_langno==-1) { 
_langno = (int) (1);};
if (anywheresoftware.b4a.keywords.Common.Not(_langdatastringsmap.IsInitialized()) || anywheresoftware.b4a.keywords.Common.Not(_langdatavalmap.IsInitialized())) { 
_loadlanguagemaps();
 };
if (_langno!=1) { 
_whichstr = _str;
// apostrophes are stored as % in the translation keys
_replacedstr = _whichstr.replace("'","%");
_repl = "";
try { 
// A missing key reads as the text "null", which _isnull2 turns into "", so no translation is used.
_repl = _isnull2(BA.ObjectToString(_langdatastringsmap.Get((Object)(_replacedstr))),"");
 } 
       catch (Exception e10) {
			ba.setLastException(e10); 
_repl = _replacedstr;
 };
try { 
if ((_repl).equals("") == false) { 
_replacedstr = _repl;
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14); };
// without a translation the text stays as given (with its apostrophes)
if ((_repl).equals("") == false) { 
_str = _replacedstr;};
 };
return _str;
}
/**
 * Translates first, then fills %s; for "%s points" with "12" in the base language the result is
 * "12 points".
 */
public String  _translater(String _val1,String _str) throws Exception{
return _translate(_str).replace("%s",_val1);
}
/**
 * Counts unsynced rows for every player in the game database.
 */
public int  _unsync_count() throws Exception{
return (int) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM SCORES WHERE SYNCED='NO'")));
}
/**
 * The ids for 100 to 140 are paired with the counters for standard scores above 89, 109, 119, 129
 * and 139.
 */
public String  _update_achievement_map() throws Exception{
_achievementmap.Put((Object)(_misc._getachievementid(getActivityBA(),(float) (100))),(Object)(_achievementvalues.normal));
_achievementmap.Put((Object)(_misc._getachievementid(getActivityBA(),(float) (110))),(Object)(_achievementvalues.highnormal));
_achievementmap.Put((Object)(_misc._getachievementid(getActivityBA(),(float) (120))),(Object)(_achievementvalues.advanced));
_achievementmap.Put((Object)(_misc._getachievementid(getActivityBA(),(float) (130))),(Object)(_achievementvalues.veryadvanced));
_achievementmap.Put((Object)(_misc._getachievementid(getActivityBA(),(float) (140))),(Object)(_achievementvalues.extremelyadvanced));
return "";
}
/**
 * The GAMERS row is updated only when a player id is set; the stored default age is updated too
 * when this player is the default one (-1 when no default is stored). _lastage is overwritten
 * last, so the log line shows the old and new ranges.
 */
public String  _update_age() throws Exception{
_misc._logm(getActivityBA(),"updating age in database from "+_lastage+" to "+_age);
if (_uniqueid!=0) { 
_sql1.ExecNonQuery("UPDATE GAMERS SET AGE='"+_age+"' WHERE UNIQUEID='"+BA.NumberToString(_uniqueid)+"'");
 };
_starter._globalkvs._put("age",(Object)(_age));
if (_uniqueid==(double)(BA.ObjectToNumber(_starter._globalkvs._getdefault("defaultuniqueid","-1")))) { 
_starter._globalkvs._put("defaultage",(Object)(_age));
 };
_lastage = _age;
return "";
}
/**
 * A failing update is ignored, and the language maps are reloaded either way.
 */
public String  _update_language() throws Exception{
try { 
_sql1.ExecNonQuery("UPDATE GAMERS SET langno='"+BA.NumberToString(_langno)+"' WHERE UNIQUEID='"+BA.NumberToString(_uniqueid)+"'");
 } 
       catch (Exception e3) {
			ba.setLastException(e3); };
_loadlanguagemaps();
return "";
}
/**
 * Updates only the row matching both name and id, so a player whose stored name differs is not
 * updated.
 */
public String  _update_times_played() throws Exception{
_sql1.ExecNonQuery2("UPDATE GAMERS SET TIMESPLAYED=? WHERE NAME=? AND UNIQUEID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(_timesplayed)),(Object)(_playername),(Object)(BA.NumberToString(_uniqueid))}));
return "";
}
public int  _usercount() throws Exception{
return (int) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM GAMERS")));
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and returns SubNotFound, so no sub is run from this method by name.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
