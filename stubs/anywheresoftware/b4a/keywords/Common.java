// Stand-in for the B4A runtime's Common keywords (written from the app's calls): constants,
// conversions, module calls (CallSub*, StartActivity...), WaitFor/Sleep and dialogs.
// Modal dialogs (Msgbox, Msgbox2, InputList) wait for their answer as B4A's do: the calling sub
// waits while the main looper's messages go on being handled, until a button or item answers the
// dialog (a tap reaches the dialog as a message on the main looper). When nothing is left to run
// and nobody has answered, no tap can come any more in this host: the dialog is cancelled and the
// wait ends as a cancel (Msgbox2 returns DialogResponse.CANCEL); InputList throws instead
// (IllegalStateException), so that a loop asking again until an item is picked can't spin.
// The Async forms show the dialog and raise their result events as B4A does.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    /** The display's scale (1 = 160 dpi). */
    public static final float Density = metrics().density;
    public static final DialogResponseType DialogResponse = new DialogResponseType();
    public static final TypefaceType Typeface = new TypefaceType();

    private static final Random random = new Random();
    private static final String TAG = "B4A";

    /** The values of DialogResponse (the android DialogInterface button ids). */
    public static class DialogResponseType {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    /** The fonts reached through Typeface. */
    public static class TypefaceType {
        public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
        private static android.graphics.Typeface fontAwesome;

        /** The "fontawesome.ttf" of the assets, or DEFAULT_BOLD when the app has no such file. */
        public static android.graphics.Typeface getFONTAWESOME() {
            if (fontAwesome == null) {
                try {
                    BA.applicationContext.getAssets().open("fontawesome.ttf").close();
                    fontAwesome = android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(),
                            "fontawesome.ttf");
                } catch (Exception e) {
                    fontAwesome = DEFAULT_BOLD;
                }
            }
            return fontAwesome;
        }
    }

    /** What a resumable sub returns to its caller (the sub object itself). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    // ---- values ----

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static long Round(double n) {
        return Math.round(n);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** The class name of the object (of the wrapped object for an initialized wrapper). */
    public static String GetType(Object o) {
        if (o instanceof ObjectWrapper && ((ObjectWrapper<?>) o).getObjectOrNull() != null)
            o = ((ObjectWrapper<?>) o).getObjectOrNull();
        return o == null ? "null" : o.getClass().getName();
    }

    /** Smart string "${x}" formatting; only the empty format (the value as text) is used by the app. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0)
            return BA.ObjectToString(value);
        throw new IllegalArgumentException("Unsupported smart string format: " + format);
    }

    /** A List holding the array's items (a growable copy). */
    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /** A Map of the key, value, key, value... pairs. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * metrics().density);
    }

    /** percent of the width of the activity's root layout (the display's width before layout). */
    public static int PerXToCurrent(float percent, BA ba) {
        BA a = ba.activityOrThis();
        int w = a.vg != null && a.vg.getWidth() > 0 ? a.vg.getWidth() : metrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BA a = ba.activityOrThis();
        int h = a.vg != null && a.vg.getHeight() > 0 ? a.vg.getHeight() : metrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i(TAG, message);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The last exception caught in a Try of that module (or anywhere). */
    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    // ---- resumable subs ----

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        BA.registerWaitFor(event, ba, rsub, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.sleep(ba, rsub, milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.completeResumableSub(rsub, value);
    }

    // ---- modules ----

    public static boolean SubExists(BA ba, Object module, String sub) {
        BA target = BA.moduleBA(module);
        return target != null && target.subExists(sub);
    }

    /** Calls the sub of the module now; nothing (and "") when the module has no BA yet. */
    public static Object CallSubNew(BA ba, Object module, String sub) {
        return callSub(module, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object module, String sub, Object arg1) {
        return callSub(module, sub, new Object[] { arg1 });
    }

    public static Object CallSubNew3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        return callSub(module, sub, new Object[] { arg1, arg2 });
    }

    private static Object callSub(Object module, String sub, Object[] args) {
        BA target = BA.moduleBA(module);
        if (target == null)
            return "";
        return target.raiseEvent(null, sub, args);
    }

    /**
     * Calls the sub once the current code has finished (posted). An activity module that is not
     * running is started first, and the call waits until it runs; a service module that is not
     * created is started first.
     */
    public static void CallSubDelayed(BA ba, Object module, String sub) {
        callSubDelayed(ba, module, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg1) {
        callSubDelayed(ba, module, sub, new Object[] { arg1 });
    }

    public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, module, sub, new Object[] { arg1, arg2 });
    }

    private static final int DELAYED_RETRY_MS = 50;
    private static final int DELAYED_MAX_TRIES = 100;

    private static void callSubDelayed(final BA ba, final Object module, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                deliverDelayed(ba, module, sub, args, 0);
            }
        });
    }

    private static void deliverDelayed(final BA ba, final Object module, final String sub, final Object[] args,
            final int tries) {
        final BA target = BA.moduleBA(module);
        Class<?> cls = module instanceof B4AClass ? null : BA.moduleClass(module);
        boolean isActivity = cls != null && Activity.class.isAssignableFrom(cls);
        boolean isService = cls != null && Service.class.isAssignableFrom(cls);
        if (target != null && !(isActivity && target.isActivityPaused())) {
            target.raiseEvent(null, sub, args);
            return;
        }
        if (!isActivity && !isService) {
            Log.w(TAG, "CallSubDelayed: module not available: " + module + " (" + sub + ")");
            return;
        }
        if (tries == 0) {
            if (isActivity)
                StartActivity(ba, cls);
            else
                StartService(ba, cls);
        }
        if (target != null) {
            // a paused activity: the call runs after its next resume
            target.runWhenResumed(new Runnable() {
                public void run() {
                    target.raiseEvent(null, sub, args);
                }
            });
            return;
        }
        if (tries >= DELAYED_MAX_TRIES) {
            Log.w(TAG, "CallSubDelayed: " + cls.getName() + " was not created; " + sub + " not called.");
            return;
        }
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                deliverDelayed(ba, module, sub, args, tries + 1);
            }
        }, DELAYED_RETRY_MS);
    }

    /** Starts an activity: module is its class, its name ("wordmemory"), an Intent or an IntentWrapper. */
    public static void StartActivity(BA ba, Object module) {
        Context c = contextOf(ba);
        Intent intent;
        if (module instanceof IntentWrapper)
            intent = ((IntentWrapper) module).getObject();
        else if (module instanceof Intent)
            intent = (Intent) module;
        else {
            Class<?> cls = BA.moduleClass(module);
            if (cls == null)
                throw new RuntimeException("StartActivity: unknown module " + module);
            intent = new Intent(c, cls);
        }
        if (!(c instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    public static void StartService(BA ba, Object module) {
        Context c = contextOf(ba);
        Class<?> cls = BA.moduleClass(module);
        if (cls == null)
            throw new RuntimeException("StartService: unknown module " + module);
        c.startService(new Intent(c, cls));
    }

    /** The running activity of the caller's module when there is one, else the module's context. */
    private static Context contextOf(BA ba) {
        BA a = ba.activityOrThis();
        if (a.activity != null && !a.activity.isFinishing())
            return a.activity;
        return ba.context;
    }

    /** Finishes the app's running activities (the process is not killed). */
    public static void ExitApplication() {
        for (Activity a : runningActivities())
            a.finish();
    }

    /** The current instances ("mostCurrent") of the activities of the manifest. */
    private static ArrayList<Activity> runningActivities() {
        ArrayList<Activity> list = new ArrayList<Activity>();
        ActivityInfo[] infos;
        try {
            infos = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return list;
        }
        if (infos == null)
            return list;
        for (ActivityInfo ai : infos) {
            try {
                Field f = Class.forName(ai.name).getDeclaredField("mostCurrent");
                f.setAccessible(true);
                Object o = f.get(null);
                if (o instanceof Activity && !((Activity) o).isFinishing())
                    list.add((Activity) o);
            } catch (Exception e) {
                // not a generated activity: not known here
            }
        }
        return list;
    }

    // ---- messages and dialogs ----

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The activity that shows a dialog for the module: its running activity, else a running one. */
    private static Activity dialogActivity(BA ba) {
        if (ba != null) {
            BA a = ba.activityOrThis();
            if (a.activity != null && !a.activity.isFinishing())
                return a.activity;
            if (ba.activity != null && !ba.activity.isFinishing())
                return ba.activity;
        }
        Activity found = null;
        for (Activity a : runningActivities()) {
            BA m = BA.moduleBA(a.getClass());
            if (m != null && !m.isActivityPaused())
                return a;
            if (found == null)
                found = a;
        }
        return found;
    }

    /**
     * Builds and shows an AlertDialog (buttons with empty text are left out). A button click or a
     * cancel calls result with the DialogResponse value, once. Null when no activity can show it.
     */
    private static AlertDialog showDialog(BA ba, CharSequence message, CharSequence title, String positive,
            String cancel, String negative, Bitmap icon, boolean cancelable, final DialogResult result) {
        Activity act = dialogActivity(ba);
        if (act == null)
            return null;
        final AlertDialog[] dialog = new AlertDialog[1];
        final boolean[] answered = new boolean[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                if (!answered[0]) {
                    answered[0] = true;
                    result.answer(dialog[0], which);
                }
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(message)
                .setCancelable(cancelable);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(act.getResources(), icon));
        return show(b, dialog, answered, result);
    }

    /** Shows the dialog; a cancel answers CANCEL unless a click answered already. */
    private static AlertDialog show(AlertDialog.Builder b, final AlertDialog[] dialog, final boolean[] answered,
            final DialogResult result) {
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                if (!answered[0]) {
                    answered[0] = true;
                    result.answer(dialog[0], DialogResponseType.CANCEL);
                }
            }
        });
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                anywheresoftware.b4a.Msgbox.closed(dialog[0]);
            }
        });
        dialog[0] = b.create();
        dialog[0].show();
        anywheresoftware.b4a.Msgbox.opened(dialog[0]);
        return dialog[0];
    }

    private interface DialogResult {
        void answer(AlertDialog dialog, int result);
    }

    /** Raises "msgbox_result" (result) on ba with the dialog as sender. */
    private static DialogResult raiseMsgboxResult(final BA ba) {
        return new DialogResult() {
            public void answer(AlertDialog dialog, int result) {
                ba.raiseEvent(dialog, "msgbox_result", result);
            }
        };
    }

    /** The answer of a modal dialog, waited for on the main looper (see the top of this file). */
    private static class Answer implements DialogResult {
        private Integer value;

        public void answer(AlertDialog dialog, int result) {
            if (value == null)
                value = result;
        }

        /**
         * Handles the main looper's messages until the dialog is answered and returns the answer;
         * null when nothing is left to run first (the dialog is then cancelled).
         */
        Integer await(AlertDialog dialog) {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            try {
                Method next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                while (value == null && !queue.isIdle()) {
                    Message msg = (Message) next.invoke(queue);
                    msg.getTarget().dispatchMessage(msg);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            if (value != null)
                return value;
            value = DialogResponseType.CANCEL;
            dialog.cancel();
            return null;
        }
    }

    /** Shown when no activity is there to show a dialog. */
    private static void noActivity(CharSequence message) {
        Log.w(TAG, "No running activity for a dialog: " + message);
        ToastMessageShow(message, true);
    }

    /** Shows a message with an OK button and waits until it is closed (see the top of this file). */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * Shows the dialog and waits for its answer: the DialogResponse of the button, CANCEL for a
     * cancel (see the top of this file).
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        Answer answer = new Answer();
        AlertDialog d = showDialog(ba, message, title, positive, cancel, negative, icon, true, answer);
        if (d == null) {
            noActivity(message);
            return DialogResponseType.CANCEL;
        }
        Integer result = answer.await(d);
        return result == null ? DialogResponseType.CANCEL : result;
    }

    /** Shows a message; OK or a cancel raises "msgbox_result" (POSITIVE / CANCEL) on ba. */
    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * Shows the dialog and returns it; the button clicked (or a cancel) raises "msgbox_result"
     * (DialogResponse value) on ba with the dialog as sender. Without a running activity the
     * result CANCEL is raised (posted).
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Bitmap bmp = icon != null && icon.IsInitialized() ? icon.getObject() : null;
        AlertDialog d = showDialog(ba, message, title, positive, cancel, negative, bmp, cancelable,
                raiseMsgboxResult(ba));
        if (d == null) {
            Log.w(TAG, "No running activity for a dialog: " + message);
            BA.handler.post(new Runnable() {
                public void run() {
                    ba.raiseEvent(null, "msgbox_result", DialogResponseType.CANCEL);
                }
            });
        }
        return d;
    }

    /** A list dialog; the item clicked raises "inputlist_result" (index, or CANCEL when cancelled) on ba. */
    public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba,
            boolean cancelable) {
        showList(items, title, checkedItem, ba, cancelable, new DialogResult() {
            public void answer(AlertDialog dialog, int index) {
                ba.raiseEvent(null, "inputlist_result", index);
            }
        });
    }

    /**
     * Shows the list and waits for its answer: the index picked, CANCEL for a cancel. Throws
     * IllegalStateException when no answer can come (see the top of this file).
     */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        Answer answer = new Answer();
        AlertDialog d = showList(items, title, checkedItem, ba, true, answer);
        Integer result = d == null ? null : answer.await(d);
        if (result == null)
            throw new IllegalStateException("InputList \"" + title + "\": no answer can come here.");
        return result;
    }

    private static AlertDialog showList(List items, CharSequence title, int checkedItem, BA ba, boolean cancelable,
            final DialogResult result) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        Activity act = dialogActivity(ba);
        if (act == null) {
            Log.w(TAG, "No running activity for a list dialog: " + title);
            BA.handler.post(new Runnable() {
                public void run() {
                    result.answer(null, DialogResponseType.CANCEL);
                }
            });
            return null;
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        final boolean[] answered = new boolean[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                if (!answered[0]) {
                    answered[0] = true;
                    d.dismiss();
                    result.answer(dialog[0], which);
                }
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setCancelable(cancelable);
        if (checkedItem >= 0)
            b.setSingleChoiceItems(texts, checkedItem, click);
        else
            b.setItems(texts, click);
        return show(b, dialog, answered, result);
    }
}
