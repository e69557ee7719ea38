/*
 * Static helpers for strings and clock times: zero-padding, converting time text between 12-hour
 * and 24-hour forms, pulling out the hour, minute and AM/PM parts, turning a time into ticks,
 * building a random hex ID, checking email text, mapping null-like values and stripping HTML tags.
 * The two conversion methods briefly switch the shared DateTime time format and set it back
 * afterwards. When parsing fails, or the result lacks the expected marker, they fall back to
 * manual versions that split the text on ':' and ' '. _timetoticks chains _is12hourtime,
 * _convertto24hrtime, _gethour and _getminute.
 */
package raldadex.wordgames;

import anywheresoftware.b4a.BA;

public class stringhelper {
private static stringhelper mostCurrent = new stringhelper();
/**
 * Every call throws, so this module is never handed out as an object; callers use its static
 * methods directly.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
 }
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.wordgames.main _main = null;
public raldadex.wordgames.changelog _changelog = null;
public raldadex.wordgames.misc _misc = null;
public raldadex.wordgames.main2 _main2 = null;
public raldadex.wordgames.issues _issues = null;
public raldadex.wordgames.panelhelper _panelhelper = null;
public raldadex.wordgames.memoryflow2 _memoryflow2 = null;
public raldadex.wordgames.similaritiesscramble _similaritiesscramble = null;
public raldadex.wordgames.wordmemory _wordmemory = null;
public raldadex.wordgames.decrypt _decrypt = null;
public raldadex.wordgames.starter _starter = null;
public raldadex.wordgames.storeactivity _storeactivity = null;
public raldadex.wordgames.reminder _reminder = null;
public raldadex.wordgames.occasionalreminders _occasionalreminders = null;
public raldadex.wordgames.speedtrivia _speedtrivia = null;
public raldadex.wordgames.scoresync _scoresync = null;
public raldadex.wordgames.unusedstimuli _unusedstimuli = null;
public raldadex.wordgames.labelsextra _labelsextra = null;
public raldadex.wordgames.unscramble _unscramble = null;
public raldadex.wordgames.dbutils _dbutils = null;
public raldadex.wordgames.dbutils2 _dbutils2 = null;
public raldadex.wordgames.vocabularystar _vocabularystar = null;
public raldadex.wordgames.gp_lba _gp_lba = null;
public raldadex.wordgames.wordmemory2 _wordmemory2 = null;
public raldadex.wordgames.triviapower _triviapower = null;
public raldadex.wordgames.wordprefixes _wordprefixes = null;
public raldadex.wordgames.abstraction2 _abstraction2 = null;
public raldadex.wordgames.howto _howto = null;
public raldadex.wordgames.instructionsactivity _instructionsactivity = null;
public raldadex.wordgames.verbalconcepts _verbalconcepts = null;
public raldadex.wordgames.vocabularypower2 _vocabularypower2 = null;
public raldadex.wordgames.store_update_history _store_update_history = null;
public raldadex.wordgames.gamefiles _gamefiles = null;
public raldadex.wordgames.httputils2service _httputils2service = null;
/**
 * Pads only one-character text: "7" becomes "07", while "12" and "" come back unchanged. The time
 * methods use it on hour numbers.
 */
public static String  _addlz(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
if (_s.length()==1) { 
if (true) return ("0"+_s);
 };
if (true) return (_s);
return "";
}
public static String  _convertandroidfilereferenceshtmltoios(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
if (true) return _str.replace("file:///android_asset/","file://"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.File.getDirAssets()))+"/");
return "";
}
/**
 * Text that already holds AM or PM skips the try block. If its marker was lower-case, the check at
 * the end sends it through the manual method, which returns it upper-cased and otherwise as is.
 */
