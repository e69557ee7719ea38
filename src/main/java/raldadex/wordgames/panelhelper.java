/*
 * Applies color themes to Android panel trees by reading each view's Tag, and also provides color
 * arithmetic, layout mirroring, tag lookup and text-shadow helpers. A theme is an _appearancetheme
 * holding three _basethemecolors sets: base, form and button bar. It must be allocated through
 * _initall before being filled, and _applydefaultdarktheme and _applydefaultlighttheme do that and
 * then fill it. _applypropertiestopanel walks the panel and hands each view to _processview, which
 * picks a color set from the tag "Form", the tag "ButtonBar" or the parent's tag.
 * _applypanelchildviewproperties then styles a single view according to its own Tag. Every method
 * is static, takes the BA context first and, apart from the getters, returns an empty string.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;

public class panelhelper {
	/**
	 * Single static instance; all work is done by the static methods below, each receiving the BA
	 * context explicitly.
	 */
	private static panelhelper mostCurrent = new panelhelper();
	/**
	 * Always throws, because this module is used only through its static methods and has no
	 * instance object to hand out.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Assigned a fresh Object in _process_globals.
	 */
	public static Object _parentmodule = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * One drawable spec: fill color, border color, border width and corner radius.
	 * _applybackground hands these values to _setborderdrawable.
	 */
	public static class _backgroundproperties{
        public boolean IsInitialized;
        public int BackgroundColor;
        public int BorderColor;
        public int BorderWidth;
        public int CornerRadius;
        /**
         * Zeroes every value. A zero color int has alpha 0, so an initialized but unfilled spec
         * draws a fully transparent fill and border.
         */
        public void Initialize() {
            IsInitialized = true;
            BackgroundColor = 0;
            BorderColor = 0;
            BorderWidth = 0;
            CornerRadius = 0;
        }
        /**
         * Field dump through BA.TypeToString. The sibling structs below use the same pattern.
         */
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Text colors for one theme region, read by _applypanelchildviewproperties. TextColor is for views
 * whose tag lacks "Button", TitleTextColor and TitleTextBackgroundColor are for "Title" tags, and
 * EmphasisTextColor is for "Emphasis" tags.
 */
public static class _textthemecolors{
        public boolean IsInitialized;
        public int TextColor;
        public int TitleTextBackgroundColor;
        public int TitleTextColor;
        public int EmphasisTextColor;
        public void Initialize() {
            IsInitialized = true;
            TextColor = 0;
            TitleTextBackgroundColor = 0;
            TitleTextColor = 0;
            EmphasisTextColor = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Button style: a text color plus a nested background spec that holds the fill, border, width and
 * radius.
 */
public static class _buttonproperties{
        public boolean IsInitialized;
        public int TextColor;
        public _backgroundproperties ButtonBackgroundProperties;
        /**
         * Allocates a new nested background spec but does not initialize it, so its IsInitialized
         * stays false until _initbasecolors calls its Initialize.
         */
        public void Initialize() {
            IsInitialized = true;
            TextColor = 0;
            ButtonBackgroundProperties = new _backgroundproperties();
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Colors for views tagged "EditText", also used for b4xcombobox borders, text and dropdowns.
 */
public static class _edittextproperties{
        public boolean IsInitialized;
        public int TextColor;
        public int TextHintColor;
        public int BackgroundColor;
        public void Initialize() {
            IsInitialized = true;
            TextColor = 0;
            TextHintColor = 0;
            BackgroundColor = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Complete color set for one region of the screen: the panel background, four button styles, text
 * colors, the divider color and edit-text colors.
 */
public static class _basethemecolors{
        public boolean IsInitialized;
        public _backgroundproperties PanelBackgroundProperties;
        public _buttonproperties DefaultButtonProperties;
        public _buttonproperties ConfirmButtonProperties;
        public _buttonproperties CancelButtonProperties;
        public _buttonproperties ClearButtonProperties;
        public _textthemecolors TextProperties;
        public int DividerPanelColor;
        public _edittextproperties EditTextColors;
        /**
         * Replaces every nested object with a fresh, uninitialized one, so calling it on a filled
         * set discards all earlier values.
         */
        public void Initialize() {
            IsInitialized = true;
            PanelBackgroundProperties = new _backgroundproperties();
            DefaultButtonProperties = new _buttonproperties();
            ConfirmButtonProperties = new _buttonproperties();
            CancelButtonProperties = new _buttonproperties();
            ClearButtonProperties = new _buttonproperties();
            TextProperties = new _textthemecolors();
            DividerPanelColor = 0;
            EditTextColors = new _edittextproperties();
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Three color sets. _processview uses FormPanelColors for views tagged "Form" and ButtonBarColors
 * for "ButtonBar". BasePanelColors covers the root panel and any other view whose parent is not
 * tagged "Form".
 */
public static class _appearancetheme{
        public boolean IsInitialized;
        public _basethemecolors BasePanelColors;
        public _basethemecolors FormPanelColors;
        public _basethemecolors ButtonBarColors;
        public void Initialize() {
            IsInitialized = true;
            BasePanelColors = new _basethemecolors();
            FormPanelColors = new _basethemecolors();
            ButtonBarColors = new _basethemecolors();
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public b4a.example.dateutils _dateutils = null;
public raldadex.wordgames.main _main = null;
public raldadex.wordgames.changelog _changelog = null;
public raldadex.wordgames.misc _misc = null;
public raldadex.wordgames.main2 _main2 = null;
public raldadex.wordgames.issues _issues = null;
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
 * Width and radius are widened to float here and truncated back to int in _setborderdrawable, so
 * whole-number values pass through unchanged.
 */
public static String  _applybackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _b,raldadex.wordgames.panelhelper._backgroundproperties _styles) throws Exception{
_setborderdrawable(_ba,_b,_styles.BackgroundColor,_styles.BorderColor,(float) (_styles.CornerRadius),(float) (_styles.BorderWidth));
return "";
}
/**
 * Paints the bar panel itself, then every descendant with the same colors passed in. From
 * _processview these are ButtonBarColors. When the bar is reached from inside a Form walk, they
 * are FormPanelColors instead.
 */
public static String  _applybuttonbarcolors(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _corepanel,raldadex.wordgames.panelhelper._basethemecolors _themecolors) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group10;
int index10;
int groupLen10;
anywheresoftware.b4a.keywords.Common.LogImpl("820578305","ApplyButtonBarColors",0);
// The panel's underlying view is rewrapped as a B4XView, because SetColorAndBorder is called on
// that wrapper type.
_b = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_corepanel.getObject())));
_applybackground(_ba,_b,_themecolors.PanelBackgroundProperties);
// One wrapper is repointed with setObject for each descendant, so the callee sees a different view
// on each call and must not keep the wrapper.
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
group10 = _corepanel.GetAllViewsRecursive();
index10 = 0;
groupLen10 = group10.getSize();
for (; index10 < groupLen10;index10++){
_v.setObject(group10.Get(index10));
_applypanelchildviewproperties(_ba,_v,_themecolors);
 }
;
return "";
}
/**
 * The background drawable comes from the nested spec, and the text color is then applied to the
 * same view.
 */
public static String  _applybuttonproperties(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _b,raldadex.wordgames.panelhelper._buttonproperties _styles) throws Exception{
_setborderdrawable(_ba,_b,_styles.ButtonBackgroundProperties.BackgroundColor,_styles.ButtonBackgroundProperties.BorderColor,(float) (_styles.ButtonBackgroundProperties.CornerRadius),(float) (_styles.ButtonBackgroundProperties.BorderWidth));
_b.setTextColor(_styles.TextColor);
return "";
}
/**
 * Builds a new theme on each call, fills all three color sets with dark values and only then
 * applies them, so no set is read before it is complete.
 */
public static String  _applydefaultdarktheme(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mcore,boolean _recursive) throws Exception{
raldadex.wordgames.panelhelper._appearancetheme _theme = null;
_theme = new raldadex.wordgames.panelhelper._appearancetheme();
_initall(_ba,_theme);
// Base panel: opaque dark gray fill with no border and square corners.
_theme.BasePanelColors.PanelBackgroundProperties.BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40));
_theme.BasePanelColors.PanelBackgroundProperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_theme.BasePanelColors.PanelBackgroundProperties.BorderWidth = (int) (0);
_theme.BasePanelColors.PanelBackgroundProperties.CornerRadius = (int) (0);
// The default button border is derived from its fill: RGB(70,70,70) lightened 40% gives 70+28=98
// per channel, so RGB(98,98,98). The text color is passed as a string and parsed back in
// _setbuttonproperties.
_setbuttonproperties(_ba,_theme.BasePanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (70),(int) (70),(int) (70)),_color_lighten(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (70),(int) (70),(int) (70)),(int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_setbuttonproperties(_ba,_theme.BasePanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (55),(int) (55)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_setbuttonproperties(_ba,_theme.BasePanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (55),(int) (55)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// Clear buttons get a transparent fill and border with zero width and radius, so only their text
// color is visible.
_setbuttonproperties(_ba,_theme.BasePanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_theme.BasePanelColors.TextProperties.TextColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (150),(int) (150));
_theme.BasePanelColors.TextProperties.TitleTextBackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69));
_theme.BasePanelColors.TextProperties.TitleTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_theme.BasePanelColors.TextProperties.EmphasisTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
// Divider: the base background RGB(40,40,40) lightened 20% becomes 40+8=48 per channel.
_theme.BasePanelColors.DividerPanelColor = _color_lighten(_ba,_theme.BasePanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setedittextproperties(_ba,_theme.BasePanelColors.EditTextColors,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black));
_theme.ButtonBarColors.PanelBackgroundProperties.BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69));
_theme.ButtonBarColors.PanelBackgroundProperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_theme.ButtonBarColors.PanelBackgroundProperties.BorderWidth = (int) (0);
_theme.ButtonBarColors.PanelBackgroundProperties.CornerRadius = (int) (0);
// Default bar button: the border is the same fill lightened 20% per channel, with a 1dip width and
// 20dip corners.
_setbuttonproperties(_ba,_theme.ButtonBarColors.DefaultButtonProperties,(int) (-15640180),_color_lighten(_ba,(int) (-15640180),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_setbuttonproperties(_ba,_theme.ButtonBarColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.ButtonBarColors.ConfirmButtonProperties,(int) (-16742641),_color_lighten(_ba,(int) (-16742641),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.ButtonBarColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_theme.ButtonBarColors.TextProperties.TextColor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_theme.ButtonBarColors.TextProperties.TitleTextBackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_theme.ButtonBarColors.TextProperties.TitleTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_theme.ButtonBarColors.TextProperties.EmphasisTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
// 69 lightened 20% is 69+13.8, truncated to 82, so the bar divider is RGB(82,82,82). The form
// divider set further down gets the same value.
_theme.ButtonBarColors.DividerPanelColor = _color_lighten(_ba,_theme.ButtonBarColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setedittextproperties(_ba,_theme.ButtonBarColors.EditTextColors,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black));
// Form panels are the only region drawn with rounded 10dip corners and a visible 1dip LightGray
// border.
_theme.FormPanelColors.PanelBackgroundProperties.BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69));
_theme.FormPanelColors.PanelBackgroundProperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_theme.FormPanelColors.PanelBackgroundProperties.BorderWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_theme.FormPanelColors.PanelBackgroundProperties.CornerRadius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_theme.FormPanelColors.DividerPanelColor = _color_lighten(_ba,_theme.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setbuttonproperties(_ba,_theme.FormPanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.FormPanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.FormPanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.FormPanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_theme.FormPanelColors.TextProperties.TextColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
_theme.FormPanelColors.TextProperties.TitleTextBackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_theme.FormPanelColors.TextProperties.TitleTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_theme.FormPanelColors.TextProperties.EmphasisTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
// The form edit-text background is DarkGray darkened by 30% per channel through _color_darken.
_setedittextproperties(_ba,_theme.FormPanelColors.EditTextColors,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (150),(int) (150))),BA.NumberToString(_color_darken(_ba,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (30))));
// Runs only after all three sets are filled. The labelsextra call follows the coloring on the same
// panel.
_applypropertiestopanel(_ba,_mcore,_theme,_recursive);
raldadex.wordgames.labelsextra._fitalltextonlyforoverflows(_ba,_mcore);
return "";
}
/**
 * Same structure as the dark theme with light values. _darktext, RGB(69,69,69), is shared as the
 * text color for most buttons and edit texts.
 */
public static String  _applydefaultlighttheme(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mcore,boolean _recursive) throws Exception{
raldadex.wordgames.panelhelper._appearancetheme _theme = null;
final int _darktext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69));
_theme = new raldadex.wordgames.panelhelper._appearancetheme();
_initall(_ba,_theme);
_theme.BasePanelColors.PanelBackgroundProperties.BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (180),(int) (180));
_theme.BasePanelColors.PanelBackgroundProperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_theme.BasePanelColors.PanelBackgroundProperties.BorderWidth = (int) (0);
_theme.BasePanelColors.PanelBackgroundProperties.CornerRadius = (int) (0);
// The default button border is darkened rather than lightened: 170 minus 40% of 170 (68) gives
// RGB(102,102,102).
_setbuttonproperties(_ba,_theme.BasePanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (170),(int) (170),(int) (170)),_color_darken(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (170),(int) (170),(int) (170)),(int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.BasePanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (155),(int) (155),(int) (155)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.BasePanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (155),(int) (155),(int) (155)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.BasePanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),BA.NumberToString(_darktext));
// 180 lightened 20% gives 180+36=216 per channel. The base title background on the next lines is
// computed the same way, so both equal RGB(216,216,216).
_theme.BasePanelColors.DividerPanelColor = _color_lighten(_ba,_theme.BasePanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_theme.BasePanelColors.TextProperties.TextColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (30),(int) (30));
_theme.BasePanelColors.TextProperties.TitleTextBackgroundColor = _color_lighten(_ba,_theme.BasePanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_theme.BasePanelColors.TextProperties.TitleTextColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_theme.BasePanelColors.TextProperties.EmphasisTextColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_setedittextproperties(_ba,_theme.BasePanelColors.EditTextColors,BA.NumberToString(_darktext),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// The bar background is given as a signed ARGB int literal. The buttons below derive their borders
// from their own fills.
_theme.ButtonBarColors.PanelBackgroundProperties.BackgroundColor = (int) (-15439710);
_theme.ButtonBarColors.PanelBackgroundProperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_theme.ButtonBarColors.PanelBackgroundProperties.BorderWidth = (int) (0);
_theme.ButtonBarColors.PanelBackgroundProperties.CornerRadius = (int) (0);
// In the light theme the default bar button's border is darkened 20% from its fill, while the
// confirm button's border is still lightened.
_setbuttonproperties(_ba,_theme.ButtonBarColors.DefaultButtonProperties,(int) (-15640180),_color_darken(_ba,(int) (-15640180),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.ButtonBarColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.ButtonBarColors.ConfirmButtonProperties,(int) (-16742641),_color_lighten(_ba,(int) (-16742641),(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_setbuttonproperties(_ba,_theme.ButtonBarColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_theme.ButtonBarColors.TextProperties.TextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_theme.ButtonBarColors.TextProperties.TitleTextBackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50));
// Bar titles use _darktext on an RGB(50,50,50) title background.
_theme.ButtonBarColors.TextProperties.TitleTextColor = _darktext;
_theme.ButtonBarColors.TextProperties.EmphasisTextColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_theme.ButtonBarColors.DividerPanelColor = _color_lighten(_ba,_theme.ButtonBarColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setedittextproperties(_ba,_theme.ButtonBarColors.EditTextColors,BA.NumberToString(_darktext),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// White form panel. Its divider below is white darkened 20%: 255-51=204 per channel, giving
// RGB(204,204,204).
_theme.FormPanelColors.PanelBackgroundProperties.BackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_theme.FormPanelColors.PanelBackgroundProperties.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_theme.FormPanelColors.PanelBackgroundProperties.BorderWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_theme.FormPanelColors.PanelBackgroundProperties.CornerRadius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_theme.FormPanelColors.DividerPanelColor = _color_darken(_ba,_theme.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setbuttonproperties(_ba,_theme.FormPanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.FormPanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.FormPanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),BA.NumberToString(_darktext));
_setbuttonproperties(_ba,_theme.FormPanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),BA.NumberToString(_darktext));
_theme.FormPanelColors.TextProperties.TextColor = _darktext;
_theme.FormPanelColors.TextProperties.TitleTextBackgroundColor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_theme.FormPanelColors.TextProperties.TitleTextColor = _darktext;
_theme.FormPanelColors.TextProperties.EmphasisTextColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_setedittextproperties(_ba,_theme.FormPanelColors.EditTextColors,BA.NumberToString(_darktext),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// Applied only after every set is filled, as in the dark theme.
_applypropertiestopanel(_ba,_mcore,_theme,_recursive);
raldadex.wordgames.labelsextra._fitalltextonlyforoverflows(_ba,_mcore);
return "";
}
/**
 * Paints the form panel with the given colors, then every descendant at any depth. Nested
 * descendants of a form are therefore themed with FormPanelColors here even if _processview later
 * visits them again.
 */
public static String  _applyformcolors(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _corepanel,raldadex.wordgames.panelhelper._basethemecolors _themecolors) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.keywords.Common.LogImpl("820512769","ApplyFormColors",0);
_b = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_corepanel.getObject())));
_applybackground(_ba,_b,_themecolors.PanelBackgroundProperties);
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
group1 = _corepanel.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v.setObject(group1.Get(index1));
_applypanelchildviewproperties(_ba,_v,_themecolors);
 }
;
return "";
}
/**
 * The shadow uses a 1dip radius and 1dip offsets in both directions. The label is rewrapped so
 * _settextshadow can target its view.
 */
public static String  _applylabelshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,int _shadowcolor) throws Exception{
_settextshadow(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.getObject()))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_shadowcolor);
return "";
}
/**
 * Styles one view according to its Tag. The object-typed tags, swiftbutton and b4xcombobox, are
 * checked before the tag is read as a string.
 */
