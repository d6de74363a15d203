// Stand-in for the KeyValueStore class: string values kept by key in the app's SharedPreferences file.
package raldadex.nightowl;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class keyvaluestore {
SharedPreferences prefs;
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
prefs = _ba.context.getApplicationContext().getSharedPreferences(_filename, Context.MODE_PRIVATE);
return "";
}
public String  _put(String _key,Object _value) throws Exception{
prefs.edit().putString(_key, String.valueOf(_value)).commit();
return "";
}
/**
 * Read back as Strings, unlike KeyValueStore, which returns each value's stored type.
 */
public Object  _getdefault(String _key,Object _defaultvalue) throws Exception{
return prefs.contains(_key) ? prefs.getString(_key, null) : _defaultvalue;
}
public String  _deleteall() throws Exception{
prefs.edit().clear().commit();
return "";
}
}
