// Stand-in for the JavaObject library: runs methods and reads fields by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		for (java.lang.reflect.Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args == null ? new Object[0] : args));
				return this;
			}
		throw new RuntimeException("No constructor of " + className + " fits.");
	}
	static boolean fits(Class<?>[] p, Object[] args) {
		int n = args == null ? 0 : args.length;
		if (p.length != n)
			return false;
		for (int i = 0; i < n; i++) {
			Class<?> t = p[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(p[i]).wrap().returnType() : p[i];
			if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object o = getObject();
		boolean isStatic = o instanceof Class;
		Class<?> c = isStatic ? (Class<?>) o : o.getClass();
		for (Method m : c.getMethods())
			if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				return m.invoke(isStatic ? null : o, args == null ? new Object[0] : args);
			}
		throw new RuntimeException("Method not found: " + method);
	}
	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject j = new JavaObject();
		j.setObject(RunMethod(method, args));
		return j;
	}
	public Object GetField(String field) throws Exception {
		Object o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		return c.getField(field).get(o instanceof Class ? null : o);
	}
}
