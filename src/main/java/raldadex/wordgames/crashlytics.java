/*
 * Starts Crashlytics crash reporting through Fabric by reflection, then forwards log lines and
 * key–value pairs to it. class_globals, run from innerInitialize, leaves _cl as an empty
 * JavaObject. _initialize then creates the Crashlytics instance in _cl, wraps it in a one-element
 * Kit array, builds Fabric from the given context and passes the result to Fabric.with. _clog and
 * _setkey call methods on _cl, so they depend on _initialize having filled it.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Same pattern as other classes: the BA is built once and htSubs is shared statically.
     * class_globals reruns on each call, which resets _cl.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.crashlytics");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.crashlytics.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the Crashlytics instance that _clog and _setkey call into.
 */
public anywheresoftware.b4j.object.JavaObject _cl = null;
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
public String  _class_globals() throws Exception{
_cl = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Calls the Crashlytics instance's log method with the message by name through reflection.
 */
public String  _clog(String _message) throws Exception{
_cl.RunMethod("log",new Object[]{(Object)(_message)});
return "";
}
/**
 * _context supplies the object handed to the Fabric.Builder constructor.
 */
public String  _initialize(BA ba,anywheresoftware.b4j.object.JavaObject _context) throws Exception{
innerInitialize(ba);
anywheresoftware.b4j.object.JavaObject _obj = null;
anywheresoftware.b4j.object.JavaObject _k = null;
anywheresoftware.b4j.object.JavaObject _c = null;
anywheresoftware.b4j.object.JavaObject _fabobj = null;
_obj = new anywheresoftware.b4j.object.JavaObject();
// A null argument array selects the no-argument constructor.
_cl.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[])(__c.Null));
_k = new anywheresoftware.b4j.object.JavaObject();
// Creates a Kit-typed array whose only element is the Crashlytics object, matching the array
// parameter of the builder's kits method.
_k.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{(Object)(_cl.getObject())});
 // build a Fabric instance with Crashlytics as its only kit and start it
_c = _obj.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{(Object)(_context.getObject())}).RunMethodJO("kits",new Object[]{(Object)(_k.getObject())});
// _obj is reused here to hold the built Fabric object instead of the builder.
_obj.setObject(_c.RunMethod("build",(Object[])(__c.Null)));
_fabobj = new anywheresoftware.b4j.object.JavaObject();
// InitializeStatic targets the class itself, so the call to with below is a static call.
_fabobj = _fabobj.InitializeStatic("io.fabric.sdk.android.Fabric");
_fabobj.RunMethod("with",new Object[]{(Object)(_obj.getObject())});
return "";
}
/**
 * Stores the string value under the key on the Crashlytics instance through its setString method.
 */
public String  _setkey(String _key,String _value) throws Exception{
_cl.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
/**
 * Records the sender and always returns SubNotFound, so subs are found through the BA table
 * instead.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
