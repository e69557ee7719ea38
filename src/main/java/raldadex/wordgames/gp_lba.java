/*
 * Wraps Google Play games services for the app through static helpers: a check that the Play Games
 * package is installed and Google Play services are usable, score submission to a pair of
 * leaderboards per game, and achievement updates and screens. All calls except the availability
 * check go through the starter module reached via mostCurrent, which supplies the leaderboard and
 * achievement clients, the map from "<game> Standard Score" and "<game> Raw Score" to leaderboard
 * ids, and the dialog request codes. Submissions report back through GP_on… events raised on the
 * starter's processBA rather than through return values. Most failures are stored with
 * setLastException instead of being thrown.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import flm.b4a.googleplay.Utils;

public class gp_lba {

	/**
	 * Single instance through which the static methods read module fields such as _starter; those
	 * fields start null here.
	 */
	private static gp_lba mostCurrent = new gp_lba();
	public static Object getObject() {
		// Throws on every call, so no caller can obtain an object for this code module.
		throw new RuntimeException("Code module does not support this method.");
	}
    
   public Common __c = null;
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
 * Returns true only when the Play Games package is installed and isGooglePlayServicesAvailable
 * returns 0, the success code; in every other case it returns false.
 */
public static boolean  _checkforgoogleplayservices(BA _ba) throws Exception{
boolean _gppresent = false;
JavaObject _x = null;
JavaObject _jo = null;
Object _result = null;
// IndexOf returns -1 when the package name is absent from the installed list.
if (new PackageManagerWrapper().GetInstalledPackages().IndexOf("com.google.android.play.games")>-1) { 
_gppresent = true;
_x = new JavaObject();
// The static handle is replaced by the singleton from getInstance, so later RunMethod calls run on
// that instance.
_x = (JavaObject) (_x.InitializeStatic("com.google.android.gms.common.GoogleApiAvailability"));
_x.setObject(_x.RunMethod("getInstance",(Object[])(Common.Null)));
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA!=null ? _ba.processBA : _ba);
_result = _x.RunMethod("isGooglePlayServicesAvailable",new Object[]{_jo.getObject()});
// The result is a boxed integer, so equals with 0 matches only success; a result of 2, for
// example, takes this branch and the method returns false.
if (_result.equals((Object)(0))==Common.False) { 
// Services missing or outdated: let Google Play prompt the user to fix them
_x.RunMethod("makeGooglePlayServicesAvailable",new Object[]{_jo.getObject()});
_gppresent = false;
 };
 }else {
_gppresent = false;
 };
return _gppresent;
}
/**
 * Looks up two leaderboard ids by suffixing the game name: "Unscramble" gives the keys "Unscramble
 * Standard Score" and "Unscramble Raw Score". The float standard score is truncated to long, so
 * 87.9 is sent as 87.
 */
