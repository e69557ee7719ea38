/*
 * Builds a floating menu on an activity: a rounded button placed just past the right edge, a list
 * of items above it, and a 30dip transparent strip along the right edge that catches swipes. The
 * `_initialize` method must run before any other method, because it sizes and attaches the views
 * and builds the two animator sets that slide the button in and out along translationX. Drags on
 * the strip call `_showmenubutton` or `_hidemenubutton`, and the `_isfmbshow` flag keeps either
 * from running twice in a row. Tapping the button toggles the list. Tapping an item closes the
 * list and forwards the item's text to the caller's `<eventname>_Click` sub.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class customfloatingmenubutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by the first instance and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * Runs once per `_initialize` call. The BA is created only on the first call, but class
	 * globals run every time, so a second `_initialize` replaces all views and animators with
	 * fresh ones.
	 */
	private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "raldadex.wordgames.customfloatingmenubutton");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", customfloatingmenubutton.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Object that owns the click sub; paired with `_ceventname` to form the sub name
 * `<eventname>_Click`.
 */
public Object _ccallback = null;
public String _ceventname = "";
public anywheresoftware.b4a.objects.ButtonWrapper _floatingbutton = null;
public anywheresoftware.b4a.objects.ListViewWrapper _floatinglist = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gdetector = null;
public anywheresoftware.b4a.objects.PanelWrapper _gesturepanel = null;
/**
 * X coordinate recorded at ACTION_DOWN, compared against each ACTION_MOVE to tell the drag
 * direction.
 */
public float _gesturedirection = 0f;
/**
 * True after `_showmenubutton` and false after `_hidemenubutton`; it tracks the last request, not
 * whether the animation has finished.
 */
public boolean _isfmbshow = false;
public com.nineoldandroids_b4a.animation.ObjectAnimator _menuanimationopen = null;
public com.nineoldandroids_b4a.animation.ObjectAnimator _menuanimationclose = null;
public com.nineoldandroids_b4a.animation.AnimatorSet _animsetopen = null;
public com.nineoldandroids_b4a.animation.AnimatorSet _animsetclose = null;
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
 * The text serves both as the visible first line and as the item's value, so it is what the click
 * callback later receives. An uninitialized image gives an item with a null bitmap instead of
 * failing.
 */
public String _addmenuitem(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,String _text) throws Exception{
if (_image.IsInitialized()) { 
_floatinglist.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),_image.getObject(),(Object)(_text));
 }else {
_floatinglist.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),(Object)(_text));
 };
return "";
}
/**
 * Creates bare, unconfigured objects; `_initialize` relies on them existing before it configures
 * and attaches them.
 */
public String  _class_globals() throws Exception{
_gdetector = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_gesturepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_gesturedirection = 0f;
_ccallback = new Object();
_ceventname = "";
_floatingbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_floatinglist = new anywheresoftware.b4a.objects.ListViewWrapper();
_isfmbshow = false;
_menuanimationopen = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_menuanimationclose = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_animsetopen = new com.nineoldandroids_b4a.animation.AnimatorSet();
_animsetclose = new com.nineoldandroids_b4a.animation.AnimatorSet();
return "";
}
/**
 * The button was initialized with event name floatingButton, so its clicks arrive here; each call
 * flips the list between shown and hidden.
 */
public String  _floatingbutton_click() throws Exception{
if (_floatinglist.getVisible()) { 
_floatinglist.setVisible(anywheresoftware.b4a.keywords.Common.False);
_floatingbutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))));
 }else {
_floatinglist.setVisible(anywheresoftware.b4a.keywords.Common.True);
_floatingbutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))));
 };
return "";
}
public String  _floatinglist_itemclick(int _position,Object _value) throws Exception{
// The list is visible when an item is tapped, so this toggle hides it before the callback runs.
_floatingbutton_click();
// If the owner has no matching sub, the tap only closes the list. CallSubDelayed2 runs the sub
// after the current event finishes, passing the item's value.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_ccallback,_ceventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_ccallback,_ceventname+"_Click",_value);
 };
return "";
}
// A swipe to the left on the edge panel shows the menu button, a swipe to the right hides it
public boolean  _gesture_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// Example: down at x=20 stores 20; a move to x=12 gives 20>12, a leftward drag. A move back to
// exactly 20 matches neither branch and changes nothing.
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_gesturedirection = _x;
 };
if (_action==android.view.MotionEvent.ACTION_MOVE && _gesturedirection>_x) { 
if (anywheresoftware.b4a.keywords.Common.Not(_isfmbshow)) { 
_showmenubutton();
 };
 };
