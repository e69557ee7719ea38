/*
 * Puts a transparent panel over a given view and, on touch, shows a circular halo that grows from
 * the touch point and fades out, then raises "<eventPrefix>_Click" on the calling module.
 * _initialize stores the settings and adds the overlay panel to the overlayed view's parent.
 * Touches on that panel reach _overlaypanel_touch, which decides whether to show a halo and picks
 * the panel to draw on. It then calls _createhaloeffect, which renders a filled circle bitmap and
 * hands it to an animated ImageView that removes itself when the animation ends. The two resumable
 * subs are state machines resumed by the BA message loop after each Sleep.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance drives one overlay, and _initialize must be called before any touch can arrive,
 * because the overlay panel only exists after it.
 */
public class rippleoverlay extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, so the reflective lookup of subs happens once per class rather than
     * once per instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA on first use only, then resets every global through class_globals; calling it
     * again would wipe fields set earlier.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "raldadex.wordgames.rippleoverlay");
            // The first instance fills the static table from its own BA; later instances pass the
            // already filled table into the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked directly by reflection; otherwise it is raised
        // as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.rippleoverlay.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callingmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _callingactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _searchpanel = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _viewoverlayed = null;
public String _eventprefix = "";
public int _halocolor = 0;
public int _haloradiussize = 0;
public boolean _extendbeyondoverlayedview = false;
public int _overlapsize = 0;
public boolean _usetouchactiontostart = false;
public int _animationduration = 0;
public boolean _displayonactivity = false;
public anywheresoftware.b4a.objects.PanelWrapper _holdingpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Time in milliseconds of the last halo shown in throttle mode; it starts at 0, so the first touch
 * always passes the 1.5 second check.
 */
public long _lasttouched = 0L;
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
 * Gives each wrapper field a fresh, uninitialised object; _initialize overwrites the ones it
 * receives afterwards, which is why innerInitialize runs first there.
 */
public String  _class_globals() throws Exception{
_callingmodule = new Object();
_callingactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_searchpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_viewoverlayed = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_eventprefix = "";
_halocolor = 0;
_haloradiussize = 0;
_extendbeyondoverlayedview = false;
_overlapsize = 0;
_usetouchactiontostart = false;
_animationduration = 0;
_displayonactivity = false;
_holdingpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_overlaypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lasttouched = 0L;
return "";
}
/**
 * Draws the halo bitmap on a throwaway panel and starts the animation; it returns while the
 * animation is still running.
 */
public String  _createhaloeffect(anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _x,int _y,int _clr,int _radius) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// The panel is sized to 2*radius square at once (duration 0) so the canvas has a target of the
// right size; radius 30 gives a 60x60 panel and a circle of radius 30 centred at 30,30.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_radius*2),(int) (_radius*2));
_cvs.Initialize(_p);
// draw a filled circle covering the whole panel and use it as the halo bitmap
_cvs.DrawCircle((float) (_cvs.getTargetRect().getCenterX()),(float) (_cvs.getTargetRect().getCenterY()),(float) (_cvs.getTargetRect().getWidth()/(double)2),_clr,__c.True,(float) (0));
// The bitmap is captured now, so later changes to the canvas or panel do not affect the halo.
_createhaloeffecthelper(_parent,_cvs.CreateBitmap(),_x,_y,_clr,_radius);
return "";
}
/**
 * Starts the resumable sub; resume runs synchronously up to its first Sleep and then returns
 * control to this caller.
 */
public void  _createhaloeffecthelper(anywheresoftware.b4a.objects.B4XViewWrapper _parent,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _x,int _y,int _clr,int _radius) throws Exception{
ResumableSub_CreateHaloEffectHelper rsub = new ResumableSub_CreateHaloEffectHelper(this,_parent,_bmp,_x,_y,_clr,_radius);
rsub.resume(ba, null);
}
/**
 * State 0 adds and animates the image view, and state 1 (after the Sleep) removes it; -1 ends the
 * sub.
 */
