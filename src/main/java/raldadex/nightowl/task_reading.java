package raldadex.nightowl;

public class task_reading {
public static boolean _showcompletionbuttons;
public static boolean _usenativelog, _usenativereadingtasks;
public static Class<?> getObject() { return task_reading.class; }
public static String _process_globals() { return ""; }
}