if (_action==android.view.MotionEvent.ACTION_MOVE && _gesturedirection<_x) { 
if ((_isfmbshow)) { 
_hidemenubutton();
 };
 };
// Returning true consumes every touch on the strip, including the ACTION_DOWN, so move events keep
// arriving.
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _hidemenubutton() throws Exception{
_isfmbshow = anywheresoftware.b4a.keywords.Common.False;
_floatingbutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))));
// The list is hidden immediately, while the button slides out over the 500 ms close animation.
_floatinglist.setVisible(anywheresoftware.b4a.keywords.Common.False);
_animsetclose.Start();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _pg,Object _cllback,String _evntname,int _maxnumberofitems) throws Exception{
innerInitialize(_ba);
_ccallback = _cllback;
_ceventname = _evntname;
anywheresoftware.b4a.objects.drawable.ColorDrawable _buttonbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A 360dip corner radius exceeds half the 70dip button size, so the background is drawn fully
// rounded.
_buttonbg.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (41),(int) (132),(int) (124)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)));
_floatingbutton.Initialize(ba,"floatingButton");
_floatingbutton.setBackground((android.graphics.drawable.Drawable)(_buttonbg.getObject()));
_floatingbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_floatingbutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))));
_floatingbutton.setTextSize((float) (40));
_floatingbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The button starts just beyond the right edge; the open animation slides it in
_pg.AddView((android.view.View)(_floatingbutton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_floatinglist.Initialize(ba,"floatingList");
// The list is 250dip wide and right-aligned with the screen. Its height is 50dip per item and it
// ends 10dip above the button. Example at density 1 with 4 items and button top 800: the top is
// 800-(200+10)=590 and the height 200, so it spans 590 to 790.
_pg.AddView((android.view.View)(_floatinglist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),_floatingbutton.getTop()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_maxnumberofitems+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_maxnumberofitems);
// Matches the 50dip per item used for the list height above, so up to `_maxnumberofitems` rows fit
// in the list.
_floatinglist.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_floatinglist.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Items show a single line of text, so the second label is hidden.
_floatinglist.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_floatinglist.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_floatinglist.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_floatinglist.setVisible(anywheresoftware.b4a.keywords.Common.False);
_floatinglist.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Hide the list dividers
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_floatinglist.getObject()));
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
// Calls ListView.setDivider on the underlying Android view through JavaObject, passing a
// transparent zero-size drawable.
_jo.RunMethod("setDivider",new Object[]{(Object)(_cd.getObject())});
_gesturepanel.Initialize(ba,"");
_gdetector.SetOnGestureListener(ba,_gesturepanel.getObject(),"Gesture");
// A 30dip strip on the right edge at full screen height, wired to the `Gesture` touch sub.
_pg.AddView((android.view.View)(_gesturepanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// Moves from +width to -(width+30dip). At density 1 that is 70 to -100, so the button's left edge
// ends at 100%x-100: fully visible and clear of the 30dip gesture strip.
_menuanimationopen.InitializeFloat(ba,(Object)(_floatingbutton.getObject()),"translationX",_floatingbutton.getWidth(),-_floatingbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),"Open");
_animsetopen.PlaySequentially(_menuanimationopen);
_animsetopen.setInterpolator(com.nineoldandroids_b4a.animation.AnimatorSet.INTERPOLATOR_ANTICIPATE_OVERSHOOT());
_animsetopen.setDuration((long) (500));
// Exactly the reverse of the open path, returning the button off screen.
_menuanimationclose.InitializeFloat(ba,(Object)(_floatingbutton.getObject()),"translationX",-_floatingbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(float) (_floatingbutton.getWidth()),"Closed");
_animsetclose.PlaySequentially(_menuanimationclose);
_animsetclose.setInterpolator(com.nineoldandroids_b4a.animation.AnimatorSet.INTERPOLATOR_ANTICIPATE_OVERSHOOT());
_animsetclose.setDuration((long) (500));
return "";
}
public boolean  _isshow() throws Exception{
return _isfmbshow;
}
/**
 * Changes the button's background colour, overriding the drawable set in `_initialize`.
 */
public String  _setsetbuttoncolor(int _newcolor) throws Exception{
_floatingbutton.setColor(_newcolor);
return "";
}
public String  _setsetbuttontextcolor(int _newtextcolor) throws Exception{
_floatingbutton.setTextColor(_newtextcolor);
return "";
}
/**
 * Only the slide-in animation runs here. The list stays hidden until the button itself is tapped.
 */
public String  _showmenubutton() throws Exception{
_isfmbshow = anywheresoftware.b4a.keywords.Common.True;
_floatingbutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))));
_animsetopen.Start();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
