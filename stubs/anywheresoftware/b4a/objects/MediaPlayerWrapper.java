// Stand-in for the B4A runtime's MediaPlayerWrapper: an android MediaPlayer playing a sound file
// (dir "AssetsDir" = the assets).
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {

    public void Initialize() {
        setObject(new MediaPlayer());
    }

    /** Loads and prepares the sound; throws when the file can't be played. */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (CanvasWrapper.BitmapWrapper.ASSETS_DIR.equals(dir)) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            mp.setDataSource(new File(dir, fileName).getAbsolutePath());
        }
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }
}
