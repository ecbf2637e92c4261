package pelvera.com.br.sucosnaturais;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter: each cell shows an Item's icon and label. The label is the Item's own String,
 * because the click handlers compare it with ==.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
    int layoutResourceId;

    public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        Item item = getItem(position);
        ((TextView) row.findViewById(R.id.grid_item_label)).setText(item.title);
        ((ImageView) row.findViewById(R.id.grid_item_image)).setImageBitmap(item.image);
        return row;
    }
}
