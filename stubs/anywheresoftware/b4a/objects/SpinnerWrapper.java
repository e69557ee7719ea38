// Stand-in for the B4A runtime's SpinnerWrapper: an android Spinner over a list of strings, with
// its own text and drop-down colours. Choosing an item raises "<eventName>_itemclick" (position,
// value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {

    @Override
    protected View newView(Context context) {
        Spinner s = new Spinner(context);
        s.setAdapter(new Adapter());
        return s;
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        super.Initialize(ba, eventName);
        final String e = this.eventName;
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean first = true;

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (first) {
                    // the first call is the spinner showing its initial item, not a choice
                    first = false;
                    return;
                }
                ba.raiseEvent(parent, e + "_itemclick", position, adapter().items.get(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private Adapter adapter() {
        Spinner s = getObject();
        if (!(s.getAdapter() instanceof Adapter))
            s.setAdapter(new Adapter());
        return (Adapter) s.getAdapter();
    }

    public void Add(String item) {
        Adapter a = adapter();
        a.items.add(item);
        a.notifyDataSetChanged();
    }

    public void Clear() {
        Adapter a = adapter();
        a.items.clear();
        a.notifyDataSetChanged();
    }

    public int getSize() {
        return adapter().items.size();
    }

    public String GetItem(int index) {
        return adapter().items.get(index);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public void setTextColor(int color) {
        Adapter a = adapter();
        a.textColor = color;
        a.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        Adapter a = adapter();
        a.dropdownTextColor = color;
        a.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        Adapter a = adapter();
        a.dropdownBackgroundColor = color;
        a.notifyDataSetChanged();
    }

    private static class Adapter extends BaseAdapter {
        final ArrayList<String> items = new ArrayList<String>();
        Integer textColor, dropdownTextColor, dropdownBackgroundColor;

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = row(parent.getContext(), position, 8);
            if (textColor != null)
                tv.setTextColor(textColor);
            return tv;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView tv = row(parent.getContext(), position, 12);
            if (dropdownTextColor != null)
                tv.setTextColor(dropdownTextColor);
            if (dropdownBackgroundColor != null)
                tv.setBackground(new ColorDrawable(dropdownBackgroundColor));
            return tv;
        }

        private TextView row(Context c, int position, int paddingDip) {
            TextView tv = new TextView(c);
            int p = dip(c, paddingDip);
            tv.setPadding(p, p, p, p);
            tv.setTextSize(16);
            tv.setText(items.get(position));
            return tv;
        }
    }
}
