// Stand-in for the B4A Phone library's Phone type: stream volumes through AudioManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.media.AudioManager;

import anywheresoftware.b4a.BA;

public class Phone {
    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Current volume of the stream (e.g. 3 = AudioManager.STREAM_MUSIC). */
    public int GetVolume(int channel) {
        return audio().getStreamVolume(channel);
    }

    public int GetMaxVolume(int channel) {
        return audio().getStreamMaxVolume(channel);
    }

    /** Sets the stream's volume (kept within 0..max); showUI shows the system volume panel. */
    public void SetVolume(int channel, int volume, boolean showUI) {
        AudioManager am = audio();
        int v = Math.max(0, Math.min(volume, am.getStreamMaxVolume(channel)));
        am.setStreamVolume(channel, v, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }
}
