/*
 * Wraps a Google Play connection and a network monitor so that callers get each outcome as a call
 * to a sub they name. _initialize must run first: it runs class_globals, which creates fresh _gpc
 * and _ni objects and sets the status codes, then stores the callback target and configures the
 * connection. Callers start a connection with _autoconnect or _signin and end it with _signout or
 * _signoutanddisconnect. Results arrive in the _gpc_on… handlers, which pass a byte status code to
 * the success sub or a _typerror to the failure sub.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsconnection extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance, and the static htSubs table is filled from the first
     * instance's class and then shared. class_globals runs on every call, so calling this again
     * replaces _gpc and _ni with new objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.clsconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is invoked through reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.clsconnection.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.googleplay.GooglePlayConnection _gpc = null;
public flm.b4a.googleplay.Network_Info _ni = null;
/**
 * The failure codes (0–4) and success codes (0–2) overlap, so the callback tells them apart by
 * which sub was called, not by the value.
 */
public byte _error_connection_failed = 0;
public byte _error_connection_suspended = 0;
public byte _error_no_network = 0;
public byte _error_signin_failed = 0;
public byte _error_signout = 0;
public byte _success_signin = 0;
public byte _success_signout = 0;
public byte _success_connected = 0;
/**
 * The callback target and the sub names for the success and failure paths, all set by _initialize.
 */
public Object _clbkmodule = null;
public String _clbksuccess = "";
public String _clbkfailure = "";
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
 * The payload passed to the failure sub: Code holds the library or status code (7 for the
 * no-network cases built here), Msg holds the text, and Error holds one of the _error_ constants.
 */
public static class _typerror{
public boolean IsInitialized;
public int Code;
public String Msg;
public byte Error;
public void Initialize() {
IsInitialized = true;
Code = 0;
Msg = "";
Error = (byte)(0);
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Without a network, a failure is reported only when the connection state is not 1. When the state
 * is 1, nothing is reported at all.
 */
public String  _autoconnect() throws Exception{
if (_ni.IsConnected()) { 
 // silent sign-in when a network is available
if (__c.Not(_isalreadyconnected())) { 
_gpc.Connect(__c.False);
 };
 }else {
if (_gpc.getConnectionState()!=1) { 
_gpc.Disconnect(__c.False);
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = 7;
_typeerror.Msg /*String*/  = "Not connected to a data network.";
_typeerror.Error /*byte*/  = _error_no_network;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
 };
 };
return "";
}
/**
 * Assigns the fixed codes: for example, _error_signin_failed is 3 and _success_connected is 2.
 */
public String  _class_globals() throws Exception{
_gpc = new flm.b4a.googleplay.GooglePlayConnection();
_ni = new flm.b4a.googleplay.Network_Info();
_error_connection_failed = (byte) (0);
_error_connection_suspended = (byte) (1);
_error_no_network = (byte) (2);
_error_signin_failed = (byte) (3);
_error_signout = (byte) (4);
_success_signin = (byte) (0);
_success_signout = (byte) (1);
_success_connected = (byte) (2);
_clbkmodule = new Object();
_clbksuccess = "";
_clbkfailure = "";
return "";
}
/**
 * The success sub receives _success_connected, which is 2.
 */
public String  _gpc_onclientconnected() throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864290817","GPC_onClientConnected",0);};
__c.CallSubNew2(ba,_clbkmodule,_clbksuccess,(Object)(_success_connected));
return "";
}
/**
 * A resolvable failure only shows the library's error dialog, and only while the state is 1, so no
 * callback fires in that case. An unresolvable failure goes to the failure sub with the library's
 * own code and message.
 */
public String  _gpc_onconnectionfailed(int _code,String _msg,boolean _resolvable) throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864356353","GPC_onConnectionFailed: ErrorMsg=\""+_msg+"\" Resolvable="+BA.ObjectToString(_resolvable),0);};
if (_resolvable) { 
if (_gpc.getConnectionState()==1) { 
_gpc.ShowErrorDialog(_code);
 };
 }else {
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = _code;
_typeerror.Msg /*String*/  = _msg;
_typeerror.Error /*byte*/  = _error_connection_failed;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
 };
return "";
}
/**
 * Every suspension is reported as a failure with _error_connection_suspended.
 */
public String  _gpc_onconnectionsuspended(int _code,String _msg) throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864421889","GPC_onConnectionSuspended: Cause=\""+_msg+"\"",0);};
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = _code;
_typeerror.Msg /*String*/  = _msg;
_typeerror.Error /*byte*/  = _error_connection_suspended;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
return "";
}
/**
 * Reports a failure only when all three hold. For example, if isConnectedOrConnecting is false,
 * there is no failover and the user is signed in, the handler disconnects and reports "Connection
 * loss". If a failover network exists, the event is ignored.
 */
public String  _gpc_onconnectivitychange(int _networktype,boolean _isconnectedorconnecting) throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864684033","GPC_onConnectivityChange: NetworkType="+BA.NumberToString(_networktype)+" IsConnectedOrConnecting="+BA.ObjectToString(_isconnectedorconnecting),0);};
if (__c.Not(_isconnectedorconnecting) && __c.Not(_ni.IsFailover()) && _gpc.IsSignedIn()) { 
_gpc.Disconnect(__c.False);
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = 7;
_typeerror.Msg /*String*/  = "Connection loss";
_typeerror.Error /*byte*/  = _error_no_network;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
 };
