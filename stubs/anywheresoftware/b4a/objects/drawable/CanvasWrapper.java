// Stand-in for the B4A runtime's CanvasWrapper: drawing on a mutable bitmap; with its nested
// BitmapWrapper (images read from a folder, dir "AssetsDir" = the assets) and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private Canvas canvas;

    /** Draws on the (mutable) bitmap. */
    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, p);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** The folder name (File.DirAssets) that stands for the app's assets. */
        public static final String ASSETS_DIR = "AssetsDir";

        public void Initialize(String dir, String fileName) throws IOException {
            setObject(load(dir, fileName));
        }

        /** The image scaled to width x height, or to fit in it when keepAspectRatio. */
        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
                throws IOException {
            setObject(resize(load(dir, fileName), width, height, keepAspectRatio));
        }

        /** A new transparent bitmap that can be drawn on. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        /** Opens a file of a folder; the assets for ASSETS_DIR (also under the lower-cased name). */
        public static InputStream open(String dir, String fileName) throws IOException {
            if (ASSETS_DIR.equals(dir)) {
                try {
                    return BA.applicationContext.getAssets().open(fileName);
                } catch (IOException e) {
                    String lower = fileName.toLowerCase(BA.cul);
                    if (lower.equals(fileName))
                        throw e;
                    return BA.applicationContext.getAssets().open(lower);
                }
            }
            return new FileInputStream(new File(dir, fileName));
        }

        /** Decodes an image file; throws when it is missing or not an image. */
        public static Bitmap load(String dir, String fileName) throws IOException {
            InputStream in = open(dir, fileName);
            try {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new IOException("Not an image: " + fileName);
                return b;
            } finally {
                in.close();
            }
        }

        public static Bitmap resize(Bitmap b, int width, int height, boolean keepAspectRatio) {
            width = Math.max(1, width);
            height = Math.max(1, height);
            if (keepAspectRatio) {
                double r = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
                width = Math.max(1, (int) Math.round(b.getWidth() * r));
                height = Math.max(1, (int) Math.round(b.getHeight() * r));
            }
            if (width == b.getWidth() && height == b.getHeight())
                return b;
            return Bitmap.createScaledBitmap(b, width, height, true);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
