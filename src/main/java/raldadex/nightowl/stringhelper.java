/*
 * Static text and time helpers: zero padding, conversion between 12-hour "h:mm AM" and 24-hour
 * "HH:mm" strings, swaps between slash and dash date-time layouts, email checks, random ids, and
 * string splitting, replacing and tag stripping. The date and time converters share the
 * process-wide DateTime date and time formats: each saves the current format, sets its own pattern
 * to parse and then to format, and puts the saved one back after formatting. The 12- and 24-hour
 * converters try DateTime parsing first and hand the string to their _manually partner when
 * parsing throws. _timetoticks, _getampm and the hour and minute getters build on those converters
 * and on _is12hourtime. The BA argument most methods take is only used to record a caught
 * exception or to pass on to other helpers.
 */
package raldadex.nightowl;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class stringhelper {
private static stringhelper mostCurrent = new stringhelper();
/**
 * The module is used only through its static methods, so there is no instance object to hand out.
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
public task_sleeplog _task_sleeplog = null;
public main2 _main2 = null;
public panelhelper _panelhelper = null;
public issues _issues = null;
public admin _admin = null;
public globalvars _globalvars = null;
public labelsextra _labelsextra = null;
public listhelper _listhelper = null;
public statemanager _statemanager = null;
public task_getuptime _task_getuptime = null;
public task_reading _task_reading = null;
public task_reminder _task_reminder = null;
public task_video _task_video = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
/**
 * Pads only a one-character string to two characters: "7" becomes "07", while "12" and the empty
 * string come back unchanged.
 */
public static String _addlz(anywheresoftware.b4a.BA _ba,String _strnum) throws Exception{
if (_strnum.length()==1) { 
_strnum = "0"+_strnum;};
return _strnum;
}
// True when the time carries an AM/PM marker.
public static boolean  _is12hourtime(anywheresoftware.b4a.BA _ba,String _timeval) throws Exception{
// The check is case-sensitive, so "9:00 am" gives false; the converters below upper-case their
// input before looking for the marker.
return _timeval.indexOf("AM")>-1 || _timeval.indexOf("PM")>-1;
}
/**
 * Prepends n minus length zeros, so "7" with n = 3 gives "007". When the string is already n
 * characters or longer, the loop runs zero times and nothing is cut.
 */
public static String  _addnleadzeros(anywheresoftware.b4a.BA _ba,String _strnum,int _n) throws Exception{
int _zerocount = 0;
int _i = 0;
_zerocount = (int) (_n-_strnum.length());
{
final int step3 = 1;
final int limit3 = _zerocount;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_strnum = "0"+_strnum;
 }
};
return _strnum;
}
public static String  _convertandroidfilereferenceshtmltoios(anywheresoftware.b4a.BA _ba,String _htmltext) throws Exception{
_htmltext = _htmltext.replace("file:///android_asset/","file://"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.File.getDirAssets())+"/");
return _htmltext;
}
public static String  _convertarabicnumberstoenglish(anywheresoftware.b4a.BA _ba,String _htmltext) throws Exception{
anywheresoftware.b4a.objects.collections.List _imagelist = null;
String[] _arabicnums = null;
String _arabicnum = "";
// Each Arabic-Indic digit is replaced by its position in the list; position 10 is the zero digit.
_imagelist = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("١"),(Object)("٢"),(Object)("٣"),(Object)("٤"),(Object)("٥"),(Object)("٦"),(Object)("٧"),(Object)("٨"),(Object)("٩"),(Object)("٠")});
_arabicnums = new String[]{"١","٢","٣","٤","٥","٦","٧","٨","٩","٠"};
{
final String[] group5 = _arabicnums;
final int groupLen5 = group5.length
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_arabicnum = group5[index5];
// _isval2 turns the digit's 1-based list position into its replacement: the third entry gives "3",
// and the last entry gives position "10", which maps to "0".
_htmltext = _htmltext.replace(_arabicnum,_isval2(_ba,BA.NumberToString(_imagelist.IndexOf(_arabicnum)+1),BA.NumberToString(10),BA.NumberToString(0),BA.NumberToString(_imagelist.IndexOf(_arabicnum)+1)));
 }
};
return _htmltext;
}
/**
 * Turns a 24-hour time into "hh:mm AM" form, with a two-digit hour when _makedoubledigits is true
 * and "h:mm a" otherwise. Input that already holds AM or PM, in any case, is returned as given.
 */
