// Stand-in for the B4A runtime's ImageViewWrapper: an android ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected View newView(Context context) {
        return new ImageView(context);
    }

    /** Shows the bitmap as the view's background, stretched over the view. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        ImageView v = getObject();
        v.setBackground(bitmap == null ? null : new BitmapDrawable(v.getResources(), bitmap));
    }
}
