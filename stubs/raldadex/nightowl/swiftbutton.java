// Stand-in for the SwiftButton custom view: a panel with a label, coloured by _setcolors.
package raldadex.nightowl;

public class swiftbutton {
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _xlbl = null;
public Object _tag = null;
public String  _setcolors(int _primary,int _secondary) throws Exception{
_mbase.SetColorAndBorder(_primary,anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_secondary,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
return "";
}
}
