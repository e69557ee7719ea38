/*
 * Connects to Google Play Billing, checks the user's existing subscriptions, acknowledges any that
 * are still unacknowledged, tells a calling module whether to enable purchased features, and loads
 * store prices for display. _initialize runs the class globals, initializes the billing client
 * with the "Billing" event prefix, builds the local product lists, then starts
 * CheckPurchasesAndConnect. That sub always ends by starting GetSKUDetails, which fills the store
 * lists and map and then calls _updatepricelist. Each resumable sub is a state machine that
 * suspends at WaitFor until the matching billing event arrives. Later purchase changes arrive
 * through _billing_purchasesupdated, and _purchase_item starts a purchase from the map that
 * GetSKUDetails fills.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public class storeclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances of this class; it is filled by reflection on the
     * first initialization and then handed to each new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so calling _initialize again on the same
        // instance reuses the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.storeclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Either branch runs _class_globals, in shell mode through reflection and otherwise as the
        // class_globals event, so the fields it creates exist before _initialize uses _billing.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", raldadex.wordgames.storeclass.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Runs after the billing client reports changed purchases. A failed result jumps straight to the
 * end state and makes no callback. On success it scans every purchase, acknowledges those not yet
 * acknowledged, then calls exactly one of Enable_Purchased_Features or No_Purchased_Features on
 * the calling module.
 */
public static class ResumableSub_billing_PurchasesUpdated extends BA.ResumableSub {
public ResumableSub_billing_PurchasesUpdated(raldadex.wordgames.storeclass parent,anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._result = _result;
this._purchases = _purchases;
}
raldadex.wordgames.storeclass parent;
boolean _successfulpurchase = false;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result;
/**
 * Loop counters are fields rather than locals because the loop can suspend mid-iteration at an
 * acknowledgement WaitFor and must resume at the same index.
 */
int step10;
int limit10;
int index10;

// Each case is one step of the resumable sub; WaitFor suspends it and it resumes at the state set afterwards.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 20;
if (_result.getIsSuccess()) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
_successfulpurchase = parent.__c.False;
if (true) break;

case 4:
//for
this.state = 14;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
step10 = 1;
// The limit is size minus one, so an empty list gives -1; state 21 then finds 0 <= -1 false and
// goes straight to state 14, where _successfulpurchase is still False and No_Purchased_Features is
// called.
limit10 = _purchases.getSize()-1;
index10 = 0;
this.state = 21;
if (true) break;

case 6:
this.state = 7;
_p.setObject((Purchase)(_purchases.Get(index10)));
if (true) break;

case 7:
//if
this.state = 10;
// Only a purchase whose state equals 1 sets the flag, and one such purchase is enough for the
// enable callback.
if (_p.getPurchaseState()==1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_successfulpurchase = parent.__c.True;
if (true) break;

case 10:
//if
this.state = 13;
// This test is independent of the purchase-state test, so an unacknowledged purchase is sent for
// acknowledgement whatever its state.
if (_p.getIsAcknowledged()==parent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Suspends until billing_acknowledgecompleted arrives for this request; execution continues at
// case 23, which reads the result and then returns to case 13 to advance the loop.
parent.__c.WaitFor("billing_acknowledgecompleted", ba, this, (Object)(parent._billing.AcknowledgePurchase(ba,_p.getPurchaseToken(),"")));
this.state = 23;
return;
case 23:
this.state = 13;
// _result now holds the acknowledgement result; the outer success check was already made, so this
// reuse affects only the log line.
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
parent.__c.LogImpl("832636939","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 13:
this.state = 22;
if (true) break;

case 22:
this.state = 21;
index10++;
if (true) break;

case 14:
//if
this.state = 19;
if (_successfulpurchase) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
parent.__c.CallSubNew2(ba,parent._callingmod,"Enable_Purchased_Features",(Object)(parent._purchasedids));
if (true) break;

case 18:
this.state = 19;
parent.__c.CallSubNew(ba,parent._callingmod,"No_Purchased_Features");
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
if (true) break;

case 21:
this.state = 14;
// With step 1 and three purchases the limit is 2, so indexes 0, 1 and 2 go to state 6, and index 3
// leaves to state 14.
if ((step10 > 0 && index10 <= limit10) || (step10 < 0 && index10 >= limit10)) this.state = 6;
if (true) break;
}
}
}
}
/**
 * Connects if needed, queries existing "subs" purchases, acknowledges unacknowledged ones and
 * reports to the calling module as the purchase-update handler does. A failed purchase query calls
 * No_Purchased_Features, while a failed connection makes no callback. Every path ends in state 26,
 * which sets _subscriptionsupported and starts GetSKUDetails.
 */