public static String  _applypanelchildviewproperties(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,raldadex.wordgames.panelhelper._basethemecolors _themecolors) throws Exception{
raldadex.wordgames.swiftbutton _swift = null;
raldadex.wordgames.b4xcombobox _cmb = null;
String _tag = "";
anywheresoftware.b4a.objects.EditTextWrapper _etbox = null;
raldadex.wordgames.panelhelper._backgroundproperties _props = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// The Tag holds a swiftbutton instance rather than a string, so styling goes through that object's
// own colors and label.
if (_v.getTag() instanceof raldadex.wordgames.swiftbutton) { 
anywheresoftware.b4a.keywords.Common.LogImpl("820709379","Found a swift button",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_swift = (raldadex.wordgames.swiftbutton)(_v.getTag());
_chooseswiftbuttonpropertiesandapply(_ba,_swift,_themecolors);
 }else 
{ if (_v.getTag() instanceof raldadex.wordgames.b4xcombobox) { 
_cmb = (raldadex.wordgames.b4xcombobox)(_v.getTag());
// Comboboxes get a transparent fill with a 1dip border in the edit-text text color and 5dip
// corners. The same text color is used for the box and its dropdown.
_cmb._mbase.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_themecolors.EditTextColors.TextColor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_cmb._cmbbox.setTextColor(_themecolors.EditTextColors.TextColor);
_cmb._cmbbox.setDropdownBackgroundColor(_themecolors.EditTextColors.BackgroundColor);
_cmb._cmbbox.setDropdownTextColor(_themecolors.EditTextColors.TextColor);
 }else {
_tag = BA.ObjectToString(_v.getTag());
// A view tagged "SkipTheme" is left exactly as it is.
if (anywheresoftware.b4a.keywords.Common.Not(_tag.equals("SkipTheme"))) { 
if (_tag.equals("Emphasis")) { 
_v.setTextColor(_themecolors.TextProperties.EmphasisTextColor);
 }else if (_tag.equals("Title")) { 
_v.setTextColor(_themecolors.TextProperties.TitleTextColor);
_v.setColor(_themecolors.TextProperties.TitleTextBackgroundColor);
 }else if (_tag.equals("EditText")) { 
_etbox = new anywheresoftware.b4a.objects.EditTextWrapper();
_etbox.setObject((android.widget.EditText)(_v.getObject()));
_etbox.setHintColor(_themecolors.EditTextColors.TextHintColor);
_v.setTextColor(_themecolors.EditTextColors.TextColor);
_v.setColor(_themecolors.EditTextColors.BackgroundColor);
// The final background is this rounded drawable (theme fill, 1dip DarkGray border, 10dip corners),
// which replaces the flat color set just above.
_props = new raldadex.wordgames.panelhelper._backgroundproperties();
_props.Initialize();
_props.BackgroundColor = _themecolors.EditTextColors.BackgroundColor;
_props.BorderColor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_props.BorderWidth = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_props.CornerRadius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_applybackground(_ba,_v,_props);
 }else if (_tag.equals("Divider")) { 
_v.setColor(_themecolors.DividerPanelColor);
 }else if (_tag.indexOf("Button") == -1) { 
// Any other non-button view gets the plain text color; views without text are skipped.
try { 
_v.setTextColor(_themecolors.TextProperties.TextColor);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// The failure is logged and styling of this view ends, so the walk in the caller continues with
// the next view.
anywheresoftware.b4a.keywords.Common.LogImpl("820709427",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
 }else if (_tag.equals("DefaultButton")) { 
_applybuttonproperties(_ba,_v,_themecolors.DefaultButtonProperties);
 }else if (_tag.equals("ConfirmButton")) { 
_applybuttonproperties(_ba,_v,_themecolors.ConfirmButtonProperties);
 }else if (_tag.equals("CancelButton")) { 
_applybuttonproperties(_ba,_v,_themecolors.CancelButtonProperties);
 }else if (_tag.equals("ClearButton")) { 
_applybuttonproperties(_ba,_v,_themecolors.ClearButtonProperties);
 }else if (_tag.equals("ButtonBar")) { 
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
_applybuttonbarcolors(_ba,_p,_themecolors);
 };
 };
 }};
return "";
}
/**
 * Does nothing for an uninitialized panel. Otherwise the root always gets the base background
 * before any child is processed.
 */
public static String  _applypropertiestopanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,raldadex.wordgames.panelhelper._appearancetheme _theme,boolean _recursive) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;
if (_p.IsInitialized()) { 
_applybackground(_ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_p.getObject()))),_theme.BasePanelColors.PanelBackgroundProperties);
// Without recursion only the direct children are themed.
if (_recursive==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step6 = 1;
final int limit6 = (int) (_p.getSize()-1);
// Visits indexes 0 to size-1 of the direct children. For an empty panel the limit is -1 and the
// loop body never runs.
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_p.Get(_i))));
_processview(_ba,_v,_theme);
 }
};
 }else {
// Every descendant at any depth goes through _processview. Descendants of a Form or ButtonBar
// panel are first themed by that panel's walk and are then visited here themselves.
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
group6 = _p.GetAllViewsRecursive();
index6 = 0;
groupLen6 = group6.getSize();
for (; index6 < groupLen6;index6++){
_v.setObject(group6.Get(index6));
_processview(_ba,_v,_theme);
 }
;
 };
 };
