/*
 * Reads the device SDK level into _api once per process, for other modules to check.
 */
package raldadex.nightowl;

import anywheresoftware.b4a.BA;

/**
 * Process-wide values that several modules read.
 */
public class globalvars {
private static globalvars mostCurrent = new globalvars();
/**
 * Has no activity class to return, so it always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static int _api = 0;
public static String  _process_globals() throws Exception{
// The device's SDK level; rippleoverlay adds its overlay only above 20.
_api = android.os.Build.VERSION.SDK_INT;
return "";
}
}
