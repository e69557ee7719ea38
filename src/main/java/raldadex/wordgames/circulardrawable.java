/*
 * Gives each instance a runtime context (ba) the first time _initialize runs, using a method table
 * that all instances share, and then runs the class globals. In shell mode it finds _class_globals
 * by reflection; otherwise it raises the class_globals event on ba. The module fields start null
 * and nothing here assigns them, and callSub dispatches no sub.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Circular drawable class of the app. stepgame only creates an instance and never uses it, so it
 * has no members beyond the class boilerplate.
 */
public class circulardrawable extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. The first instance fills it through loadHtSubs, and
     * each later BA is built with the table that is already loaded.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first _initialize call on an instance builds ba. Later calls reuse it but still
        // rerun the class globals below.
        if (ba == null) {
            // On the very first instance htSubs is still null here, so the BA starts without a
            // table and gets it in the lines that follow.
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.circulardrawable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This runs on every _initialize call, not only when ba was just created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.circulardrawable.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * No code in this class assigns these fields, so each one stays null.
     */
    public Common __c = null;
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
 * Sets nothing, so rerunning the globals resets no state.
 */
public String  _class_globals() throws Exception{
return "";
}
/**
 * Must run before ba exists for this instance. It always returns an empty string.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}

/**
 * Records the sender, but never dispatches by name; every call reports SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is still stored in BA.senderHolder, even though no sub is run.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
