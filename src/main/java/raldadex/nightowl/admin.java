package raldadex.nightowl;

public class admin {
public static boolean _showcompletionbuttons;
public static boolean _usenativelog, _usenativereadingtasks;
public static Class<?> getObject() { return admin.class; }
public static String _process_globals() { return ""; }
}
