// Stand-in for the B4A runtime (called members only).
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public final HashMap<String, Method> htSubs = new HashMap<>();
    public Service service;
    public Exception lastException;

    public BA(Context context, Object layout, BA sharedProcessBA, String notUsed, String className) {
        applicationContext = context.getApplicationContext();
    }

    public void loadHtSubs(Class<?> c) {
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        Method m = htSubs.get(event.toLowerCase());
        try {
            return m == null ? null : m.invoke(null, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        return raiseEvent(sender, event, params);
    }

    /**
     * Always false in this stub, whereas B4A reports whether the app runs in its rapid-debug shell
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void runHook(String hook, Object target, Object[] args) {
    }

    public void setActivityPaused(boolean paused) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String TypeToString(Object o, boolean clean) {
        String s = "";
        for (Field f : o.getClass().getFields()) {
            try {
                s += f.getName() + "=" + f.get(o) + ", ";
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return "[" + s + "]";
    }
}
