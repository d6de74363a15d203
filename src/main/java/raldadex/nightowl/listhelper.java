/*
 * Utility functions over B4A Lists of numbers and strings: shallow copying, mean, population
 * variance and standard deviation, z-scores, range sums and maximum, multiset subtraction, 2D
 * index lookup, and removal of "a,b" pair strings by number range. The statistics build on each
 * other: variance calls mean, standard deviation takes the root of variance, and z-scores use
 * both. removenumberitemscontaining collects the matches and then hands them to listsubtract,
 * which works on a copy made by byreflistcopy.
 */
package raldadex.nightowl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class listhelper {
private static listhelper mostCurrent = new listhelper();
/**
 * This is a static-only module, so asking for an instance object throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public changelog _changelog = null;
public reminder _reminder = null;
public starter _starter = null;
public store_update_history _store_update_history = null;
public stringhelper _stringhelper = null;
public task_sleeplog _task_sleeplog = null;
public main2 _main2 = null;
public panelhelper _panelhelper = null;
public issues _issues = null;
public admin _admin = null;
public globalvars _globalvars = null;
public labelsextra _labelsextra = null;
public statemanager _statemanager = null;
public task_getuptime _task_getuptime = null;
public task_reading _task_reading = null;
public task_reminder _task_reminder = null;
public task_video _task_video = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
/**
 * Returns a new list that holds the same element references in the same order, so mutating the
 * copy's structure does not touch the original.
 */
public static anywheresoftware.b4a.objects.collections.List _byreflistcopy(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _origlist) throws Exception{
anywheresoftware.b4a.objects.collections.List _copylist = null;
int _i = 0;
_copylist = new anywheresoftware.b4a.objects.collections.List();
_copylist.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_origlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_copylist.Add(_origlist.Get(_i));
 }
};
if (true) return _copylist;
return null;
}
/**
 * Arithmetic mean accumulated in float. An empty list gives 0 divided by 0.0, which is NaN.
 */
public static float _calc_mean(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
float _sum = 0f;
int _i = 0;
_sum = (float) (0);
{
final int step2 = 1;
final int limit2 = (int) (_list.getSize() -1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_sum = (float) (_sum+(float) BA.ObjectToNumber(_list.Get(_i)));
 }
};
if (true) return (float) ((_sum / (double)_list.getSize()));
return 0f;
}
/**
 * Population standard deviation, because calc_variance divides by n rather than n - 1.
 */
public static float _calc_sd(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
if (true) return (float) (anywheresoftware.b4a.keywords.Common.Sqrt(_calc_variance(_ba,_list)));
return 0f;
}
/**
 * Sums indexes start through end inclusive; if start is greater than end, the loop body never runs
 * and 0 is returned.
 */
public static float _calc_sum(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list,int _start,int _end) throws Exception{
float _sum = 0f;
int _i = 0;
_sum = (float) (0);
{
final int step2 = 1;
final int limit2 = _end;
_i = _start ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_sum = (float) (_sum+BA.ObjectToNumber(_list.Get(_i)));
 }
};
if (true) return (float) (_sum);
return 0f;
}
/**
 * Population variance. For example, for [2, 4, 6] the mean is 4, the squared deviations are 4, 0
 * and 4, and 8 / 3 gives about 2.667.
 */
public static float _calc_variance(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
float _sum = 0f;
float _mean = 0f;
int _i = 0;
float _number = 0f;
_sum = (float) (0);
_mean = _calc_mean(_ba,_list);
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize() - 1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_number = (float) (BA.ObjectToNumber(_list.Get(_i)));
_sum = (float) (_sum+((_mean-_number)*(_mean-_number)));
 }
};
if (true) return (float) (_sum/(double)_list.getSize());
return 0f;
}
/**
 * Maps each value to (value - mean) / sd. If every value is equal, sd is 0 and the float division
 * yields NaN entries.
 */
