// Stand-in for B4A's wrapper base class.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public static ObjectWrapper<?> ConvertToWrapper(ObjectWrapper<?> wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(BA.unwrap(o));
		return wrapper;
	}
	public void setObject(T object) {
		this.object = object;
	}
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}
	public T getObjectOrNull() {
		return object;
	}
	public boolean IsInitialized() {
		return object != null;
	}
	@Override
	public boolean equals(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() == object : o == object;
	}
	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}
	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
