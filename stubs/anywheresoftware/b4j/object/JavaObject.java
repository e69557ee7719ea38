// Working replacement of the JavaObject library: creates objects and calls their methods by name
// through java.lang.reflect (boxed values are accepted for primitive parameters).
package anywheresoftware.b4j.object;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Static calls: the object is the class itself. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    /** The module's context: its activity, else its service or application context. */
    public void InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> c = classFor(className);
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> k : c.getConstructors()) {
            if (fits(k, a)) {
                try {
                    setObject(k.newInstance(convertArgs(k, a)));
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
                return this;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " fits " + a.length + " argument(s).");
    }

    /** An array of the named component type holding the values. */
    public void InitializeArray(String className, Object[] values) throws ClassNotFoundException {
        Class<?> c = classFor(className);
        Object arr = Array.newInstance(c, values.length);
        for (int i = 0; i < values.length; i++)
            Array.set(arr, i, c.isPrimitive() ? convert(values[i], c) : values[i]);
        setObject(arr);
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        boolean isStatic = target instanceof Class;
        Class<?> c = isStatic ? (Class<?>) target : target.getClass();
        Object[] a = args == null ? new Object[0] : args;
        Method m = findMethod(c, method, a, isStatic);
        if (m == null && isStatic)
            m = findMethod(Class.class, method, a, false); // a method of the Class object itself
        if (m == null)
            throw new NoSuchMethodException("No method " + method + " of " + c.getName() + " fits " + a.length
                    + " argument(s).");
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convertArgs(m, a));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    // ---- helpers ----

    /** A class by name; "a.b.C.D" also finds the nested class a.b.C$D; primitive names too. */
    static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "float": return float.class;
            case "long": return long.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default:
                break;
        }
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + '$' + n.substring(dot + 1);
            }
        }
    }

    private static Method findMethod(Class<?> c, String name, Object[] args, boolean staticOnly) {
        Method best = null;
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(name) || (staticOnly && !Modifier.isStatic(m.getModifiers())) || !fits(m, args))
                continue;
            if (best == null || exact(m, args))
                best = m;
        }
        if (best != null && !Modifier.isPublic(best.getDeclaringClass().getModifiers())) {
            try {
                best.setAccessible(true);
            } catch (RuntimeException ignored) {
                // invoke will report it
            }
        }
        return best;
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Object v = args[i];
            Class<?> t = types[i];
            if (v == null) {
                if (t.isPrimitive())
                    return false;
            } else if (t.isPrimitive()) {
                if (t == boolean.class ? !(v instanceof Boolean)
                        : t == char.class ? !(v instanceof Character) : !(v instanceof Number))
                    return false;
            } else if (!t.isInstance(v)) {
                return false;
            }
        }
        return true;
    }

    private static boolean exact(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && types[i] != args[i].getClass() && box(types[i]) != args[i].getClass())
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (t == int.class) return Integer.class;
        if (t == float.class) return Float.class;
        if (t == long.class) return Long.class;
        if (t == double.class) return Double.class;
        if (t == boolean.class) return Boolean.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        if (t == char.class) return Character.class;
        return t;
    }

    private static Object[] convertArgs(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            out[i] = types[i].isPrimitive() ? convert(args[i], types[i]) : args[i];
        return out;
    }

    private static Object convert(Object v, Class<?> t) {
        if (v == null || t == boolean.class || t == char.class)
            return v;
        Number n = (Number) v;
        if (t == int.class) return n.intValue();
        if (t == float.class) return n.floatValue();
        if (t == long.class) return n.longValue();
        if (t == double.class) return n.doubleValue();
        if (t == short.class) return n.shortValue();
        return n.byteValue();
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable c = e.getCause();
        return c instanceof Exception ? (Exception) c : new RuntimeException(c);
    }
}
