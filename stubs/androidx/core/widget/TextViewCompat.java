// Stand-in for AndroidX's TextViewCompat (AndroidX is not served here): hands on to TextView's own auto-size.
package androidx.core.widget;

import android.widget.TextView;

public final class TextViewCompat {
	public static void setAutoSizeTextTypeWithDefaults(TextView textView, int autoSizeTextType) {
		// Calls TextView's own method on every API level; AndroidX does so only from API 27 and
		// otherwise needs an auto-sizeable view.
		textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
	}
}