public static String  _convertto12hrtime(anywheresoftware.b4a.BA _ba,String _timetoconvert,boolean _preservetwodigitfornulls) throws Exception{
String _currtimeformat = "";
long _timein24hrformat = 0L;
String _timereturnval = _timetoconvert;
_timetoconvert = _timetoconvert.toUpperCase();
try { 
if (anywheresoftware.b4a.keywords.Common.Not(_timetoconvert.indexOf("AM")>-1) && anywheresoftware.b4a.keywords.Common.Not(_timetoconvert.indexOf("PM")>-1)) { 
_currtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
_timetoconvert = _timetoconvert.trim();
// Adds seconds so the text fits "HH:mm:ss": "14:05" becomes "14:05:00". After this step a
// five-character input is eight long, so the next check only matches four-character input.
if (_timetoconvert.length()==5) { 
_timetoconvert = _timetoconvert+":00";};
// A single-digit hour such as "9:30" becomes "09:30:00".
if (_timetoconvert.length()==4 && _timetoconvert.indexOf(":")==1) { 
_timetoconvert = "0"+_timetoconvert+":00";};
anywheresoftware.b4a.keywords.Common.LogImpl("834537485","TimeToConvert = "+_timetoconvert,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The time is parsed together with today's date in the current date format, and only its time of
// day is used below.
_timein24hrformat = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_timetoconvert);
// The flag picks the hour pattern: "hh" gives "09:30 PM" and "h" gives "9:30 PM".
if (_preservetwodigitfornulls) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");};
if (anywheresoftware.b4a.keywords.Common.Not(_preservetwodigitfornulls)) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");};
_timereturnval = anywheresoftware.b4a.keywords.Common.DateTime.Time(_timein24hrformat);
// The time format is process-wide state, so the caller's format is restored before returning.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_currtimeformat);
 };
 } 
       catch (Exception e18) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("834537500","failed"+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
// Puts the caller's format back, because the failure may have happened while "HH:mm:ss" was set.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_currtimeformat);
_timereturnval = _convertto12hrtime_manually(_ba,_timetoconvert,_preservetwodigitfornulls);
 };
// A result without an AM/PM marker falls back to the manual conversion
if (anywheresoftware.b4a.keywords.Common.Not(_timereturnval.indexOf("AM")>-1) && anywheresoftware.b4a.keywords.Common.Not(_timereturnval.indexOf("PM")>-1)) { 
_timereturnval = _convertto12hrtime_manually(_ba,_timetoconvert,_preservetwodigitfornulls);
 };
if (true) return _timereturnval;
return "";
}
/**
 * Input without AM/PM is split on ':'. Piece 0 is the hour and piece 1 is the minutes, so seconds
 * are dropped. The hour is padded by _addlz whatever the flag is. Input already holding a marker
 * is returned unchanged.
 */
public static String  _convertto12hrtime_manually(anywheresoftware.b4a.BA _ba,String _timetoconvert,boolean _preservetwodigitfornulls) throws Exception{
String _timereturnval = _timetoconvert;
int _hours24 = 0;
String _minutes2digit = "";
String _ampmval = "";
_timetoconvert = _timetoconvert.toUpperCase();
if (anywheresoftware.b4a.keywords.Common.Not(_timetoconvert.indexOf("AM")>-1) && anywheresoftware.b4a.keywords.Common.Not(_timetoconvert.indexOf("PM")>-1)) { 
_timetoconvert = _timetoconvert.trim();
_hours24 = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetoconvert)[(int) (0)]));
_minutes2digit = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetoconvert)[(int) (1)];
_ampmval = "AM";
// Traces: "14:05" gives "02:05 PM", "12:00" gives "12:00 PM", "00:15" gives "00:15 AM". "24:00"
// keeps AM because it is not below 24, and its hour becomes 12.
if (_hours24>12) { 
if (_hours24<24) { 
_ampmval = "PM";};
_hours24 = (int) (_hours24-12);
 }else if(_hours24==12) { 
_ampmval = "PM";
 }else if(_hours24==0) { 
_ampmval = "AM";
 };