public static String  _gp_addleaderboardscore(BA _ba,String _gameasshownonpg,float _standardscore,int _rawscore) throws Exception{
Common.LogImpl("855705609","main - sending scores to leaderboard",Colors.Red);
// If the first submission throws, the raw score is not sent and the exception is only recorded,
// not rethrown.
try { 
mostCurrent._starter._leaderboards.SubmitScoreImmediate(BA.ObjectToString(mostCurrent._starter._leaderboardmap.Get((Object)(_gameasshownonpg+" Standard Score"))),(long) (_standardscore)).SetResultEvent(mostCurrent._starter.processBA,"GP_onStandardScoreSubmitted");
mostCurrent._starter._leaderboards.SubmitScoreImmediate(BA.ObjectToString(mostCurrent._starter._leaderboardmap.Get((Object)(_gameasshownonpg+" Raw Score"))),_rawscore).SetResultEvent(mostCurrent._starter.processBA,"GP_onRawScoreSubmitted");
 } 
       catch (Exception e6) {
			(_ba.processBA!=null ? _ba.processBA : _ba).setLastException(e6); };
return "";
}
public static String  _incrementachievement(BA _ba,String _achievementid) throws Exception{
// Adds one step per call; without a try block, any exception reaches the caller.
mostCurrent._starter._achievements.IncrementImmediate(_achievementid,(int) (1)).SetResultEvent(mostCurrent._starter.processBA,"GP_onAchievementIncremented");
return "";
}
public static String  _openachievements(BA _ba) throws Exception{
IntentWrapper _ps = null;
try { 
_ps = new IntentWrapper();
_ps.setObject(mostCurrent._starter._achievements.GetAchievementsIntent());
// The request code comes from the starter, so the result returns under the achievements dialog
// code.
Utils.StartActivityForResult(_ba.processBA==null ? _ba : _ba.processBA,_ps.getObject(),mostCurrent._starter._achievements_dlg);
 } 
       catch (Exception e9) {
			(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e9);
Common.LogImpl("855377926",Common.LastException(_ba).getMessage(),0);
 };
return "";
}
public static String  _openleaderboards(BA _ba) throws Exception{
IntentWrapper _ps = null;
Common.LogImpl("855443457","trying to open leaderboard",Colors.Red);
try { 
_ps = new IntentWrapper();
_ps.setObject(mostCurrent._starter._leaderboards.GetAllLeaderboardsIntent());
// Shows every leaderboard; failures are recorded and their message logged instead of being thrown.
Utils.StartActivityForResult(_ba.processBA==null ? _ba : _ba.processBA,_ps.getObject(),mostCurrent._starter._leaderboards_dlg);
 } 
       catch (Exception e7) {
			(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("855443464",Common.LastException(_ba).getMessage(),0);
 };
return "";
}
/**
 * The raw flag picks which of the two per-game ids is opened; the chosen id is logged before the
 * intent is built.
 */
public static String  _opensingleleaderboard(BA _ba,String _gameasshownonpg,boolean _raw) throws Exception{
String _leaderboardid = "";
IntentWrapper _ps = null;
try { 
_leaderboardid = "";
if (_raw) { 
_leaderboardid = BA.ObjectToString(mostCurrent._starter._leaderboardmap.Get((Object)(_gameasshownonpg+" Raw Score")));
 }else {
_leaderboardid = BA.ObjectToString(mostCurrent._starter._leaderboardmap.Get((Object)(_gameasshownonpg+" Standard Score")));
 };
Common.LogImpl("855509004","id="+_leaderboardid,Colors.Yellow);
_ps = new IntentWrapper();
_ps.setObject(mostCurrent._starter._leaderboards.GetLeaderboardIntent(_leaderboardid));
Utils.StartActivityForResult(_ba.processBA==null ? _ba : _ba.processBA,_ps.getObject(),mostCurrent._starter._leaderboards_dlg);
 } 
       catch (Exception e11) {
			(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e11);
Common.LogImpl("855509008",Common.LastException(_ba).getMessage(),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets achievement steps from a map of achievement id to step count. Entries whose value is zero
 * or negative are skipped. A value such as 3.7 is truncated to 3 steps.
 */
public static String  _updateallachievements(BA _ba,Map _newresults) throws Exception{
String _id = "";
int _value = 0;
if (mostCurrent._starter._db._beta) { 
Common.LogImpl("855640065","In updateallachievements",Colors.Green);};
{
// An empty map gives a limit of -1, so the loop body does not run.
final int limit4 = (int) (_newresults.getSize()-1);
for (int _i = 0; _i <= limit4; _i++) {
// Each entry has its own try block, so one bad id or value does not stop the remaining entries.
try { 
_id = "";
_value = 0;
_id = BA.ObjectToString(_newresults.GetKeyAt(_i));
_value = (int) (BA.ObjectToNumber(_newresults.GetValueAt(_i)));
Common.LogImpl("855640075","id="+Common.SmartStringFormatter("",(Object)(_id))+" value="+Common.SmartStringFormatter("",(Object)(_value)),0);
if (_value>0) { 
if (mostCurrent._starter._db._beta) { 
Common.LogImpl("855640077","Updating achievements for "+_id+" with "+BA.NumberToString(_value),Colors.Magenta);};
mostCurrent._starter._achievements.SetSteps(_id,_value);
 };
 } 
       catch (Exception e19) {
			(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e19);
 };
 }
};
return "";
}
}