return "";
}
/**
 * Only the two colors of the nested background spec reach the swiftbutton; its width and corner
 * radius are not passed. The text color goes to the button's inner label.
 */
public static String  _applyswiftbuttonproperties(anywheresoftware.b4a.BA _ba,raldadex.wordgames.swiftbutton _sp,raldadex.wordgames.panelhelper._buttonproperties _styles) throws Exception{
_sp._setcolors(_styles.ButtonBackgroundProperties.BackgroundColor,_styles.ButtonBackgroundProperties.BorderColor);
_sp._xlbl.setTextColor(_styles.TextColor);
return "";
}
/**
 * Picks an ad strip height in pixels from the screen height in pixels. For example, 300dip gives
 * 32dip and 500dip gives 50dip. Any height of 720dip or more skips the middle branch and meets the
 * >=600dip test, giving 90dip. Every height falls into one branch, so the initial 0 is never
 * returned.
 */
public static int  _calc_ad_height(anywheresoftware.b4a.BA _ba,int _truewidth,int _trueheight) throws Exception{
int _adheightspace = 0;
_adheightspace = (int) (0);
if (_trueheight<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400))) { 
_adheightspace = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else 
{ if (_trueheight>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)) && _trueheight<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (720))) { 
_adheightspace = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else 
{ if (_trueheight>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600))) { 
_adheightspace = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }}}
;
return _adheightspace;
}
/**
 * Matches the swiftbutton's own _tag, not the view Tag. A tag other than the four button names
 * leaves the button unchanged.
 */
