// Stand-in for B4A's JSON library on org.json: objects become Maps, arrays Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	String text;

	public void Initialize(String text) {
		this.text = text;
	}
	public Map NextObject() throws JSONException {
		return toMap(new JSONObject(text));
	}
	static Map toMap(JSONObject o) throws JSONException {
		Map m = new Map();
		m.Initialize();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.Put(k, toB4A(o.get(k)));
		}
		return m;
	}
	static Object toB4A(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v).getObject();
		if (v instanceof JSONArray) {
			List l = new List();
			l.Initialize();
			for (int i = 0; i < ((JSONArray) v).length(); i++)
				l.Add(toB4A(((JSONArray) v).get(i)));
			return l.getObject();
		}
		return v == JSONObject.NULL ? null : v;
	}
	public static class JSONGenerator {
		JSONObject o;

		public void Initialize(Map map) {
			o = new JSONObject(map.getObject());
		}
		public String ToString() {
			return o.toString();
		}
	}
}
