// Stand-in for the B4XComboBox custom view: a Spinner on the designer's base panel. The base panel's tag
// moves to _tag and the base panel is then tagged with this instance.
package raldadex.nightowl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xcombobox extends B4AClass.ImplB4AClass {
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbbox = null;
public Object _tag = null;
public Object _mcallback = null;
public String _meventname = "";
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = new BA(_ba, this, null, "raldadex.nightowl.b4xcombobox");
_mcallback = _callback;
_meventname = _eventname;
_cmbbox = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_tag = _mbase.getTag();
_mbase.setTag(this);
// Picking an item raises no SelectedChanged event in this stub, unlike B4XComboBox, which raises
// it to the stored callback and event name.
_cmbbox.Initialize(ba,"cmbbox");
_mbase.AddView((android.view.View)(_cmbbox.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}
public String  _setitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
_cmbbox.Clear();
_cmbbox.AddAll(_items);
return "";
}
public int  _getselectedindex() throws Exception{
return _cmbbox.getSelectedIndex();
}
public String  _setselectedindex(int _index) throws Exception{
_cmbbox.setSelectedIndex(_index);
return "";
}
}