public static String  _chooseswiftbuttonpropertiesandapply(anywheresoftware.b4a.BA _ba,raldadex.wordgames.swiftbutton _sp,raldadex.wordgames.panelhelper._basethemecolors _themecolors) throws Exception{
String _tag = "";
_tag = BA.ObjectToString(_sp._tag);
if (_tag.equals("DefaultButton")) { 
_applyswiftbuttonproperties(_ba,_sp,_themecolors.DefaultButtonProperties);
 }else if (_tag.equals("ConfirmButton")) { 
_applyswiftbuttonproperties(_ba,_sp,_themecolors.ConfirmButtonProperties);
 }else if (_tag.equals("CancelButton")) { 
_applyswiftbuttonproperties(_ba,_sp,_themecolors.CancelButtonProperties);
 }else if (_tag.equals("ClearButton")) { 
_applyswiftbuttonproperties(_ba,_sp,_themecolors.ClearButtonProperties);
 };
return "";
}
/**
 * Each RGB channel loses pct% of itself and is truncated. For example, 200 darkened 25% gives 150,
 * and 100% gives 0. The input alpha is read but not used, and the result is built with Colors.RGB,
 * which yields an opaque color.
 */
public static int  _color_darken(anywheresoftware.b4a.BA _ba,int _color,int _darkenpercent) throws Exception{
int[] _array_argb = null;
_array_argb = _getargb(_ba,_color);
return anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (_array_argb[(int) (1)]-((_darkenpercent)/(double)100)*_array_argb[(int) (1)]),(int) (_array_argb[(int) (2)]-((_darkenpercent)/(double)100)*_array_argb[(int) (2)]),(int) (_array_argb[(int) (3)]-((_darkenpercent)/(double)100)*_array_argb[(int) (3)]));
}
/**
 * Each channel gains pct% of itself and is truncated. For example, 70 lightened 40% gives 98.
 * Nothing here clamps the sum, so keep results at most 255: a 20% lighten keeps channels up to 212
 * in range (212×1.2=254.4).
 */
