/*
 * Plays the word games' sound effects from asset files through ten media players, gated by a
 * per-user "soundon" entry read from the starter module's key-value store, which counts as on when
 * the entry is absent. _initialize must run first: innerInitialize builds the BA runtime and runs
 * _class_globals, which creates fresh players, and the players are then initialized and loaded.
 * _correct grows an answer streak in _inarow, and _correctplay picks a sound from that streak.
 * _incorrect and _start clear the streak, and _ending plays the countdown. Playback errors are
 * recorded with setLastException and not thrown.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class sounds extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub lookup table; it is filled from this class only on
     * the first initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on this instance's first initialization. Later calls reuse the BA but
        // still rerun the class globals below, which replaces every player object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.sounds");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection, otherwise it is raised as an
        // event. Either way the players are recreated and the streak is set to 0.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.sounds.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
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
public anywheresoftware.b4a.objects.MediaPlayerWrapper _heartbeat = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _ding = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _intro = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up3 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up4 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up5 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _up6 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _correctmp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _incorrectmp = null;
/**
 * Current streak of correct answers. Only _correct raises it, and _reset sets it back to 0.
 */
public int _inarow = 0;
public boolean _running = false;
/**
 * Creates new, uninitialized wrappers; they only become playable after _initialize initializes and
 * loads them.
 */
public String  _class_globals() throws Exception{
_heartbeat = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ding = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_intro = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up4 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up5 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_up6 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_correctmp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_incorrectmp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_inarow = 0;
_running = false;
return "";
}
/**
 * The count goes up before playing, so the 20th correct answer in a row sees _inarow = 20 and gets
 * the first level-up sound.
 */
public String  _correct() throws Exception{
_inarow = (int) (_inarow+1);
_correctplay();
return "";
}
/**
 * Plays the sound for the current streak level without extending the streak.
 */
public String  _correct_nocount() throws Exception{
_correctplay();
return "";
}
/**
 * The setting key is the user's unique id as a string followed by "soundon". A missing entry
 * defaults to True, and sound plays only when the stored value equals True.
 */
public String  _correctplay() throws Exception{
boolean _success = false;
_success = __c.True;
// sound is on unless the user switched it off
if ((raldadex.wordgames.starter._globalkvs._getdefault(BA.NumberToString(raldadex.wordgames.starter._db._uniqueid)+"soundon",(Object)(__c.True)).equals((Object)(__c.True)))) { 
try { // the sound climbs one level for every 20 correct answers in a row
// Example: _inarow of 0 to 19 plays _correctmp, 20 to 39 plays _ding, 45 plays _up2 and any value
// from 120 up plays _up6. A player that is still playing is skipped, so quick answers do not
// restart it.
if(_inarow>19 && _inarow<40) { 
if (__c.Not(_ding.IsPlaying())) { 
_ding.Play();};
 }else if(_inarow>39 && _inarow<60) { 
if (__c.Not(_up2.IsPlaying())) { 
_up2.Play();};
 }else if(_inarow>59 && _inarow<80) { 
if (__c.Not(_up3.IsPlaying())) { 
_up3.Play();};
 }else if(_inarow>79 && _inarow<100) { 
if (__c.Not(_up4.IsPlaying())) { 
_up4.Play();};
 }else if(_inarow>99 && _inarow<120) { 
if (__c.Not(_up5.IsPlaying())) { 
_up5.Play();};
 }else if(_inarow>119) { 
if (__c.Not(_up6.IsPlaying())) { 
_up6.Play();};
 }else {
if (__c.Not(_correctmp.IsPlaying())) { 
_correctmp.Play();};
 };
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
// _success turns false only when a play call above throws, which triggers the fallback below.
_success = __c.False;
 };
// if anything went wrong, fall back to the plain sound
if (__c.Not(_success)) { 
try {
if (__c.Not(_correctmp.IsPlaying())) { 
_correctmp.Play();};
 } 
       catch (Exception e38) {
			ba.setLastException(e38); };
 };
 };
return "";
}
/**
 * Unlike the other sounds, the countdown is played without an IsPlaying check.
 */
public String  _ending() throws Exception{
if ((raldadex.wordgames.starter._globalkvs._getdefault(BA.NumberToString(raldadex.wordgames.starter._db._uniqueid)+"soundon",(Object)(__c.True)).equals((Object)(__c.True)))) { 
try {
_heartbeat.Play();
 } 
       catch (Exception e14) {
			ba.setLastException(e14); };
 };
return "";
}
public String  _incorrect() throws Exception{
// The streak is cleared before the sound setting is checked, so a wrong answer ends the streak
// even with sound off.
_reset();
if ((raldadex.wordgames.starter._globalkvs._getdefault(BA.NumberToString(raldadex.wordgames.starter._db._uniqueid)+"soundon",(Object)(__c.True)).equals((Object)(__c.True)))) { 
try {
if (__c.Not(_incorrectmp.IsPlaying())) { 
_incorrectmp.Play();};
 } 
       catch (Exception e9) {
			ba.setLastException(e9); };
 };
return "";
}
/**
 * innerInitialize must come first: it sets ba, which the catch blocks use, and recreates the
 * players that are initialized below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
try {
// All ten Initialize calls share one try, so if one throws, the players listed after it stay
// uninitialized.
_correctmp.Initialize();
_incorrectmp.Initialize();
_heartbeat.Initialize();
_ding.Initialize();
_up2.Initialize();
_up3.Initialize();
_up4.Initialize();
_up5.Initialize();
_up6.Initialize();
_intro.Initialize();
 } 
       catch (Exception e13) {
			ba.setLastException(e13); };
// each sound is loaded on its own so one missing file does not stop the others
try {
// The plain correct sound loads ding.mp3, while the player named _ding loads levelup1.ogg.
_correctmp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ding.mp3");
 } 
       catch (Exception e16) {
			ba.setLastException(e16); };
try {
_intro.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"start.ogg");
 } 
       catch (Exception e19) {
			ba.setLastException(e19); };
try {
_incorrectmp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buzz.mp3");
 } 
       catch (Exception e22) {
			ba.setLastException(e22); };
try {
_heartbeat.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"countdown.ogg");
 } 
       catch (Exception e25) {
			ba.setLastException(e25); };
try {
_ding.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelup1.ogg");
 } 
       catch (Exception e28) {
			ba.setLastException(e28); };
try {
_up2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelup2.ogg");
 } 
       catch (Exception e31) {
			ba.setLastException(e31); };
try {
_up3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelup3.ogg");
 } 
       catch (Exception e34) {
			ba.setLastException(e34); };
try {
_up4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelup4.ogg");
 } 
       catch (Exception e37) {
			ba.setLastException(e37); };
try {
_up5.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelup5.ogg");
 } 
       catch (Exception e40) {
			ba.setLastException(e40); };
try {
_up6.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelup6.ogg");
 } 
       catch (Exception e43) {
			ba.setLastException(e43); };
return "";
}
/**
 * Clears only the streak; it leaves the players untouched.
 */
public String  _reset() throws Exception{
_inarow = (int) (0);
return "";
}
/**
 * Clears the streak, then plays the intro sound if sound is on.
 */
public String  _start() throws Exception{
_reset();
if ((raldadex.wordgames.starter._globalkvs._getdefault(BA.NumberToString(raldadex.wordgames.starter._db._uniqueid)+"soundon",(Object)(__c.True)).equals((Object)(__c.True)))) { 
try {
_intro.Play();
 } 
       catch (Exception e9) {
			ba.setLastException(e9); };
 };
return "";
}

/**
 * Records the sender and reports that no sub was found, whatever name is passed.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
