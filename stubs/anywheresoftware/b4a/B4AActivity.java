// Stand-in for B4A's activity interface: the menu items that generated activities collect.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