public static int  _color_lighten(anywheresoftware.b4a.BA _ba,int _color,int _lightpercent) throws Exception{
int[] _array_argb = null;
int _red = 0;
_array_argb = _getargb(_ba,_color);
_red = (int) (_array_argb[(int) (1)]+((_lightpercent)/(double)100)*_array_argb[(int) (1)]);
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_red,(int) (_array_argb[(int) (2)]+((_lightpercent)/(double)100)*_array_argb[(int) (2)]),(int) (_array_argb[(int) (3)]+((_lightpercent)/(double)100)*_array_argb[(int) (3)]));
}
/**
 * Mirrors every descendant horizontally inside its own parent. Optionally it right-aligns the text
 * and swaps one icon glyph for another.
 */
public static String  _fliplayout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,boolean _alignrighttext) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
group7 = _p.GetAllViewsRecursive();
index7 = 0;
groupLen7 = group7.getSize();
for (; index7 < groupLen7;index7++){
_v.setObject(group7.Get(index7));
try { _lb = new anywheresoftware.b4a.objects.LabelWrapper();
// Mirror each view horizontally inside its parent.
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals(anywheresoftware.b4a.keywords.Common.GetType(_lb))) { 
// The new left is the parent width minus the old right edge. With a parent 300 wide, left 20 and
// width 100, the new left is 300-20-100=180.
_v.setLeft((int) (_v.getParent().getWidth()-_v.getLeft()-_v.getWidth()));
// The text is aligned to the right and centered vertically, and only when requested.
if (_alignrighttext==anywheresoftware.b4a.keywords.Common.True) { 
_v.SetTextAlignment("CENTER","RIGHT");
 };
// Swap icon glyph 0xF104 for 0xF105.
if ((_v.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))))) { 
_v.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf105))));
 };
 }else {
_v.setLeft((int) (_v.getParent().getWidth()-_v.getLeft()-_v.getWidth()));
if (_alignrighttext==anywheresoftware.b4a.keywords.Common.True) { 
_v.SetTextAlignment("CENTER","RIGHT");
 };
if ((_v.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))))) { 
_v.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf105))));
 };
 };
 } 
       catch (Exception e27) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e27);
