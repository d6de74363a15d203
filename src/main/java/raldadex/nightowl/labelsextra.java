/*
 * Sizes the text of Android labels and buttons so that it fits inside the view's height, either
 * one view at a time, for every text view under a panel, or for a list of views. The bisecting
 * methods set a trial size and ask checksize or checksizebutton whether the measured text height
 * exceeds the view height; they converge on a size and then subtract 2. The simpler estimators
 * derive a size from the view width and the character count instead. The panel methods cap each
 * result at a maximum, and the list method can finally reduce every view to the smallest size
 * found.
 */
package raldadex.nightowl;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class labelsextra {
private static labelsextra mostCurrent = new labelsextra();
/**
 * This is a static-only module, so asking for an instance object throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public changelog _changelog = null;
public reminder _reminder = null;
public starter _starter = null;
public store_update_history _store_update_history = null;
public stringhelper _stringhelper = null;
public task_sleeplog _task_sleeplog = null;
public main2 _main2 = null;
public panelhelper _panelhelper = null;
public issues _issues = null;
public admin _admin = null;
public globalvars _globalvars = null;
public listhelper _listhelper = null;
public statemanager _statemanager = null;
public task_getuptime _task_getuptime = null;
public task_reading _task_reading = null;
public task_reminder _task_reminder = null;
public task_video _task_video = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
/**
 * Applies the androidx uniform auto-size to each element of the list in order; an element that
 * fails is logged and the loop carries on with the next one.
 */
public static String _autofitlistcompatible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _val = null;
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_val = new anywheresoftware.b4a.objects.B4XViewWrapper();
_val = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.Get(_i));
try {
// Each element is rewrapped as a plain view wrapper because autosizetextcompatible takes that type
// and passes the raw view to TextViewCompat.
_autosizetextcompatible(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_val.getObject())));
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("514614533",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }
};
return "";
}
/**
 * Sets the text and then searches for the largest size whose measured height still fits the label.
 * It returns an empty string; the result is the label's new text size. For example, if sizes up to
 * 40 fit: 2 fits, so the range becomes 2..102; the middle 52 overflows, 27 fits, 39.5 fits, 45.75
 * overflows and 42.625 overflows. Both gaps around 41.06 are then under 2, so the label gets
 * 39.06.
 */
public static String _autosizetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,String _thetext) throws Exception{
float _lowerbound = 0f;
float _upperbound = 0f;
float _middle = 0f;
int _step = 0;
_lowerbound = 0f;
_upperbound = 0f;
_middle = 0f;
_step = 0;
_thelabel.setText(BA.ObjectToCharSequence(_thetext));
// Step of 100 for each grow iteration; the button variant uses 30.
_step = (int) (100);
// Whether the text holds a CRLF is passed through to checksize, which wraps the measurement in a
// catch only in the multiline case.
boolean _multiline = _thelabel.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
_lowerbound = (float) (1);
_upperbound = (float) (2);
// Grow the upper bound until the text overflows, then narrow the size down by bisection.
while (anywheresoftware.b4a.keywords.Common.Not(_checksize(_ba,_thelabel,_upperbound,_multiline))) {
_lowerbound = _upperbound;
_upperbound = (float) (_upperbound+_step);
 }
;
// The loop keeps halving until the middle is within 2 of both bounds, so the final bracket is at
// most about 4 wide.
_middle = (float) ((_lowerbound+_upperbound)/(double)2);
while (_middle-_lowerbound>2 || _upperbound-_middle>2) {
if ((_checksize(_ba,_thelabel,_middle,_multiline))) { 
_upperbound = _middle;
 }else {
_lowerbound = _middle;
 };
_middle = (float) ((_lowerbound+_upperbound)/(double)2);
 }
;
// Subtracting 2 moves the size back toward the lower bound, which is the largest size known to
// fit.
_thelabel.setTextSize((float) (_middle-2));
_thelabel.Invalidate();
return "";
}
/**
 * Estimates a size from the label width and the character count instead of measuring rendered
 * text, and applies it only if it passes the height check.
 */
