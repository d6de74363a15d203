/*
 * Lays a transparent touch panel over a given view and, on each accepted touch, draws a circular
 * halo at the touch point that grows and fades, then posts a "<prefix>_Click" call to the calling
 * module. _initialize stores the settings, can derive the halo colour from the view's own colour,
 * and adds a transparent disabled button and the overlay panel to the view's parent, sized to the
 * view plus an overlap. Touches reach _overlaypanel_touch, whose resumable sub decides whether to
 * show a halo, checks free memory and calls _createhaloeffect. That method draws the circle bitmap
 * and hands it to a second resumable sub that animates it and then removes it. _lasttouched is
 * shared across touches to throttle halos to one per 1.5 seconds when touch actions are not used.
 */
package raldadex.nightowl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class rippleoverlay extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the table of sub methods is loaded by the first instance and reused
     * by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then always runs class_globals. That resets
     * every field to its default, so _initialize calls this before assigning any settings.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.nightowl.rippleoverlay");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.nightowl.rippleoverlay.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callingmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _callingactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _searchpanel = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _viewoverlayed = null;
public String _eventprefix = "";
/**
 * ARGB colour of the halo circle.
 */
public int _halocolor = 0;
/**
 * Final halo radius in pixels; the halo grows to a square of side twice this value.
 */
public int _haloradiussize = 0;
public boolean _extendbeyondoverlayedview = false;
/**
 * Number of dips by which the overlay and button extend past each edge of the overlaid view.
 */
public int _overlapsize = 0;
/**
 * When true, a halo is shown only for action 1 (touch up in Android), and the 1.5 second throttle
 * does not apply.
 */
public boolean _usetouchactiontostart = false;
/**
 * Milliseconds for both the grow and fade animations and for the wait before the halo view is
 * removed.
 */
public int _animationduration = 0;
public boolean _displayonactivity = false;
public anywheresoftware.b4a.objects.PanelWrapper _holdingpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _accessibilitybutton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Free heap bytes that must be exceeded before a halo bitmap is created; defaults to 5000.
 */
public int _memorylowerlimit = 0;
/**
 * DateTime ticks at which the last halo was started, compared against the current time in the
 * touch handler.
 */
public long _lasttouched = 0L;
public String _tagstring = "";
public b4a.example.dateutils _dateutils = null;
public raldadex.nightowl.main _main = null;
public raldadex.nightowl.changelog _changelog = null;
public raldadex.nightowl.reminder _reminder = null;
public raldadex.nightowl.starter _starter = null;
public raldadex.nightowl.store_update_history _store_update_history = null;
public raldadex.nightowl.stringhelper _stringhelper = null;
public raldadex.nightowl.task_sleeplog _task_sleeplog = null;
public raldadex.nightowl.main2 _main2 = null;
public raldadex.nightowl.panelhelper _panelhelper = null;
public raldadex.nightowl.issues _issues = null;
public raldadex.nightowl.admin _admin = null;
public raldadex.nightowl.globalvars _globalvars = null;
public raldadex.nightowl.labelsextra _labelsextra = null;
public raldadex.nightowl.listhelper _listhelper = null;
public raldadex.nightowl.statemanager _statemanager = null;
public raldadex.nightowl.task_getuptime _task_getuptime = null;
public raldadex.nightowl.task_reading _task_reading = null;
public raldadex.nightowl.task_reminder _task_reminder = null;
public raldadex.nightowl.task_video _task_video = null;
public raldadex.nightowl.xuiviewsutils _xuiviewsutils = null;
public raldadex.nightowl.httputils2service _httputils2service = null;

