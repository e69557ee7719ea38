/*
 * Builds one cell of a game grid inside a panel supplied by the caller, then lets the owner
 * recolour, retext, move and resize it. The views are layered inside that holder: a panel filling
 * it, an inset label panel holding the text label, a centred square feedback panel, and a
 * transparent click panel added last. Because the click panel is added last, it sits over the
 * others and carries the cell's tag, and clicks are forwarded to the parent module's
 * GridItem_Click. Callers must run _initialize before any other method, since the views only exist
 * after it. The background and highlight code take different paths depending on whether corners
 * are rounded and whether the label has text.
 */
package raldadex.wordgames;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class griditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; filled from the class's methods by the first instance to
     * initialize.
     */
    private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _heldview = null;
public PanelWrapper _labelholder = null;
public PanelWrapper _clickpanel = null;
public PanelWrapper _feedbackpanel = null;
public LabelWrapper _itemlabel = null;
public PanelWrapper _holderpanel = null;
public int _itemwidth = 0;
public int _itemheight = 0;
public Object _parentmodule = null;
public boolean _highlighted = false;
public boolean _roundcorners = false;
public int _labelbackcolor = 0;
public String _imagefile = "";
public B4XViewWrapper.XUI _xui = null;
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
public store_update_history _store_update_history = null;
public gamefiles _gamefiles = null;
public httputils2service _httputils2service = null;

    /**
     * The BA is created once per instance, but class_globals runs on every call, replacing all
     * view wrappers with new, uninitialized ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.griditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals routine is called by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.wordgames.griditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception{
_heldview = new PanelWrapper();
_labelholder = new PanelWrapper();
_clickpanel = new PanelWrapper();
_feedbackpanel = new PanelWrapper();
_itemlabel = new LabelWrapper();
_holderpanel = new PanelWrapper();
_itemwidth = 0;
_itemheight = 0;
// Placeholder owner until _doinitpart1 stores the real parent module.
_parentmodule = new Object();
_highlighted = false;
_roundcorners = false;
_labelbackcolor = 0;
_imagefile = "";
_xui = new B4XViewWrapper.XUI();
return "";
}
public String  _clickpanel_click() throws Exception{
PanelWrapper _s = null;
_misc._logm(ba,"click panel clicked in griditem");
_s = new PanelWrapper();
// The sender is the click panel, whose tag _doinitpart2 set to the cell's tag.
_s.setObject((ViewGroup)(Common.Sender(ba)));
// Notify the parent module with the tag of the clicked item
Common.CallSubNew3(ba,_parentmodule,"GridItem_Click",this,BA.ObjectToString(_s.getTag()));
return "";
}
/**
 * Lays out the base layers. With width 100, height 80 and inset 5, the label panel sits at (5,5)
 * with size 90x70, and the label fills it.
 */
public String  _doinitpart1(Object _myparentmodule,PanelWrapper _myholder,int _width,int _height,int _inset,int _mybackcolor,int _mytextcolor,String _mytext,String _mytag,int _mytextsize,boolean _roundedcorners) throws Exception{
_itemwidth = _width;
_itemheight = _height;
_parentmodule = _myparentmodule;
_holderpanel = _myholder;
_heldview.Initialize(ba,"");
// The held panel fills the holder from its origin, so every later layer is positioned relative to
// the holder.
_myholder.AddView((View)(_heldview.getObject()),(int) (0),(int) (0),_width,_height);
_labelholder.Initialize(ba,"");
_heldview.AddView((View)(_labelholder.getObject()),_inset,_inset,(int) (_width-(_inset*2)),(int) (_height-(_inset*2)));
_itemlabel.Initialize(ba,"");
_itemlabel.setColor(Colors.Transparent);
_labelholder.setColor(Colors.Transparent);
_labelholder.AddView((View)(_itemlabel.getObject()),(int) (0),(int) (0),_labelholder.getWidth(),_labelholder.getHeight());
_roundcorners = _roundedcorners;
_labelbackcolor = _mybackcolor;
// The label has no text yet, so this call takes the plain-colour branch; the rounded background is
// applied just below when the text is not empty.
_setbackcolor(_labelbackcolor);
if (_roundedcorners && _mytext.equals("")==Common.False) { 
_misc._applybackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labelholder.getObject()))),_mybackcolor);
 }else {
_labelholder.setColor(_mybackcolor);
 };
