/*
 * A single-line TextView that scrolls its text sideways with no repeat limit. It does this by
 * claiming to hold focus at all times and by ignoring every loss of view or window focus, so
 * nothing it inherits sees it as unfocused.
 */
package mmsd.phyochan.mmaiofontchangerv2.autoscroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoScroll extends TextView {
    public AutoScroll(Context context) {
	super(context);
	// A repeat limit of -1 means the marquee repeats without end.
	setMarqueeRepeatLimit(-1);
	setSingleLine();
	setHorizontallyScrolling(true);
    }

    public AutoScroll(Context context, AttributeSet attrs) {
	super(context, attrs);
	setMarqueeRepeatLimit(-1);
	setSingleLine();
	setHorizontallyScrolling(true);
    }

    public AutoScroll(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	setMarqueeRepeatLimit(-1);
	setSingleLine();
	setHorizontallyScrolling(true);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
	return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
	// Only focus gains reach TextView; losses are dropped.
	if (focused)
	    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
	if (focused)
	    super.onWindowFocusChanged(focused);
    }
}