public static class ResumableSub_CheckPurchasesAndConnect extends BA.ResumableSub {
public ResumableSub_CheckPurchasesAndConnect(raldadex.wordgames.storeclass parent) {
this.parent = parent;
}
raldadex.wordgames.storeclass parent;
boolean _foundpurchase = false;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _purchase = null;
int step11;
int limit11;
int index11;

// Each case is one step of the resumable sub; WaitFor suspends it and it resumes at the state set afterwards.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_foundpurchase = false;
// ConnectIfNeeded returns the object that the billing_connected event is matched against; the sub
// resumes at case 27 with the connection result.
parent.__c.WaitFor("billing_connected", ba, this, (Object)(parent._billing.ConnectIfNeeded(ba)));
this.state = 27;
return;
case 27:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
//if
this.state = 26;
if (_result.getIsSuccess()) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
// Resumes at case 28 with two results: the query result in result[0] and the purchases list in
// result[1].
parent.__c.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billing.QueryPurchases(ba,"subs")));
this.state = 28;
return;
case 28:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
// The list is read only when the query succeeded; case 4 sends a failed query to
// No_Purchased_Features without touching it.
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
parent.__c.LogImpl("832309253","Connected to play billing "+BA.ObjectToString(_result.getIsSuccess()),parent.__c.Colors.Cyan);
 if (true) break;

case 4:
//if
this.state = 25;
if (_result.getIsSuccess()) { 
this.state = 6;
}else {
this.state = 24;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
//for
this.state = 17;
_purchase = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
step11 = 1;
limit11 = _purchases.getSize()-1;
index11 = 0;
this.state = 29;
if (true) break;

case 9:
this.state = 10;
_purchase.setObject((Purchase)(_purchases.Get(index11)));
// The purchase time is passed through DateTime.Date only for this log line; it plays no part in
// the decision below.
parent.__c.LogImpl("832309256","found purchase: "+_purchase.getSku()+" purchased on "+DateTime.Date(_purchase.getPurchaseTime())+" purchase state: "+BA.NumberToString(_purchase.getPurchaseState()),parent.__c.Colors.Green);
if (true) break;

case 10:
//if
this.state = 13;
if (_purchase.getPurchaseState()==1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_foundpurchase = parent.__c.True;
if (true) break;

case 13:
//if
this.state = 16;
if (_purchase.getIsAcknowledged()==parent.__c.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.__c.WaitFor("billing_acknowledgecompleted", ba, this, (Object)(parent._billing.AcknowledgePurchase(ba,_purchase.getPurchaseToken(),"")));
this.state = 31;
return;
case 31:
this.state = 16;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
parent.__c.LogImpl("832309262","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 16:
this.state = 30;
 if (true) break;

case 30:
this.state = 29;
index11++;
if (true) break;

case 29:
this.state = 17;
if ((step11 > 0 && index11 <= limit11) || (step11 < 0 && index11 >= limit11)) this.state = 9;
if (true) break;

case 17:
//if
this.state = 22;
if (_foundpurchase) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.__c.CallSubNew2(ba,parent._callingmod,"Enable_Purchased_Features",(Object)(parent._purchasedids));
if (true) break;

case 21:
this.state = 22;
parent.__c.CallSubNew(ba,parent._callingmod,"No_Purchased_Features");
if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
parent.__c.CallSubNew(ba,parent._callingmod,"No_Purchased_Features");
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = -1;
// Reached from the success path and from both failure paths, so the price query is attempted even
// when the connection or the purchase query failed.
parent._subscriptionsupported = parent.__c.True;
parent._getskudetails();
if (true) break;
}
}
}
}
/**
 * Fetches store details for the single subscription id "wgproc", rebuilds the store lists and map
 * from them, and then updates the displayed prices. If either the connection or the details query
 * fails, nothing is rebuilt and the prices keep their previous values.
 */
