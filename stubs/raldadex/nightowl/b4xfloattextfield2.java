// Stand-in for the second float text field custom view: b4xfloattextfield that can turn right-to-left.
package raldadex.nightowl;

public class b4xfloattextfield2 extends b4xfloattextfield {
public String  _settorighttoleft() throws Exception{
_textfield.getObject().setLayoutDirection(android.view.View.LAYOUT_DIRECTION_RTL);
return "";
}
}
