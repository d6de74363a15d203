/*
 * Themes and lays out Android view trees. It builds a theme of background, button, text and
 * edit-field colors, walks a panel's views and styles each one by its tag, and adds helpers for
 * colors, text shadows, centering, mirroring and tag lookups. A theme is created by _initall,
 * filled by the _set...properties setters and applied by _applypropertiestopanel. That method
 * hands each view to _processview, which sends panels tagged "Form" or "ButtonBar" to their own
 * color sets and every other view to _applypanelchildviewproperties with the base set. Color math
 * goes through _getargb, which splits an ARGB int into channels for _color_darken, _color_lighten
 * and _iscolordark. The module's own methods are static; their shared state is the mostCurrent
 * instance, whose _listhelper reference _color_lighten uses, and _parentmodule.
 */
package raldadex.nightowl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class panelhelper {
	/**
	 * Single instance through which the static methods reach module references held in instance
	 * fields; _color_lighten calls _getmaxnum on its _listhelper.
	 */
	private static panelhelper mostCurrent = new panelhelper();
	/**
	 * Fill color, border color, border width and corner radius for one surface. The themes fill
	 * widths and radii through DipToCurrent, so they are pixel values by the time
	 * _setborderdrawable passes them to SetColorAndBorder.
	 */
	public static class _backgroundproperties{
		public boolean IsInitialized;
		public int BackgroundColor;
		public int BorderColor;
		public int BorderWidth;
		public int CornerRadius;
		/**
		 * Marks the record initialized and zeroes every value; a color of 0 has alpha 0 and is
		 * fully transparent, so an initialized but unfilled record draws nothing visible.
		 */
		public void Initialize() {
			IsInitialized = true;
			BackgroundColor = 0;
			BorderColor = 0;
			BorderWidth = 0;
			CornerRadius = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Text color plus a background record for one kind of button; read by _applybuttonproperties
	 * for plain views and by _applyswiftbuttonproperties for swiftbutton instances.
	 */
	public static class _buttonproperties{
		public boolean IsInitialized;
		public int TextColor;
		public _backgroundproperties ButtonBackgroundProperties;
		/**
		 * Creates the nested background record but does not call its Initialize, so its
		 * IsInitialized stays false until _initbasecolors initializes it explicitly.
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
	 * Colors for editable fields: text, the hint shown while the field is unfocused, and fill.
	 * Plain EditText views and both float text field types use all three; combo boxes use only the
	 * fill.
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
	 * Colors for ordinary text, for views tagged "Title" (text and fill) and for views tagged
	 * "Emphasis".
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
	 * Complete color set for one region of the screen; a theme holds three of them, and
	 * _applypanelchildviewproperties picks the entry inside the set that matches each view's tag.
	 */
	public static class _basethemecolors{
		public boolean IsInitialized;
		public _backgroundproperties PanelBackgroundProperties;
		public _buttonproperties DefaultButtonProperties;
		public _buttonproperties ConfirmButtonProperties;
		public _buttonproperties CancelButtonProperties;
		public _buttonproperties ClearButtonProperties;
		public _buttonproperties WebButtonProperties;
		public _textthemecolors TextProperties;
		public int DividerPanelColor;
		public _edittextproperties EditTextColors;
		/**
		 * Replaces every nested record with a new, uninitialized instance, so anything set before
		 * this call is lost; _initbasecolors therefore calls it first and initializes the nested
		 * records afterwards.
		 */
		public void Initialize() {
			IsInitialized = true;
			PanelBackgroundProperties = new _backgroundproperties();
			DefaultButtonProperties = new _buttonproperties();
			ConfirmButtonProperties = new _buttonproperties();
			CancelButtonProperties = new _buttonproperties();
			ClearButtonProperties = new _buttonproperties();
			WebButtonProperties = new _buttonproperties();
			TextProperties = new _textthemecolors();
			DividerPanelColor = 0;
			EditTextColors = new _edittextproperties();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Whole theme: FormPanelColors for panels tagged "Form" and their descendants, ButtonBarColors
	 * for panels tagged "ButtonBar", and BasePanelColors for the themed panel itself and views
	 * covered by neither.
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
	static public Object _parentmodule = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public changelog _changelog = null;
	public reminder _reminder = null;
	public starter _starter = null;
	public store_update_history _store_update_history = null;
	public stringhelper _stringhelper = null;
	public task_sleeplog _task_sleeplog = null;
	public main2 _main2 = null;
	public issues _issues = null;
	public admin _admin = null;
	public globalvars _globalvars = null;
	public labelsextra _labelsextra = null;
	public listhelper _listhelper = null;
	public statemanager _statemanager = null;
	public task_getuptime _task_getuptime = null;
	public task_reading _task_reading = null;
	public task_reminder _task_reminder = null;
	public task_video _task_video = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;
/**
 * Always throws: the module is reached through its static methods and has no wrapper object to
 * return.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Wraps each view in a rippleoverlay and returns the overlays in the same order as _views.
 * _eventnames and _extras are read with the same index as _views, so each must hold at least as
 * many entries. An empty _views list makes the loop bound -1, so an empty list comes back. Every
 * overlay is attached to the activity's root view group, and _value1 and _value2 are passed
 * through unchanged.
 */
public static List  _addrippleoverlaytolist(BA _ba,List _views,List _eventnames,List _extras,Object _callback,ActivityWrapper _activity,int _clickcolor,int _value1,int _value2) throws Exception{
List _result = null;
B4XViewWrapper _v = null;
rippleoverlay _overlay = null;
int _color = 0;
_result = new List();
_result.Initialize();
// Inclusive upper bound: with 3 views the loop runs for indices 0, 1 and 2.
final int _limit = _views.getSize() - 1;
for (int _i = 0; _i <= _limit; _i++) {
Common.LogImpl("511993092","applying ripple overlay to list item "+BA.NumberToString(_i),0);
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_i));
_overlay = new rippleoverlay();
// a click color of 0 means: pick one that fits the view's background
_color = _clickcolor == 0 ? (int) Double.parseDouble(_getautoclickcolor(_ba,_v)) : _clickcolor;
// Half the view's width is passed as the argument after the color, truncated to an int: a view 301
// pixels wide gives 150. The event name and extra come from the parallel lists at index _i.
_overlay._initialize(_ba,_callback,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _activity.getObject()),_v,BA.ObjectToString(_eventnames.Get(_i)),_color,(int) (_v.getWidth()/(double)2),false,0,true,false,true,_value1,_value2,BA.ObjectToString(_extras.Get(_i)));
_result.Add(_overlay);
}
return _result;
}
/**
 * Only the fill color comes from _props, drawn on the base view with no border and a 5dip corner
 * radius. The inner combo box always gets black text on white with a light gray dropdown, whatever
 * the theme.
 */
public static String  _applyb4xcomboboxproperties(BA _ba,b4xcombobox _combo,_edittextproperties _props) throws Exception{
_combo._mbase.SetColorAndBorder(_props.BackgroundColor,0,0,Common.DipToCurrent(5));
_combo._cmbbox.setTextColor(Common.Colors.Black);
_combo._cmbbox.setColor(Common.Colors.White);
_combo._cmbbox.setDropdownBackgroundColor(Common.Colors.LightGray);
_combo._cmbbox.setDropdownTextColor(Common.Colors.Black);
return "";
}
/**
 * Applies fill, text color and the unfocused hint color to a b4xfloattextfield2. The hint color is
 * written into the field before _update is called, so _update runs with the new value already in
 * place.
 */
public static String  _applyb4xfloattextfield2properties(BA _ba,b4xfloattextfield2 _field,_edittextproperties _props) throws Exception{
_field._gettextfield().SetColorAndBorder(_props.BackgroundColor,0,0,Common.DipToCurrent(5));
_field._gettextfield().setTextColor(_props.TextColor);
_field._nonfocusedhintcolor = _props.TextHintColor;
_field._update();
return "";
}
/**
 * Same steps for the b4xfloattextfield type: fill with a 5dip radius and no border, text color,
 * unfocused hint color, then _update.
 */
public static String  _applyb4xfloattextfieldproperties(BA _ba,b4xfloattextfield _field,_edittextproperties _props) throws Exception{
_field._gettextfield().SetColorAndBorder(_props.BackgroundColor,0,0,Common.DipToCurrent(5));
_field._gettextfield().setTextColor(_props.TextColor);
_field._nonfocusedhintcolor = _props.TextHintColor;
_field._update();
return "";
}
/**
 * Unpacks a background record into _setborderdrawable; a record with BorderWidth 0 gives a
 * borderless fill with the record's corner radius.
 */
public static String  _applybackground(BA _ba,B4XViewWrapper _view,_backgroundproperties _props) throws Exception{
_setborderdrawable(_ba,_view,_props.BackgroundColor,_props.BorderColor,_props.CornerRadius,_props.BorderWidth);
return "";
}
/**
 * Paints the bar panel itself with the set's panel background. It then passes every descendant, at
 * any depth, to _applypanelchildviewproperties with the same color set.
 */
public static String  _applybuttonbarcolors(BA _ba,PanelWrapper _pnl,_basethemecolors _colors) throws Exception{
Common.LogImpl("511403265","ApplyButtonBarColors",0);
_applybackground(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),_colors.PanelBackgroundProperties);
final BA.IterableList _views = _pnl.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
_applypanelchildviewproperties(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_i)),_colors);
}
return "";
}
/**
 * Used for plain views whose tag names a button kind: draws the fill, border and rounded corners,
 * then sets the text color, so the view must support a text color.
 */