public static class ResumableSub_CreateHaloEffectHelper extends BA.ResumableSub {
public ResumableSub_CreateHaloEffectHelper(raldadex.wordgames.rippleoverlay parent,anywheresoftware.b4a.objects.B4XViewWrapper _parent,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _x,int _y,int _clr,int _radius) {
this.parent = parent;
this._parent = _parent;
this._bmp = _bmp;
this._x = _x;
this._y = _y;
this._clr = _clr;
this._radius = _radius;
}
raldadex.wordgames.rippleoverlay parent;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp;
int _x;
int _y;
int _clr;
int _radius;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _duration = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work, so a return for Sleep resumes at the
    // correct case.
    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Wrapping the ImageView as a B4XView gives access to SetBitmap and the animated layout and
// visibility calls.
_p.setObject(_iv.getObject());
_p.SetBitmap(_bmp.getObject());
// Added with zero size at the touch point, so the animation appears to grow out of that point.
_parent.AddView((android.view.View)(_p.getObject()),_x,_y,(int) (0),(int) (0));
// Read once per halo, so a change to _animationduration during an animation does not desync the
// Sleep from the animation already running.
_duration = parent._animationduration;
// grow the halo around the touch point while fading it out
_p.SetLayoutAnimated(_duration,(int) (_x-_radius),(int) (_y-_radius),(int) (_radius*2),(int) (_radius*2));
_p.SetVisibleAnimated(_duration,parent.__c.False);
// Waits exactly as long as the grow and fade animations before resuming in state 1.
parent.__c.Sleep(ba,this,_duration);
this.state = 1;
return;
case 1:
this.state = -1;
// Without this removal every touch would leave an invisible ImageView in the parent.
_p.RemoveViewFromParent();
 if (true) break;

            }
        }
    }
}
/**
 * Order matters: innerInitialize creates ba, which the overlay panel's Initialize needs, and
 * _viewoverlayed must already be laid out inside a parent for the parent lookup and the size
 * arithmetic to work.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callingmodule,anywheresoftware.b4a.objects.PanelWrapper _callingactivity,anywheresoftware.b4a.objects.ConcreteViewWrapper _viewoverlayed,String _eventprefix,int _halocolor,int _haloradiussize,boolean _extendbeyondoverlayedview,int _overlapsize,boolean _usetouchactiontostart,boolean _displayonactivity,int _animationduration) throws Exception{
innerInitialize(_ba);
this._callingmodule = _callingmodule;
this._callingactivity = _callingactivity;
// The overlay is added to the same parent as the overlayed view, so both share one coordinate
// system.
_holdingpanel.setObject((android.view.ViewGroup)(_viewoverlayed.getParent()));
this._viewoverlayed = _viewoverlayed;
this._eventprefix = _eventprefix;
this._halocolor = _halocolor;
this._haloradiussize = _haloradiussize;
this._extendbeyondoverlayedview = _extendbeyondoverlayedview;
this._overlapsize = _overlapsize;
this._usetouchactiontostart = _usetouchactiontostart;
this._displayonactivity = _displayonactivity;
this._animationduration = _animationduration;
_overlaypanel.Initialize(ba,"OverlayPanel");
// the overlay covers the overlayed view, extended by overlapSize dips on each side
_holdingpanel.AddView((android.view.View)(_overlaypanel.getObject()),(int) (_viewoverlayed.getLeft()-(__c.DipToCurrent((int) (1))*_overlapsize)),(int) (_viewoverlayed.getTop()-(__c.DipToCurrent((int) (1))*_overlapsize)),(int) (_viewoverlayed.getWidth()+(__c.DipToCurrent((int) (1))*_overlapsize*2)),(int) (_viewoverlayed.getHeight()+(_overlapsize*2*__c.DipToCurrent((int) (1)))));
// Keeps the overlay above the overlayed view so it receives the touches in that area.
_overlaypanel.BringToFront();
return "";
}
/**
 * Reached through the "OverlayPanel" event name given in _initialize; each touch event gets its
 * own resumable sub instance.
 */
public void  _overlaypanel_touch(int _action,float _x,float _y) throws Exception{
ResumableSub_OverlayPanel_Touch rsub = new ResumableSub_OverlayPanel_Touch(this,_action,_x,_y);
rsub.resume(ba, null);
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * States 1 to 11 decide whether to show a halo, states 12 to 20 choose the panel and draw the
 * halo, and state 22 raises the click after a zero Sleep.
 */
public static class ResumableSub_OverlayPanel_Touch extends BA.ResumableSub {
public ResumableSub_OverlayPanel_Touch(raldadex.wordgames.rippleoverlay parent,int _action,float _x,float _y) {
this.parent = parent;
this._action = _action;
this._x = _x;
this._y = _y;
}
raldadex.wordgames.rippleoverlay parent;
int _action;
float _x;
float _y;
/**
 * Stays false when neither branch below sets it, which skips straight to the end state.
 */
boolean _showhalo = false;
anywheresoftware.b4a.objects.PanelWrapper _showpanel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
_showhalo = parent.__c.False;
if (true) break;

case 1:
this.state = 12;
// In touch-action mode only an up event shows a halo, with no time throttle and no update of
// _lasttouched. Otherwise any action (down, move or up) shows one when more than 1500 ms have
// passed since the last halo.
if (parent._usetouchactiontostart) { 
this.state = 3;
}else if (parent.__c.DateTime.getNow() - parent._lasttouched > 1000.0 * 1.5) { 
// otherwise ignore touches within 1.5 seconds of the last halo
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// 1 = touch action up
if (_action == 1) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
_showhalo = parent.__c.True;
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
_showhalo = parent.__c.True;
// Stamping the time here makes the moves and the up event that follow the triggering down event
// fall inside the 1.5 second window, so they are ignored.
parent._lasttouched = parent.__c.DateTime.getNow();
 if (true) break;

case 12:
this.state = 21;
if (_showhalo) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_showpanel = new anywheresoftware.b4a.objects.PanelWrapper();
if (true) break;

case 15:
this.state = 20;
// The x and y values are overlay-panel coordinates; on the activity they are moved by the overlay's
// place in it.
if (parent._displayonactivity) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_showpanel = parent._callingactivity;
// Example: the overlay at window position 90,240, the activity panel at 0,80 and a touch at 10,20
// give 100,180 on the activity.
int[] _overlayat = new int[2], _activityat = new int[2];
parent._overlaypanel.getObject().getLocationInWindow(_overlayat);
_showpanel.getObject().getLocationInWindow(_activityat);
_x = _x+_overlayat[0]-_activityat[0];
_y = _y+_overlayat[1]-_activityat[1];
if (true) break;

case 19:
this.state = 20;
_showpanel = parent._overlaypanel;
if (true) break;

case 20:
this.state = 21;
// The chosen PanelWrapper is rewrapped as a B4XView, since _createhaloeffect draws through the B4X
// API; the color and radius are the values stored in _initialize.
parent._createhaloeffect((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _showpanel.getObject())),(int) (_x),(int) (_y),parent._halocolor,parent._haloradiussize);
// let the halo be drawn before raising the click event
parent.__c.Sleep(ba,this,(int) (0));
this.state = 22;
return;
case 22:
this.state = 21;
;
// The event name is the prefix plus "_Click", so a prefix "Btn" calls Btn_Click on the calling
// module once the current message has finished.
parent.__c.CallSubDelayed(ba,parent._callingmodule,parent._eventprefix+"_Click");
 if (true) break;

case 21:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
