package raldadex.wordgames;

import anywheresoftware.b4a.BA;

/**
 * Shared helpers of the app: logging, the standard-score scale (mean 100, SD 15) and its
 * percentiles and classes, colours and backgrounds, the store pages, quitting a game, persisted
 * lists, paths and the score-sync retry.
 */
public class misc {
private static misc mostCurrent = new misc();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.wordgames.main _main = null;
public raldadex.wordgames.changelog _changelog = null;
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
public static String _developerid = "";
public static String _fileproviderauthority = "";
public static long _syncretryms = 0L;
public static boolean _syncscheduled = false;
public static String  _process_globals() throws Exception{
// The developer's name on the store, for "More Apps".
_developerid = "Raldadex";
_fileproviderauthority = "raldadex.wordgames.provider";
// A failed score upload is tried again after five minutes.
_syncretryms = (long) (5*60*1000);
_syncscheduled = false;
return "";
}
public static String  _logm(anywheresoftware.b4a.BA _ba,String _msg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0",_msg,0);
return "";
}
// The level is shown with the message; every level is logged.
public static String  _logl(anywheresoftware.b4a.BA _ba,String _msg,int _level) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0","["+BA.NumberToString(_level)+"] "+_msg,0);
return "";
}
// Logs the message with the current time in ms, to time the start-up steps.
public static String  _logtime(anywheresoftware.b4a.BA _ba,String _msg,int _color) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0",_msg+" @"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_color);
return "";
}
/**
 * Standard score (mean 100, SD 15) of a raw score, from the norms of the game for the player's age
 * range (starter._db._get_game_norms). Returns -1000 when there are no usable norms.
 */
