// Stand-in for the B4A runtime's BA (not served by any registry): written from the app's calls.
// Subs are methods "_name"; events are raised by name (lower case, without "_") on a module's BA.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private static Exception lastExceptionAnywhere;

    /** The Context of this module: the activity, the service, or the parent's context for a class. */
    public final Context context;
    public Activity activity;
    public final BALayout vg;
    /** The process BA of an activity's activity BA; null on a process BA and on a class BA. */
    public BA processBA;
    /** The instance whose subs are raised (a class); null for a static module. */
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public Object service;
    public final SharedProcessBA sharedProcessBA;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        final ArrayList<Runnable> whenResumed = new ArrayList<Runnable>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Activity and service BA. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
        applicationContext = (Application) context.getApplicationContext();
    }

    /** Class BA: the instance's subs, in the context of the module that created it. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = null;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is never read in this stub, so events run even while the activity is
     * paused. B4A's runtime ignores events raised during a pause unless this flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        String sub = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        if (resumeWaiting(sub, sender, params))
            return null;
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
                senderHolder.set(sender);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(sub);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + sub + " was not found in " + className);
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, fitArgs(m, params));
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    /** Matches the given values to the sub's parameters (count and simple conversions). */
    static Object[] fitArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (t == String.class && v != null && !(v instanceof String))
                v = ObjectToString(v);
            else if (t.isPrimitive()) {
                if (t == boolean.class)
                    v = v != null && ObjectToBoolean(v);
                else if (t != char.class) {
                    double d = v == null ? 0 : ObjectToNumber(v);
                    if (t == int.class) v = (int) d;
                    else if (t == long.class) v = (long) d;
                    else if (t == float.class) v = (float) d;
                    else if (t == double.class) v = d;
                    else if (t == short.class) v = (short) d;
                    else if (t == byte.class) v = (byte) d;
                }
            }
            args[i] = v;
        }
        return args;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /**
     * This stub always returns false and runs no hook sub. In B4A's runtime a matching hook sub in
     * the module is invoked and its result returned.
     */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
        if (!paused && !sharedProcessBA.whenResumed.isEmpty()) {
            final ArrayList<Runnable> list = new ArrayList<Runnable>(sharedProcessBA.whenResumed);
            sharedProcessBA.whenResumed.clear();
            handler.post(new Runnable() {
                public void run() {
                    for (Runnable r : list)
                        r.run();
                }
            });
        }
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    /** Runs r once this (activity) module is running: now, or after its next resume. */
    public void runWhenResumed(Runnable r) {
        if (!sharedProcessBA.paused && sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
            r.run();
        else
            sharedProcessBA.whenResumed.add(r);
    }

    /** The activity BA when an activity is running, else this. */
    public BA activityOrThis() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null ? a : this;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        BA a = activityOrThis();
        int code = 1000 + sharedProcessBA.results.size();
        sharedProcessBA.results.put(code, callback);
        if (a.activity != null)
            a.activity.startActivityForResult(intent, code);
        else
            a.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult r = sharedProcessBA.results.remove(requestCode);
        if (r != null)
            r.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        lastException = e;
        lastExceptionAnywhere = e;
    }

    public Exception getLastException() {
        return lastException != null ? lastException : lastExceptionAnywhere;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    // ---- WaitFor / Sleep / ReturnFromResumableSub ----

    private static final class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rs;
        final Object filter;

        Waiter(String event, BA ba, ResumableSub rs, Object filter) {
            this.event = event;
            this.ba = ba;
            this.rs = rs;
            this.filter = filter;
        }
    }

    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    /** The underlying object of a wrapper (a ResumableSubWrapper, a view wrapper...), else o. */
    static Object unwrap(Object o) {
        while (o instanceof ObjectWrapper && ((ObjectWrapper<?>) o).getObjectOrNull() != o
                && ((ObjectWrapper<?>) o).getObjectOrNull() != null)
            o = ((ObjectWrapper<?>) o).getObjectOrNull();
        return o;
    }

    public static void registerWaitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
        waiters.add(new Waiter(event.toLowerCase(cul), ba, rs, senderFilter == null ? null : unwrap(senderFilter)));
    }

    private boolean sameModule(BA other) {
        if (other == this)
            return true;
        if (eventsTarget != null || other.eventsTarget != null)
            return eventsTarget == other.eventsTarget;
        return className != null && className.equals(other.className);
    }

    private boolean resumeWaiting(String sub, Object sender, Object[] params) {
        Object s = sender == null ? null : unwrap(sender);
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
            Waiter w = it.next();
            if (!w.event.equals(sub))
                continue;
            if (w.filter == null ? sameModule(w.ba) : w.filter == s) {
                it.remove();
                resumeSub(w.rs, w.ba, params);
                return true;
            }
        }
        return false;
    }

    static void resumeSub(ResumableSub rs, BA ba, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Called after a resumable sub returned: the sub waiting on it (WaitFor "complete") resumes. */
    public static void completeResumableSub(final ResumableSub rs, final Object value) {
        rs.completed = true;
        handler.post(new Runnable() {
            public void run() {
                for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
                    Waiter w = it.next();
                    if (w.event.equals("complete") && w.filter == rs) {
                        it.remove();
                        resumeSub(w.rs, w.ba, new Object[] { value });
                        return;
                    }
                }
            }
        });
    }

    public static void sleep(final BA ba, final ResumableSub rs, int ms) {
        handler.postDelayed(new Runnable() {
            public void run() {
                resumeSub(rs, ba, new Object[0]);
            }
        }, Math.max(0, ms));
    }

    // ---- modules ----

    /**
     * The BA that raises a module's subs: a class instance's own BA, the static processBA of an
     * activity or service class, or null when the module has none (not created yet).
     */
    public static BA moduleBA(Object module) {
        if (module instanceof B4AClass)
            return ((B4AClass) module).getBA();
        Class<?> c = moduleClass(module);
        if (c == null)
            return null;
        try {
            Field f = c.getField("processBA");
            return (BA) f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The class of a module given as its class, its name (e.g. "wordmemory") or an instance. */
    public static Class<?> moduleClass(Object module) {
        if (module instanceof Class)
            return (Class<?>) module;
        if (module instanceof String) {
            String n = ((String) module).toLowerCase(cul);
            try {
                return Class.forName(n.contains(".") ? n : applicationContext.getPackageName() + "." + n);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return module == null ? null : module.getClass();
    }

    // ---- conversions ----

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        if (value == Math.floor(value) && !Float.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(Number value) {
        return ObjectToString(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    /** Index of the first case equal to value (numbers by value, others by equals), else -1. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) c).doubleValue())
                    return i;
            } else if (value == null ? c == null : value.equals(c))
                return i;
        }
        return -1;
    }

    /** "[field=value, ...]" of an object's public fields, as a type's ToString. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            String n = f.getName();
            if (isClass && !n.startsWith("_"))
                continue;
            try {
                Object v = f.get(o);
                if (v == o)
                    continue;
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(n.startsWith("_") ? n.substring(1) : n).append('=').append(ObjectToString(v));
            } catch (IllegalAccessException e) {
                // not readable: left out
            }
        }
        return sb.append(']').toString();
    }
}