public static String  _convertto12hrtime(anywheresoftware.b4a.BA _ba,String _timeval,boolean _makedoubledigits) throws Exception{
long _ticks = 0L;
String _timeformat = "";
String _uppertimeval = "";
_uppertimeval = _timeval.toUpperCase();
try { 
if (anywheresoftware.b4a.keywords.Common.Not(_uppertimeval.indexOf("AM")>-1) && anywheresoftware.b4a.keywords.Common.Not(_uppertimeval.indexOf("PM")>-1)) { 
// DateTime formats are process-wide, so the caller's time format is saved here and put back after
// formatting, or in the catch when parsing fails.
_timeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
_uppertimeval = _uppertimeval.trim();
// Normalises to "HH:mm:ss" before parsing: "14:30" has length 5 and becomes "14:30:00", and "9:30"
// has a colon at index 1 and becomes "09:30:00".
if (_uppertimeval.length()==5) { 
_uppertimeval = _uppertimeval+":00";};
if (_uppertimeval.length()==4 && _uppertimeval.indexOf(":")==1) { 
_uppertimeval = "0"+_uppertimeval+":00";};
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The time is joined to today's date text, formatted and parsed with the same date format, so only
// the clock part matters.
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_uppertimeval);
if (_makedoubledigits==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
 };
// The "a" pattern's marker text comes from the device locale, which is why the result is checked
// for AM/PM again below.
_timeval = anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
// The manual path gets the upper-cased, possibly padded string, so "14:30:00" is handled there as
// well.
_timeval = _convertto12hrtime_manually(_ba,_uppertimeval,_makedoubledigits);
 };
// Falls back to the manual conversion when the result carries no AM/PM marker.
if (anywheresoftware.b4a.keywords.Common.Not(_timeval.toUpperCase().indexOf("AM")>-1) && anywheresoftware.b4a.keywords.Common.Not(_timeval.toUpperCase().indexOf("PM")>-1)) { 
_timeval = _convertto12hrtime_manually(_ba,_uppertimeval,_makedoubledigits);};
return _timeval;
}
/**
 * Splits on ":" and uses only the first two fields, so seconds are dropped; "14:30:00" gives
 * "02:30 PM". The input needs a numeric hour and at least one colon, or parsing or indexing
 * throws.
 */
public static String  _convertto12hrtime_manually(anywheresoftware.b4a.BA _ba,String _timeval,boolean _makedoubledigits) throws Exception{
String[] _sectimevals = null;
int _hourstring = 0;
String _minutestring = "";
String _ampm = "";
String _uppertimeval = "";
_uppertimeval = _timeval.toUpperCase();
if (anywheresoftware.b4a.keywords.Common.Not(_uppertimeval.indexOf("AM")>-1) && anywheresoftware.b4a.keywords.Common.Not(_uppertimeval.indexOf("PM")>-1)) { 
_uppertimeval = _uppertimeval.trim();
_sectimevals = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_uppertimeval);
_hourstring = (int)(Double.parseDouble(_sectimevals[(int) (0)]));
_minutestring = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_uppertimeval)[(int) (1)];
_ampm = "AM";
// Hours 13-23 become PM and lose 12; larger hours are marked AM and still lose 12, so 24 gives
// "12:xx AM". Hour 12 stays 12 and is PM.
if (_hourstring>12) { 
if (_hourstring<24) { 
_ampm = "PM";}
else {
_ampm = "AM";};
_hourstring = (int) (_hourstring-12);
 }else if(_hourstring==12) { 
_ampm = "PM";
 };