public static float  _calc_standard_score(anywheresoftware.b4a.BA _ba,String _game,String _level,float _raw) throws Exception{
anywheresoftware.b4a.objects.collections.Map _norms = null;
double _mean = 0;
double _sd = 0;
try { 
_norms = mostCurrent._starter._db._get_game_norms(_game,_level);
if (_norms == null || anywheresoftware.b4a.keywords.Common.Not(_norms.IsInitialized()) || _norms.getSize()==0) { 
return (float) (-1000);};
if (_norms.Get((Object)("mean")) == null || _norms.Get((Object)("sd")) == null) { 
return (float) (-1000);};
_mean = BA.ObjectToNumber(_norms.Get((Object)("mean")));
_sd = BA.ObjectToNumber(_norms.Get((Object)("sd")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
return (float) (-1000);
 };
if (_sd<=0) { 
return (float) (-1000);};
return (float) (100+15*(_raw-_mean)/_sd);
}
/**
 * Percentile of a standard score, from the "score,percentile" table that dbclass loads from
 * percentiles.csv (the nearest listed score). Without that table it uses the normal curve of the
 * same scale.
 */
public static float  _calc_percentile(anywheresoftware.b4a.BA _ba,float _stdscore) throws Exception{
anywheresoftware.b4a.objects.collections.Map _pct = null;
anywheresoftware.b4a.BA.IterableList _keys = null;
double _bestdist = 0;
Object _bestkey = null;
double _k = 0;
int _i = 0;
if (_stdscore==-1000) { 
return (float) (0);};
_pct = mostCurrent._starter._db == null ? null : mostCurrent._starter._db._percentiles;
if (_pct != null && _pct.IsInitialized() && _pct.getSize()>0) { 
_keys = _pct.Keys();
_bestdist = Double.MAX_VALUE;
for (_i = 0; _i < _keys.getSize(); _i++) {
try { 
_k = BA.ObjectToNumber(_keys.Get(_i));
 } 
       catch (Exception e) {
			continue;
 };
if (Math.abs(_k-_stdscore)<_bestdist) { 
_bestdist = Math.abs(_k-_stdscore);
_bestkey = _keys.Get(_i);
 };
 }
if (_bestkey != null) { 
try { 
return (float) (BA.ObjectToNumber(_pct.Get(_bestkey)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
 };
 };
return (float) (100*_normalcdf((_stdscore-100)/15.0));
}
// Normal distribution function (Abramowitz and Stegun 7.1.26, error below 1.5e-7).
private static double  _normalcdf(double _z) {
double _x = Math.abs(_z)/Math.sqrt(2);
double _t = 1/(1+0.3275911*_x);
double _erf = 1-(((((1.061405429*_t-1.453152027)*_t)+1.421413741)*_t-0.284496736)*_t+0.254829592)*_t*Math.exp(-_x*_x);
return _z>=0 ? (1+_erf)/2 : (1-_erf)/2;
}
/**
 * Verbal class of a standard score on the mean 100, SD 15 scale.
 */
public static String  _classify_standard_score(anywheresoftware.b4a.BA _ba,float _stdscore) throws Exception{
float _s = anywheresoftware.b4a.keywords.Common.Round(_stdscore);
if (_stdscore==-1000) { 
return "Not available";};
if (_s>=130) { 
return "Very Superior";};
if (_s>=120) { 
return "Superior";};
if (_s>=110) { 
return "High Average";};
if (_s>=90) { 
return "Average";};
if (_s>=80) { 
return "Low Average";};
if (_s>=70) { 
return "Borderline";};
return "Extremely Low";
}
/**
 * The value rounded to that many decimals (half up), as text without trailing zeros: 57.0 gives "57".
 */
public static String  _round2b4x(anywheresoftware.b4a.BA _ba,double _value,int _digits) throws Exception{
return BA.NumberToString(new java.math.BigDecimal(_value).setScale(Math.max(0,_digits),java.math.RoundingMode.HALF_UP).doubleValue());
}
/**
 * Google Play achievement id of a standard-score level (100, 110, 120, 130, 140).
 */
public static String  _getachievementid(anywheresoftware.b4a.BA _ba,float _level) throws Exception{
return "achievement_standard_score_"+BA.NumberToString((int) (_level));
}
/**
 * Score history of the current player for one game, as an HTML page: date, raw score, accuracy,
 * standard score and percentile of every play, newest first.
 */
public static String  _ts_html(anywheresoftware.b4a.BA _ba,String _game) throws Exception{
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
StringBuilder _sb = new StringBuilder();
float _std = 0f;
int _i = 0;
_rows = dbutils2._executelistofmaps(_ba,mostCurrent._starter._db._sql1,"SELECT SCORE1, SCORE2, LEVEL, GAMEDATE FROM SCORES WHERE GAME=? AND UNIQUEID=? ORDER BY GAMEDATE DESC",new String[]{_game,BA.NumberToString(mostCurrent._starter._db._uniqueid)},(int) (0));
_sb.append("<html><body><h3>").append(_htmlescape(mostCurrent._starter._db._isnull2(mostCurrent._starter._db._get_game_name(_game),_game))).append("</h3>");
if (_rows.getSize()==0) { 
_sb.append("<p>").append(_htmlescape(mostCurrent._starter._db._translate("Not yet played"))).append("</p></body></html>");
return _sb.toString();
 };
_sb.append("<table border='1' cellpadding='4'><tr><th>Date</th><th>Score</th><th>Accuracy</th><th>Standard Score</th><th>Percentile</th></tr>");
for (_i = 0; _i < _rows.getSize(); _i++) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
_sb.append("<tr><td>").append(_htmlescape(BA.ObjectToString(_m.Get((Object)("gamedate"))))).append("</td><td>").append(_htmlescape(BA.ObjectToString(_m.Get((Object)("score1"))))).append("</td><td>").append(_htmlescape(mostCurrent._starter._db._isnull2(BA.ObjectToString(_m.Get((Object)("score2"))),""))).append("</td>");
try { 
_std = _calc_standard_score(_ba,_game,BA.ObjectToString(_m.Get((Object)("level"))),(float) (BA.ObjectToNumber(_m.Get((Object)("score1")))));
 } 
       catch (Exception e) {
			_std = (float) (-1000);
 };
if (_std==-1000) { 
_sb.append("<td></td><td></td></tr>");
 }else {
_sb.append("<td>").append(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_std))).append("</td><td>").append(_round2b4x(_ba,_calc_percentile(_ba,anywheresoftware.b4a.keywords.Common.Round(_std)),1)).append("</td></tr>");
 };
 }
_sb.append("</table></body></html>");
return _sb.toString();
}
private static String  _htmlescape(String _s) {
return _s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
}
/**
 * Paints the view's background in the colour, with rounded corners (10dip).
 */
public static String  _applybackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _color) throws Exception{
android.graphics.drawable.GradientDrawable _gd = new android.graphics.drawable.GradientDrawable();
_gd.setColor(_color);
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
((android.view.View)(_view.getObject())).setBackground(_gd);
return "";
}
/**
 * The colour of "#RRGGBB" (opaque) or "#AARRGGBB". Text that is no colour gives black.
 */
public static int  _getcolor(anywheresoftware.b4a.BA _ba,String _hex) throws Exception{
String _h = _hex.trim();
if (_h.startsWith("#")) { 
_h = _h.substring(1);};
try { 
if (_h.length()==6) { 
return (int) (0xFF000000L | Long.parseLong(_h,16));};
if (_h.length()==8) { 
return (int) (Long.parseLong(_h,16));};
 } 
       catch (NumberFormatException e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return anywheresoftware.b4a.keywords.Common.Colors.Black;
}
/**
 * Upgrade to Pro / Go Ad Free: opens the in-app store screen (storeactivity) through storeclass.
 */
public static String  _proapp(anywheresoftware.b4a.BA _ba) throws Exception{
String _title = "";
_title = mostCurrent._starter._db != null && mostCurrent._starter._db._subscriptionmode ? "Word Games Pro Pack" : "Word Games Pro";
if (mostCurrent._main2._store != null && mostCurrent._main2._store.IsInitialized()) { 
mostCurrent._main2._store._start_store(_title,"Unlimited play of every game, without ads.");
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,storeactivity.getObject());
 };
return "";
}
// The store page of this app, where it can be rated.
public static String  _rateapp(anywheresoftware.b4a.BA _ba) throws Exception{
_openurl(_ba,"https://play.google.com/store/apps/details?id="+BA.applicationContext.getPackageName());
return "";
}
// The developer's page, which lists the other apps.
public static String  _moreapps(anywheresoftware.b4a.BA _ba) throws Exception{
_openurl(_ba,"https://play.google.com/store/apps/developer?id="+_developerid);
return "";
}
/**
 * The in-app store screen (storeactivity); storeclass._purchase_item comes here while its products
 * are not loaded. On that screen itself it only says so.
 */
public static String  _showproinappstore(anywheresoftware.b4a.BA _ba) throws Exception{
if (storeactivity.mostCurrent != null) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The store is not ready yet. Please try again later."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,storeactivity.getObject());
 };
return "";
}
private static void  _openurl(anywheresoftware.b4a.BA _ba,String _url) {
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(new android.content.Intent(android.content.Intent.ACTION_VIEW,android.net.Uri.parse(_url))));
 } 
       catch (Exception e) {
			// no app can show the page
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0","cannot open "+_url,0);
 };
}
/**
 * Leaves a game: its activity finishes, and the games menu (main2) below it comes back.
 */
