// Stand-in for B4A's class-module base: each instance has its own BA that raises events on it.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();
	boolean IsInitialized();

	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}
		public boolean IsInitialized() {
			return ba != null;
		}
		public BA getActivityBA() {
			java.lang.ref.WeakReference<BA> w = ba.sharedProcessBA.activityBA;
			return w != null && w.get() != null ? w.get() : ba;
		}
	}
}