// Midnight "00:15" keeps hour 0 and gives "00:15 AM".
if (_hourstring==0) { 
_ampm = "AM";};
// The hour is padded to two digits by _addlz whatever _makedoubledigits holds.
_timeval = _addlz(_ba,BA.NumberToString(_hourstring))+":"+_minutestring+" "+_ampm;
 };
return _timeval;
}
/**
 * Turns "h:mm AM/PM" into 24-hour form, as "HH:mm" or "H:mm" by the flag. The input is upper-cased
 * first, so a string without a marker comes back upper-cased but otherwise unchanged.
 */
public static String  _convertto24hrtime(anywheresoftware.b4a.BA _ba,String _timeval,boolean _makedoubledigits) throws Exception{
String _timeformat = "";
long _ticks = 0L;
_timeval = _timeval.toUpperCase();
try { 
if (_timeval.indexOf("AM")>-1 || _timeval.indexOf("PM")>-1) { 
_timeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
// The "h:mm a" pattern parses "9:05 PM" and "09:05 PM" alike; input with seconds fails the parse
// and goes to the manual path.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_timeval);
if (_makedoubledigits) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");}
else {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("H:mm");};
_timeval = anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
_timeval = _convertto24hrtime_manually(_ba,_timeval,_makedoubledigits);
 };
return _timeval;
}
/**
 * Needs a single space between time and marker. For example, "9:05 PM" gives hour 9, minutes "05"
 * (from the part before the space) and marker "PM", so the result is "21:05". "12:10 AM" gives
 * "00:10", and "9:05PM" throws on the missing second token.
 */
public static String  _convertto24hrtime_manually(anywheresoftware.b4a.BA _ba,String _timeval,boolean _makedoubledigits) throws Exception{
int _hourstring = 0;
String _minutestring = "";
String _ampm = "";
String _uppertimeval = "";
_uppertimeval = _timeval.toUpperCase();
if (_uppertimeval.indexOf("AM")>-1 || _uppertimeval.indexOf("PM")>-1) { 
_uppertimeval = _uppertimeval.trim();
_hourstring = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_uppertimeval)[(int) (0)]));
_minutestring = anywheresoftware.b4a.keywords.Common.Regex.Split(":",anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_uppertimeval)[(int) (0)])[(int) (1)];
_ampm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_uppertimeval)[(int) (1)];
anywheresoftware.b4a.keywords.Common.LogImpl("54063241","Hour = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_hourstring))+", Minute = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_minutestring))+", AMPM = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ampm)),0);
if ((_ampm).equals("PM") && _hourstring<12) { 
_hourstring = (int) (_hourstring+12);};
if ((_ampm).equals("AM") && _hourstring==12) { 
_hourstring = 0;};
_timeval = _addlz(_ba,BA.NumberToString(_hourstring))+":"+_minutestring;
 };
