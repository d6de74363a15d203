// Stand-in for B4A's Intent type.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
	public void SetType(String type) {
		getObject().setType(type);
	}
	public void PutExtra(String name, Object value) {
		// Every value is stored as a string here, unlike B4A, which keeps the value's own type.
		getObject().putExtra(name, String.valueOf(value));
	}
}
