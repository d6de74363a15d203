// Stand-in for B4A's Spinner type: a drop-down list of strings with its own text and list colours.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		int textColor = 0xFF000000, dropdownTextColor = 0xFF000000, dropdownColor = 0xFFFFFFFF;
		final ArrayAdapter<Object> adapter;

		public B4ASpinner(Context context) {
			super(context, MODE_DROPDOWN);
			adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView t = (TextView) super.getView(position, convertView, parent);
					t.setTextColor(textColor);
					return t;
				}
				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					TextView t = (TextView) super.getDropDownView(position, convertView, parent);
					t.setTextColor(dropdownTextColor);
					t.setBackgroundColor(dropdownColor);
					return t;
				}
			};
			setAdapter(adapter);
		}
	}
	public void Initialize(BA ba, String eventName) {
		// Unlike B4A's Spinner, no ItemClick event is raised when an item is picked.
		innerInitialize(ba, eventName, new B4ASpinner(ba.context));
	}
	public void AddAll(List items) {
		getObject().adapter.addAll(items.getObject());
	}
	public void Clear() {
		getObject().adapter.clear();
	}
	public int getSize() {
		return getObject().adapter.getCount();
	}
	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}
	public void setTextColor(int color) {
		getObject().textColor = color;
		getObject().adapter.notifyDataSetChanged();
	}
	public void setDropdownTextColor(int color) {
		getObject().dropdownTextColor = color;
	}
	public void setDropdownBackgroundColor(int color) {
		getObject().dropdownColor = color;
	}
}