public static class ResumableSub_GetSKUDetails extends BA.ResumableSub {
public ResumableSub_GetSKUDetails(raldadex.wordgames.storeclass parent) {
this.parent = parent;
}
raldadex.wordgames.storeclass parent;
Object _sf = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _product = null;
int step14;
int limit14;
int index14;

// Each case is one step of the resumable sub; WaitFor suspends it and it resumes at the state set afterwards.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("832374786","GetSKUDetails",parent.__c.Colors.Magenta);
// The details query is issued before waiting for the connection; its returned sender object is
// kept in _sf so that case 3 waits for the billing_skuquerycompleted event of this particular
// query.
_sf = parent._billing.QuerySkuDetails(ba,"subs",parent.__c.ArrayToList(new Object[]{(Object)("wgproc")}));
parent.__c.WaitFor("billing_connected", ba, this, (Object)(parent._billing.ConnectIfNeeded(ba)));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
parent.__c.LogImpl("832374789","<---------Connected---------> "+BA.ObjectToString(_result.getIsSuccess()),parent.__c.Colors.Green);
 if (true) break;

case 1:
//if
this.state = 12;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 14;
return;
case 14:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
parent.__c.LogImpl("832374793","Got skudetails "+BA.ObjectToString(_result.getIsSuccess()),parent.__c.Colors.Cyan);
 if (true) break;

case 4:
//if
this.state = 11;
if (_result.getIsSuccess()) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
// The four lists and the map are re-initialized before filling, so a repeated call replaces the
// earlier results rather than appending to them.
parent._availableproductlist = _skudetails;
parent._storeproductslist.Initialize();
parent._storepriceslist.Initialize();
parent._storeidlist.Initialize();
parent._storedescriptionlist.Initialize();
parent._storeidmap.Initialize();
if (true) break;

case 7:
//for
this.state = 10;
_product = new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper();
step14 = 1;
limit14 = _skudetails.getSize()-1;
index14 = 0;
this.state = 15;
if (true) break;

case 9:
this.state = 16;
// Each product adds one entry to each list at the same position, keeping title, id, price and
// description index-aligned; the map keeps the raw details by id for _purchase_item.
_product.setObject((SkuDetails)(_skudetails.Get(index14)));
parent._storeproductslist.Add((Object)(_product.getTitle()));
parent._storeidlist.Add((Object)(_product.getSku()));
parent._storepriceslist.Add((Object)(_product.getPrice()));
parent._storedescriptionlist.Add((Object)(_product.getDescription()));
parent._storeidmap.Put((Object)(_product.getSku()),_product.getObject());
if (true) break;

case 16:
this.state = 15;
index14++;
 if (true) break;

case 15:
this.state = 10;
if ((step14 > 0 && index14 <= limit14) || (step14 < 0 && index14 >= limit14)) this.state = 9;
if (true) break;

case 10:
this.state = 11;
// Runs even when no details came back; _updatepricelist then sees an empty id list and changes
// nothing.
parent._updatepricelist();
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Initialized with the event prefix "Billing", so its events reach the _billing_* subs of this
 * class.
 */
public anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
/**
 * _products, _idlist and _prices are parallel lists filled by _initlocallistsforstore: the same
 * index refers to the same product, and _updatepricelist overwrites _prices by that index.
 */
public anywheresoftware.b4a.objects.collections.List _products = null;
public anywheresoftware.b4a.objects.collections.List _idlist = null;
public anywheresoftware.b4a.objects.collections.List _prices = null;
/**
 * Store-order parallel lists rebuilt by GetSKUDetails; their positions need not match those of
 * _idlist.
 */
public anywheresoftware.b4a.objects.collections.List _storeproductslist = null;
public anywheresoftware.b4a.objects.collections.List _storeidlist = null;
public anywheresoftware.b4a.objects.collections.List _storepriceslist = null;
public anywheresoftware.b4a.objects.collections.List _storedescriptionlist = null;
public anywheresoftware.b4a.objects.collections.Map _storeidmap = null;
public anywheresoftware.b4a.objects.collections.List _availableproductlist = null;
public String _googleplayid = "";
public String _title = "";
public anywheresoftware.b4a.objects.collections.List _purchasedids = null;
/**
 * Module given to _initialize; it receives the Enable_Purchased_Features and No_Purchased_Features
 * callbacks.
 */
public Object _callingmod = null;
public boolean _storeready = false;
public boolean _subscriptionsupported = false;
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
 * A new state machine is created for each event and runs synchronously until its first WaitFor or
 * its end.
 */
public void _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
ResumableSub_billing_PurchasesUpdated rsub = new ResumableSub_billing_PurchasesUpdated(this,_result,_purchases);
rsub.resume(ba, null);
}
/**
 * Empty body; acknowledgement results are taken by the WaitFor calls in the resumable subs that
 * wait on this event name.
 */
public void _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Returns as soon as the resumable sub reaches its first WaitFor; the rest of the work continues
 * later as billing events arrive.
 */
public void _checkpurchasesandconnect() throws Exception{
ResumableSub_CheckPurchasesAndConnect rsub = new ResumableSub_CheckPurchasesAndConnect(this);
rsub.resume(ba, null);
}
public void _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
/**
 * The collections are only constructed here, not initialized; _storeidmap stays uninitialized
 * until GetSKUDetails succeeds, which is what _purchase_item tests.
 */