public static String  _quit_click(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
_activity.Finish();
return "";
}
// The file of a persisted list: "r" + player id + list name, in the app's files folder.
private static java.io.File  _listfile(String _listname) {
return new java.io.File(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.getDefaultFolder(),"r"+BA.NumberToString(mostCurrent._starter._db._uniqueid)+_listname);
}
/**
 * Saves the list under the name, one item a line.
 */
public static String  _data_list_persist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list,String _listname) throws Exception{
java.io.Writer _w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(_listfile(_listname)),java.nio.charset.StandardCharsets.UTF_8);
try { 
for (int _i = 0; _i < _list.getSize(); _i++) {
_w.write(BA.ObjectToString(_list.Get(_i)));
_w.write("\n");
 }
 } 
       finally {
_w.close();
 };
return "";
}
/**
 * The list saved under the name (its items as text), or an empty list when there is none.
 */
public static anywheresoftware.b4a.objects.collections.List  _data_list_restore(anywheresoftware.b4a.BA _ba,String _listname) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
java.io.File _f = _listfile(_listname);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
if (_f.exists()) { 
for (String _line : java.nio.file.Files.readAllLines(_f.toPath(),java.nio.charset.StandardCharsets.UTF_8)) {
if (_line.length()>0) { 
_list.Add((Object)(_line));};
 }
 };
return _list;
}
// The file name of a path: the text after the last "/".
public static String  _parsefilename(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
return _path.substring(_path.lastIndexOf("/")+1);
}
// The folder of a path: the text before the last "/" ("" when there is none).
public static String  _parsefoldername(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
if (_path.lastIndexOf("/")<0) { 
return "";};
return _path.substring(0,_path.lastIndexOf("/"));
}
/**
 * A content:// uri of the file that other apps may read, through the app's FileProvider.
 */
public static Object  _createfileprovideruri(anywheresoftware.b4a.BA _ba,String _dir,String _file) throws Exception{
return (Object)(androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,_fileproviderauthority,new java.io.File(_dir,_file)));
}
/**
 * Starts the scoresync service again after _syncretryms. Only one retry is pending at a time.
 */
public static String  _schedule_sync(final anywheresoftware.b4a.BA _ba) throws Exception{
if (_syncscheduled) { 
return "";};
_syncscheduled = true;
BA.handler.postDelayed(new Runnable() {
public void run() {
_syncscheduled = false;
anywheresoftware.b4a.keywords.Common.StartService(_ba,scoresync.getObject());
}
},_syncretryms);
return "";
}
}
