// Stand-in for B4A's EditText type.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(BA ba, String eventName) {
		// No TextChanged or EnterPressed, unlike B4A.
		innerInitialize(ba, eventName, new EditText(ba.context));
	}
	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