public static String  _applybuttonproperties(BA _ba,B4XViewWrapper _view,_buttonproperties _props) throws Exception{
_setborderdrawable(_ba,_view,_props.ButtonBackgroundProperties.BackgroundColor,_props.ButtonBackgroundProperties.BorderColor,_props.ButtonBackgroundProperties.CornerRadius,_props.ButtonBackgroundProperties.BorderWidth);
_view.setTextColor(_props.TextColor);
return "";
}
/**
 * Builds the dark theme and applies it to _formpanel. _initall must run first, because every
 * setter writes into nested records that exist only after initialization. Colors are set region by
 * region (base panel, button bar, form panel), with dimensions passed through DipToCurrent so
 * borders and radii scale with screen density. _allviews is forwarded to _applypropertiestopanel
 * and decides whether only direct children or all descendants are themed.
 */
public static String  _applydefaultdarktheme(BA _ba,PanelWrapper _formpanel,boolean _allviews) throws Exception{
_appearancetheme _appearance = null;
_appearance = new _appearancetheme();
_initall(_ba,_appearance);
_setpanelbackgroundproperties(_ba,_appearance.BasePanelColors.PanelBackgroundProperties,Common.Colors.RGB(40,40,40),Common.Colors.Transparent,0,0);
_setbuttonproperties(_ba,_appearance.BasePanelColors.DefaultButtonProperties,Common.Colors.RGB(70,70,70),_color_lighten(_ba,_appearance.BasePanelColors.DefaultButtonProperties.ButtonBackgroundProperties.BackgroundColor,40),Common.DipToCurrent(2),Common.DipToCurrent(10),Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.BasePanelColors.CancelButtonProperties,Common.Colors.RGB(55,55,55),Common.Colors.Black,Common.DipToCurrent(1),Common.DipToCurrent(10),Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.BasePanelColors.ConfirmButtonProperties,Common.Colors.RGB(55,55,55),Common.Colors.RGB(100,100,100),Common.DipToCurrent(2),Common.DipToCurrent(10),Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.BasePanelColors.ClearButtonProperties,Common.Colors.Transparent,Common.Colors.Transparent,0,0,Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.BasePanelColors.WebButtonProperties,Common.Colors.Transparent,Common.Colors.Transparent,0,0,-16742162);
_appearance.BasePanelColors.DividerPanelColor = _color_lighten(_ba,_appearance.FormPanelColors.PanelBackgroundProperties.BackgroundColor,20);
_setpaneltextproperties(_ba,_appearance.BasePanelColors.TextProperties,Common.Colors.RGB(150,150,150),Common.Colors.RGB(69,69,69),Common.Colors.White,Common.Colors.White);
// _setedittextproperties takes its colors as strings, so each int color is formatted with
// NumberToString here and parsed back inside the setter.
_setedittextproperties(_ba,_appearance.FormPanelColors.EditTextColors,BA.NumberToString(Common.Colors.LightGray),BA.NumberToString(Common.Colors.LightGray),BA.NumberToString(Common.Colors.Black));
_setpanelbackgroundproperties(_ba,_appearance.ButtonBarColors.PanelBackgroundProperties,Common.Colors.RGB(69,69,69),Common.Colors.Transparent,0,0);
// The border colors for the bar's default and confirm buttons are derived from their own fill
// colors, lightened by 20 percent.
_setbuttonproperties(_ba,_appearance.ButtonBarColors.DefaultButtonProperties,-15640180,_color_lighten(_ba,-15640180,20),Common.DipToCurrent(1),Common.DipToCurrent(20),Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.ButtonBarColors.CancelButtonProperties,Common.Colors.Black,Common.Colors.Red,Common.DipToCurrent(1),Common.DipToCurrent(10),Common.Colors.White);
_setbuttonproperties(_ba,_appearance.ButtonBarColors.ConfirmButtonProperties,-16742641,_color_lighten(_ba,-16742641,20),Common.DipToCurrent(1),Common.DipToCurrent(20),Common.Colors.White);
_setbuttonproperties(_ba,_appearance.ButtonBarColors.ClearButtonProperties,Common.Colors.Transparent,Common.Colors.Transparent,0,0,Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.BasePanelColors.WebButtonProperties,Common.Colors.Transparent,Common.Colors.Transparent,0,0,-16742162);
_setpaneltextproperties(_ba,_appearance.ButtonBarColors.TextProperties,Common.Colors.LightGray,Common.Colors.Gray,Common.Colors.White,Common.Colors.White);
_appearance.ButtonBarColors.DividerPanelColor = _color_lighten(_ba,_appearance.FormPanelColors.PanelBackgroundProperties.BackgroundColor,20);
_setedittextproperties(_ba,_appearance.ButtonBarColors.EditTextColors,BA.NumberToString(Common.Colors.LightGray),BA.NumberToString(Common.Colors.LightGray),BA.NumberToString(Common.Colors.Black));
// Unlike the base panel, the form panel gets a 1dip light gray border with 10dip corners.
_setpanelbackgroundproperties(_ba,_appearance.FormPanelColors.PanelBackgroundProperties,Common.Colors.RGB(69,69,69),Common.Colors.LightGray,Common.DipToCurrent(1),Common.DipToCurrent(10));
_appearance.FormPanelColors.DividerPanelColor = _color_lighten(_ba,_appearance.FormPanelColors.PanelBackgroundProperties.BackgroundColor,20);
_setbuttonproperties(_ba,_appearance.FormPanelColors.DefaultButtonProperties,Common.Colors.Black,Common.Colors.LightGray,Common.DipToCurrent(1),Common.DipToCurrent(10),Common.Colors.White);
_setbuttonproperties(_ba,_appearance.FormPanelColors.CancelButtonProperties,Common.Colors.Black,Common.Colors.Red,Common.DipToCurrent(1),Common.DipToCurrent(10),Common.Colors.White);
_setbuttonproperties(_ba,_appearance.FormPanelColors.ConfirmButtonProperties,Common.Colors.Black,Common.Colors.Green,Common.DipToCurrent(1),Common.DipToCurrent(10),Common.Colors.White);
_setbuttonproperties(_ba,_appearance.FormPanelColors.ClearButtonProperties,Common.Colors.Transparent,Common.Colors.Transparent,0,0,Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.BasePanelColors.WebButtonProperties,Common.Colors.Transparent,Common.Colors.Transparent,0,0,-16742162);
_setpaneltextproperties(_ba,_appearance.FormPanelColors.TextProperties,Common.Colors.RGB(220,220,220),Common.Colors.Gray,Common.Colors.White,Common.Colors.White);
// Form edit fields get white text and light gray hints on DarkGray darkened by 30 percent.
_setedittextproperties(_ba,_appearance.FormPanelColors.EditTextColors,BA.NumberToString(Common.Colors.White),BA.NumberToString(Common.Colors.LightGray),BA.NumberToString(_color_darken(_ba,Common.Colors.DarkGray,30)));
// Applied only after every region is filled; calling it earlier would theme the views with zeroed,
// fully transparent colors.
_applypropertiestopanel(_ba,_formpanel,_appearance,_allviews);
return "";
}
/**
 * Light counterpart of the dark theme, with the same order of steps: initialize, fill the base
 * panel, button bar and form panel colors, then apply to _formpanel. The borders of the default
 * button on the base panel and on the button bar are derived with _color_darken, and form text is
 * dark gray on a white form.
 */
