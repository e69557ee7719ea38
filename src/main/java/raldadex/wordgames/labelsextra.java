/*
 * Fits text into Android labels, buttons and other TextViews by choosing a text size. Two
 * strategies sit side by side: a measured search that calls _checksize or _checksizebutton at
 * trial sizes until the rendered height just fits, and a quick estimate from the view's width and
 * the longest line's character count. The *withmax wrappers run one strategy and then cap the
 * result. The _fitall* methods walk a panel's views recursively, apply a wrapper to each TextView
 * and swallow per-view exceptions. _normalizetext equalizes sizes across a list, and
 * _autosizetextcompatible hands sizing to the platform's auto-size support instead.
 */
package raldadex.wordgames;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class labelsextra {
private static labelsextra mostCurrent = new labelsextra();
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
 * This is a static code module with no instance to hand out, so any call throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _autofitlistcompatible(BA ba,List _l) throws Exception{
B4XViewWrapper _v = new B4XViewWrapper();
int _i = 0;
{
final int step3 = 1;
final int limit3 = _l.getSize() - 1;
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v.setObject(_l.Get(_i));
// A failure on one item is recorded and logged and the loop moves on to the next item, so one bad
// entry doesn't stop the rest; each item must hold a View for the cast to succeed.
try {
_autosizetextcompatible(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()));
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("838731781", BA.ObjectToString(Common.LastException(ba)), 0);
 };
 }
};
return "";
}
/**
 * Finds the largest size at which the text fits the label's height, in two phases. Starting from
 * 1, assumed to fit, and 2, the upper bound jumps by 100 until _checksize reports overflow, and
 * the last fitting size becomes the lower bound. Bisection then narrows the bracket until both
 * halves are at most 2 wide. For example, if 2 and 102 fit but 202 overflows, the search runs
 * between 102 and 202 and starts at 152.
 */
public static String  _autosizetext(BA ba,LabelWrapper _l,String _text) throws Exception{
float _mini = 0f;
float _maxi = 0f;
String _mid = "";
boolean _ismultilines = false;
_mini = (float) (1);
_l.setText(BA.ObjectToCharSequence(_text));
// Multiline status is decided once, from the text just set, and reused for every trial size.
_ismultilines = _l.getText().contains("\n");
_maxi = (float) (2);
// grow the upper bound while the text still fits
while (Common.Not(_checksize(ba,_l,_maxi,_ismultilines))) {
_mini = _maxi;
_maxi = (float) (_maxi+100.0);
 }
;
// The midpoint is carried as a string and parsed back on each use, so it can hold a fractional
// value such as 152.5.
_mid = BA.NumberToString((_maxi+_mini)/2.0);
// binary search between the bounds
while (!(Double.parseDouble(_mid)-_mini<=2 && _maxi-Double.parseDouble(_mid)<=2)) {
// _checksize leaves its trial size on the label, so only the size set after the loop lasts.
if (_checksize(ba,_l,(float) Double.parseDouble(_mid),_ismultilines)) { 
_maxi = (float) Double.parseDouble(_mid);
 }else {
_mini = (float) Double.parseDouble(_mid);
 };
_mid = BA.NumberToString((_maxi+_mini)/2.0);
 }
;
// The fitting lower bound is within 2 of the midpoint, so stepping 2 below the midpoint lands on
// or under the last size known to fit.
_l.setTextSize((float) (Double.parseDouble(_mid)-2));
_l.Invalidate();
return "";
}
/**
 * Estimates a size from character counts instead of measuring. Multiline text is split on newlines
 * and sized from its longest line. A single line uses 60% of the width divided by its length, so
 * width 500 and 10 characters give 30. When the estimate would not fit the height, the label keeps
 * whatever text size it already had.
 */
