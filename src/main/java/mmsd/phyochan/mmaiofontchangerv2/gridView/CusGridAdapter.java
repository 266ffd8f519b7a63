/*
 * Fills a grid with Item entries, showing each item's bitmap and title in a row built from the
 * given layout. A row passed back as convertView is reused rather than inflated again, so the
 * layout must hold an ImageView with id item_image and a TextView with id item_text.
 */
package mmsd.phyochan.mmaiofontchangerv2.gridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mmsd.phyochan.mmaiofontchangerv2.R;

public class CusGridAdapter extends ArrayAdapter<Item> {
	int layoutResourceId;

	public CusGridAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Passing parent with false takes the grid's layout params without attaching the row,
			// which the grid does itself.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		Item item = getItem(position);
		((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
		((TextView) row.findViewById(R.id.item_text)).setText(item.getTitle());
		return row;
	}
}
