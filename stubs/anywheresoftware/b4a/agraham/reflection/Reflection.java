// Working replacement of the Reflection library (agraham): calls methods of Target by name through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    /** The object the Run methods act on. */
    public Object Target;

    /** The activity of the given module, or of the running activity; null when there is none. */
    public Object GetActivity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA running = ba.activityOrThis();
        if (running.activity != null)
            return running.activity;
        return ba.context instanceof Activity ? ba.context : null;
    }

    public Object RunMethod(String method) throws Exception {
        return invoke(method, new Object[0], new Class<?>[0]);
    }

    /** One argument given as text and converted to the named type (e.g. "java.lang.int" = int). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = typeOf(type);
        return invoke(method, new Object[] { convert(arg, t) }, new Class<?>[] { t });
    }

    /** Several arguments with their type names ("java.lang.float" = float, "java.lang.int" = int...). */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] ts = new Class<?>[types.length];
        Object[] vs = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            ts[i] = typeOf(types[i]);
            vs[i] = convert(args[i], ts[i]);
        }
        return invoke(method, vs, ts);
    }

    private Object invoke(String name, Object[] args, Class<?>[] types) throws Exception {
        if (Target == null)
            throw new NullPointerException("Reflection: Target is null (method " + name + ").");
        Class<?> c = Target instanceof Class ? (Class<?>) Target : Target.getClass();
        Method m = find(c, name, types);
        try {
            return m.invoke(Target instanceof Class ? null : Target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }

    private static Method find(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            return c.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                try {
                    Method m = k.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    /** "java.lang.int" and the like name primitive types; other names are classes. */
    static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": case "int": return int.class;
            case "java.lang.float": case "float": return float.class;
            case "java.lang.long": case "long": return long.class;
            case "java.lang.double": case "double": return double.class;
            case "java.lang.boolean": case "boolean": return boolean.class;
            case "java.lang.short": case "short": return short.class;
            case "java.lang.byte": case "byte": return byte.class;
            case "java.lang.char": case "char": return char.class;
            default: return Class.forName(name);
        }
    }

    static Object convert(Object v, Class<?> t) {
        if (v == null || !t.isPrimitive())
            return v;
        if (t == boolean.class)
            return BA.ObjectToBoolean(v);
        if (t == char.class)
            return v instanceof Character ? v : String.valueOf(v).charAt(0);
        double d = BA.ObjectToNumber(v);
        if (t == int.class) return (int) d;
        if (t == float.class) return (float) d;
        if (t == long.class) return (long) d;
        if (t == double.class) return d;
        if (t == short.class) return (short) d;
        return (byte) d;
    }
}