public static String _autosizetext2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,String _thetext) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.keywords.Regex _rgx = null;
anywheresoftware.b4a.objects.collections.List _nmylist = null;
int _i = 0;
int _fsize = 0;
int _halfsize = 0;
_thelabel.setText(BA.ObjectToCharSequence(_thetext));
boolean _multiline = _thelabel.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
if (_multiline) { 
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_rgx = anywheresoftware.b4a.keywords.Common.Regex;
// Splits the text on CRLF so each line's character count can be compared.
_mylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_rgx.Split(anywheresoftware.b4a.keywords.Common.CRLF,_thetext)));
_nmylist = new anywheresoftware.b4a.objects.collections.List();
_nmylist.Initialize();
{
final int step31 = 1;
final int limit31 = (int) (_mylist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_nmylist.Add((Object)(BA.ObjectToString(_mylist.Get(_i)).length()));
 }
};
// Sort(True) sorts ascending, so the last index holds the longest line length.
_nmylist.Sort(anywheresoftware.b4a.keywords.Common.True);
// Divides the width less 30 dip by the character count of the longest line. For example, with 330
// px of width, 30 px of margin and a 20-character longest line, the size is 15; three lines then
// need 45, which is compared with the label height.
_fsize = (int) ((_thelabel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)BA.ObjectToNumber(_nmylist.Get((int) (_nmylist.getSize()-1))));
// When the lines would not fit, the current text size is left unchanged.
if (_nmylist.getSize()*_fsize>_thelabel.getHeight()) { 
_halfsize = (int) ((_thelabel.getHeight()/(double)_nmylist.getSize())*0.5);
 }else {
_thelabel.setTextSize((float) (_fsize));
 };
 }else {
// Single-line text keeps 60 percent of the width. For example, with a width of 200 and a
// 10-character text, the size is (200 - 80) / 10 = 12.
_fsize = (int) ((_thelabel.getWidth()-(0.4*_thelabel.getWidth()))/(double)_thetext.length());
if (_fsize>_thelabel.getHeight()) { 
_halfsize = (int) (_thelabel.getHeight()*0.5);
 }else {
_thelabel.setTextSize((float) (_fsize));
 };
 };
return "";
}
/**
 * Same estimate as autosizetext2, except that multiline text is divided by the first entry of the
 * ascending sort, the shortest line, and single-line text uses the full width with no margin.
 */
public static String _autosizetext3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,String _thetext) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.keywords.Regex _rgx = null;
anywheresoftware.b4a.objects.collections.List _nmylist = null;
int _i = 0;
int _fsize = 0;
int _halfsize = 0;
_thelabel.setText(BA.ObjectToCharSequence(_thetext));
boolean _multiline = _thelabel.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
if (_multiline) { 
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_rgx = anywheresoftware.b4a.keywords.Common.Regex;
_mylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_rgx.Split(anywheresoftware.b4a.keywords.Common.CRLF,_thetext)));
_nmylist = new anywheresoftware.b4a.objects.collections.List();
_nmylist.Initialize();
{
final int step9 = 1;
final int limit9 = (int) (_mylist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_nmylist.Add((Object)(BA.ObjectToString(_mylist.Get(_i)).length()));
 }
};
_nmylist.Sort(anywheresoftware.b4a.keywords.Common.True);
_fsize = (int) ((_thelabel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)BA.ObjectToNumber(_nmylist.Get((int) (0))));
// When the lines would not fit, the current text size is left unchanged.
if (_nmylist.getSize()*_fsize>_thelabel.getHeight()) { 
_halfsize = (int) ((_thelabel.getHeight()/(double)_nmylist.getSize())*0.5);
 }else {
_thelabel.setTextSize((float) (_fsize));
 };
 }else {
_fsize = (int) ((_thelabel.getWidth())/(double)_thetext.length());
if (_fsize>_thelabel.getHeight()) { 
// The oversized case leaves the text size as it was.
_thelabel.getHeight();
 }else {
_thelabel.setTextSize((float) (_fsize));
 };
 };
return "";
}
/**
 * Button counterpart of autosizetext: the same grow-then-bisect search, using checksizebutton and
 * a grow step of 30.
 */