public static String  _applydefaultlighttheme(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _formpanel,boolean _allviews) throws Exception{
_appearancetheme _appearance = null;
int _defaultbuttontextlightcolor = 0;
int _buttonbackgroundlighttheme = 0;
_appearance = new _appearancetheme();
_initall(_ba,_appearance);
// Dark gray RGB(69,69,69) is reused as the text color for most light-theme buttons, edit fields
// and form text; RGB(200,200,200) is the shared fill for the base panel's buttons.
_defaultbuttontextlightcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (69),(int) (69));
_buttonbackgroundlighttheme = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200));
_setpanelbackgroundproperties(_ba,_appearance.BasePanelColors.PanelBackgroundProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (180),(int) (180)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0));
_setbuttonproperties(_ba,_appearance.BasePanelColors.DefaultButtonProperties,_buttonbackgroundlighttheme,_color_darken(_ba,_appearance.BasePanelColors.DefaultButtonProperties.ButtonBackgroundProperties.BackgroundColor,(int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.BasePanelColors.CancelButtonProperties,_buttonbackgroundlighttheme,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.BasePanelColors.ConfirmButtonProperties,_buttonbackgroundlighttheme,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.BasePanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.BasePanelColors.WebButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),-16776978);
_appearance.BasePanelColors.DividerPanelColor = _color_lighten(_ba,_appearance.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setpaneltextproperties(_ba,_appearance.BasePanelColors.TextProperties,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (30),(int) (30)),_color_lighten(_ba,_appearance.BasePanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black);
_setedittextproperties(_ba,_appearance.FormPanelColors.EditTextColors,BA.NumberToString(_defaultbuttontextlightcolor),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_setpanelbackgroundproperties(_ba,_appearance.ButtonBarColors.PanelBackgroundProperties,-15439710,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0));
_setbuttonproperties(_ba,_appearance.ButtonBarColors.DefaultButtonProperties,-15640180,_color_darken(_ba,-15640180,(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_appearance.ButtonBarColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.ButtonBarColors.ConfirmButtonProperties,-16742641,_color_lighten(_ba,-16742641,(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_appearance.ButtonBarColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_setbuttonproperties(_ba,_appearance.BasePanelColors.WebButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),-16776978);
_setpaneltextproperties(_ba,_appearance.ButtonBarColors.TextProperties,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)),_defaultbuttontextlightcolor,anywheresoftware.b4a.keywords.Common.Colors.Black);
_appearance.ButtonBarColors.DividerPanelColor = _color_lighten(_ba,_appearance.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setedittextproperties(_ba,_appearance.ButtonBarColors.EditTextColors,BA.NumberToString(_defaultbuttontextlightcolor),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// White form with a light gray 1dip border and 10dip corners; the next line darkens this white by
// 20 percent for the divider, so the background must be set first.
_setpanelbackgroundproperties(_ba,_appearance.FormPanelColors.PanelBackgroundProperties,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_appearance.FormPanelColors.DividerPanelColor = _color_darken(_ba,_appearance.FormPanelColors.PanelBackgroundProperties.BackgroundColor,(int) (20));
_setbuttonproperties(_ba,_appearance.FormPanelColors.DefaultButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setbuttonproperties(_ba,_appearance.FormPanelColors.CancelButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.FormPanelColors.ConfirmButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.FormPanelColors.ClearButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),_defaultbuttontextlightcolor);
_setbuttonproperties(_ba,_appearance.BasePanelColors.WebButtonProperties,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),-16776978);
_setpaneltextproperties(_ba,_appearance.FormPanelColors.TextProperties,_defaultbuttontextlightcolor,anywheresoftware.b4a.keywords.Common.Colors.LightGray,_defaultbuttontextlightcolor,anywheresoftware.b4a.keywords.Common.Colors.Black);
_setedittextproperties(_ba,_appearance.FormPanelColors.EditTextColors,BA.NumberToString(_defaultbuttontextlightcolor),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
_applypropertiestopanel(_ba,_formpanel,_appearance,_allviews);
return "";
}
/**
 * Same two steps as _applybuttonbarcolors, without the log line: the panel's background first,
 * then every descendant at any depth through _applypanelchildviewproperties. _processview calls it
 * with FormPanelColors for panels tagged "Form".
 */
public static String  _applyformcolors(BA _ba,PanelWrapper _pnl,_basethemecolors _colors) throws Exception{
_applybackground(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),_colors.PanelBackgroundProperties);
final BA.IterableList _views = _pnl.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
_applypanelchildviewproperties(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_i)),_colors);
}
return "";
}
/**
 * Gives one label a shadow with a 1dip radius, offset 1dip right and 1dip down.
 */
public static String  _applylabelshadow(BA _ba,LabelWrapper _lbl,int _shadowcolor) throws Exception{
_settextshadow(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),Common.DipToCurrent(1),Common.DipToCurrent(1),Common.DipToCurrent(1),_shadowcolor);
return "";
}
/**
 * Styles one view from a color set, first by the type of object in its tag and then by the tag's
 * text. Custom views keep their class instance in the tag, so the instanceof checks come first and
 * hand the view to the matching apply method. Among string tags, "SkipTheme" leaves the view
 * alone. Tags containing "Button" are matched only against the exact names further down, so any
 * other such tag, for example "WebButton", leaves the view untouched.
 */
public static String  _applypanelchildviewproperties(BA _ba,B4XViewWrapper _v,_basethemecolors _colors) throws Exception{
if (_v.getTag() instanceof swiftbutton) {
_chooseswiftbuttonpropertiesandapply(_ba,(swiftbutton) _v.getTag(),_colors);
} else if (_v.getTag() instanceof b4xfloattextfield2) {
_applyb4xfloattextfield2properties(_ba,(b4xfloattextfield2) _v.getTag(),_colors.EditTextColors);
} else if (_v.getTag() instanceof b4xfloattextfield) {
_applyb4xfloattextfieldproperties(_ba,(b4xfloattextfield) _v.getTag(),_colors.EditTextColors);
} else if (_v.getTag() instanceof b4xcombobox) {
_applyb4xcomboboxproperties(_ba,(b4xcombobox) _v.getTag(),_colors.EditTextColors);
} else {
// Any other tag object is turned into its string form for the name checks below.
String _tag = BA.ObjectToString(_v.getTag());
if (Common.Not(_tag.equals("SkipTheme"))) {
if (_tag.equals("Emphasis")) {
_v.setTextColor(_colors.TextProperties.EmphasisTextColor);
} else if (_tag.equals("Title")) {
_v.setTextColor(_colors.TextProperties.TitleTextColor);
_v.setColor(_colors.TextProperties.TitleTextBackgroundColor);
} else if (_tag.equals("EditText")) {
// Views tagged "EditText" must be EditText widgets, since the hint color is set through an
// EditText cast. The plain fill set next is then replaced by a rounded background of the same
// fill, with a 1dip dark gray border and 10dip corners.
Common.LogImpl("511534357","setting hint color",0);
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _v.getObject())).setHintColor(_colors.EditTextColors.TextHintColor);
_v.setTextColor(_colors.EditTextColors.TextColor);
_v.setColor(_colors.EditTextColors.BackgroundColor);
_backgroundproperties _background = new _backgroundproperties();
_background.Initialize();
_background.BackgroundColor = _colors.EditTextColors.BackgroundColor;
_background.BorderColor = Common.Colors.DarkGray;
_background.BorderWidth = Common.DipToCurrent(1);
_background.CornerRadius = Common.DipToCurrent(10);
_applybackground(_ba,_v,_background);
} else if (_tag.equals("Divider")) {
_v.setColor(_colors.DividerPanelColor);
} else if (_tag.indexOf("Button") == -1) {
try {
// views without text throw here
_v.setTextColor(_colors.TextProperties.TextColor);
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("511534388",Common.LastException(_ba).getMessage(),0);
}
} else if (_tag.equals("DefaultButton")) {
_applybuttonproperties(_ba,_v,_colors.DefaultButtonProperties);
} else if (_tag.equals("ConfirmButton")) {
_applybuttonproperties(_ba,_v,_colors.ConfirmButtonProperties);
} else if (_tag.equals("CancelButton")) {
_applybuttonproperties(_ba,_v,_colors.CancelButtonProperties);
} else if (_tag.equals("ClearButton")) {
_applybuttonproperties(_ba,_v,_colors.ClearButtonProperties);
} else if (_tag.equals("ButtonBar")) {
// A nested bar is themed as a whole, its background and every view inside it, with the same color
// set this call received, which is not necessarily ButtonBarColors.
_applybuttonbarcolors(_ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _v.getObject()),_colors);
}
}
}
return "";
}
/**
 * Entry point for applying a finished theme; an uninitialized panel is skipped entirely. The panel
 * gets the BasePanelColors background, then each view goes through _processview, which picks the
 * color set by tag. With _allviews false only direct children are visited, so nested views are
 * reached only when a "Form" or "ButtonBar" panel themes its own descendants.
 */
