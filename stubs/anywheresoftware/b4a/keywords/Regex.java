// Stand-in for B4A's Regex keyword on java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {
	public String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
	public MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}
	public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
		public boolean Find() {
			return getObject().find();
		}
	}
}
