package mmsd.phyochan.mmaiofontchangerv2.online;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from its URL on a background thread and shows it in an ImageView.
 */
public class ImageLoader {
	Context context;
	Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		// Only kept: Online_Font_Page makes its loader before the Activity has a base context.
		this.context = context;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream input = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(input);
					input.close();
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