// Resumable state machine: shows the halo bitmap, animates it and removes it after the animation
public static class ResumableSub_CreateHaloEffectHelper extends BA.ResumableSub {
public ResumableSub_CreateHaloEffectHelper(raldadex.nightowl.rippleoverlay parent,anywheresoftware.b4a.objects.B4XViewWrapper _container,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap,int _x,int _y,int _clr,int _radius) {
this.parent = parent;
this._container = _container;
this._bitmap = _bitmap;
this._x = _x;
this._y = _y;
this._clr = _clr;
this._radius = _radius;
}
raldadex.nightowl.rippleoverlay parent;
anywheresoftware.b4a.objects.B4XViewWrapper _container;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap;
int _x;
int _y;
int _clr;
int _radius;

anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
anywheresoftware.b4a.objects.B4XViewWrapper _halo = null;
int _duration = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        // Each case sets the next state and breaks back into the loop; returning after Sleep
        // suspends the sub until the framework calls resume again.
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 6;
// Any exception raised while in state 3 or 7 sends the sub to state 5, which logs it instead of
// throwing.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 6;
this.catchState = 5;
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview.Initialize(ba,"");
_halo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_halo = (anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_imageview.getObject())));
_halo.SetBitmap((java.lang.Object)(_bitmap.getObject()));
// Added with zero size at the touch point, so the animation below grows outward from that point.
_container.AddView((android.view.View)(_halo.getObject()),_x,_y,(int) (0),(int) (0));
_duration = parent._animationduration;
// Centres the final square on the touch point; for example x=100, y=50, radius=30 gives left 70,
// top 20 and size 60 by 60.
_halo.SetLayoutAnimated(_duration,(int) (_x-_radius),(int) (_y-_radius),(int) (_radius*2),(int) (_radius*2));
// Fades out over the same duration as the growth, so the halo disappears as it reaches full size.
_halo.SetVisibleAnimated(_duration,parent.__c.False);
// Suspends here; resume continues at state 7 once the duration has passed.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_duration);
this.state = 7;
return;
case 7:
//C
this.state = 6;
// Removing the finished halo keeps repeated touches from piling up image views in the container.
_halo.RemoveViewFromParent();
 if (true) break;

case 5:
//C
this.state = 6;
// catchState is reset to 0 first, so an exception in the logging itself is rethrown.
this.catchState = 0;
parent.__c.LogImpl("513434893",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 6:
//C
this.state = -1;
this.catchState = 0;
;

        }
}
catch (Exception e) {
// catchState 0 means there is no enclosing try block, so the exception leaves the sub.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
}
    }
}
}
// Resumable state machine for the OverlayPanel touch event
public static class ResumableSub_OverlayPanel_Touch extends BA.ResumableSub {
public ResumableSub_OverlayPanel_Touch(raldadex.nightowl.rippleoverlay parent,int _action,float _x,float _y) {
this.parent = parent;
this._action = _action;
this._x = _x;
this._y = _y;
}
raldadex.nightowl.rippleoverlay parent;
int _action;
float _x;
float _y;

 boolean _showhalo = false;
anywheresoftware.b4a.objects.PanelWrapper _showpanel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Defaults to no halo; if neither branch below sets it to true, the sub ends without raising a
// click.
_showhalo = parent.__c.False;
if (true) break;

case 1:
//if
this.state = 12;
// Touch-action mode accepts only action 1. Otherwise, with TicksPerSecond at 1000, the threshold
// is 1500 ticks: a touch 1200 ms after the last halo is ignored, while one 1600 ms after it is
// accepted.
if (parent._usetouchactiontostart==parent.__c.True) { 
this.state = 3;
}else if ((parent.__c.DateTime.getNow()-parent._lasttouched)>parent.__c.DateTime.TicksPerSecond*1.5) { 
// without touch actions, ignore touches within 1.5 seconds of the last halo
this.state = 11;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
if (_action==1) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
_showhalo = parent.__c.True;
 if (true) break;

case 9:
//C
this.state = 12;
if (true) break;

case 11:
//C
this.state = 12;
_showhalo = parent.__c.True;
 if (true) break;

case 12:
//if
this.state = 24;
if (_showhalo==parent.__c.True) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
// Recorded before drawing, so the throttle window counts from the start of this halo.
parent._lasttouched = parent.__c.DateTime.getNow();
_showpanel = new anywheresoftware.b4a.objects.PanelWrapper();
if (true) break;

case 15:
//if
this.state = 20;
if (parent._displayonactivity==parent.__c.True) { 
this.state = 17;
}else { 
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 20;
// Drawing on the activity panel means the touch point must be converted from overlay coordinates
// to activity coordinates.
_showpanel = parent._callingactivity;
// The touch is relative to the overlay panel, so it is moved by the overlay's offset in the activity.
int[] _overlayat = new int[2], _activityat = new int[2];
parent._overlaypanel.getObject().getLocationInWindow(_overlayat);
parent._callingactivity.getObject().getLocationInWindow(_activityat);
// For example, with the overlay at window position (40,200), the activity at (0,80) and a touch at
// (10,10), the result is (50,130).
_x = _x+_overlayat[0]-_activityat[0];
_y = _y+_overlayat[1]-_activityat[1];
 if (true) break;

case 19:
//C
this.state = 20;
_showpanel = parent._overlaypanel;
 if (true) break;

case 20:
//if
this.state = 23;
// With free memory at or below the limit the halo is skipped, but the click is still posted.
if (parent._checkbitmapmemory()==parent.__c.True) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
// Coordinates are truncated to whole pixels before drawing.
parent._createhaloeffect((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_showpanel.getObject()))),(int) (_x),(int) (_y),parent._halocolor,parent._haloradiussize);
 if (true) break;

case 23:
//C
this.state = 24;
;
// Sleep(0) yields to the message loop once, so the halo animation is started before the click is
// posted.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 25;
return;
case 25:
//C
this.state = 24;
;
// Builds the sub name from the prefix; for example, prefix "Btn" calls Btn_Click in the calling
// module.
parent.__c.CallSubDelayed(ba,parent._callingmodule,parent._eventprefix+"_Click");
 if (true) break;

case 24:
//C
this.state = -1;
;
 if (true) break;

    }
}
}
}

