// Stand-in for the B4A runtime's ListViewWrapper: an android ListView whose items are rows of two
// lines and a bitmap (the TwoLinesAndBitmap layout). A click on an item raises
// "<eventName>_itemclick" (position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Keeps the items in a private adapter whose layout holds template views. Each getView call builds
 * a new row that copies the templates' position, visibility, background and text style, so
 * template changes also affect rows drawn later. An item click looks up the item's value by its
 * position. In this stub, rows can be added only through AddTwoLinesAndBitmap2, unlike B4A's
 * ListView, which also has methods such as AddSingleLine, AddTwoLines and Clear.
 */
@SuppressWarnings("deprecation")
public class ListViewWrapper extends ViewWrapper<ListView> {

    @Override
    protected View newView(Context context) {
        ListView lv = new ListView(context);
        lv.setAdapter(new Adapter(context));
        return lv;
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        super.Initialize(ba, eventName);
        final String e = this.eventName;
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item it = adapter().items.get(position);
                ba.raiseEvent(parent, e + "_itemclick", position, it.value);
            }
        });
    }

    private Adapter adapter() {
        ListView lv = getObject();
        if (!(lv.getAdapter() instanceof Adapter))
            lv.setAdapter(new Adapter(lv.getContext()));
        return (Adapter) lv.getAdapter();
    }

    /** The look of the rows: its labels and image view are templates copied into each row. */
    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return adapter().layout;
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        Adapter a = adapter();
        a.items.add(new Item(text1, text2, bitmap, value));
        a.notifyDataSetChanged();
    }

    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        int itemHeight;

        TwoLinesAndBitmapLayout(Context c) {
            itemHeight = dip(c, 60);
            TextView l1 = new TextView(c);
            l1.setLayoutParams(new BALayout.LayoutParams(dip(c, 60), 0, ViewGroup.LayoutParams.MATCH_PARENT, dip(c, 30)));
            l1.setTextSize(16);
            Label.setObject(l1);
            TextView l2 = new TextView(c);
            l2.setLayoutParams(new BALayout.LayoutParams(dip(c, 60), dip(c, 30), ViewGroup.LayoutParams.MATCH_PARENT,
                    dip(c, 30)));
            l2.setTextSize(14);
            SecondLabel.setObject(l2);
            ImageView iv = new ImageView(c);
            iv.setLayoutParams(new BALayout.LayoutParams(dip(c, 5), dip(c, 5), dip(c, 50), dip(c, 50)));
            ImageView.setObject(iv);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private static class Item {
        final CharSequence text1, text2;
        final Bitmap bitmap;
        final Object value;

        Item(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
            this.text1 = text1;
            this.text2 = text2;
            this.bitmap = bitmap;
            this.value = value;
        }
    }

    private static class Adapter extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<Item>();
        final TwoLinesAndBitmapLayout layout;

        Adapter(Context c) {
            layout = new TwoLinesAndBitmapLayout(c);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            Item it = items.get(position);
            BALayout row = new BALayout(c);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
            ImageView iv = new ImageView(c);
            copyLook(layout.ImageView.getObject(), iv);
            iv.setImageBitmap(it.bitmap);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(iv);
            row.addView(label(c, layout.Label.getObject(), it.text1));
            row.addView(label(c, layout.SecondLabel.getObject(), it.text2));
            return row;
        }

        private static TextView label(Context c, TextView template, CharSequence text) {
            TextView tv = new TextView(c);
            copyLook(template, tv);
            tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            tv.setTextColor(template.getTextColors());
            tv.setTypeface(template.getTypeface());
            tv.setGravity(template.getGravity());
            tv.setText(text);
            return tv;
        }

        private static void copyLook(View template, View v) {
            AbsoluteLayout.LayoutParams t = (AbsoluteLayout.LayoutParams) template.getLayoutParams();
            v.setLayoutParams(new AbsoluteLayout.LayoutParams(t.width, t.height, t.x, t.y));
            v.setVisibility(template.getVisibility());
            android.graphics.drawable.Drawable d = template.getBackground();
            if (d != null && d.getConstantState() != null)
                v.setBackground(d.getConstantState().newDrawable());
        }
    }
}