public static String  _autosizetext2(BA ba,LabelWrapper _l,String _text) throws Exception{
List _lh = null;
List _linelengths = null;
int _temp = 0;
int _size = 0;
int _size2 = 0;
_l.setText(BA.ObjectToCharSequence(_text));
if (_l.getText().contains("\n")) { 
_lh = new List();
_lh.Initialize();
_lh.AddAll(Common.ArrayToList(Regex.Split("\n",_text)));
// line lengths, sorted descending
_linelengths = new List();
_linelengths.Initialize();
{
final int step7 = 1;
final int limit7 = (int) ((_lh.getSize()-1));
_temp = (int) (0) ;
for (;_temp <= limit7 ;_temp = _temp + step7 ) {
_linelengths.Add((Object)(BA.ObjectToString(_lh.Get(_temp)).length()));
 }
};
_linelengths.Sort(Common.False);
// Width less 30dip, divided by the longest line's length. For example, width 600 with a 60px
// margin and a longest line of 10 characters gives 54.
_size = (int) ((_l.getWidth()-Common.DipToCurrent((int) (30)))/BA.ObjectToNumber(_linelengths.Get((int) (0))));
// Total height is taken as line count times size, so 4 lines at 54 need 216 and a label 200 high
// keeps its current size.
if ((_linelengths.getSize()*_size)>_l.getHeight()) { 
_size2 = (int) (((double)(_l.getHeight())/(double)_linelengths.getSize())*0.5);
 }else {
_l.setTextSize(_size);
 };
 }else {
_size = (int) ((_l.getWidth()-_l.getWidth()*0.4)/(double)_text.length());
if (_size>_l.getHeight()) { 
_size2 = (int) (_l.getHeight()*0.5);
 }else {
_l.setTextSize(_size);
 };
 };
return "";
}
/**
 * Uses the same estimate as _autosizetext2, except that a single line may use the full width, so
 * width 500 and 10 characters give 50 instead of 30.
 */
public static String  _autosizetext3(BA ba,LabelWrapper _l,String _text) throws Exception{
List _lh = null;
List _linelengths = null;
int _temp = 0;
int _size = 0;
int _size2 = 0;
_l.setText(BA.ObjectToCharSequence(_text));
if (_l.getText().contains("\n")) { 
_lh = new List();
_lh.Initialize();
_lh.AddAll(Common.ArrayToList(Regex.Split("\n",_text)));
// line lengths, sorted descending
_linelengths = new List();
_linelengths.Initialize();
{
final int step7 = 1;
final int limit7 = (int) ((_lh.getSize()-1));
_temp = (int) (0) ;
for (;_temp <= limit7 ;_temp = _temp + step7 ) {
_linelengths.Add((Object)(BA.ObjectToString(_lh.Get(_temp)).length()));
 }
};
_linelengths.Sort(Common.False);
// The multiline branch matches _autosizetext2: width less 30dip, divided by the longest line's
// length.
_size = (int) ((_l.getWidth()-Common.DipToCurrent((int) (30)))/BA.ObjectToNumber(_linelengths.Get((int) (0))));
if ((_linelengths.getSize()*_size)>_l.getHeight()) { 
_size2 = (int) (((double)(_l.getHeight())/(double)_linelengths.getSize())*0.5);
 }else {
_l.setTextSize(_size);
 };
 }else {
_size = (int) (_l.getWidth()/(double)_text.length());
if (_size>_l.getHeight()) { 
_size2 = (int) (_l.getHeight()*0.5);
 }else {
_l.setTextSize(_size);
 };
 };
return "";
}
/**
 * Runs the same two-phase search as _autosizetext for buttons but grows the upper bound in steps
 * of 30. For example, if 32 fits and 62 overflows, bisection runs between 32 and 62.
 */
public static String  _autosizetextbutton(BA ba,ButtonWrapper _l,String _text) throws Exception{
float _mini = 0f;
float _maxi = 0f;
String _mid = "";
boolean _ismultilines = false;
_mini = (float) (1);
_l.setText(BA.ObjectToCharSequence(_text));
_ismultilines = _l.getText().contains("\n");
_maxi = (float) (2);
// grow the upper bound while the text still fits
while (Common.Not(_checksizebutton(ba,_l,_maxi,_ismultilines))) {
_mini = _maxi;
_maxi = (float) (_maxi+30.0);
 }
;
_mid = BA.NumberToString((_maxi+_mini)/2.0);
// binary search between the bounds
while (!(Double.parseDouble(_mid)-_mini<=2 && _maxi-Double.parseDouble(_mid)<=2)) {
if (_checksizebutton(ba,_l,(float) Double.parseDouble(_mid),_ismultilines)) { 
_maxi = (float) Double.parseDouble(_mid);
 }else {
_mini = (float) Double.parseDouble(_mid);
 };
_mid = BA.NumberToString((_maxi+_mini)/2.0);
 }
;
_l.setTextSize((float) (Double.parseDouble(_mid)-2));
_l.Invalidate();
return "";
}
/**
 * Caps after the search, so the result is the smaller of the fitted size and _maxi; a fitted 48
 * with a cap of 40 gives 40.
 */
public static String  _autosizetextbuttonwithmax(BA ba,ButtonWrapper _l,String _text,int _maxi) throws Exception{
_autosizetextbutton(ba,_l,_text);
if (_l.getTextSize()>_maxi) { 
_l.setTextSize(_maxi);
 };
return "";
}
/**
 * Hands sizing to TextViewCompat, which is looked up by class name at runtime through JavaObject,
 * so the androidx core library must be on the classpath.
 */