public static anywheresoftware.b4a.objects.collections.List _calc_z_scores(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
float _sd = 0f;
float _mean = 0f;
anywheresoftware.b4a.objects.collections.List _zlist = null;
int _i = 0;
_sd = _calc_sd(_ba,_list);
_mean = _calc_mean(_ba,_list);
_zlist = new anywheresoftware.b4a.objects.collections.List();
_zlist.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize() - 1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_zlist.Add((Object)((float) ((((float) BA.ObjectToNumber(_list.Get(_i))-_mean)/(double)_sd))));
 }
};
if (true) return _zlist;
return null;
}
/**
 * The running maximum starts at 0 and values are truncated to int, so a list with only negative
 * numbers, or an empty list, returns 0.
 */
public static int _getmaxnum(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _max = 0;
int _val = 0;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_max = (int) (0);
group2 = _list;
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_val = (int)(BA.ObjectToNumber(group2.Get(index2)));
if (_val>_max) { 
_max = _val;};
 }
;
if (true) return _max;
return 0;
}
/**
 * Removes one occurrence from a copy of list1 for each element of list2, matched by IndexOf. For
 * example, [a, a, b] minus [a] gives [a, b].
 */
public static anywheresoftware.b4a.objects.collections.List _listsubtract(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list1,anywheresoftware.b4a.objects.collections.List _list2) throws Exception{
anywheresoftware.b4a.objects.collections.List _list3 = null;
double _indexoflastitem2 = 0;
int _i = 0;
_list3 = new anywheresoftware.b4a.objects.collections.List();
_list3 = _byreflistcopy(_ba,_list1);
// If list2 cannot be read, the unchanged copy is returned.
try {
// An empty list2 makes the method return Null instead of the copy.
if (_list2.getSize()==0) { 
if (true) return (anywheresoftware.b4a.objects.collections.List) (Common.Null);
 };
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
return _list3;
 };
{
final int step8 = 1;
final int limit8 = (int) (_list2.getSize() -1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_indexoflastitem2 = _list3.IndexOf(_list2.Get(_i));
if (_indexoflastitem2>-1) { 
_list3.RemoveAt((int) (_indexoflastitem2));
 };
 }
};
if (true) return _list3;
return null;
}
/**
 * Reads cell (x, y) of a grid stored flat. For example, with w 3 and h 2, (1, 1) reads index 1*3+1
 * = 4 by row and 1*2+1 = 3 by column.
 */
public static String _listtoxy(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list,int _x,int _y,int _w,int _h,boolean _byrow) throws Exception{
// Row-major index when byrow is set, column-major otherwise.
if (_byrow) { 
if (true) return BA.ObjectToString(_list.Get((int) ((_y*_w)+_x)));
 }else {
if (true) return BA.ObjectToString(_list.Get((int) ((_x*_h)+_y)));
 };
return "";
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Removes every "a,b" string whose first or second number falls between from and to inclusive. The
 * matches are collected first and then subtracted.
 */
public static anywheresoftware.b4a.objects.collections.List _removenumberitemscontaining(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list,int _from,int _to) throws Exception{
anywheresoftware.b4a.objects.collections.List _rangelist = null;
String _item = "";
String[] _mylist1 = null;
String _first = "";
String _second = "";
int _index2 = 0;
int _index3 = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("515925249","Remove Items Starting with "+BA.NumberToString(_from)+" and "+BA.NumberToString(_to),0);
_rangelist = new anywheresoftware.b4a.objects.collections.List();
_rangelist.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
_index2 = (int) (0) ;
for (;_index2 <= limit3 ;_index2 = _index2 + step3 ) {
_item = BA.ObjectToString(_list.Get(_index2));
{
final int step4 = 1;
final int limit4 = _to;
_index3 = _from ;
for (;_index3 <= limit4 ;_index3 = _index3 + step4 ) {
// Items are "a,b" pairs; an item matches when either number is in the range.
_mylist1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item);
_first = _mylist1[(int) (0)];
_second = _mylist1[(int) (1)];
if ((_first).equals(BA.NumberToString(_index3)) || (_second).equals(BA.NumberToString(_index3))) { 
// An item whose two numbers both fall in the range is added twice, so listsubtract removes two
// occurrences of that string.
_rangelist.Add((Object)(_item));
 };
 }
};
 }
};
if (true) return _listsubtract(_ba,_list,_rangelist);
return null;
}
}
