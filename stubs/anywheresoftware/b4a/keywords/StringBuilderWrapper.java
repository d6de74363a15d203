// Stand-in for B4A's StringBuilder type.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public StringBuilderWrapper Initialize() {
		setObject(new StringBuilder());
		return this;
	}
	public StringBuilderWrapper Append(String text) {
		getObject().append(text);
		return this;
	}
	public int getLength() {
		return getObject().length();
	}
	public String ToString() {
		return getObject().toString();
	}
}
