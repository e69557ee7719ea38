/*
 * Declares a code module that does no work: a single static instance, references to the app's
 * other modules, a getObject that refuses the call and an empty process-globals routine.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class store_update_history {
	/**
	 * Created eagerly when the class loads; this module has no code that uses it.
	 */
	private static store_update_history mostCurrent = new store_update_history();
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
public gp_lba _gp_lba = null;
public wordmemory2 _wordmemory2 = null;
public triviapower _triviapower = null;
public wordprefixes _wordprefixes = null;
public abstraction2 _abstraction2 = null;
public howto _howto = null;
public instructionsactivity _instructionsactivity = null;
public verbalconcepts _verbalconcepts = null;
public vocabularypower2 _vocabularypower2 = null;
public gamefiles _gamefiles = null;
public httputils2service _httputils2service = null;
/**
 * Always throws, so this module cannot hand out a class object the way starter.getObject does.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * There are no module-level globals to set, so it just returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