public String  _class_globals() throws Exception{
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_products = new anywheresoftware.b4a.objects.collections.List();
_idlist = new anywheresoftware.b4a.objects.collections.List();
_prices = new anywheresoftware.b4a.objects.collections.List();
_storeproductslist = new anywheresoftware.b4a.objects.collections.List();
_storeidlist = new anywheresoftware.b4a.objects.collections.List();
_storepriceslist = new anywheresoftware.b4a.objects.collections.List();
_storedescriptionlist = new anywheresoftware.b4a.objects.collections.List();
_storeidmap = new anywheresoftware.b4a.objects.collections.Map();
_availableproductlist = new anywheresoftware.b4a.objects.collections.List();
_googleplayid = "";
_title = "";
_purchasedids = new anywheresoftware.b4a.objects.collections.List();
_callingmod = new Object();
_storeready = false;
_subscriptionsupported = false;
return "";
}
public void  _getskudetails() throws Exception{
ResumableSub_GetSKUDetails rsub = new ResumableSub_GetSKUDetails(this);
rsub.resume(ba, null);
}
public void _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
/**
 * innerInitialize must come first because it runs _class_globals, which creates _billing. The
 * local lists must exist before _checkpurchasesandconnect, whose chain ends in _updatepricelist
 * writing into _prices at _idlist positions.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callingmodule,String _googleplay_id) throws Exception{
innerInitialize(_ba);
_callingmod = _callingmodule;
_googleplayid = _googleplay_id;
__c.LogImpl("832178180","initializing key="+_googleplayid,0);
_billing.Initialize(ba,"Billing");
_initlocallistsforstore();
_checkpurchasesandconnect();
return "";
}
public String  _initlocallistsforstore() throws Exception{
_idlist.Initialize();
// The two ids line up with the two product names and the two price texts at the same positions;
// both prices start as the same text until store prices replace them.
_idlist.AddAll(__c.ArrayToList(new String[]{"wgproc","lifetime"}));
_products.Initialize();
_products.AddAll(__c.ArrayToList(new String[]{"Yearly Subscription","Lifetime"}));
_prices.Initialize();
_prices.AddAll(__c.ArrayToList(new String[]{"Tap to show local price","Tap to show local price"}));
return "";
}
public String  _purchase_item(String _id) throws Exception{
__c.LogImpl("832505857","Purchase_Item id="+_id,-9895681);
// True only after a successful GetSKUDetails has initialized the map; before that the user is sent
// to the in-app store screen instead of a billing flow.
if (_storeidmap.IsInitialized()) { 
anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _b = new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper();
// The id is used as the map key exactly as given, so it must match a SKU returned by the details
// query.
_b.setObject((SkuDetails)(_storeidmap.Get((Object)(_id))));
_billing.LaunchBillingFlow(ba,_b);
 }else {
_misc._showproinappstore(getActivityBA());
 };
return "";
}
public String  _start_store(String _appname,String _endstring) throws Exception{
_title = _appname;
// Queued with CallSubDelayed3 rather than called directly, so Start_Store runs in the store
// activity once it is available, receiving the title and the end string.
__c.CallSubDelayed3(ba,(Object)(_storeactivity.getObject()),"Start_Store",(Object)(_title),(Object)(_endstring));
return "";
}
public String  _updatepricelist() throws Exception{
String _aid = "";
int _keyloc = 0;
int _valueloc = 0;
__c.LogImpl("832440321","UpdatePriceList",__c.Colors.Green);
// Skipped when GetSKUDetails has not filled the store list, leaving the local placeholder prices
// in place.
if (_storeidlist.getSize()>0) { 
final anywheresoftware.b4a.BA.IterableList group9 = _storeidlist;
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_aid = BA.ObjectToString(group9.Get(index9));
// If the store returns only "wgproc", then _keyloc is 0 and _valueloc is 0, so _prices[0] receives
// the store price, while "lifetime" at index 1 keeps its placeholder text.
_keyloc = _idlist.IndexOf((Object)(_aid));
_valueloc = _storeidlist.IndexOf((Object)(_aid));
// An id that the store returned but that is missing from _idlist gives -1 and is only logged.
if (_keyloc>-1) { 
_prices.Set(_keyloc,_storepriceslist.Get(_valueloc));
 };
__c.LogImpl("832440327","Setting prices for: "+_aid+"Setting price to "+BA.ObjectToString(_storepriceslist.Get(_valueloc)),__c.Colors.Cyan);
 }
};
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only START_STORE is dispatched by name; any other sub returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "START_STORE"))
	return _start_store((String) args[0], (String) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