_timereturnval = _addlz(_ba,BA.NumberToString(_hours24))+":"+_minutes2digit+" "+_ampmval;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("834471960","ConvertTo12HrTime_Manually TimeToConvert="+_timetoconvert+", Converted TimeReturnVal="+_timereturnval,anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (true) return _timereturnval;
return "";
}
/**
 * Only text holding AM or PM is parsed, using "h:mm a". Other text is returned upper-cased but
 * otherwise unchanged. Example: "9:05 PM" gives "21:05" with "HH:mm" or "H:mm". "9:05 AM" gives
 * "09:05" with "HH:mm" and "9:05" with "H:mm".
 */
public static String  _convertto24hrtime(anywheresoftware.b4a.BA _ba,String _timetoconvert,boolean _preservetwodigitfornulls) throws Exception{
String _currtimeformat = "";
long _timein24hrformat = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("834603009","TimeToConvert "+_timetoconvert,anywheresoftware.b4a.keywords.Common.Colors.Green);
_timetoconvert = _timetoconvert.toUpperCase();
try { 
if (_timetoconvert.indexOf("AM")>-1 || _timetoconvert.indexOf("PM")>-1) { 
_currtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_timein24hrformat = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_timetoconvert);
if (_preservetwodigitfornulls) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");};
if (anywheresoftware.b4a.keywords.Common.Not(_preservetwodigitfornulls)) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("H:mm");};
_timetoconvert = anywheresoftware.b4a.keywords.Common.DateTime.Time(_timein24hrformat);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_currtimeformat);
 };
 } 
       catch (Exception e20) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e20);
// On a parse failure the caller's format is put back and the manual conversion gets the
// upper-cased text.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_currtimeformat);
_timetoconvert = _convertto24hrtime_manually(_ba,_timetoconvert,_preservetwodigitfornulls);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("834603031","24 hr converted time = "+_timetoconvert,anywheresoftware.b4a.keywords.Common.Colors.Green);
if (true) return _timetoconvert;
return "";
}
/**
 * Expects "h:mm MARKER" with a space before the marker. Without that space, reading split index 1
 * throws.
 */
public static String  _convertto24hrtime_manually(anywheresoftware.b4a.BA _ba,String _timetoconvert,boolean _preservetwodigitfornulls) throws Exception{
String _timereturnval = _timetoconvert;
String _tempstrstr = "";
int _hour24 = 0;
String _min = "";
String _ampm = "";
anywheresoftware.b4a.keywords.Common.LogImpl("834668545","TimeToConvert = "+_timetoconvert,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_timetoconvert = _timetoconvert.toUpperCase();
if (_timetoconvert.indexOf("AM")>-1 || _timetoconvert.indexOf("PM")>-1) { 
_tempstrstr = _timetoconvert.trim();
_hour24 = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_tempstrstr)[(int) (0)]));
_min = anywheresoftware.b4a.keywords.Common.Regex.Split(":",anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_tempstrstr)[(int) (0)])[(int) (1)];
_ampm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_tempstrstr)[(int) (1)];
anywheresoftware.b4a.keywords.Common.LogImpl("834668553","Hour = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_hour24))+", Minute = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_min))+", AMPM = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ampm)),0);
// Traces: "9:05 PM" gives 21 and "21:05". "12:10 PM" stays at 12. "12:30 AM" drops to 0 and gives
// "00:30".
if ((_ampm.equals("PM")) && _hour24<12) { 
_hour24 = (int) (_hour24+12);};
if ((_ampm.equals("AM")) && _hour24==12) { 
_hour24 = (int) (0);};
_timereturnval = _addlz(_ba,BA.NumberToString(_hour24))+":"+_min;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("834668560","Converted TimeReturnVal="+_timereturnval,anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (true) return _timereturnval;
return "";
}
/**
 * Text with a marker gives its second space-separated piece. Other text is first converted to
 * 12-hour form, so "14:05" becomes "2:05 PM" and yields "PM".
 */
