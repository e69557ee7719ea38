/*
 * Loads text files bundled in the app's assets as lists of lines and draws random samples from
 * them. _rand_sample_file reads the whole file through _file_to_list on each call. It then removes
 * each picked line from that working list, so no position is picked twice.
 */
package raldadex.wordgames;

import b4a.example.dateutils;

public class gamefiles {
	private static gamefiles mostCurrent = new gamefiles();
/**
 * Code modules have no instance object, so asking for one always fails.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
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
public raldadex.wordgames.httputils2service _httputils2service = null;
// Reads an asset file into a list, one entry per line; the folder argument is not used.
public static anywheresoftware.b4a.objects.collections.List  _file_to_list(anywheresoftware.b4a.BA _ba,String _folder,String _file) throws Exception{
anywheresoftware.b4a.objects.collections.List _out1 = null;
_out1 = new anywheresoftware.b4a.objects.collections.List();
_out1.Initialize();
// Lines are split on \n only, so a file with \r\n endings leaves a trailing \r on each entry.
_out1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file))));
return _out1;
}
public static String  _process_globals() throws Exception{
return "";
}
// Picks k distinct random lines from the file.
public static anywheresoftware.b4a.objects.collections.List  _rand_sample_file(anywheresoftware.b4a.BA _ba,String _folder,String _file,int _k) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _ind = 0;
_i = 0;
_data = new anywheresoftware.b4a.objects.collections.List();
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_ind = 0;
_data = _file_to_list(_ba,_folder,_file);
{
final int step7 = 1;
// The loop runs k times, so a k of 0 or less returns an empty list. k must not exceed the line
// count, since each pick shrinks the list.
final int limit7 = _k;
_i = (int) (1) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Rnd excludes its upper bound, so the index always lies within the remaining lines. With 5 lines
// and k = 2, the first index is drawn from 0 to 4 and, after its removal, the second from 0 to 3.
_ind = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_data.getSize());
_result.Add(_data.Get(_ind));
// Removal makes picks distinct by position only; a line that appears twice in the file can still
// be picked twice.
_data.RemoveAt(_ind);
 }
};
return _result;
}
}
