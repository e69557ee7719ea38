// Working replacement of androidx.core's FileProvider (not served here): a ContentProvider that serves files
// under the app's own folders as content://<authority>/<root>/<path>. Roots: "files" (getFilesDir),
// "cache" (getCacheDir), "external_files" (getExternalFilesDir(null)), "external_cache" (getExternalCacheDir).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private static final String[] COLUMNS = { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE };

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The content uri of a file under one of the roots; IllegalArgumentException for any other file. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file);
        String bestName = null;
        String bestRoot = null;
        for (Map.Entry<String, File> e : roots(context).entrySet()) {
            String root = canonical(e.getValue());
            if ((path.equals(root) || path.startsWith(root + "/"))
                    && (bestRoot == null || root.length() > bestRoot.length())) {
                bestName = e.getKey();
                bestRoot = root;
            }
        }
        if (bestName == null)
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String rel = path.length() > bestRoot.length() ? path.substring(bestRoot.length() + 1) : "";
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(
                "/" + Uri.encode(bestName) + "/" + Uri.encode(rel, "/")).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // Projected columns other than display name and size stay in this stub's cursor with null
        // values. The library's FileProvider drops them and returns only the columns it can fill.
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(cols, 1);
        Object[] row = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(cols[i]))
                row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(cols[i]))
                row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null)
                return mime;
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    private File fileFor(Uri uri) {
        String path = uri.getEncodedPath();
        int slash = path.indexOf('/', 1);
        if (slash < 0)
            throw new IllegalArgumentException("Unable to find root of " + uri);
        String rootName = Uri.decode(path.substring(1, slash));
        File root = roots(getContext()).get(rootName);
        if (root == null)
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file = new File(root, Uri.decode(path.substring(slash + 1)));
        String f = canonical(file);
        String r = canonical(root);
        if (!f.equals(r) && !f.startsWith(r + "/"))
            throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    /**
     * This stub uses four fixed root names over the app's folders. The library's FileProvider
     * takes its root names and paths from the XML meta-data declared for the provider.
     */
    private static Map<String, File> roots(Context context) {
        Map<String, File> m = new LinkedHashMap<String, File>();
        m.put("files", context.getFilesDir());
        m.put("cache", context.getCacheDir());
        File ext = context.getExternalFilesDir(null);
        if (ext != null)
            m.put("external_files", ext);
        File extCache = context.getExternalCacheDir();
        if (extCache != null)
            m.put("external_cache", extCache);
        return m;
    }

    private static String canonical(File f) {
        try {
            return f.getCanonicalPath();
        } catch (IOException e) {
            return f.getAbsolutePath();
        }
    }
}