public static String _autosizetextbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _thelabel,String _thetext) throws Exception{
float _lowerbound = 0f;
float _upperbound = 0f;
float _middle = 0f;
int _step = 0;
_lowerbound = 0f;
_upperbound = 0f;
_middle = 0f;
_step = 0;
_thelabel.setText(BA.ObjectToCharSequence(_thetext));
// The smaller step makes the bracket grow more slowly, so a fit is found with more grow checks
// than in the label version.
_step = (int) (30);
boolean _multiline = _thelabel.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
_lowerbound = (float) (1);
_upperbound = (float) (2);
// Grow the upper bound until the text overflows, then narrow the size down by bisection.
while (anywheresoftware.b4a.keywords.Common.Not(_checksizebutton(_ba,_thelabel,_upperbound,_multiline))) {
_lowerbound = _upperbound;
_upperbound = (float) (_upperbound+_step);
 }
;
_middle = (float) ((_lowerbound+_upperbound)/(double)2);
while (_middle-_lowerbound>2 || _upperbound-_middle>2) {
if ((_checksizebutton(_ba,_thelabel,_middle,_multiline))) { 
_upperbound = _middle;
 }else {
_lowerbound = _middle;
 };
_middle = (float) ((_lowerbound+_upperbound)/(double)2);
 }
;
_thelabel.setTextSize((float) (_middle-2));
_thelabel.Invalidate();
return "";
}
/**
 * Bisects a size for the button and then clamps it, so the result never exceeds max.
 */
public static String _autosizetextbuttonwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _thelabel,String _thetext,int _max) throws Exception{
_autosizetextbutton(_ba,_thelabel,_thetext);
if (_thelabel.getTextSize()>_max) { 
_thelabel.setTextSize((float) (_max));
 };
return "";
}
/**
 * Turns on androidx TextViewCompat uniform auto-sizing with its default limits.
 */
public static String _autosizetextcompatible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("androidx.core.widget.TextViewCompat");
_jo.RunMethod("setAutoSizeTextTypeWithDefaults",new Object[]{_lbl.getObject(),(Object)(android.widget.TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)});
return "";
}
/**
 * Bisects a size for the label, then clamps it to max; the panel helpers pass the current text
 * size as max, so a label can shrink but never grow.
 */
public static String _autosizetextwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,String _thetext,int _max) throws Exception{
_autosizetext(_ba,_thelabel,_thetext);
if (_thelabel.getTextSize()>_max) { 
_thelabel.setTextSize((float) (_max));
 };
return "";
}
/**
 * Uses the width-based estimate of autosizetext3 and then applies the same max cap.
 */
public static String _autosizetextwithmax2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,String _thetext,int _max) throws Exception{
_autosizetext3(_ba,_thelabel,_thetext);
if (_thelabel.getTextSize()>_max) { 
_thelabel.setTextSize((float) (_max));
 };
return "";
}
/**
 * Returns true when the label's text, at the given size, measures taller than the label. It leaves
 * that trial size set on the label, so callers must apply their final size afterwards.
 */
public static boolean _checksize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,float _thesize,boolean _multiline) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
_thelabel.setTextSize(_thesize);
_stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
if (_multiline) { 
try {
// In the multiline branch a measurement exception is recorded as the last exception and control
// falls through to the final return.
if (true) return _stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_thelabel.getObject()),BA.ObjectToCharSequence(_thelabel.getText()))>_thelabel.getHeight();
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9); };
 }else {
// The single-line branch makes the same measurement without a catch, so an exception here reaches
// the caller.
if (true) return _stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_thelabel.getObject()),BA.ObjectToCharSequence(_thelabel.getText()))>_thelabel.getHeight();
 };
// A failed measurement counts as an overflow.
return true;
}
/**
 * Button version of checksize; both branches make the same measurement with no catch, so any
 * exception propagates to the bisection caller.
 */
public static boolean _checksizebutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _thelabel,float _thesize,boolean _multiline) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
_thelabel.setTextSize(_thesize);
_stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
if (_multiline) { 
if (true) return _stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_thelabel.getObject()),BA.ObjectToCharSequence(_thelabel.getText()))>_thelabel.getHeight();};
if (true) return _stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(_thelabel.getObject()),BA.ObjectToCharSequence(_thelabel.getText()))>_thelabel.getHeight();
return false;
}
/**
 * Walks every view under the panel, at any depth, and refits each TextView to no larger than its
 * current size. A tag equal to the number 2 selects the width estimate of autosizetext3; every
 * other tag uses the measured bisection.
 */
