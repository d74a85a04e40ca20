/*
 * Supplies the rows of a list of bearing types. getCount and getItem read items, which this class
 * never fills itself. getView draws row i as a TextView with a left picture that is looked up by
 * name from raw[i]. Item ids are simply the row positions.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valdavex.org.ricercacuscinettilite.ricercaCuscinetto;

import java.util.ArrayList;

/**
 * The list of bearing types: row i shows the type name items[i] beside its picture
 * "backgr" + raw[i].
 */
public final class TypeListAdapter extends BaseAdapter {
    public final ArrayList<String> items = new ArrayList<>();
    public final ricercaCuscinetto activity;
    public final String[] raw;

    public TypeListAdapter(ricercaCuscinetto activity, String[] raw) {
        this.activity = activity;
        this.raw = raw;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. raw needs an entry for every index
        // in items, or raw[i] throws.
        TextView row = (convertView instanceof TextView) ? (TextView) convertView : new TextView(activity);
        row.setText(items.get(i));
        row.setTextSize(18);
        row.setPadding(16, 16, 16, 16);
        row.setCompoundDrawablePadding(16);
        // getIdentifier returns 0 when no drawable has that name, and a left resource of 0 leaves
        // the row without a picture.
        row.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getIdentifier("backgr" + raw[i], "drawable", activity.getPackageName()), 0, 0, 0);
        return row;
    }
}
