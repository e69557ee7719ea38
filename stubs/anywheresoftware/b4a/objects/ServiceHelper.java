// Stand-in for the B4A runtime's ServiceHelper: the glue of the generated services and activities
// with the "starter" service. Until starter's onCreate has run (it ends with runWaitForLayouts),
// activity layouts and service starts are queued and starter is started; runWaitForLayouts then
// runs the queued work on the main looper.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Called once per process by each service module; nothing needs preparing here. */
    public static void init() {
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        private static Runnable running;

        /** Starts the app's "starter" service (package + ".starter"). */
        private static void startStarter(Context context) {
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".starter");
                context.startService(new Intent(context, c));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * True when starter has been created (the activity then goes on by itself); else starts
         * starter, queues waitForLayout to run after it and returns false.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean isService) {
            if (starterCreated)
                return true;
            addWaitForLayout(waitForLayout);
            startStarter(activity);
            return false;
        }

        /** True when starter has been created; else starts it and returns false. */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (starterCreated)
                return true;
            startStarter(processBA.context);
            return false;
        }

        /** Runs handleStart now and returns true when starter has been created; else false. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        /** Takes the queued runnable that is running now off the queue. */
        public static void removeWaitForLayout() {
            if (running != null)
                waiting.remove(running);
        }

        /** Called at the end of starter's onCreate: marks it created and runs the queued work. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            BA.handler.post(new Runnable() {
                public void run() {
                    while (!waiting.isEmpty()) {
                        Runnable r = waiting.get(0);
                        running = r;
                        try {
                            r.run();
                        } finally {
                            waiting.remove(r);
                            running = null;
                        }
                    }
                }
            });
        }

        /** The intent that started the service: the one a receiver passed in, else the intent itself. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            Intent inner = null;
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                Parcelable p = intent.getParcelableExtra("b4a_internal_intent");
                if (p instanceof Intent)
                    inner = (Intent) p;
            }
            w.setObject(inner != null ? inner : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter,
                Class<BA> baClass) {
            context.startService(intent);
        }
    }
}