return _timeval;
}
// Converts "M/d/yyyy H:m" into "yyyy-MM-dd HH:mm" (or "HH:mm:ss" when seconds are present).
public static String  _fixdate(anywheresoftware.b4a.BA _ba,String _fixer) throws Exception{
String _olddateformat = "";
String _oldtimeformat = "";
String _dateonly = "";
String _timeonly = "";
long _ticks = 0L;
// Only strings containing "/" are converted; anything else is returned as is. The date and time
// must be separated by a space, or substring throws.
if (_fixer.contains("/")) { 
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("M/d/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("H:m");
_dateonly = _fixer.substring((int) (0),_fixer.indexOf(" "));
_timeonly = _fixer.substring((int) (_fixer.indexOf(" ")+1));
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dateonly);
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dateonly,_timeonly);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// One colon in the input means no seconds in the output format; two colons add ":ss". For example,
// a date of month 3 and day 7 with time "9:05" comes out with "03", "07" and "09:05".
if (_fixer.indexOf(":")==_fixer.lastIndexOf(":")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");}
else {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");};
_fixer = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
 };
return _fixer;
}
/**
 * Returns the token after the first space, for example "PM" from "9:05 PM". A 24-hour input is
 * converted to 12-hour form first so that such a token exists.
 */
public static String  _getampm(anywheresoftware.b4a.BA _ba,String _timeval) throws Exception{
if (_is12hourtime(_ba,_timeval)==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_timeval)[(int) (1)];
 }else {
return anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_convertto12hrtime(_ba,_timeval,anywheresoftware.b4a.keywords.Common.False))[(int) (1)];
 }
}
public static String  _gethour(anywheresoftware.b4a.BA _ba,String _timeval) throws Exception{
// Returns the raw text before the first colon without parsing, so "9:05 PM" gives "9" and "14:30"
// gives "14".
return anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timeval)[(int) (0)];
}
/**
 * Gives the hour in 24-hour terms from either style of time. "12:30 AM" gives 0, "1:15 PM" gives
 * 13, and a 24-hour input keeps its parsed hour with _ampm left empty. With _leadingzero the
 * result is padded by _addlz, so 0 becomes "00".
 */
public static String  _gethourfromtime24hr(anywheresoftware.b4a.BA _ba,String _timeval,boolean _leadingzero) throws Exception{
int _hour = 0;
String _ampm = "";
String _strhour = "";
_timeval = _timeval.toUpperCase();
if (_timeval.indexOf("AM")>-1 || _timeval.indexOf("PM")>-1) { 
_timeval = _timeval.trim();
_hour = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timeval)[(int) (0)]));
_ampm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_timeval)[(int) (1)];
if ((_ampm).equals("PM") && _hour<12) { 
_hour = (int) (_hour+12);};
if ((_ampm).equals("AM") && _hour==12) { 
_hour = 0;};
 }else {
_hour = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timeval)[(int) (0)]));
 };
_strhour = BA.NumberToString(_hour);
if (_leadingzero==anywheresoftware.b4a.keywords.Common.True) { 
_strhour = _addlz(_ba,_strhour);};
if (anywheresoftware.b4a.keywords.Common.Not(_leadingzero) && _strhour.length()>1 && (_strhour.charAt((int) (0)))==BA.ObjectToChar(0)) { 
_strhour = _strhour.substring((int) (1));};
anywheresoftware.b4a.keywords.Common.LogImpl("54194322","GetHourFromTime Timeval = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timeval))+", Hour = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_hour))+", AMPM = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ampm)),0);
return _strhour;
}
/**
 * Returns the field between the first colon and the next space for 12-hour input ("9:05 PM" gives
 * "05"). For 24-hour input it returns the second colon field ("14:30:15" gives "30").
 */
public static String  _getminute(anywheresoftware.b4a.BA _ba,String _timeval) throws Exception{
if (_is12hourtime(_ba,_timeval)==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.Regex.Split(" ",anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timeval)[(int) (1)])[(int) (0)];
 }else {
return anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timeval)[(int) (1)];
 }
}
/**
 * Cuts off any AM/PM first and then takes the text after the first colon, so "9:5 pm" gives "5",
 * or "05" with _leadingzero. Input without a colon throws.
 */