public static String  _applypropertiestopanel(BA _ba,PanelWrapper _pnl,_appearancetheme _appearance,boolean _allviews) throws Exception{
if (_pnl.IsInitialized()) {
_applybackground(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject()),_appearance.BasePanelColors.PanelBackgroundProperties);
if (Common.Not(_allviews)) {
// direct children only
final int _count = _pnl.getSize();
for (int _i = 0; _i < _count; _i++) {
_processview(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.Get(_i)),_appearance);
}
} else {
final BA.IterableList _views = _pnl.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
_processview(_ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_i)),_appearance);
}
}
}
return "";
}
/**
 * The swiftbutton receives only its fill and border colors through _setcolors; the text color is
 * set on its _xlbl label.
 */
public static String  _applyswiftbuttonproperties(BA _ba,swiftbutton _button,_buttonproperties _props) throws Exception{
_button._setcolors(_props.ButtonBackgroundProperties.BackgroundColor,_props.ButtonBackgroundProperties.BorderColor);
_button._xlbl.setTextColor(_props.TextColor);
return "";
}
/**
 * Uses the same test as _iscolordark: a dark background such as RGB(40,40,40) gives white text,
 * and white gives dark gray.
 */
public static int  _autotextcolorfrombackground(BA _ba,int _backgroundcolor) throws Exception{
int _textcolor = Common.Colors.DarkGray;
if (_iscolordark(_ba,_backgroundcolor)) {
_textcolor = Common.Colors.White;
}
return _textcolor;
}
/**
 * Picks an ad height from the available height in pixels; _width is only logged. Heights up to
 * 400dip give 32dip, heights above 400dip and below 720dip give 50dip, and heights of 720dip or
 * more fall through to the last branch and give 100dip. At a density of 2, a height of 1000 pixels
 * is 500dip and gets 100 pixels.
 */