public static String  _getampm(anywheresoftware.b4a.BA _ba,String _timetoconvert) throws Exception{
String _ampm = "";
_ampm = "";
if (_is12hourtime(_ba,_timetoconvert)) { 
_ampm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_timetoconvert)[(int) (1)];};
if (anywheresoftware.b4a.keywords.Common.Not(_is12hourtime(_ba,_timetoconvert))) { 
_ampm = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_convertto12hrtime(_ba,_timetoconvert,anywheresoftware.b4a.keywords.Common.False))[(int) (1)];};
if (true) return _ampm;
return "";
}
public static String  _gethour(anywheresoftware.b4a.BA _ba,String _timetoconvert) throws Exception{
// Returns the text before the first colon as is: "9:05 PM" gives "9" and "14:05" gives "14".
if (true) return anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetoconvert)[(int) (0)];
return "";
}
public static String  _getminute(anywheresoftware.b4a.BA _ba,String _timetoconvert) throws Exception{
String _mn = "";
_mn = "";
// In 12-hour text, the piece after the colon still carries the marker, as in "05 PM", so a second
// split on space isolates "05". In 24-hour text, "14:05:00" gives "05".
if (_is12hourtime(_ba,_timetoconvert)) { 
_mn = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetoconvert)[(int) (1)])[(int) (0)];
 }else {
_mn = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetoconvert)[(int) (1)];
 };
if (true) return (_mn);
return "";
}
/**
 * Produces 16 upper-case hex digits in groups of 8, 4 and 4, for 18 characters in total including
 * the two dashes.
 */