// A failure on one view is logged with its tag and type, and the loop moves on to the next view. A
// position already mirrored before the failure stays mirrored.
anywheresoftware.b4a.keywords.Common.LogImpl("821299216","v.tag = "+BA.ObjectToString(_v.getTag())+", "+anywheresoftware.b4a.keywords.Common.GetType(_v.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (255)));
anywheresoftware.b4a.keywords.Common.LogImpl("821299217","Trying to flip layout and encountered a problem: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }
;
return "";
}
/**
 * Searches direct children only, in index order, and returns a new B4XView wrapper for the first
 * child whose tag string equals the name. Returns null when no child matches.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _get_view_by_tag(anywheresoftware.b4a.BA _ba,String _tagname,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _b4xv = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_p.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_v.setObject((android.view.View)(_p.Get(_i)));
if ((BA.ObjectToString(_v.getTag())).equals(_tagname)) { 
_b4xv = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_v.getObject())));
return _b4xv;
 };
 }
};
return null;
}
/**
 * Example: 0xFF804020 gives [255,128,64,32]. The unsigned shift keeps alpha in 0..255 instead of
 * letting the sign bit make it negative.
 */
public static int[]  _getargb(anywheresoftware.b4a.BA _ba,int _c) throws Exception{
int[] _r = null;
// Splits the color into alpha, red, green and blue components.
_r = new int[(int) (4)];
_r[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0xff000000)),(int) (24));
_r[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0x00ff0000)),(int) (16));
_r[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0x0000ff00)),(int) (8));
_r[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0x000000ff));
return _r;
}
/**
 * Chooses a translucent overlay color that contrasts with the view's background. The result is
 * returned as a number string.
 */
public static String  _getautoclickcolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
int _argb = 0;
int _rc = 0;
_argb = _v.getColor();
// A color of 0 means a fully transparent background.
if (_argb==0) { 
// Transparent view: use the parent's background instead.
_argb = _v.getParent().getColor();
 };
// The comparison is on the signed int, and opaque colors are negative ints. Colors below the
// threshold get a light gray overlay (alpha 200, RGB 200). All others, including 0 when the parent
// is transparent too, get a dark gray overlay (alpha 200, RGB 30).
if (_argb<-8750470) { 
_rc = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (200),(int) (200),(int) (200));
 };
