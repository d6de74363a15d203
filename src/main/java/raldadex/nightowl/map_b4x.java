/*
 * Keeps a key-value map whose entries stay in insertion order by pairing a Map with two parallel
 * lists, where position i of the key list and position i of the value list hold one entry. Put,
 * remove, clear, loadfrommap and replacekeys each update the map and both lists together, so
 * index-based and value-based lookups stay aligned with the map. _initialize must run before any
 * other member, since it creates and initializes the three collections. Keys and values are handed
 * out as list copies, while tomap hands out the backing map itself.
 */
package raldadex.nightowl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class map_b4x extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; it is filled from this class's methods the first time any instance
     * initializes, then reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
		    // The BA context is built once per instance; a later call finds it set and skips this
		    // block.
		    ba = new BA(_ba, this, htSubs, "raldadex.nightowl.map_b4x");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.nightowl.map_b4x.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 
    

	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Holds the actual lookups; _keyslist and _valuelist mirror its entries in the order they were
	 * put.
	 */
	public anywheresoftware.b4a.objects.collections.Map _m = null;
	public anywheresoftware.b4a.objects.collections.List _keyslist = null;
	public anywheresoftware.b4a.objects.collections.List _valuelist = null;
	public b4a.example.dateutils _dateutils = null;
	public raldadex.nightowl.main _main = null;
	public raldadex.nightowl.changelog _changelog = null;
	public raldadex.nightowl.reminder _reminder = null;
	public raldadex.nightowl.starter _starter = null;
	public raldadex.nightowl.store_update_history _store_update_history = null;
	public raldadex.nightowl.stringhelper _stringhelper = null;
	public raldadex.nightowl.task_sleeplog _task_sleeplog = null;
	public raldadex.nightowl.main2 _main2 = null;
	public raldadex.nightowl.panelhelper _panelhelper = null;
	public raldadex.nightowl.issues _issues = null;
	public raldadex.nightowl.admin _admin = null;
	public raldadex.nightowl.globalvars _globalvars = null;
	public raldadex.nightowl.labelsextra _labelsextra = null;
	public raldadex.nightowl.listhelper _listhelper = null;
	public raldadex.nightowl.statemanager _statemanager = null;
	public raldadex.nightowl.task_getuptime _task_getuptime = null;
	public raldadex.nightowl.task_reading _task_reading = null;
	public raldadex.nightowl.task_reminder _task_reminder = null;
	public raldadex.nightowl.task_video _task_video = null;
	public raldadex.nightowl.xuiviewsutils _xuiviewsutils = null;
	public raldadex.nightowl.httputils2service _httputils2service = null;