public static String  _guid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
int _group = 0;
int _n = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Groups of 8, 4 and 4 random hex digits joined by dashes
{
final int[] group1 = new int[]{8,4,4};
final int[] groupLen1 = new int[]{3};
int index1 = 0;
;
while (index1 < groupLen1[0]) {
_group = group1[index1];
// The buffer is empty only before the first group, so a dash goes between groups and never at the
// start.
if (_sb.getLength()>0) { 
_sb.Append("-");};
{
final int step4 = 1;
final int limit4 = _group;
_i = 1 ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
// Rnd excludes its upper bound, so n runs from 0 to 15. Adding 48 maps 0 to 9 onto '0' to '9', and
// adding 55 maps 10 to 15 onto 'A' to 'F'.
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (16));
if (_n<10) { 
_n = (int) (48+_n);}
else {
_n = (int) (55+_n);};
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_n)));
 }
};
index1++;
 }
};
if (true) return _sb.ToString();
return "";
}
// True when the time string carries an AM/PM marker
public static boolean  _is12hourtime(anywheresoftware.b4a.BA _ba,String _timetoconvert) throws Exception{
// The match is case-sensitive, so "9:05 am" counts as not 12-hour.
if (true) return (_timetoconvert.indexOf("AM")>-1 || _timetoconvert.indexOf("PM")>-1);
return false;
}
public static boolean  _isnull(anywheresoftware.b4a.BA _ba,String _strstring) throws Exception{
// Only null and the literal text "false" count here. "" and "null" return false, unlike _isnull2.
if ((_strstring== null) || _strstring.equals("false")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _isnull2(anywheresoftware.b4a.BA _ba,String _strstring,String _strredirectfornull) throws Exception{
// Returns the fallback for null, "" or the literal "null", and otherwise the string itself.
if ((_strstring== null) || (_strstring.equals("")) || (_strstring.equals("null"))) { 
if (true) return _strredirectfornull;
 }else {
if (true) return _strstring;
 };
return "";
}
public static boolean  _isvalidemailloose(anywheresoftware.b4a.BA _ba,String _checkvalue) throws Exception{
int _atpos = 0;
int _dotpos = 0;
_atpos = 0;
_dotpos = 0;
// Needs at least one character before '@', a last dot at least two places after '@' and at least
// two characters after that dot.
_atpos = _checkvalue.indexOf("@");
anywheresoftware.b4a.keywords.Common.LogImpl("835192836","atpos "+BA.NumberToString(_atpos),0);
_dotpos = _checkvalue.lastIndexOf(".");
anywheresoftware.b4a.keywords.Common.LogImpl("835192838","dotpos "+BA.NumberToString(_dotpos),0);
if (_atpos<1 || _dotpos<_atpos+2 || _dotpos+1>=_checkvalue.length()-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static boolean  _isvalidemailstring(anywheresoftware.b4a.BA _ba,String _checkvalue) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mm = null;
_mm = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Case-insensitive pattern. The local part is runs of letters, digits and the listed symbols
// joined by single dots. Each domain label starts and ends with a letter or digit and may hold
// hyphens. The final label needs at least two characters.
_mm = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?i)[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])$",_checkvalue);
if (_mm.Find()) { 
// A match returns true only when the trimmed text has no space. A failed match is logged, and the
// method falls through to false.
if (_checkvalue.trim().contains(" ")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("835127309","Oops, please double check your email address",0);
 };
return false;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _striptags(anywheresoftware.b4a.BA _ba,String _strhtml) throws Exception{
String _plaintext = "";
String[] _srcstrings = null;
int _charindex = 0;
int _pieceindex = 0;
_plaintext = "";
_srcstrings = new String[(int) (0)];
java.util.Arrays.fill(_srcstrings,"");
// Traces "<b>Hi</b> there": the split gives "<b", "Hi</b" and " there", which yield "", "Hi" and "
// there", so the result is "Hi there".
_srcstrings = anywheresoftware.b4a.keywords.Common.Regex.Split(">",_strhtml);
_plaintext = "";
// Keep only the text before the next '<' of each '>'-separated piece
{
final int step5 = 1;
final int limit5 = (int) (_srcstrings.length-1);
_pieceindex = 0 ;
for (;(step5 > 0 && _pieceindex <= limit5) || (step5 < 0 && _pieceindex >= limit5) ;_pieceindex = ((int)(0 + _pieceindex + step5))  ) {
if (_srcstrings[_pieceindex].indexOf("<")>-1) { 
{
final int step7 = 1;
// The character copy equals taking the text before the first '<'. When '<' is at index 0 the limit
// is -1, so nothing is copied.
final int limit7 = (int) (_srcstrings[_pieceindex].indexOf("<")-1);
_charindex = 0 ;
for (;(step7 > 0 && _charindex <= limit7) || (step7 < 0 && _charindex >= limit7) ;_charindex = ((int)(0 + _charindex + step7))  ) {
_plaintext = _plaintext+_srcstrings[_pieceindex].substring(_charindex,(_charindex+1));
 }
};
 }else {
// A piece with no '<' is text after the last tag, or input with no tags, and is kept whole.
_plaintext = _plaintext+_srcstrings[_pieceindex];
 };
 }
};
if (true) return _plaintext;
return "";
}
public static double  _timetoticks(anywheresoftware.b4a.BA _ba,String _timetoconvert) throws Exception{
int _h = 0;
int _m = 0;
// 12-hour text is first converted to "H:mm" form, so "2:30 PM" becomes "14:30".
if (_is12hourtime(_ba,_timetoconvert)) { 
_timetoconvert = _convertto24hrtime(_ba,_timetoconvert,anywheresoftware.b4a.keywords.Common.False);};
_h = (int)(Double.parseDouble(_gethour(_ba,_timetoconvert)));
_m = (int)(Double.parseDouble(_getminute(_ba,_timetoconvert)));
anywheresoftware.b4a.keywords.Common.LogImpl("835061766","h "+BA.NumberToString(_h),0);
anywheresoftware.b4a.keywords.Common.LogImpl("835061767","m "+BA.NumberToString(_m),0);
// Only the hour and minute count, with seconds ignored. With millisecond ticks, "14:30" gives
// 14*3600000 + 30*60000 = 52200000.
if (true) return (_h*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour+_m*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
return 0;
}
}
