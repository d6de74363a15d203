// Stand-in for the B4XDialog class: shows a template in a dialog; the returned wrapper completes with
// the pressed button's response (-1 positive, -2 negative, -3 cancel).
package raldadex.nightowl;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xdialog {
BA ba;
/**
 * The parent is ignored here: the stub shows a platform AlertDialog over the activity, whereas
 * B4XDialog draws itself on the given parent.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
ba = _ba;
return "";
}
public Common.ResumableSubWrapper  _showtemplate(final b4xdatetemplate _template,String _yes,String _no,String _cancel) throws Exception{
final BA.ResumableSub rsub = new BA.ResumableSub() {
public void resume(BA ba, Object[] result) {
}
};
DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
public void onClick(DialogInterface d, int which) {
if (which == DialogInterface.BUTTON_POSITIVE)
_template.commit();
Common.ReturnFromResumableSub(rsub, which);
}
};
AlertDialog.Builder b = new AlertDialog.Builder(ba.activityContext()).setView(_template._picker).setCancelable(false);
if (_yes.length() > 0)
b.setPositiveButton(_yes, l);
if (_no.length() > 0)
b.setNegativeButton(_no, l);
if (_cancel.length() > 0)
b.setNeutralButton(_cancel, l);
b.show();
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
