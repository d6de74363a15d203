// Stand-in for B4A's wrapper interface: a B4A type holding an Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
}