// Returns a new list holding the same items as the given one
public List  _byreflistcopy(List _source) throws Exception{
// Filling a new list means callers that add or remove items do not change this object's key or
// value list.
List _copy = new List();
_copy.Initialize();
for (int _index = 0; _index < _source.getSize(); _index++) {
_copy.Add(_source.Get(_index));
 }
return _copy;
}
public String  _class_globals() throws Exception{
_m = new anywheresoftware.b4a.objects.collections.Map();
_keyslist = new anywheresoftware.b4a.objects.collections.List();
_valuelist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _clear() throws Exception{
_m.Clear();
_valuelist.Clear();
_keyslist.Clear();
return "";
}
public boolean  _containskey(String _key) throws Exception{
// Searches the ordered key list rather than the map, so the cost grows with the number of entries.
return _keyslist.IndexOf((Object)(_key))>-1;
}
public Object  _get(Object _key) throws Exception{
return _m.Get(_key);
}
/**
 * A value that is not stored gives Null.
 */
public Object  _getbyvalue(Object _value) throws Exception{
// With repeated values, the key of the earliest-placed matching entry is returned.
int _idx = _valuelist.IndexOf(_value);
if (_idx<0) return null;
return _keyslist.Get(_idx);
}
/**
 * An absent key gives the default. If the lookup throws, the exception is recorded and the given
 * default is returned.
 */
public Object  _getdefault(Object _key,Object _defaultvalue) throws Exception{
try {
if (_m.ContainsKey(_key)) _defaultvalue = _m.Get(_key);
 } 
catch (Exception e4) {
			ba.setLastException(e4);
 }
return _defaultvalue;
}
public Object  _getkeyat(int _index) throws Exception{
// Index 0 is the oldest entry still present; the same index passed to _getvalueat gives its value.
return _keyslist.Get(_index);
}
public Object  _getvalueat(int _index) throws Exception{
return _valuelist.Get(_index);
}
public String  _initialize(BA _ba) throws Exception{
// Must come first: it runs _class_globals, which creates the collection wrappers that the three
// Initialize calls below act on.
innerInitialize(_ba);
_m.Initialize();
_keyslist.Initialize();
_valuelist.Initialize();
return "";
}
public List  _keys() throws Exception{
return _byreflistcopy(_keyslist);
}
public String  _loadfrommap(anywheresoftware.b4a.objects.collections.Map _fm) throws Exception{
Object _key = null;
// Existing entries are dropped, so the result holds only the given map's entries, in the order its
// Keys list yields them.
_clear();
{
final anywheresoftware.b4a.BA.IterableList group2 = _fm.Keys();
final int groupLen2 = group2.getSize();
int index2 = 0;
for (; index2 < groupLen2;index2++){
_key = group2.Get(index2);
_put(_key,_fm.Get(_key));
 }
}
return "";
}
public String  _put(Object _key,Object _value) throws Exception{
// Re-putting a key moves it to the end: putting a=1, b=2, then a=3 leaves keys [b, a] and values
// [2, 3].
if (_m.ContainsKey(_key)) { 
int _idx = 0;
_idx = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_idx);
_valuelist.RemoveAt(_idx);
 }
_m.Put(_key,_value);
_keyslist.Add(_key);
_valuelist.Add(_value);
return "";
}
public String  _remove(Object _key) throws Exception{
// An absent key leaves both lists untouched.
if (_m.ContainsKey(_key)) { 
int _idx = 0;
_idx = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_idx);
_valuelist.RemoveAt(_idx);
 }
_m.Remove(_key);
return "";
}

// Renames keys found in lookupmap; unless told not to, drops the keys that were not renamed
public String  _replacekeys(raldadex.nightowl.map_b4x _lookupmap,boolean _dontremoveempty) throws Exception{
List _thiskeysused = null;
Object _tmpkey = null;
int _i = 0;
_thiskeysused = new anywheresoftware.b4a.objects.collections.List();
_thiskeysused.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_keyslist.getSize()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Each key is tested in its string form against lookupmap's keys, and the new key takes the old
// key's position, so order and the value pairing are kept. Example: keys [x, y] with lookupmap {x:
// z} become [z, y], and z is recorded as used.
if (_lookupmap._containskey(BA.ObjectToString(_keyslist.Get(_i)))) { 
_tmpkey = _lookupmap._get(_keyslist.Get(_i));
_m.Remove(_keyslist.Get(_i));
_m.Put(_tmpkey,_valuelist.Get(_i));
_keyslist.RemoveAt(_i);
_keyslist.InsertAt(_i,_tmpkey);
_thiskeysused.Add(_tmpkey);
 }
 }
}
if (anywheresoftware.b4a.keywords.Common.Not(_dontremoveempty)) { 
// Each key this helper returns is removed from the map and, at the position where it is found,
// from both lists.
BA.IterableList _removekeys = _listhelper._listsubtract(getActivityBA(),_keyslist,_thiskeysused);
Object _keytodelete = null;
int _idx = 0;
{
final int limit15 = _removekeys.getSize();
_i = 0 ;
for (;_i < limit15 ;_i++ ) {
_keytodelete = _removekeys.Get(_i);
_m.Remove(_keytodelete);
_idx = _keyslist.IndexOf(_keytodelete);
_keyslist.RemoveAt(_idx);
_valuelist.RemoveAt(_idx);
 }
}
 }
return "";
}
public String  _size() throws Exception{
// Counts the backing map's entries and returns the count as a number string.
return BA.NumberToString(_m.getSize());
}
public anywheresoftware.b4a.objects.collections.Map  _tomap() throws Exception{
// Returns the backing map itself, not a copy; changes made through it do not reach the key and
// value lists.
return _m;
}
public List  _values() throws Exception{
return _byreflistcopy(_valuelist);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub name as not found, so no sub is dispatched by name
// through this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