public static int  _calc_ad_height(BA _ba,int _width,int _height) throws Exception{
int _adheight = 0;
if (_height <= Common.DipToCurrent(400)) {
_adheight = Common.DipToCurrent(32);
} else if (_height > Common.DipToCurrent(400) && _height < Common.DipToCurrent(720)) {
_adheight = Common.DipToCurrent(50);
} else if (_height >= Common.DipToCurrent(600)) {
_adheight = Common.DipToCurrent(100);
}
Common.LogImpl("512517386","Calc_Ad_Height(w="+Common.SmartStringFormatter("",_width)+", h="+Common.SmartStringFormatter("",_height)+") Adheight="+Common.SmartStringFormatter("",_adheight),Common.Colors.Green);
return _adheight;
}
/**
 * Routes a swiftbutton to one of the five button records by its own _tag field; a _tag that
 * matches none of the five names leaves the button unchanged.
 */
public static String  _chooseswiftbuttonpropertiesandapply(anywheresoftware.b4a.BA _ba,swiftbutton _v,_basethemecolors _colors) throws Exception{
switch (BA.switchObjectToInt(BA.ObjectToString(_v._tag),"DefaultButton","ConfirmButton","CancelButton","ClearButton","WebButton")) {
case 0:
_applyswiftbuttonproperties(_ba,_v,_colors.DefaultButtonProperties);
 break;
case 1:
_applyswiftbuttonproperties(_ba,_v,_colors.ConfirmButtonProperties);
 break;
case 2:
_applyswiftbuttonproperties(_ba,_v,_colors.CancelButtonProperties);
 break;
case 3:
_applyswiftbuttonproperties(_ba,_v,_colors.ClearButtonProperties);
 break;
case 4:
_applyswiftbuttonproperties(_ba,_v,_colors.WebButtonProperties);
 break;
}
return "";
}
/**
 * Sets the left edge so equal space remains on both sides within the parent. Example: a parent 301
 * wide and a view 100 wide give (301-100)/2 = 100.5, truncated to 100.
 */
public static String  _centerviewhorizontallyinparent(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view1) throws Exception{
_view1.setLeft((int) ((_view1.getParent().getWidth()-_view1.getWidth())/(double)2));
return "";
}
/**
 * Horizontal then vertical centering; each step changes a different coordinate, so their order
 * does not matter.
 */
public static String  _centerviewinparent(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view1) throws Exception{
_centerviewhorizontallyinparent(_ba,_view1);
_centerviewverticallyinparent(_ba,_view1);
return "";
}
/**
 * Example: a parent height of 500 and a view height of 120 give a top of 190.
 */
public static String  _centerviewverticallyinparent(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view1) throws Exception{
_view1.setTop((int) ((_view1.getParent().getHeight()-_view1.getHeight())/(double)2));
return "";
}
/**
 * Scales each color channel down by _brightness percent: RGB(200,100,50) at 30 gives
 * RGB(140,70,35). Results are truncated toward zero, and the alpha channel is dropped because
 * Colors.RGB builds an opaque color.
 */
public static int  _color_darken(anywheresoftware.b4a.BA _ba,int _mycolor,int _brightness) throws Exception{
int _percent = 0;
int[] _argb = null;
int _r = 0;
int _g = 0;
int _b = 0;
// brightness is a percentage
_percent = _brightness;
_argb = _getargb(_ba,_mycolor);
_r = (int) (_argb[(int) (1)]-_percent/(double)100*_argb[(int) (1)]);
_g = (int) (_argb[(int) (2)]-_percent/(double)100*_argb[(int) (2)]);
_b = (int) (_argb[(int) (3)]-_percent/(double)100*_argb[(int) (3)]);
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
}
/**
 * Scales each channel up by _brightness percent. When any channel passes 255, all three are pulled
 * down by one shared factor instead of being clipped, which keeps the ratios between them.
 * Example: RGB(200,100,50) at 40 gives 280, 140 and 70. The largest, 280, comes from red (200), so
 * the factor is (280-255)/200 = 0.125 and the channels become 245, 122 and 61. Alpha is dropped,
 * as in _color_darken.
 */
public static int  _color_lighten(anywheresoftware.b4a.BA _ba,int _mycolor,int _brightness) throws Exception{
int _percent = 0;
int[] _argb = null;
int _r = 0;
int _g = 0;
int _b = 0;
anywheresoftware.b4a.objects.collections.List _overflow = null;
int _overflowval = 0;
int _overflowtarget = 0;
float _multiplier = 0f;
int _v = 0;
int _value = 0;
// brightness is a percentage
_percent = _brightness;
_argb = _getargb(_ba,_mycolor);
_r = (int) (_argb[(int) (1)]+_percent/(double)100*_argb[(int) (1)]);
_g = (int) (_argb[(int) (2)]+_percent/(double)100*_argb[(int) (2)]);
_b = (int) (_argb[(int) (3)]+_percent/(double)100*_argb[(int) (3)]);
_overflow = new anywheresoftware.b4a.objects.collections.List();
_overflow.Initialize();
_overflow.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_r,_g,_b}));
// The largest of the three raised channels decides whether any correction is needed.
_overflowval = mostCurrent._listhelper._getmaxnum(_ba,_overflow);
// when a channel goes past 255, scale all channels back by the same factor
if (_overflowval>255) { 
// The list position of that largest value, plus one to skip alpha, selects the original channel it
// came from; if two channels tie, IndexOf returns the first.
_overflowtarget = _argb[(int) (_overflow.IndexOf((Object)(_overflowval))+1)];
_overflowval = (int) (_overflowval-255);
// The overshoot above 255 divided by the original channel value. Since the raised channel exceeds
// its original, reducing it by this fraction of itself always brings it below 255.
_multiplier = (float) (_overflowval/(double)_overflowtarget);
{
final int step46 = 1;
final int limit46 = (int) (_overflow.getSize()-1);
// Each raised channel, the largest included, is reduced by the same fraction of its own value and
// truncated.
for (_v = (int) (0) ; (step46 > 0 && _v <= limit46) || (step46 < 0 && _v >= limit46); _v = ((int)(0 + _v + step46)) ) {
_value = (int) (BA.ObjectToNumber(_overflow.Get(_v)));
_overflow.Set(_v,(int) (_value-_value*_multiplier));
 }
};
 };
return anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (BA.ObjectToNumber(_overflow.Get((int) (0)))),(int) (BA.ObjectToNumber(_overflow.Get((int) (1)))),(int) (BA.ObjectToNumber(_overflow.Get((int) (2)))));
}
public static String  _flipimageview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _iv,String _direction) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// JavaObject calls the View rotation setters by name, passing 180 as a float to match their
// parameter type. Each setter sets an absolute angle, so a second call with the same direction
// leaves the view as it is rather than turning it back.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _iv.getObject());
// The view turns 180 degrees about its vertical axis for "Horizontal", about its horizontal axis
// for "Vertical", and in its own plane for any other _direction.
if ((_direction).equals("Horizontal")) { 
_jo.RunMethod("setRotationY",new Object[]{(Object)(180f)});
 }else if((_direction).equals("Vertical")) { 
_jo.RunMethod("setRotationX",new Object[]{(Object)(180f)});
 }else {
_jo.RunMethod("setRotation",new Object[]{(Object)(180f)});
 };
return "";
}
/**
 * Mirrors a panel's layout for right-to-left display. Every descendant moves to the mirrored left
 * position inside its own parent, text views can be right-aligned, three icon characters are
 * swapped for their counterparts, and b4xfloattextfield2 fields are switched to right-to-left.
 * Mirroring twice restores the positions, but the icon swaps only go one way, so a second call
 * does not undo them.
 */
public static String  _fliplayout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _flipicons) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
boolean _txt = false;
{
final anywheresoftware.b4a.BA.IterableList group2 = _pnl.GetAllViewsRecursive();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_b = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group2.Get(index2));
anywheresoftware.b4a.keywords.Common.GetType(_b.getObject());
// Example: a parent 400 wide and a view at left 20 that is 100 wide put the view at 400-20-100 =
// 280. A failure is logged, and the view still goes through the steps below.
try {
// mirror the view's horizontal position inside its parent
_b.setLeft((int) (_b.getParent().getWidth()-_b.getLeft()-_b.getWidth()));
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("512451849",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// _txt records whether reading the view's text succeeded; only then are the alignment and icon
// text touched.
_txt = false;
try {
// only checks that the view's text can be read
(_b.getText()).equals("");
_txt = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e21) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("512451855",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_txt = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_txt) && ((_b.getObjectOrNull() instanceof android.widget.TextView) || (_b.getObjectOrNull() instanceof android.widget.Button))) { 
// With _flipicons set, every readable TextView, not only the icon labels, is aligned right and
// centered vertically.
if ((_flipicons && (_b.getObjectOrNull() instanceof android.widget.TextView))) { 
_b.SetTextAlignment("CENTER","RIGHT");
 };
// swap direction icons for their mirrored counterparts
if ((_b.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))))) { 
_b.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf105))));
 };
if ((_b.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf060))))) { 
_b.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf061))));
 };
if ((_b.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))))) { 
_b.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
 };
 };
// Float text fields are recognized by the object in their tag and get their own right-to-left
// switch, whether or not the text check passed.
if (_b.getTag() instanceof b4xfloattextfield2) {
((b4xfloattextfield2) _b.getTag())._settorighttoleft();
 };
 }
};
return "";
}
/**
 * Looks through the direct children of _parentid for a view whose tag, in string form, equals _id.
 * If none matches, the returned wrapper was never bound to a view, so IsInitialized on it is
 * false. An exception during the scan is logged, and the match found so far is returned.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _get_view_by_tag(anywheresoftware.b4a.BA _ba,String _id,anywheresoftware.b4a.objects.PanelWrapper _parentid) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _targetview = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
_targetview = new anywheresoftware.b4a.objects.B4XViewWrapper();
try {
{
final int step3 = 1;
final int limit3 = (int) (_parentid.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) _parentid.Get(_i));
// the last direct child with a matching tag wins
_targetview = (BA.ObjectToString(_v.getTag())).equals(_id) ? (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _v.getObject()) : _targetview;
 }
};
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("59961482",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return _targetview;
}
/**
 * Splits a packed ARGB int into [alpha, red, green, blue], each 0 to 255. The alpha byte is masked
 * and then shifted unsigned, so it comes out positive even though opaque colors are negative ints:
 * 0xFF336699 gives [255, 51, 102, 153].
 */
public static int[]  _getargb(anywheresoftware.b4a.BA _ba,int _mycolor) throws Exception{
int[] _argb = null;
_argb = new int[(int) (4)];
_argb[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_mycolor,(int) (0xff000000)),(int) (24));
_argb[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_mycolor,(int) (0xff0000)),(int) (16));
_argb[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_mycolor,(int) (0xff00)),(int) (8));
_argb[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_mycolor,(int) (0xff));
return _argb;
}
/**
 * Returns _lightcolor when _iscolordark finds the background not dark and _darkcolor when it is
 * dark.
 */
public static int  _getautotextcolor(anywheresoftware.b4a.BA _ba,int _backgroundcolor,int _lightcolor,int _darkcolor) throws Exception{
int _tempc = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_iscolordark(_ba,_backgroundcolor))) { 
_tempc = _lightcolor;
 }else {
_tempc = _darkcolor;
 };
return _tempc;
}
/**
 * Chooses a translucent click color for a view: alpha 200 with light gray channels on one side of
 * the threshold and near-black channels on the other. A view color of 0 falls back to the parent's
 * color. The comparison is on the signed int, so the whole packed value, alpha included, decides
 * the side.
 */
public static String  _getautoclickcolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
int _col = 0;
int _clickcolor = 0;
_col = _v.getColor();
if (_col==0) { 
_col = _v.getParent().getColor();};
// -8750470 separates darker from lighter backgrounds
if (_col<-8750470) { 
_clickcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (200),(int) (200),(int) (200));};
if (_col>=-8750470) { 
_clickcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (30),(int) (30),(int) (30));};
// Returned as a decimal string, which _addrippleoverlaytolist parses back with Double.parseDouble.
return BA.NumberToString(_clickcolor);
}
/**
 * Reads the three two-digit hex pairs after the first character and returns the opaque color as a
 * double: "#FF8000" gives red 255, green 128 and blue 0. Lowercase digits parse too; a shorter
 * string throws from substring, and a pair that is not hex throws from ParseInt.
 */