public static String  _getminutefromtime(anywheresoftware.b4a.BA _ba,String _timeval,boolean _leadingzero) throws Exception{
String _minutes = "";
_timeval = _timeval.toUpperCase().trim();
_minutes = anywheresoftware.b4a.keywords.Common.Regex.Split(":",anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_timeval)[(int) (0)])[(int) (1)];
if (_leadingzero) { 
_minutes = _addlz(_ba,_minutes);};
if (anywheresoftware.b4a.keywords.Common.Not(_leadingzero) && (_minutes.charAt((int) (0)))==BA.ObjectToChar(0)) { 
_minutes = _minutes.substring((int) (1));};
anywheresoftware.b4a.keywords.Common.LogImpl("54128774","GetMinuteFromTime Timeval = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timeval))+", Minutes = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_minutes)),0);
return _minutes;
}
// Builds a random id of three dash-separated groups of 8, 4 and 4 hex digits.
public static String  _guid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _uid = null;
Object[] _parts = null;
int _i = 0;
int _j = 0;
int _n = 0;
int _t = 0;
// The result is 18 characters long: 16 hex digits in groups of 8, 4 and 4, plus two dashes.
_uid = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_uid.Initialize();
_parts = new Object[]{(Object)(8),(Object)(4),(Object)(4)};
{
final int step3 = 1;
final int limit3 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_n = (int)(BA.ObjectToNumber(_parts[_i]));
// The builder is empty before the first group, so dashes appear only between groups.
if (_uid.getLength()>0) { 
_uid.Append("-");};
{
final int step6 = 1;
final int limit6 = _n;
_j = (int) (1) ;
for (;_j <= limit6 ;_j = _j + step6 ) {
// Rnd excludes its upper bound, so each draw is 0 to 15, one hex digit.
_t = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (16));
// 0-9 map to '0'-'9', 10-15 map to 'A'-'F'
if (_t<10) { 
_t = (int) (_t+48);}
else {
_t = (int) (_t+55);};
_uid.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_t)));
 }
};
 }
};
return _uid.ToString();
}
public static boolean  _isnull(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
// Only null and the exact text "false" count as null here; "" and "null" give false.
return ((_text== null) || ((_text).equals("false")));
}
public static String  _isnull2(anywheresoftware.b4a.BA _ba,String _text,String _nullreplacement) throws Exception{
// Null, "" and the literal text "null" all give the replacement; any other text is returned
// unchanged.
if (_text== null || (_text).equals("") || (_text).equals("null")) { 
return _nullreplacement;
 }else {
return _text;
 }
}
/**
 * Swaps in _ifvalstring only when the text equals _ifissueval, and keeps the text otherwise. A
 * null _text throws on equals.
 */
public static String  _isval(anywheresoftware.b4a.BA _ba,String _text,String _ifissueval,String _ifvalstring) throws Exception{
if ((_text).equals(_ifissueval)) { 
_text = _ifvalstring;};
return _text;
}
public static String  _isval2(anywheresoftware.b4a.BA _ba,String _text,String _compareto,String _ifeq,String _ifnoteq) throws Exception{
if ((_text).equals(_compareto)) { 
return _ifeq;}
else {
return _ifnoteq;}
}
public static boolean  _isvalidemailloose(anywheresoftware.b4a.BA _ba,String _string) throws Exception{
boolean _isvalid = false;
int _atpos = 0;
int _dotpos = 0;
_atpos = _string.indexOf("@");
anywheresoftware.b4a.keywords.Common.LogImpl("54849668","atpos "+BA.NumberToString(_atpos),0);
_dotpos = _string.lastIndexOf(".");
anywheresoftware.b4a.keywords.Common.LogImpl("54849670","dotpos "+BA.NumberToString(_dotpos),0);
if (_atpos<1 || _dotpos<(_atpos+2) || _dotpos+1>=_string.length()-1) { 
_isvalid = anywheresoftware.b4a.keywords.Common.False;
 }else {
_isvalid = anywheresoftware.b4a.keywords.Common.True;
 };
return _isvalid;
}
public static boolean  _isvalidemailstring(anywheresoftware.b4a.BA _ba,String _email) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _ema_matcher = null;
String _emailadres = "";
boolean _evalid = false;
_ema_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_evalid = anywheresoftware.b4a.keywords.Common.False;
_emailadres = _email;
// The pattern is anchored at both ends and set case-insensitive with (?i), so Find must match the
// whole address. Each domain label starts and ends with a letter or digit, and the last label is
// at least two characters long.
_ema_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?i)[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])$",_emailadres);
if (_ema_matcher.Find()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Not(_emailadres.trim().contains(" "))) { 
_evalid = anywheresoftware.b4a.keywords.Common.True;};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("54784141","Oops, please double check your email address",0);
 };
