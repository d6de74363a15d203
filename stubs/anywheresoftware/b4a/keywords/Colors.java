// Stand-in for B4A's Colors keyword: ARGB colour ints.
package anywheresoftware.b4a.keywords;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000, Green = 0xFF00FF00,
			Yellow = 0xFFFFFF00, Magenta = 0xFFFF00FF, Gray = 0xFF888888, LightGray = 0xFFCCCCCC, DarkGray = 0xFF444444;
	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}
	public static int ARGB(int a, int r, int g, int b) {
		return (a << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
	}
}