public static double  _getcolor(BA _ba,String _hex) throws Exception{
// _hex has the form "#RRGGBB"
int _r = Common.Bit.ParseInt(_hex.substring(1,3),16);
int _g = Common.Bit.ParseInt(_hex.substring(3,5),16);
int _b = Common.Bit.ParseInt(_hex.substring(5,7),16);
return Common.Colors.RGB(_r,_g,_b);
}
/**
 * Returns, as a decimal string, the largest top plus height among the panel's direct children,
 * which is the lowest bottom edge. Example: children spanning 0 to 50 and 40 to 120 give "120". A
 * panel without children gives "0", and nested views are not examined.
 */
public static String  _getmaxcontentbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvs = null;
int _bottompt = 0;
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_pnl.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_cvs = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) _pnl.Get(_i));
if (_cvs.getTop()+_cvs.getHeight()>_bottompt) { 
_bottompt = (int) (_cvs.getTop()+_cvs.getHeight());};
 }
};
return BA.NumberToString(_bottompt);
}
/**
 * Maps each non-empty tag string to its view, covering every descendant at any depth. When two
 * views share a tag, the one visited later replaces the earlier entry, since Map.Put overwrites.
 */
public static anywheresoftware.b4a.objects.collections.Map  _gettagmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.collections.Map _out = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvs = null;
String _tag = "";
_out = new anywheresoftware.b4a.objects.collections.Map();
_out.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group4 = _pnl.GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_cvs = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) group4.Get(index4));
_tag = BA.ObjectToString(_cvs.getTag());
if (anywheresoftware.b4a.keywords.Common.Not((_tag).equals(""))) { 
_out.Put(_tag,_cvs.getObject());
 };
 }
};
return _out;
}
/**
 * Same walk as _gettagmap, collecting into a map_b4x that is initialized with the process BA when
 * one exists.
 */
public static map_b4x  _gettagmap_b4x(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
map_b4x _out = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvs = null;
String _tag = "";
_out = new map_b4x();
_out._initialize(_ba.processBA != null ? _ba.processBA : _ba);
{
final anywheresoftware.b4a.BA.IterableList group4 = _pnl.GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_cvs = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) group4.Get(index4));
_tag = BA.ObjectToString(_cvs.getTag());
if (anywheresoftware.b4a.keywords.Common.Not((_tag).equals(""))) { 
_out._put(_tag,_cvs.getObject());
 };
 }
};
return _out;
}
public static String  _initstandardbuttonpack(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
/**
 * Prepares a fresh theme: the appearance record gets three new region sets, and each is
 * initialized down to its nested records. This must run before any _set...properties call, or
 * those setters would hit null fields.
 */
public static String  _initall(anywheresoftware.b4a.BA _ba,_appearancetheme _resultappearance) throws Exception{
_resultappearance.Initialize();
_initbasecolors(_ba,_resultappearance.BasePanelColors);
_initbasecolors(_ba,_resultappearance.ButtonBarColors);
_initbasecolors(_ba,_resultappearance.FormPanelColors);
return "";
}
/**
 * Initializes one region set and every record inside it, so every IsInitialized flag is true and
 * every color and size is 0. Order matters: _ref.Initialize() creates the nested records, so it
 * comes before their own Initialize calls. Each button record is initialized before its background
 * record, because the button's Initialize replaces that background.
 */
public static String  _initbasecolors(anywheresoftware.b4a.BA _ba,_basethemecolors _ref) throws Exception{
_ref.Initialize();
_ref.PanelBackgroundProperties.Initialize();
_ref.CancelButtonProperties.Initialize();
_ref.CancelButtonProperties.ButtonBackgroundProperties.Initialize();
_ref.ConfirmButtonProperties.Initialize();
_ref.ConfirmButtonProperties.ButtonBackgroundProperties.Initialize();
_ref.DefaultButtonProperties.Initialize();
_ref.DefaultButtonProperties.ButtonBackgroundProperties.Initialize();
_ref.ClearButtonProperties.Initialize();
_ref.ClearButtonProperties.ButtonBackgroundProperties.Initialize();
_ref.WebButtonProperties.Initialize();
_ref.WebButtonProperties.ButtonBackgroundProperties.Initialize();
_ref.TextProperties.Initialize();
_ref.EditTextColors.Initialize();
return "";
}
/**
 * Treats a color as dark when one minus its weighted luminance exceeds 0.5; alpha is ignored. The
 * weights favor green: pure green gives 1-0.587 = 0.413 and counts as light, while pure blue gives
 * 0.886 and counts as dark. Gray 128 lands at 0.498 (light) and gray 127 at 0.502 (dark).
 */
public static boolean  _iscolordark(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
int[] _rgb = null;
float _a = 0f;
_rgb = _getargb(_ba,_color);
// 1 minus the perceived luminance
_a = (float) (1-(0.299*_rgb[(int) (1)]+0.587*_rgb[(int) (2)]+0.114*_rgb[(int) (3)])/(double)255);
return anywheresoftware.b4a.keywords.Common.Not(_a<=0.5);
}
/**
 * Reads the uiMode field of the current resources' configuration through JavaObject calls, logs
 * the raw value, then reads it again and masks it to test the night bits.
 */
public static boolean  _isnightmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
anywheresoftware.b4a.keywords.Common.LogImpl("512582916",BA.ObjectToString(_jo.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("uiMode")),0);
// UI_MODE_NIGHT_MASK is 0x30, UI_MODE_NIGHT_YES is 0x20
return (anywheresoftware.b4a.keywords.Common.Bit.And((int) (BA.ObjectToNumber(_jo.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("uiMode"))),(int) (48))==(int) (0x20));
}
public static String  _process_globals() throws Exception{
_parentmodule = new Object();
return "";
}
/**
 * Decides which color set a single view gets, from its own tag and its parent's tag.
 */
