// Stand-in for the Reflection library: calls a method of Target, or a static method, by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.float": return float.class;
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.double": return double.class;
			case "java.lang.boolean": return boolean.class;
			default: return Class.forName(name);
		}
	}
	static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] t = new Class<?>[names == null ? 0 : names.length];
		for (int i = 0; i < t.length; i++)
			t[i] = type(names[i]);
		return t;
	}
	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, null, null);
	}
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Method m = Target.getClass().getMethod(method, types(types));
		m.setAccessible(true);
		return m.invoke(Target, args);
	}
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return Class.forName(className).getMethod(method, types(types)).invoke(null, args);
	}
}