public static String _fitalltext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.BA.IterableList _vs = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_vs = _pnl.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_vs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vs.Get(_i)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// If reading or comparing the tag throws, the surrounding catch records the exception and this
// view keeps its size.
if ((_lbl.getTag()).equals((Object)(2))) { 
_autosizetextwithmax2(_ba,_lbl,_lbl.getText(),(int) (_lbl.getTextSize()));
 }else {
_autosizetextwithmax(_ba,_lbl,_lbl.getText(),(int) (_lbl.getTextSize()));
 };
 }else {
 };
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
 };
 }
};
return "";
}
/**
 * Refits every TextView under the panel by bisection and then restores the original size if the
 * fitted one came out larger, so only text that overflowed shrinks.
 */
public static String _fitalltextonlyforoverflows(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.BA.IterableList _vs = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _size = 0;
_vs = _pnl.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_vs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vs.Get(_i)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// Labels tagged "XUI" are skipped.
if (anywheresoftware.b4a.keywords.Common.Not((_lbl.getTag()).equals((Object)("XUI")))) { 
// The size before fitting is saved because autosizetext can raise it; the check below puts it
// back.
_size = (int) (_lbl.getTextSize());
_autosizetext(_ba,_lbl,_lbl.getText());
if (_lbl.getTextSize()>_size) { 
_lbl.setTextSize((float) (_size));
 };
 };
 }else {
 };
 } 
       catch (Exception e21) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e21);
 };
 }
};
return "";
}
/**
 * Refits every TextView under the panel with the width estimate of autosizetext3, capped at its
 * current size, whatever its tag.
 */
public static String _fitalltextsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.BA.IterableList _vs = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_vs = _pnl.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_vs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vs.Get(_i)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_autosizetextwithmax2(_ba,_lbl,_lbl.getText(),(int) (_lbl.getTextSize()));
 }else {
 };
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
 };
 }
};
return "";
}
/**
 * Like fitalltext, except that every label is capped at the caller's max instead of its own
 * current size.
 */
public static String _fitallwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _max) throws Exception{
anywheresoftware.b4a.BA.IterableList _vs = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_vs = _pnl.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_vs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vs.Get(_i)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
if ((_lbl.getTag()).equals((Object)(2))) { 
_autosizetextwithmax2(_ba,_lbl,_lbl.getText(),_max);
 }else {
_autosizetextwithmax(_ba,_lbl,_lbl.getText(),_max);
 };
 }else {
 };
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
 };
 }
};
return "";
}
/**
 * Applies the width estimate to every TextView under the panel, capped at max, whatever its tag.
 */
public static String _fitallwithmax2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _max) throws Exception{
anywheresoftware.b4a.BA.IterableList _vs = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_vs = _pnl.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_vs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vs.Get(_i)));
try {
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_autosizetextwithmax2(_ba,_lbl,_lbl.getText(),_max);
 }else {
 };
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
 };
 }
};
return "";
}
/**
 * Fits each initialized view by bisection and then sets all of them to the smallest resulting
 * size, giving the whole group one uniform size.
 */
public static String _fittextlistandnormalize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
{
final int step2 = 1;
final int limit2 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.Get(_i));
if (_v.IsInitialized()) { 
_autosizetext(_ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject())),_v.getText());
 };
 }
};
// Normalization must come after every view has been fitted, because it reads the sizes produced by
// that pass.
_normalizetext(_ba,_l);
return "";
}
/**
 * Gives every initialized view in the list the smallest text size among them. The list must not be
 * empty, because the first element is read directly.
 */
public static String _normalizetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _minsize = 0;
int _i = 0;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.Get((int) (0)));
// A minimum of 0 means that no size has been found yet, which lets an uninitialized first element
// be skipped.
_minsize = (int) (0);
if (_v.IsInitialized()) { 
_minsize = (int) (_v.getTextSize());};
// Find the smallest text size, then apply it to every view.
{
final int step4 = 1;
final int limit4 = (int) (_l.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.Get(_i));
// Sizes are truncated to int as they are stored. For example, sizes 18, 14.5 and 20 give a minimum
// of 14, and all three views are set to 14.
if (_v.IsInitialized() && (_minsize==0 || _v.getTextSize()<_minsize)) { 
_minsize = (int) (_v.getTextSize());
 };
 }
};
{
final anywheresoftware.b4a.BA.IterableList group18 = _l;
final int groupLen18 = group18.getSize()
;int index18 = 0;
;
for (; index18 < groupLen18;index18++){
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group18.Get(index18));
if (_v.IsInitialized()) { 
_v.setTextSize((float) (_minsize));
 };
 }
};
if (true) return "";
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