if (_argb>=-8750470) { 
_rc = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (30),(int) (30),(int) (30));
 };
return BA.NumberToString(_rc);
}
/**
 * Expects "#RRGGBB": the character at index 0 is skipped, and three two-digit hex pairs are
 * parsed. For example, "#1A2B3C" gives RGB(26,43,60). A string shorter than 7 characters throws in
 * substring. Alpha is never read, so the result is opaque.
 */
public static double  _getcolor(anywheresoftware.b4a.BA _ba,String _hexstring) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _cv = null;
int _r = 0;
int _g = 0;
int _b = 0;
_cv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_r = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hexstring.substring((int) (1),(int) (3)),(int) (16));
_g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hexstring.substring((int) (3),(int) (5)),(int) (16));
_b = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hexstring.substring((int) (5),(int) (7)),(int) (16));
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
}
/**
 * Computes the lowest bottom edge (top plus height) among the direct children only. Children at
 * (top 10, height 50) and (top 80, height 30) give "110", and an empty panel gives "0".
 */
public static String  _getmaxcontentbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
int _bottom = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i = 0;
_bottom = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_p.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_v.setObject((android.view.View)(_p.Get(_i)));
_bottom = (int) (((_v.getTop()+_v.getHeight())>_bottom) ? (_v.getTop()+_v.getHeight()) : (_bottom));
 }
};
return BA.NumberToString(_bottom);
}
/**
 * Maps every non-empty tag at any depth to its raw view. Map.Put replaces existing keys, so when
 * two views share a tag the one visited later is kept.
 */
public static anywheresoftware.b4a.objects.collections.Map  _gettagmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
String _key = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _p.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_v.setObject((android.view.View)(group2.Get(index2)));
_key = BA.ObjectToString(_v.getTag());
if (_key.equals("") == anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("819333126","Adding map item for key "+_key,anywheresoftware.b4a.keywords.Common.Colors.Green);
_m.Put((Object)(_key),_v.getObject());
 };
 }
;
return _m;
}
/**
 * Same walk as _gettagmap, without logging, but it fills a map_b4x initialized with the
 * process-level BA when one exists.
 */
public static raldadex.wordgames.map_b4x  _gettagmap_b4x(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
raldadex.wordgames.map_b4x _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
String _key = "";
_m = new raldadex.wordgames.map_b4x();
_m._initialize(_ba.processBA != null ? _ba.processBA : _ba);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _p.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_v.setObject((android.view.View)(group2.Get(index2)));
_key = BA.ObjectToString(_v.getTag());
if (_key.equals("") == anywheresoftware.b4a.keywords.Common.False) { 
_m._put(_key,(Object)(_v.getObject()));
 };
 }
;
return _m;
}
/**
 * _theme.Initialize allocates the three sets, and each set is then initialized again by
 * _initbasecolors. Skipping this leaves the nested button backgrounds uninitialized.
 */
public static String  _initall(anywheresoftware.b4a.BA _ba,raldadex.wordgames.panelhelper._appearancetheme _theme) throws Exception{
_theme.Initialize();
_initbasecolors(_ba,_theme.BasePanelColors);
_initbasecolors(_ba,_theme.ButtonBarColors);
_initbasecolors(_ba,_theme.FormPanelColors);
return "";
}
/**
 * Each button's Initialize must run before its ButtonBackgroundProperties.Initialize, because the
 * former allocates a new nested spec. Reversing the order would leave that fresh spec
 * uninitialized.
 */
public static String  _initbasecolors(anywheresoftware.b4a.BA _ba,raldadex.wordgames.panelhelper._basethemecolors _o) throws Exception{
_o.Initialize();
_o.PanelBackgroundProperties.Initialize();
_o.CancelButtonProperties.Initialize();
_o.CancelButtonProperties.ButtonBackgroundProperties.Initialize();
_o.ConfirmButtonProperties.Initialize();
_o.ConfirmButtonProperties.ButtonBackgroundProperties.Initialize();
_o.DefaultButtonProperties.Initialize();
_o.DefaultButtonProperties.ButtonBackgroundProperties.Initialize();
_o.ClearButtonProperties.Initialize();
_o.ClearButtonProperties.ButtonBackgroundProperties.Initialize();
_o.TextProperties.Initialize();
_o.EditTextColors.Initialize();
return "";
}
public static String  _initstandardbuttonpack(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
/**
 * Creates the module-level _parentmodule object.
 */
public static String  _process_globals() throws Exception{
_parentmodule = new Object();
return "";
}
/**
 * Chooses the color set for one view by tag. The parent's tag is read first because it decides
 * whether the base colors apply.
 */
public static String  _processview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,raldadex.wordgames.panelhelper._appearancetheme _theme) throws Exception{
String _parenttag = "";
String _tag = "";
_parenttag = BA.ObjectToString(_v.getParent().getTag());
_tag = "";
try { _tag = BA.ObjectToString(_v.getTag());
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
// A failed tag read is logged and treated as "SkipTheme", which matches neither "Form" nor
// "ButtonBar".
_tag = "SkipTheme";
anywheresoftware.b4a.keywords.Common.LogImpl("820447239",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
if ((_tag).equals("Form")) { 
_applyformcolors(_ba,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject()))),_theme.FormPanelColors);
 }else 
{ if ((_tag).equals("ButtonBar")) { 
_applypanelchildviewproperties(_ba,_v,_theme.ButtonBarColors);
 }else 
{ // Children of a form panel are already themed by ApplyFormColors.
// Only the immediate parent's tag is compared. A view nested deeper inside a Form panel has a
// different parent and is therefore themed here with base colors.
if (anywheresoftware.b4a.keywords.Common.Not(_parenttag.equals("Form"))) { 
_applypanelchildviewproperties(_ba,_v,_theme.BasePanelColors);
 }}}