/**
 * Stores the sender and reports every name as not found, leaving dispatch of subs to the
 * framework.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Strictly greater than the limit is required; free memory equal to the limit counts as too low.
 */
public boolean _checkbitmapmemory() throws Exception{
if (_getfreemem()>_memorylowerlimit) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _ab_click() throws Exception{
__c.LogImpl("513697025","clicked",0);
return "";
}
/**
 * Restores defaults for every field, including a memory lower limit of 5000 and a _lasttouched of
 * 0, so the first non-action touch always passes the throttle.
 */
public String  _class_globals() throws Exception{
_callingmodule = new Object();
_callingactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_searchpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_viewoverlayed = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_eventprefix = "";
_halocolor = 0;
_haloradiussize = 0;
_extendbeyondoverlayedview = __c.False;
_overlapsize = (int) (0);
_usetouchactiontostart = __c.False;
_animationduration = (int) (0);
_displayonactivity = __c.False;
_holdingpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_overlaypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_accessibilitybutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_memorylowerlimit = (int) (5000);
_lasttouched = (long) (0);
_tagstring = "";
return "";
}
/**
 * Any exception while drawing or starting the animation is logged and not thrown, so a failed halo
 * never stops the touch handling.
 */
public String  _createhaloeffect(anywheresoftware.b4a.objects.B4XViewWrapper _container,int _x,int _y,int _clr,int _radius) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.B4XViewWrapper _t1 = null;
try { 
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
// draw a filled circle of the halo colour on a temporary panel and turn it into a bitmap
_t1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_t1 = _xui.CreatePanel(ba,"");
// Sizes the temporary panel to the halo's diameter; for example, a radius of 30 gives a 60 by 60
// canvas.
_t1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_radius*2,_radius*2);
_cvs.Initialize(_t1);
// Fills a circle centred in the canvas with a radius of half its width, so the circle touches all
// four edges of the bitmap.
_cvs.DrawCircle((float) (_cvs.getTargetRect().getCenterX()),(float) (_cvs.getTargetRect().getCenterY()),(float) (_cvs.getTargetRect().getWidth()/(double)2),_clr,__c.True,(float) (0));
_bitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmap = _cvs.CreateBitmap();
// The helper returns at its first Sleep, so this method returns while the animation is still
// running.
_createhaloeffecthelper(_container,_bitmap,_x,_y,_clr,_radius);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("513369359",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public void  _createhaloeffecthelper(anywheresoftware.b4a.objects.B4XViewWrapper _container,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap,int _x,int _y,int _clr,int _radius) throws Exception{
ResumableSub_CreateHaloEffectHelper rsub = new ResumableSub_CreateHaloEffectHelper(this,_container,_bitmap,_x,_y,_clr,_radius);
rsub.resume(ba, null);
}
/**
 * Reads Runtime.freeMemory through reflection; the result is in bytes and is truncated to an int.
 */
public int  _getfreemem() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(__c.Null),(String[])(__c.Null));
if (true) return (int) (BA.ObjectToNumber(_r.RunMethod("freeMemory")));
return 0;
}
/**
 * Every setting is applied only when _globalvars._api is above 20; otherwise only the defaults
 * from class_globals remain.
 */