public static String  _autosizetextcompatible(BA ba,ConcreteViewWrapper _l) throws Exception{
JavaObject _textview_compat = null;
_textview_compat = new JavaObject();
_textview_compat.InitializeStatic("androidx.core.widget.TextViewCompat");
// 1 = uniform auto-size
_textview_compat.RunMethod("setAutoSizeTextTypeWithDefaults",new Object[]{_l.getObject(),1});
return "";
}
public static String  _autosizetextwithmax(BA ba,LabelWrapper _l,String _text,int _maxi) throws Exception{
// Measured search first, then the cap, so the cap always has the last word.
_autosizetext(ba,_l,_text);
if (_l.getTextSize()>_maxi) { 
_l.setTextSize(_maxi);
 };
return "";
}
public static String  _autosizetextwithmax2(BA ba,LabelWrapper _l,String _text,int _maxi) throws Exception{
// The width estimate may leave the old size in place, and the cap applies to that size as well.
_autosizetext3(ba,_l,_text);
if (_l.getTextSize()>_maxi) { 
_l.setTextSize(_maxi);
 };
return "";
}
// returns true when the text is taller than the label at the given size
public static boolean  _checksize(BA ba,LabelWrapper _l,float _mysize,boolean _ismultilines) throws Exception{
StringUtils _su = null;
boolean _result = Common.True;
// Setting the trial size on the label is a side effect that callers rely on for the measurement.
_l.setTextSize(_mysize);
_su = new StringUtils();
if (_ismultilines) { 
try {
_result = _su.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_l.getText()))>_l.getHeight();
 } 
       catch (Exception e12) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e12);
// A measuring failure counts as overflow, which ends the growth phase and pushes the bisection
// toward smaller sizes.
_result = Common.True;
 };
 }else {
// Not(height <= label height) is the same test as the multiline branch, so both kinds of text are
// judged alike.
_result = Common.Not(_su.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_l.getText()))<=_l.getHeight());
 };
return _result;
}
/**
 * Button counterpart of _checksize: it sets the trial size and reports true when the measured
 * height exceeds the button's height. Unlike _checksize, it lets a measuring exception propagate
 * to the caller.
 */
public static boolean  _checksizebutton(BA ba,ButtonWrapper _l,float _mysize,boolean _ismultilines) throws Exception{
StringUtils _su = null;
_l.setTextSize(_mysize);
_su = new StringUtils();
if (_ismultilines) { 
return _su.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_l.getText()))>_l.getHeight();
 }else {
return _su.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_l.getText()))>_l.getHeight();
 }
}
/**
 * Walks every view under the panel at any depth and refits each TextView, including Buttons
 * because Button extends TextView. Each view's current size is its cap, so text can shrink but
 * never grow.
 */
public static String  _fitalltext(BA ba,PanelWrapper _panel) throws Exception{
ConcreteViewWrapper _v = null;
LabelWrapper _l = null;
BA.IterableList group5;
int index5;
int groupLen5;
_v = new ConcreteViewWrapper();
group5 = _panel.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_v.setObject((View)(group5.Get(index5)));
index5++;
// An exception on one view is recorded as the last exception and the walk continues with the next
// view.
try {
if (_v.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_v.getObject()));
// A tag equal to the Integer 2 selects the width estimate and any other tag selects the measured
// search; a String tag "2" does not match.
if ((_l.getTag()).equals(2)) { 
_autosizetextwithmax2(ba,_l,_l.getText(),(int) (_l.getTextSize()));
 }else {
_autosizetextwithmax(ba,_l,_l.getText(),(int) (_l.getTextSize()));
 };
}
 } 
       catch (Exception e24) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e24);
 };
 }
;
return "";
}
/**
 * Views whose tag is the string XUI are left untouched, and every other TextView is refit by
 * measured search.
 */
public static String  _fitalltextonlyforoverflows(BA ba,PanelWrapper _panel) throws Exception{
ConcreteViewWrapper _v = null;
LabelWrapper _l = null;
int _original = 0;
BA.IterableList group5;
int index5;
int groupLen5;
_v = new ConcreteViewWrapper();
group5 = _panel.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_v.setObject((View)(group5.Get(index5)));
index5++;
try {
if (_v.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_v.getObject()));
if (Common.Not((_l.getTag()).equals((Object)("XUI")))) { 
// The original size is saved before the search because _autosizetext overwrites the size during
// its trials.
_original = (int) (_l.getTextSize());
_autosizetext(ba,_l,_l.getText());
// only shrink, never grow beyond the original size
if (_l.getTextSize()>_original) { 
_l.setTextSize(_original);
 };
 };
};
 } 
       catch (Exception e15) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e15);
 };
 }
