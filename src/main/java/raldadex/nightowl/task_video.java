package raldadex.nightowl;

public class task_video {
public static boolean _showcompletionbuttons;
public static boolean _usenativelog, _usenativereadingtasks;
public static Class<?> getObject() { return task_video.class; }
public static String _process_globals() { return ""; }
}