public String  _initialize(BA _ba,Object _callmodule,anywheresoftware.b4a.objects.PanelWrapper _activity,anywheresoftware.b4a.objects.B4XViewWrapper _overlayedviews,String _eventpre,int _halocolor,int _radius,boolean _extpanelbool,int _overlapval,boolean _touchaction,boolean _displayonactivity,boolean _changecolor,int _animatesize,int _memlower,String _tagstring) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
// the overlay is only created on API levels above 20
if (_globalvars._api>20) { 
_callingmodule = _callmodule;
_callingactivity = _activity;
// The holding panel is the overlaid view's parent, so the view must already be added to a layout
// before this call.
_holdingpanel = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_overlayedviews.getParent().getObject())));
_viewoverlayed = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_overlayedviews.getObject())));
_eventprefix = _eventpre;
this._halocolor = _halocolor;
// derive the halo colour from a non-transparent view colour
if (_changecolor==__c.True) { 
// Transparent views keep the passed halo colour; otherwise the view colour is lightened by 40 if
// dark, or darkened by 40 if light.
if (__c.Not(_overlayedviews.getColor()==__c.Colors.Transparent)) { 
if (_panelhelper._iscolordark(ba,_overlayedviews.getColor())) { 
this._halocolor = _panelhelper._color_lighten(ba,_overlayedviews.getColor(),(int) (40));
 }else {
this._halocolor = _panelhelper._color_darken(ba,_overlayedviews.getColor(),(int) (40));
 };
 };};
_haloradiussize = _radius;
_extendbeyondoverlayedview = _extpanelbool;
_overlapsize = _overlapval;
_usetouchactiontostart = _touchaction;
this._displayonactivity = _displayonactivity;
_animationduration = _animatesize;
_memorylowerlimit = _memlower;
// The event name "AB" routes this button's click to _ab_click.
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.Initialize(ba,"AB");
_accessibilitybutton = (anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_b1.getObject())));
_accessibilitybutton.setColor(__c.Colors.Transparent);
// Bounds are the view's, grown by the overlap on every side; for example, left 100, top 50, width
// 200, height 80, overlap 5 and 2 pixels per dip give left 90, top 40, width 220 and height 100.
_holdingpanel.AddView((android.view.View)(_b1.getObject()),(int) (_overlayedviews.getLeft()-__c.DipToCurrent((int) (1))*_overlapval),(int) (_overlayedviews.getTop()-__c.DipToCurrent((int) (1))*_overlapval),(int) (_overlayedviews.getWidth()+__c.DipToCurrent((int) (1))*_overlapval*2),(int) (_overlayedviews.getHeight()+_overlapval*2*__c.DipToCurrent((int) (1))));
_overlaypanel.Initialize(ba,"OverlayPanel");
// Uses the same bounds as the button, so the overlay covers it exactly.
_holdingpanel.AddView((android.view.View)(_overlaypanel.getObject()),(int) (_overlayedviews.getLeft()-__c.DipToCurrent((int) (1))*_overlapval),(int) (_overlayedviews.getTop()-__c.DipToCurrent((int) (1))*_overlapval),(int) (_overlayedviews.getWidth()+__c.DipToCurrent((int) (1))*_overlapval*2),(int) (_overlayedviews.getHeight()+_overlapval*2*__c.DipToCurrent((int) (1))));
this._tagstring = _tagstring;
_accessibilitybutton.setTextColor(__c.Colors.Transparent);
_accessibilitybutton.setTag((Object)("SkipTheme"));
_accessibilitybutton.setText(BA.ObjectToCharSequence(_tagstring));
// The button, the holding panel and the overlaid view are all disabled; the overlay panel is the
// only one of these added views left enabled.
_accessibilitybutton.setEnabled(__c.False);
_holdingpanel.setEnabled(__c.False);
_overlayedviews.setEnabled(__c.False);
// Places the overlay above the button and the overlaid view in its parent, so touches reach the
// overlay first.
_overlaypanel.BringToFront();
 };
return "";
}
/**
 * Starts a new state machine for each touch event; each one runs until its first Sleep or until it
 * ends.
 */
public void  _overlaypanel_touch(int _action,float _x,float _y) throws Exception{
ResumableSub_OverlayPanel_Touch rsub = new ResumableSub_OverlayPanel_Touch(this,_action,_x,_y);
rsub.resume(ba, null);
}
public String  _panel2_touch(int _action,float _x,float _y) throws Exception{
__c.LogImpl("513238273","panel2_touch",0);
return "";
}
/**
 * Detaches the overlay panel and the accessibility button; any halo still animating is removed by
 * its own sub.
 */
public String  _removeview() throws Exception{
_overlaypanel.RemoveView();
_accessibilitybutton.RemoveViewFromParent();
return "";
}
}
