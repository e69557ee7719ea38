// Stand-in for the B4A runtime's LabelWrapper: a B4A label is an android TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected View newView(Context context) {
        return new TextView(context);
    }
}