return "";
}
/**
 * Sizes the text and adds the top layers. A non-empty text with size 0 is auto-sized: square cells
 * use _autosizetext, other shapes use _autosizetextwithmax2 with 30. A positive size is applied
 * directly and also sets the text. An empty text leaves the label empty, which sends later
 * highlight calls to the holder panel instead.
 */
public String  _doinitpart2(Object _myparentmodule,PanelWrapper _myholder,int _width,int _height,int _inset,int _mybackcolor,int _mytextcolor,String _mytext,String _mytag,int _mytextsize,boolean _roundedcorners) throws Exception{
B4XViewWrapper _b4xl = null;
int _size = 0;
_b4xl = new B4XViewWrapper();
_b4xl.setObject((android.widget.TextView)(_itemlabel.getObject()));
if (_mytext.equals("")==Common.False && _mytextsize==0) { 
if (_width==_height) { 
_labelsextra._autosizetext(ba,_itemlabel,_mytext);
 }else {
_labelsextra._autosizetextwithmax2(ba,_itemlabel,_mytext,(int) (30));
 };
 };
if (_mytext.equals("")==Common.False && _mytextsize>0) { 
_b4xl.setTextSize((float) (_mytextsize));
_itemlabel.setText(BA.ObjectToCharSequence(_mytext));
 };
_itemlabel.setTextColor(_mytextcolor);
_b4xl.SetTextAlignment("CENTER","CENTER");
_feedbackpanel.Initialize(ba,"");
// Square feedback panel centred in the holder
_size = (int) (Common.Min(_width,_height));
// With width 100 and height 80, the square is 80x80 at left 10 and top 0.
_myholder.AddView((View)(_feedbackpanel.getObject()),(int) (_width/2.0-_size/2.0),(int) (_height/2.0-_size/2.0),_size,_size);
// The "clickpanel" event prefix is what routes taps on this panel to _clickpanel_click.
_clickpanel.Initialize(ba,"clickpanel");
_myholder.AddView((View)(_clickpanel.getObject()),(int) (0),(int) (0),_width,_height);
_clickpanel.setColor(Colors.Transparent);
_clickpanel.setTag((Object)(_mytag));
return "";
}
public String  _get_tag() throws Exception{
// The tag lives on the click panel, so _set_tag and clicks share one value.
return BA.ObjectToString(_clickpanel.getTag());
}
public int  _getbackcolor() throws Exception{
return _labelbackcolor;
}
public int  _getheight() throws Exception{
// Geometry is read from the caller's holder panel, not from the stored _itemwidth and _itemheight.
return _holderpanel.getHeight();
}
public boolean  _gethighlightedstatus() throws Exception{
return _highlighted;
}
public String  _getimagefilename() throws Exception{
return _imagefile;
}
public int  _getleft() throws Exception{
return _holderpanel.getLeft();
}
public String  _gettext() throws Exception{
return _itemlabel.getText();
}
public int  _gettextsize() throws Exception{
B4XViewWrapper _b4xl = null;
_b4xl = new B4XViewWrapper();
_b4xl.setObject((android.widget.TextView)(_itemlabel.getObject()));
return (int) (_b4xl.getTextSize());
}
public int  _gettop() throws Exception{
return _holderpanel.getTop();
}
public int  _getwidth() throws Exception{
return _holderpanel.getWidth();
}
/**
 * Three paths: with rounded corners and text, the label panel background is recoloured; with
 * square corners and text, the transparent click panel on top is tinted; with an empty label, the
 * holder panel is coloured.
 */
public String  _highlight(int _highlightcolor) throws Exception{
_highlighted = Common.True;
if (_itemlabel.getText().equals("")==Common.False) { 
if (_roundcorners) { 
_misc._applybackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labelholder.getObject()))),_highlightcolor);
 }else {
_clickpanel.setColor(_highlightcolor);
 };
 }else {
_holderpanel.setColor(_highlightcolor);
 };
return "";
}
/**
 * Undoes _highlight along the same three paths: the rounded background returns to the last colour
 * from _setbackcolor, while the click panel or holder goes back to transparent.
 */
