/*
 * Keeps a map together with two parallel lists of its keys and values in insertion order, so
 * entries can be read by position as well as by key. _put and _remove update all three structures
 * at the same index, and putting an existing key again moves it to the end. Callers must call
 * _initialize first: it sets up the framework object, runs _class_globals to create the three
 * wrappers and then initializes them. _keys and _values hand out copies of the lists, while _tomap
 * exposes the backing map itself.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class map_b4x extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the framework object once per instance. The method table is loaded by reflection the
     * first time any instance initializes and is then shared through the static htSubs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.map_b4x");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals either by direct reflection or as an event, depending on the runtime
        // mode; either way it must come before the Initialize calls in _initialize.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", map_b4x.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public Map _m = null;
public List _keyslist = null;
public List _valuelist = null;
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
public raldadex.wordgames.gamefiles _gamefiles = null;
public raldadex.wordgames.httputils2service _httputils2service = null;
/**
 * Makes a shallow copy: a new list holding the same element objects, so adding or removing in the
 * copy leaves the internal lists alone.
 */
public List  _byreflistcopy(List _list) throws Exception{
List _copy = null;
int _i = 0;
_copy = new List();
_copy.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_copy.Add(_list.Get(_i));
 }
};
return _copy;
}
public String  _class_globals() throws Exception{
_m = new Map();
_keyslist = new List();
_valuelist = new List();
return "";
}
public String  _clear() throws Exception{
_m.Clear();
_valuelist.Clear();
_keyslist.Clear();
return "";
}
/**
 * Scans the key list linearly instead of asking the map and takes only a String key, so a key of
 * another type is found only through _get.
 */
public boolean  _containskey(String _key) throws Exception{
return _keyslist.IndexOf((Object)(_key))>-1;
}
public Object  _get(Object _key) throws Exception{
return _m.Get(_key);
}
public Object  _getdefault(Object _key,Object _default) throws Exception{
try {
// The default is returned for a missing key.
return _m.ContainsKey(_key) ? _m.Get(_key) : _default;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
return _default;
 }
}
/**
 * The index follows insertion order after any moves made by _put, and an index outside 0 to size-1
 * throws from the list.
 */
public Object  _getkeyat(int _i) throws Exception{
return _keyslist.Get(_i);
}
public Object  _getvalueat(int _i) throws Exception{
return _valuelist.Get(_i);
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_m.Initialize();
_keyslist.Initialize();
_valuelist.Initialize();
return "";
}
public List  _keys() throws Exception{
return _byreflistcopy(_keyslist);
}
/**
 * Clears the existing entries first, then copies entries in the source map's key order.
 */
public String  _loadfrommap(Map _map) throws Exception{
BA.IterableList _keys = null;
int _i = 0;
Object _k = null;
_clear();
_keys = _map.Keys();
{
final int step3 = 1;
final int limit3 = (int) (_keys.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_k = _keys.Get(_i);
_put(_k,_map.Get(_k));
 }
};
return "";
}
// keeps the key and value lists in insertion order alongside the map
public String  _put(Object _key,Object _value) throws Exception{
int _index = 0;
// A key already present is removed from both lists at its index, so putting it again moves it to
// the end: putting a=1, b=2, then a=3 leaves keys [b, a] and values [2, 3].
if (_m.ContainsKey(_key)) { 
_index = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_index);
_valuelist.RemoveAt(_index);
 };
_m.Put(_key,_value);
_keyslist.Add(_key);
_valuelist.Add(_value);
return "";
}
public String  _remove(Object _key) throws Exception{
int _index = 0;
// The lists are touched only when the key exists, which keeps both lists aligned at the same
// indices.
if (_m.ContainsKey(_key)) { 
_index = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_index);
_valuelist.RemoveAt(_index);
 };
_m.Remove(_key);
return "";
}
public String  _size() throws Exception{
// The count is returned as text, for example "3" for three entries.
return BA.NumberToString(_m.getSize());
}
/**
 * Returns the backing map itself, not a copy, so changes made through it do not reach the key and
 * value lists.
 */
public Map  _tomap() throws Exception{
return _m;
}
public List  _values() throws Exception{
return _byreflistcopy(_valuelist);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports that no sub is handled here by name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
