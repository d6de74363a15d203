// Stand-in for B4A's CompoundButton types: a checked state that raises <name>_CheckedChange.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}
	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
	public static class CheckBoxWrapper extends CompoundButtonWrapper<CompoundButton> {
	}
}
