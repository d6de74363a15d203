// Stand-in for the B4XDateTemplate dialog template: a date picker whose date is read on OK.
package raldadex.nightowl;

import android.widget.DatePicker;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class b4xdatetemplate {
public DatePicker _picker = null;
final Calendar date = Calendar.getInstance();
public String  _initialize(BA _ba) throws Exception{
_picker = new DatePicker(_ba.activityContext());
return "";
}
public String  _setdate(long _ticks) throws Exception{
date.setTimeInMillis(_ticks);
_picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
return "";
}
public long  _getdate() throws Exception{
return date.getTimeInMillis();
}
/** The picked date becomes the template's date. */
void commit() {
date.set(_picker.getYear(), _picker.getMonth(), _picker.getDayOfMonth(), 0, 0, 0);
date.set(Calendar.MILLISECOND, 0);
}
}