;
return "";
}
/**
 * The float width and radius are truncated to int before the drawable is set.
 */
public static String  _setborderdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,int _backgroundcolor,int _bordercolor,float _cornerradius,float _borderwidth) throws Exception{
_v.SetColorAndBorder(_backgroundcolor,(int) (_borderwidth),_bordercolor,(int) (_cornerradius));
return "";
}
/**
 * The text color arrives as a number string and is parsed through a double. Every int is exactly
 * representable as a double, so the cast restores the original color int.
 */
public static String  _setbuttonproperties(anywheresoftware.b4a.BA _ba,raldadex.wordgames.panelhelper._buttonproperties _bp,int _backgroundcolor,int _bordercolor,int _borderwidth,int _cornerradius,String _textcolor) throws Exception{
_bp.ButtonBackgroundProperties.BackgroundColor = _backgroundcolor;
_bp.ButtonBackgroundProperties.BorderColor = _bordercolor;
_bp.ButtonBackgroundProperties.BorderWidth = _borderwidth;
_bp.ButtonBackgroundProperties.CornerRadius = _cornerradius;
_bp.TextColor = (int) (Double.parseDouble(_textcolor));
return "";
}
/**
 * All three colors make the same string-to-double-to-int round trip, which returns the original
 * int unchanged.
 */
public static String  _setedittextproperties(anywheresoftware.b4a.BA _ba,raldadex.wordgames.panelhelper._edittextproperties _bp,String _textcolor,String _hintcolor,String _backgroundcolor) throws Exception{
_bp.TextColor = (int) (Double.parseDouble(_textcolor));
_bp.TextHintColor = (int) (Double.parseDouble(_hintcolor));
_bp.BackgroundColor = (int) (Double.parseDouble(_backgroundcolor));
return "";
}
/**
 * Fills a background spec from plain int arguments, with no string conversion.
 */
public static String  _setpanelbackgroundproperties(anywheresoftware.b4a.BA _ba,raldadex.wordgames.panelhelper._backgroundproperties _bp,int _backgroundcolor,int _bordercolor,int _borderwidth,int _cornerradius) throws Exception{
_bp.BackgroundColor = _backgroundcolor;
_bp.BorderColor = _bordercolor;
_bp.BorderWidth = _borderwidth;
_bp.CornerRadius = _cornerradius;
return "";
}
/**
 * Fills the four text colors of a color set directly from ints.
 */
public static String  _setpaneltextproperties(anywheresoftware.b4a.BA _ba,raldadex.wordgames.panelhelper._textthemecolors _textproperties,int _textcolor,int _titletextbackgroundcolor,int _titletextcolor,int _emphasistextcolor) throws Exception{
_textproperties.TextColor = _textcolor;
_textproperties.TitleTextBackgroundColor = _titletextbackgroundcolor;
_textproperties.TitleTextColor = _titletextcolor;
_textproperties.EmphasisTextColor = _emphasistextcolor;
return "";
}
/**
 * Calls Android's TextView.setShadowLayer(radius, dx, dy, color) through reflection, so the target
 * view must be a TextView or a subclass.
 */
public static String  _settextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _tv1,float _r,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_tv1.getObject());
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_r),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Shadows every descendant TextView, which in Android includes Buttons and EditTexts, except those
 * tagged "SkipTheme".
 */
public static String  _views_applytextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _shadowcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lvl = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _p.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_v.setObject((android.view.View)(group2.Get(index2)));
try { if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lvl = new anywheresoftware.b4a.objects.LabelWrapper();
_lvl.setObject((android.widget.TextView)(_v.getObject()));
// A view with no tag makes getTag() return null, so calling equals throws. The inner catch records
// the error, and that view gets no shadow.
try { if (_lvl.getTag().equals((Object)("SkipTheme")) == anywheresoftware.b4a.keywords.Common.False) { 
_settextshadow(_ba,_v,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_shadowcolor);
 };
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
 };
 };
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
 };
 }
;
return "";
}
/**
 * Shadows only descendant TextViews whose current text color equals the given int exactly. For
 * example, passing Colors.White affects only pure opaque white text.
 */
public static String  _views_applytextshadowhaving(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _colortosearchfor,int _shadowcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lvl = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _p.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_v.setObject((android.view.View)(group2.Get(index2)));
try { if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lvl = new anywheresoftware.b4a.objects.LabelWrapper();
_lvl.setObject((android.widget.TextView)(_v.getObject()));
if (_lvl.getTextColor()==_colortosearchfor) { 
_settextshadow(_ba,_v,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_shadowcolor);
 };
 };
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
 };
 }
;
return "";
}
}