public static String  _processview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _b,_appearancetheme _appearance) throws Exception{
String _parenttag = "";
String _viewtag = "";
_parenttag = BA.ObjectToString(_b.getParent().getTag());
// A failure to read the view's own tag is logged and turns the view into a "SkipTheme" view, so it
// keeps its current look.
try {
_viewtag = BA.ObjectToString(_b.getTag());
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
_viewtag = "SkipTheme";
anywheresoftware.b4a.keywords.Common.LogImpl("511272199",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
// "Form" themes that panel and all its descendants with FormPanelColors. "ButtonBar" goes to
// _applypanelchildviewproperties, which recognizes the tag and themes the bar and its descendants
// with ButtonBarColors.
switch (BA.switchObjectToInt(_viewtag,"Form","ButtonBar")) {
case 0:
_applyformcolors(_ba,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_b.getObject()))),_appearance.FormPanelColors);
 break;
case 1:
_applypanelchildviewproperties(_ba,_b,_appearance.ButtonBarColors);
 break;
// Only views whose direct parent is tagged "Form" are skipped here; deeper descendants of a form
// still receive BasePanelColors when _allviews makes them visible.
default:
// children of a form were already themed with the form colors
if (anywheresoftware.b4a.keywords.Common.Not((_parenttag).equals("Form"))) { 
_applypanelchildviewproperties(_ba,_b,_appearance.BasePanelColors);
 };
 break;
}
return "";
}
/**
 * Detaches every TextView found anywhere under the panel from its parent; Button and EditText
 * extend TextView, so they are removed too.
 */
public static String  _removelabelsfrompanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _t = null;
{
final anywheresoftware.b4a.BA.IterableList group3 = _pnl.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_cvs = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) group3.Get(index3));
if (_cvs.getObjectOrNull() instanceof android.widget.TextView) {
_t = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _cvs.getObject());
_t.RemoveViewFromParent();
 };
 }
};
return "";
}
/**
 * Loads the image resized to the view's current size, clears the view's canvas, draws the bitmap
 * across the whole view and invalidates it so it repaints. The size is read at call time, so a
 * call made before layout uses whatever size the view has then.
 */
public static String  _setbackgroundimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _path,String _image,boolean _keepaspectratio) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_bmp = _xui.LoadBitmapResize(_path,_image,_view.getWidth(),_view.getHeight(),_keepaspectratio);
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (0),(float) (0),(float) (_view.getWidth()),(float) (_view.getHeight()));
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_view.getObject()))));
_cvs.ClearRect(_r);
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()), _r);
_cvs.Invalidate();
return "";
}
/**
 * Draws an already loaded bitmap across the whole view. Unlike _setbackgroundimage it does not
 * clear the canvas first, so transparent parts of the bitmap show what was drawn before.
 */
public static String  _setbackgroundimage2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,boolean _keepaspectratio) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (0),(float) (0),(float) (_view.getWidth()),(float) (_view.getHeight()));
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_view.getObject()))));
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()), _r);
_cvs.Invalidate();
return "";
}
/**
 * Reorders its arguments for SetColorAndBorder, which takes fill, border width, border color and
 * corner radius. The float width and radius are truncated to whole pixels, so 2.7 becomes 2.
 */
public static String  _setborderdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,int _bc,int _borderc,float _cornerradius,float _borderwidth) throws Exception{
_view.SetColorAndBorder(_bc,(int) (_borderwidth),_borderc,(int) (_cornerradius));
return "";
}
/**
 * Fills a button record's background and text color; the nested background record must already
 * exist, which _initbasecolors ensures.
 */
public static String  _setbuttonproperties(anywheresoftware.b4a.BA _ba,_buttonproperties _ref,int _bc,int _borderc,int _borderwidth,int _cornerradius,int _textcolor) throws Exception{
_ref.ButtonBackgroundProperties.BackgroundColor = _bc;
_ref.ButtonBackgroundProperties.BorderColor = _borderc;
_ref.ButtonBackgroundProperties.BorderWidth = _borderwidth;
_ref.ButtonBackgroundProperties.CornerRadius = _cornerradius;
_ref.TextColor = _textcolor;
return "";
}
/**
 * Each color arrives as a numeric string and is parsed back to an int: "-16777216" becomes
 * -16777216. A string that is not numeric throws NumberFormatException from Double.parseDouble.
 */
public static String  _setedittextproperties(anywheresoftware.b4a.BA _ba,_edittextproperties _ref,String _textcolor,String _hintcolor,String _backgroundcolor) throws Exception{
_ref.TextColor = (int) (Double.parseDouble(_textcolor));
_ref.TextHintColor = (int) (Double.parseDouble(_hintcolor));
_ref.BackgroundColor = (int) (Double.parseDouble(_backgroundcolor));
return "";
}
/**
 * Plain setter for a background record; both themes pass the width and radius through
 * DipToCurrent, so they are in pixels.
 */
public static String  _setpanelbackgroundproperties(anywheresoftware.b4a.BA _ba,_backgroundproperties _ref,int _bc,int _borderc,int _borderwidth,int _cornerradius) throws Exception{
_ref.BackgroundColor = _bc;
_ref.BorderColor = _borderc;
_ref.BorderWidth = _borderwidth;
_ref.CornerRadius = _cornerradius;
return "";
}
/**
 * Plain setter for a text color record; both themes call it once for each region.
 */
public static String  _setpaneltextproperties(anywheresoftware.b4a.BA _ba,_textthemecolors _ref,int _textcolor,int _titletextbgcolor,int _titletextcolor,int _emphasistextcolor) throws Exception{
_ref.TextColor = _textcolor;
_ref.TitleTextBackgroundColor = _titletextbgcolor;
_ref.TitleTextColor = _titletextcolor;
_ref.EmphasisTextColor = _emphasistextcolor;
return "";
}
/**
 * Calls setShadowLayer(radius, dx, dy, color) on the wrapped view through reflection, with the
 * parameter types listed explicitly; the view must have that method, as TextView and its
 * subclasses do.
 */
public static String  _settextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _o,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_o.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_shadowcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Gives every TextView under the panel, at any depth, a 1dip shadow in _shadowcolor unless its tag
 * is "SkipTheme". Each failure is stored as the last exception without being logged, and the loop
 * moves on, so one view that fails does not stop the rest.
 */
public static String  _views_applytextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _shadowcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
{
final anywheresoftware.b4a.BA.IterableList group3 = _pnl.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) group3.Get(index3));
try {
if (_c.getObjectOrNull() instanceof android.widget.TextView) {
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView) _c.getObject());
try {
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.getTag().equals("SkipTheme"))) { 
_settextshadow(_ba,_c,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_shadowcolor);
 };
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
 };
 };
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
 };
 }
};
return "";
}
/**
 * Like _views_applytextshadow, but only TextViews whose current text color equals _colorfilter
 * exactly, alpha included, get the shadow, and tags are not checked.
 */
public static String  _views_applytextshadowhaving(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _colorfilter,int _shadowcolor) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
{
final anywheresoftware.b4a.BA.IterableList group3 = _pnl.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) group3.Get(index3));
try {
if (_c.getObjectOrNull() instanceof android.widget.TextView) {
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView) _c.getObject());
if (_lbl.getTextColor()==_colorfilter) { 
_settextshadow(_ba,_c,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_shadowcolor);
 };
 };
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
 };
 }
};
return "";
}
}
