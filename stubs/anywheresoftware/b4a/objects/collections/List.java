// Stand-in for B4A's List type on java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}
	public void Initialize2(List items) {
		setObject(items.getObject());
	}
	public int getSize() {
		return getObject().size();
	}
	public Object Get(int index) {
		return getObject().get(index);
	}
	public void Set(int index, Object value) {
		getObject().set(index, value);
	}
	public void Add(Object item) {
		getObject().add(item);
	}
	public void AddAll(List items) {
		getObject().addAll(items.getObject());
	}
	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}
	public void RemoveAt(int index) {
		getObject().remove(index);
	}
	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}
	public void Clear() {
		getObject().clear();
	}
	/** Sorts numbers or strings, ascending or descending. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void Sort(boolean ascending) {
		Collections.sort((java.util.List) getObject());
		if (!ascending)
			Collections.reverse(getObject());
	}
}