return "";
}
/**
 * Only logs when DEBUG is on; the caller gets no callback when the library gives up.
 */
public String  _gpc_ongivingup(int _code,String _msg,int _resolveactioncode,String _resolvemsg) throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864487425","GPC_onGivingUp: ErrorMsg=\""+_msg+"\" ResolveMsg=\""+_resolvemsg+"\"",0);};
return "";
}
public String  _gpc_onsigninfailed(int _code,String _msg) throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864552961","GPC_onSignInFailed: Reason=\""+_msg+"\"",0);};
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = _code;
_typeerror.Msg /*String*/  = _msg;
_typeerror.Error /*byte*/  = _error_signin_failed;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
return "";
}
/**
 * The success sub receives _success_signin, which is 0.
 */
public String  _gpc_onsigninsucceeded() throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864618497","GPC_onSignInSucceeded",0);};
__c.CallSubNew2(ba,_clbkmodule,_clbksuccess,(Object)(_success_signin));
return "";
}
/**
 * A status code of 0 counts as success and yields _success_signout (1). Any other code is passed
 * on inside a _typerror with _error_signout.
 */
public String  _gpc_onsignoutcomplete(int _statuscode) throws Exception{
if (_gpc.DEBUG) { 
__c.LogImpl("864749569","GPC_onSignOutComplete: StatusCode="+BA.NumberToString(_statuscode),0);};
if (_statuscode==0) { 
__c.CallSubNew2(ba,_clbkmodule,_clbksuccess,(Object)(_success_signout));
 }else {
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = _statuscode;
_typeerror.Msg /*String*/  = "Error during sign-out";
_typeerror.Error /*byte*/  = _error_signout;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
 };
return "";
}
/**
 * innerInitialize must come first, because it recreates _gpc; a DEBUG flag set before it would be
 * lost. The "GPC" prefix given to _gpc.Initialize is what routes library events to the _gpc_on…
 * handlers. The parameters shadow the fields, which is why `this.` is used.
 */
public String  _initialize(BA ba,boolean _gamesapi,boolean _savedgamesapi,boolean _nearbyconnectionsapi,Object _clbkmodule,String _clbksuccess,String _clbkfailure,boolean _showconnectionpopup,boolean _debug) throws Exception{
innerInitialize(ba);
this._clbkmodule = _clbkmodule;
this._clbksuccess = _clbksuccess;
this._clbkfailure = _clbkfailure;
_gpc.DEBUG = _debug;
flm.b4a.googleplay.GooglePlayConnection.Options _options = new flm.b4a.googleplay.GooglePlayConnection.Options();
_options.GamesAPI /*boolean*/  = _gamesapi;
_options.NearbyConnectionsAPI /*boolean*/  = _nearbyconnectionsapi;
_options.SavedGamesAPI /*boolean*/  = _savedgamesapi;
_options.ShowConnectionPopup /*boolean*/  = _showconnectionpopup;
_gpc.Initialize(this.ba,_options,"GPC");
_ni.Initialize();
_ni.RegisterConnectivityChangeListener(this.ba);
return "";
}
public boolean  _isalreadyconnected() throws Exception{
boolean _r = false;
_r = _gpc.IsConnected();
 // a connection only counts as established once signed in, if authentication is required
if (_r) { 
if (_gpc.RequiresAuthentication()) { 
_r = _gpc.IsSignedIn();};};
// Is false whenever the client is not connected, whatever the authentication setting.
return _r;
}
public boolean  _isconnected() throws Exception{
return _gpc.IsConnected();
}
public boolean  _issignedin() throws Exception{
return _gpc.IsSignedIn();
}
/**
 * Unlike _autoconnect, this reconnects an existing connection and passes True to Connect. With no
 * network, it disconnects without checking the connection state first.
 */
public String  _signin() throws Exception{
if (_ni.IsConnected()) { 
if (_isalreadyconnected()) { 
_gpc.Reconnect();}
else {
_gpc.Connect(__c.True);};
 }else {
_gpc.Disconnect(__c.False);
_typerror _typeerror = new _typerror();
_typeerror.Initialize();
_typeerror.Code /*int*/  = 7;
_typeerror.Msg /*String*/  = "Not connected to a data network.";
_typeerror.Error /*byte*/  = _error_no_network;
__c.CallSubNew2(ba,_clbkmodule,_clbkfailure,(Object)(_typeerror));
 };
return "";
}
/**
 * Any exception is stored as the BA's last exception and not rethrown. The result of a sign-out
 * arrives later in _gpc_onsignoutcomplete.
 */
public String  _signout() throws Exception{
 try {
if (_isalreadyconnected()) { 
_gpc.SignOut();
 };
 }
 catch (Exception e) {
			ba.setLastException(e);
 };
return "";
}
/**
 * Passes the current sign-in state to Disconnect, then unregisters the connectivity listener, so
 * _gpc_onconnectivitychange no longer fires.
 */
public String  _signoutanddisconnect() throws Exception{
_gpc.Disconnect(_gpc.IsSignedIn());
_ni.UnregisterConnectivityChangeListener(ba);
return "";
}
/**
 * Stores the sender for the current call and always returns SubNotFound, leaving dispatch to the
 * BA's method table.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