return _evalid;
}
public static String  _limitstringsize(anywheresoftware.b4a.BA _ba,String _string,int _characterlimit) throws Exception{
// The limit must not be negative, because substring(0, limit) would then throw.
if (_string.length()>_characterlimit) { 
_string = _string.substring((int) (0),_characterlimit);
 };
return _string;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _removeseconds(anywheresoftware.b4a.BA _ba,String _time) throws Exception{
// Cuts at the last colon only when there are two or more colons. "14:30:15" becomes "14:30",
// "14:30" is unchanged, and "9:05:10 PM" loses its marker along with the seconds.
if (_time.indexOf(":")<_time.lastIndexOf(":")) { 
_time = _time.substring((int) (0),_time.lastIndexOf(":"));};
return _time;
}
public static String  _replacecaseinsensitiventh(anywheresoftware.b4a.BA _ba,String _text,String _findthis,String _replacewiththis,int _nththisoccurrence) throws Exception{
String _lowertext = "";
String _lowerfindthis = "";
int _startingposition = 0;
// Both strings are upper-cased for the search, but the cut is made in the original text, so its
// case is kept.
_lowertext = _text.toUpperCase();
_lowerfindthis = _findthis.toUpperCase();
// The last argument is a starting character index for indexOf, and the first match at or after it
// is replaced. When nothing matches, the position is -1 and substring throws.
_startingposition = _lowertext.indexOf(_lowerfindthis,_nththisoccurrence);
return _text.substring((int) (0),_startingposition)+_replacewiththis+_text.substring((int) (_startingposition+_findthis.length()));
}
/**
 * Counts non-overlapping matches from the start and replaces the nth one. For "aXbXc" with n = 2
 * and "X", it finds positions 1 and then 3, giving "aXb?c" when replacing with "?".
 */
public static String  _replacenth(anywheresoftware.b4a.BA _ba,String _text,int _nthoccurrence,String _findthis,String _replacewiththis) throws Exception{
int _pos = 0;
int _i = 0;
_pos = (int) (0);
{
final int step2 = 1;
final int limit2 = _nthoccurrence;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_pos = _text.indexOf(_findthis,_pos);
if (_pos==-1) { 
// Fewer than n matches returns the text unchanged.
return _text;
}else if(_i==_nthoccurrence) { 
return _text.substring((int) (0),_pos)+_replacewiththis+_text.substring((int) (_pos+_findthis.length()));
 }else {
_pos = (int) (_pos+_findthis.length());
 };
 }
};
// Reached only when n is 0 or negative, because then the loop never runs.
return "";
}
public static String  _round2b4x(anywheresoftware.b4a.BA _ba,int _number,int _decimals) throws Exception{
// _number is an int, so rounding leaves it whole and the result is just its text, for example "5".
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_number,_decimals));
}
// Splits the string into the given number of parts; the first parts take one extra character each for the remainder.
public static anywheresoftware.b4a.objects.collections.List  _splitstring(anywheresoftware.b4a.BA _ba,String _string,int _parts) throws Exception{
anywheresoftware.b4a.objects.collections.List _portions = null;
int _mean = 0;
int _leftover = 0;
anywheresoftware.b4a.objects.collections.List _array = null;
int _i = 0;
int _j = 0;
int _sizetoread = 0;
_portions = new anywheresoftware.b4a.objects.collections.List();
_portions.Initialize();
// The mean is truncated. A parts value of 0 makes the modulo on the next line throw.
_mean = (int) (_string.length()/(double)_parts);
_leftover = (int) (_string.length()%_parts);
_array = new anywheresoftware.b4a.objects.collections.List();
_array.Initialize();
{
final int step5 = 1;
final int limit5 = _parts;
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// "abcdefg" in 3 parts gives mean 2 and leftover 1, so the sizes are 3, 2 and 2, and the parts are
// "abc", "de" and "fg". With more parts than characters the mean is 0, so "ab" in 3 parts gives
// "a", "b" and "".
if (_leftover>0) { 
_array.Add((Object)(_mean+1));
_leftover = (int) (_leftover-1);
 }else {
_array.Add((Object)(_mean));
 };
 }
};
// Sizes are taken in the order they were added, each cutting its portion off the front of the
// remaining string.
while (_array.getSize()>0) {
_j = (int) (BA.ObjectToNumber(_array.Get((int) (0))));
_array.RemoveAt((int) (0));
_sizetoread = _j;
_portions.Add((Object)(_string.substring((int) (0),_j)));
_string = _string.substring(_sizetoread);
 }
