package mmsd.phyochan.mmaiofontchangerv2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Types its text one character after another. setTypewriterText may be called from any thread: it
 * only posts to the main looper, and a new call replaces the text being typed.
 */
public class AutoWrite extends TextView {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CharSequence text = "";
	private int index;
	private final long delay = 100;

	private final Runnable characterAdder = new Runnable() {
		@Override
		public void run() {
			setText(text.subSequence(0, index++));
			if (index <= text.length()) {
				handler.postDelayed(characterAdder, delay);
			}
		}
	};

	public AutoWrite(Context context) {
		super(context);
	}

	public AutoWrite(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoWrite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTypewriterText(final CharSequence txt) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				handler.removeCallbacks(characterAdder);
				text = txt;
				index = 0;
				characterAdder.run();
			}
		});
	}
}