;
return "";
}
/**
 * Applies the width estimate to every TextView, whatever its tag, capped at each view's current
 * size.
 */
public static String  _fitalltextsingleline(BA ba,PanelWrapper _panel) throws Exception{
ConcreteViewWrapper _v = null;
LabelWrapper _l = null;
BA.IterableList group5;
int index5;
int groupLen5;
_v = new ConcreteViewWrapper();
group5 = _panel.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_v.setObject((View)(group5.Get(index5)));
index5++;
try {
if (_v.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_v.getObject()));
_autosizetextwithmax2(ba,_l,_l.getText(),(int) (_l.getTextSize()));
};
 } 
       catch (Exception e11) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e11);
 };
 }
;
return "";
}
/**
 * Works like _fitalltext but uses one caller-supplied cap for every view instead of each view's
 * own size, so views can grow up to _maxi.
 */
public static String  _fitallwithmax(BA ba,PanelWrapper _panel,int _maxi) throws Exception{
ConcreteViewWrapper _v = null;
LabelWrapper _l = null;
BA.IterableList group5;
int index5;
int groupLen5;
_v = new ConcreteViewWrapper();
group5 = _panel.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_v.setObject((View)(group5.Get(index5)));
index5++;
try {
if (_v.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_v.getObject()));
if ((_l.getTag()).equals(2)) { 
_autosizetextwithmax2(ba,_l,_l.getText(),_maxi);
 }else {
_autosizetextwithmax(ba,_l,_l.getText(),_maxi);
 };
}
 } 
       catch (Exception e24) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e24);
 };
 }
;
return "";
}
/**
 * Applies the width estimate to every TextView, ignoring tags, capped at _maxi.
 */
public static String  _fitallwithmax2(BA ba,PanelWrapper _panel,int _maxi) throws Exception{
ConcreteViewWrapper _v = null;
LabelWrapper _l = null;
BA.IterableList group5;
int index5;
int groupLen5;
_v = new ConcreteViewWrapper();
group5 = _panel.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_v.setObject((View)(group5.Get(index5)));
index5++;
try {
if (_v.getObjectOrNull() instanceof TextView) { 
_l = new LabelWrapper();
_l.setObject((TextView)(_v.getObject()));
_autosizetextwithmax2(ba,_l,_l.getText(),_maxi);
};
 } 
       catch (Exception e18) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e18);
 };
 }
;
return "";
}
/**
 * Measures each initialized item and then sets all of them to the smallest result. No try block
 * surrounds the TextView cast, so an item that isn't a TextView throws out of the method before
 * normalizing.
 */
public static String  _fittextlistandnormalize(BA ba,List _l) throws Exception{
B4XViewWrapper _v = null;
int _i = 0;
_v = new B4XViewWrapper();
{
final int step3 = 1;
final int limit3 = _l.getSize() - 1;
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v.setObject(_l.Get(_i));
if (_v.IsInitialized()) { 
_autosizetext(ba,(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v.getObject()))),_v.getText());
 };
 }
};
_normalizetext(ba,_l);
return "";
}
// sets every initialized view in the list to the smallest text size among them
public static String  _normalizetext(BA ba,List _l) throws Exception{
int _smallest = 0;
int _i = 0;
B4XViewWrapper _v = null;
// The list must hold at least one entry because item 0 is read before the loop. A start of 0 means
// no size yet, and the ==0 test lets the first initialized view set it; for items uninitialized,
// 18 and 14, the smallest goes to 18 and then to 14.
_smallest = 0;
_v = new B4XViewWrapper();
_v.setObject(_l.Get((int) (0)));
if (_v.IsInitialized()) { 
// Sizes are truncated to whole numbers, so 14.7 becomes 14 before it is applied to every item.
_smallest = (int) (_v.getTextSize());
 };
{
final int step6 = 1;
final int limit6 = _l.getSize() - 1;
_i = (int) (1) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_v.setObject(_l.Get(_i));
if (_v.IsInitialized()) { 
if (_v.getTextSize()<_smallest || _smallest==0) { 
_smallest = (int) (_v.getTextSize());
 };
 };
 }
};
{
final int step11 = 1;
final int limit11 = _l.getSize() - 1;
_i = 0 ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_v.setObject(_l.Get(_i));
if (_v.IsInitialized()) { 
// If no item was initialized, nothing is set here, so a leftover 0 is never applied.
_v.setTextSize(_smallest);
 };
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
