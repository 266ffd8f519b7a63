/*
 * Turns a list of string maps, keyed by the static key names in Online_Font_List, into rows of the
 * lst_fonts layout. getView inflates a fresh row each time and does not reuse convertView. Each
 * row shows the name with its size in parentheses and the creator, and ImageLoader fills the
 * image. Tapping a row reads that position's map again and starts Online_Font_Page with four
 * string extras.
 */
package mmsd.phyochan.mmaiofontchangerv2.online;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import mmsd.phyochan.mmaiofontchangerv2.R;

public class ListViewAdapter extends BaseAdapter {

    // Declare Variables
    Context context;
    LayoutInflater inflater;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list show up in
     * getCount and getView.
     */
    ArrayList<HashMap<String, String>> data;
    ImageLoader imageLoader;
    /**
     * Shared scratch slot that each getView call and each click overwrites; no row relies on it
     * keeping its value afterwards.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();

    public ListViewAdapter(Context context,
                           ArrayList<HashMap<String, String>> arraylist) {
        this.context = context;
        data = arraylist;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are never looked up through getItem; it always returns null, and getItemId always
        // returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declare Variables
        TextView fontname;
        TextView fontcreator;
        ImageView fontstyle;
        String filesize;
        String installfontname;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with false applies the parent's layout params without attaching the view.
        // The ListView attaches the returned row itself.
        View itemView = inflater.inflate(R.layout.lst_fonts, parent, false);
        // Get the position
        resultp = data.get(position);
        // Locate the TextViews in lst_fonts.xml
        fontname = (TextView) itemView.findViewById(R.id.txt_font_name);
        fontcreator = (TextView) itemView.findViewById(R.id.txt_font_creator);
        fontstyle = (ImageView) itemView.findViewById(R.id.img_font_style);

        // Capture position and set to the TextViews
        filesize = resultp.get(Online_Font_List.FontSize);
        installfontname = resultp.get(Online_Font_List.FontInstallName);

        // A map with fontname "MyFont" and filesize "1.2MB" displays as "MyFont (1.2MB)"; a
        // missing key shows up as the text "null".
        fontname.setText(resultp.get(Online_Font_List.Fontname) + " (" + filesize + ")");
        fontcreator.setText(resultp.get(Online_Font_List.FontCreator));

        // Capture position and set to the ImageView
        imageLoader.DisplayImage(resultp.get(Online_Font_List.FontStyle), fontstyle);

        // Capture ListView item click
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The map is read again from the captured final position because resultp may hold
                // another row's map by the time of the click.
                resultp = data.get(position);

                // The extra keys are literal strings that match the values of the Online_Font_List
                // key constants used above.
                Intent OnlineFont = new Intent(context, Online_Font_Page.class);
                OnlineFont.putExtra("fontname", resultp.get(Online_Font_List.Fontname));
                OnlineFont.putExtra("fontstyle", resultp.get(Online_Font_List.FontStyle));
                OnlineFont.putExtra("filesize", resultp.get(Online_Font_List.FontSize));
                OnlineFont.putExtra("installfontname", resultp.get(Online_Font_List.FontInstallName));
                context.startActivity(OnlineFont);
            }
        });
        return itemView;
    }
}
