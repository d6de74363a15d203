// Stand-in for B4A's VideoView type.
package anywheresoftware.b4a.objects;

import android.net.Uri;
import android.widget.VideoView;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoURI(Uri.parse(dir.length() == 0 ? fileName : dir + "/" + fileName));
	}
	public void Play() {
		getObject().start();
	}
}
