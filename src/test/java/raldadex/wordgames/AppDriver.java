package raldadex.wordgames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays Android's part for the app under Robolectric: starts main, creates the services and
 * activities that the code starts, keeps the back stack, and lets time pass on the main looper.
 */
public final class AppDriver {
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final ArrayList<Service> services = new ArrayList<>();

    private static HashMap<Field, Object> initialStatics;

    /**
     * Puts the static state of the app and its runtime back as a new process has it: the modules
     * keep their globals in static fields, and the tests of one class share one class loader.
     */
    static void newProcess() {
        try {
            if (initialStatics == null) {
                initialStatics = new HashMap<>();
                Path root = Paths.get("target/classes");
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".class"))::iterator) {
                        String n = root.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
                        Class<?> c = Class.forName(n, true, AppDriver.class.getClassLoader());
                        for (Field fl : c.getDeclaredFields())
                            if (Modifier.isStatic(fl.getModifiers()) && !fl.isSynthetic()) {
                                fl.setAccessible(true);
                                initialStatics.put(fl, fl.get(null));
                            }
                    }
                }
                return;
            }
            for (Map.Entry<Field, Object> e : initialStatics.entrySet()) {
                Field fl = e.getKey();
                if (!Modifier.isFinal(fl.getModifiers()))
                    fl.set(null, e.getValue());
                else if (e.getValue() instanceof Collection)
                    ((Collection<?>) e.getValue()).clear();
                else if (e.getValue() instanceof Map)
                    ((Map<?, ?>) e.getValue()).clear();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the app from its launcher activity, as Android does. */
    public static AppDriver start() {
        return start(() -> { });
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity on top of the stack. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (!stack.isEmpty())
            stack.get(stack.size() - 1).pause().stop();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs what is due on the main looper and answers the starts of services and activities. */
    public void settle() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent s = shadowOf(app()).getNextStartedService();
            if (s != null) {
                startService(s);
                continue;
            }
            Intent a = shadowOf(app()).getNextStartedActivity();
            if (a != null && a.getComponent() != null
                    && a.getComponent().getPackageName().equals(app().getPackageName())) {
                open(a);
                continue;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty())
                    stack.get(stack.size() - 1).restart().resume();
                continue;
            }
            return;
        }
        throw new IllegalStateException("the app does not settle");
    }

    private void startService(Intent s) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
            for (Service old : services)
                if (old.getClass() == cls) {
                    old.onStartCommand(s, 0, 1);
                    return;
                }
            services.add(Robolectric.buildService(cls, s).create().startCommand(0, 1).get());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the given time pass, settling after each step of at most 100 ms. */
    public void pass(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            settle();
        }
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    /** The window that takes input: a showing dialog, else the current activity's. */
    public View top() {
        android.app.Dialog dl = ShadowDialog.getLatestDialog();
        if (dl != null && dl.isShowing())
            return dl.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** The shown texts of the current screen (a showing dialog's first), in drawing order. */
    public List<String> texts() {
        ArrayList<String> out = new ArrayList<>();
        if (top() != current().getWindow().getDecorView())
            collect(top(), out);
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The topmost (last drawn) shown view whose text is the given one. */
    public View viewWithText(String text) {
        ArrayList<View> all = new ArrayList<>();
        findAll(top(), text, all);
        if (all.isEmpty())
            throw new AssertionError("no view shows \"" + text + "\" in " + texts());
        return all.get(all.size() - 1);
    }

    /** Taps the centre of the view that shows the text, as a finger would: the topmost clickable view there. */
    public void click(String text) {
        if (!answers.isEmpty())
            main.post(() -> tapAnswer(0));
        tap(viewWithText(text));
        settle();
    }

    private final ArrayDeque<String> answers = new ArrayDeque<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The texts of the buttons or items to tap, in turn, in the dialogs that the next click opens:
     * each tap comes as a message on the main looper, as a finger's does, so that it reaches a
     * dialog that waits for its answer.
     */
    public void answer(String... texts) {
        answers.addAll(Arrays.asList(texts));
    }

    private void tapAnswer(int tries) {
        ArrayList<View> found = new ArrayList<>();
        findAll(top(), answers.peek(), found);
        found.removeIf(v -> !v.isLaidOut());
        if (found.isEmpty()) {
            if (tries >= 1000)
                throw new AssertionError("no dialog shows \"" + answers.peek() + "\" in " + texts());
            main.post(() -> tapAnswer(tries + 1));
            return;
        }
        answers.poll();
        tap(found.get(found.size() - 1));
        if (!answers.isEmpty())
            main.post(() -> tapAnswer(0));
    }

    private void tap(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent())
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        View target = hit(top(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        if (target == null)
            throw new AssertionError("nothing takes a tap on \"" + ((TextView) v).getText() + "\"");
        target.performClick();
    }

    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight())
            return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (f != null)
                    return f;
            }
        return v.hasOnClickListeners() || v.isClickable() ? v : null;
    }

    /** Draws the current screen into target/<name>.png. */
    public File screenshot(String name) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        root.draw(canvas);
        View dialog = top();
        if (dialog != root) {
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File f = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Presses and releases a hardware key (back, volume...) on the current activity. */
    public void key(int keyCode) {
        Activity a = current();
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    /** Makes the current activity anew, as a turn of the device does. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Sends the current activity to the background for the given time, then brings it back. */
    public void pauseFor(long ms) {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.pause().stop();
        pass(ms);
        c.restart().resume();
        settle();
    }

    private static void findAll(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                findAll(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** Starts as start() does, running setup (a test's purchase, a Play Games sign-in...) in the new process first. */
    public static AppDriver start(Runnable setup) {
        newProcess();
        setup.run();
        AppDriver d = new AppDriver();
        d.open(new Intent(RuntimeEnvironment.getApplication(), main.class));
        d.settle();
        return d;
    }

    /** Starts the app for the first time, as a guest aged 9-10: the games menu. */
    public static AppDriver startAsGuest(Runnable setup) {
        AppDriver d = start(setup);
        d.click("Play as guest");
        d.click("9-10");
        return d;
    }

    public static AppDriver startAsGuest() {
        return startAsGuest(() -> { });
    }
}
