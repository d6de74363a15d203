// Stand-in for the B4XFloatTextField custom view: an EditText whose hint colour follows _nonfocusedhintcolor.
package raldadex.nightowl;

import android.widget.EditText;

public class b4xfloattextfield {
public anywheresoftware.b4a.objects.B4XViewWrapper _textfield = null;
public int _nonfocusedhintcolor = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper  _gettextfield() throws Exception{
return _textfield;
}
public String  _update() throws Exception{
((EditText) _textfield.getObject()).setHintTextColor(_nonfocusedhintcolor);
return "";
}
}