public String  _highlightend() throws Exception{
_highlighted = Common.False;
if (_itemlabel.getText().equals("")==Common.False) { 
if (_roundcorners) { 
_misc._applybackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labelholder.getObject()))),_labelbackcolor);
 }else {
_clickpanel.setColor(Colors.Transparent);
 };
 }else {
_holderpanel.setColor(Colors.Transparent);
 };
return "";
}
/**
 * Order matters: part 1 must create and size the label before the image load reads its width and
 * height. The image is applied before part 2 adds the layers on top.
 */
public String  _initialize(BA _ba,String _myimagefile,Object _myparentmodule,PanelWrapper _myholder,int _width,int _height,int _inset,int _mybackcolor,int _mytextcolor,String _mytext,String _mytag,int _mytextsize,boolean _roundedcorners) throws Exception{
innerInitialize(_ba);
_doinitpart1(_myparentmodule,_myholder,_width,_height,_inset,_mybackcolor,_mytextcolor,_mytext,_mytag,_mytextsize,_roundedcorners);
if (_myimagefile.equals("")==Common.False) { 
_setimagefilename(_myimagefile);
 };
_doinitpart2(_myparentmodule,_myholder,_width,_height,_inset,_mybackcolor,_mytextcolor,_mytext,_mytag,_mytextsize,_roundedcorners);
return "";
}
public String  _set_tag(String _s) throws Exception{
_clickpanel.setTag((Object)(_s));
return "";
}
/**
 * The stored colour is also what _highlightend restores on rounded cells.
 */
public String  _setbackcolor(int _mycolor) throws Exception{
_labelbackcolor = _mycolor;
if (_roundcorners && _itemlabel.getText().equals("")==Common.False) { 
_misc._applybackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labelholder.getObject()))),_labelbackcolor);
 }else {
_labelholder.setColor(_labelbackcolor);
 };
return "";
}
public String  _setbackground(CanvasWrapper.BitmapWrapper _b) throws Exception{
B4XViewWrapper _b4xl = null;
_b4xl = new B4XViewWrapper();
_b4xl.setObject((android.widget.TextView)(_itemlabel.getObject()));
_b4xl.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
return "";
}
public String  _setheight(int _newheight) throws Exception{
_itemheight = _newheight;
// Only the holder is resized; the child views keep the sizes set during initialization.
_holderpanel.setHeight(_newheight);
return "";
}
/**
 * Stores the name even when no asset exists under it. The existing asset is scaled to the label's
 * current size with aspect ratio kept. Square cells receive it as the label's bitmap; rounded
 * cells receive it as a BitmapDrawable background.
 */
public String  _setimagefilename(String _img) throws Exception{
B4XViewWrapper _b4xl = null;
BitmapDrawable _b = null;
_imagefile = _img;
if (_roundcorners==Common.False) { 
if (File.Exists(File.getDirAssets(),_img) && _img.length()>0) { 
_b4xl = new B4XViewWrapper();
_b4xl.setObject((android.widget.TextView)(_itemlabel.getObject()));
_b4xl.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(File.getDirAssets(),_img,_itemlabel.getWidth(),_itemlabel.getHeight(),Common.True).getObject()));
 };
 };
if (_roundcorners) { 
if (File.Exists(File.getDirAssets(),_img) && _img.length()>0) { 
_b = new BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(_xui.LoadBitmapResize(File.getDirAssets(),_img,_itemlabel.getWidth(),_itemlabel.getHeight(),Common.True).getObject()));
_itemlabel.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
 };
 };
return "";
}
public String  _setleft(int _newleft) throws Exception{
_holderpanel.setLeft(_newleft);
return "";
}
public String  _settext(String _t) throws Exception{
_itemlabel.setText(BA.ObjectToCharSequence(_t));
return "";
}
public String  _settextsize(int _newsize) throws Exception{
B4XViewWrapper _b4xl = null;
_b4xl = new B4XViewWrapper();
_b4xl.setObject((android.widget.TextView)(_itemlabel.getObject()));
_b4xl.setTextSize((float) (_newsize));
return "";
}
public String  _settop(int _newtop) throws Exception{
_holderpanel.setTop(_newtop);
return "";
}
public String  _setwidth(int _newwidth) throws Exception{
_itemwidth = _newwidth;
_holderpanel.setWidth(_newwidth);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and reports that no sub is handled here, leaving dispatch to the BA's own
// lookup.
return BA.SubDelegator.SubNotFound;
}
}
