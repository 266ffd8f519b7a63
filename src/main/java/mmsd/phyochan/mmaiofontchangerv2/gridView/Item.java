/*
 * Pairs a bitmap with a title for one grid cell, read back through the two getters.
 */
package mmsd.phyochan.mmaiofontchangerv2.gridView;

import android.graphics.Bitmap;

public class Item {
	Bitmap image;
	String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