;
return _portions;
}
public static String  _striptags(anywheresoftware.b4a.BA _ba,String _string) throws Exception{
String[] _strings = null;
String _newstring = "";
int _i = 0;
// Each piece after splitting on ">" keeps only the text before its first "<". "<b>Hi</b> there"
// splits into "<b", "Hi</b" and " there", which gives "Hi there". A ">" outside any tag is dropped
// too.
_strings = anywheresoftware.b4a.keywords.Common.Regex.Split(">",_string);
_newstring = "";
{
final int step4 = 1;
final int limit4 = (int) (_strings.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_strings[_i].indexOf("<")>-1) { 
_newstring = _newstring+_strings[_i].substring((int) (0),_strings[_i].indexOf("<"));}
else {
_newstring = _newstring+_strings[_i];};
 }
};
return _newstring;
}
/**
 * Returns hours and minutes as milliseconds since midnight; seconds are ignored. "9:30 PM" becomes
 * "21:30", which gives 21 × 3,600,000 + 30 × 60,000 = 77,400,000.
 */
public static double  _timetoticks(anywheresoftware.b4a.BA _ba,String _time) throws Exception{
int _h = 0;
int _m = 0;
// Times with an AM/PM marker are converted to 24-hour form first.
if (_is12hourtime(_ba,_time)) { 
_time = _convertto24hrtime(_ba,_time,anywheresoftware.b4a.keywords.Common.False);};
_h = (int)(Double.parseDouble(_gethour(_ba,_time)));
_m = (int)(Double.parseDouble(_getminute(_ba,_time)));
anywheresoftware.b4a.keywords.Common.LogImpl("54653062","h "+BA.NumberToString(_h),0);
anywheresoftware.b4a.keywords.Common.LogImpl("54653063","m "+BA.NumberToString(_m),0);
return anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour*_h+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*_m;
}
// Converts "yyyy-MM-dd HH:mm[:ss]" into "M/d/yyyy HH:mm".
public static String  _unfixdate(anywheresoftware.b4a.BA _ba,String _fixer) throws Exception{
String _olddateformat = "";
String _oldtimeformat = "";
String _dateonly = "";
String _timeonly = "";
long _ticks = 0L;
// Only strings containing "-" are converted; others are returned as is. The input must have a
// space between date and time.
if (_fixer.contains("-")) { 
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The parse pattern follows the colon count, so input with or without seconds parses.
if (_fixer.indexOf(":")==_fixer.lastIndexOf(":")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");}
else {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");};
_dateonly = _fixer.substring((int) (0),_fixer.indexOf(" "));
_timeonly = _fixer.substring((int) (_fixer.indexOf(" ")+1));
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dateonly);
_ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dateonly,_timeonly);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("M/d/yyyy");
// The output always uses "HH:mm", so any seconds are dropped. This step is the reverse of
// _fixdate's layout swap.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_fixer = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
 };
return _fixer;
}
}
