// Stand-in for the B4A runtime (called members only).
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.BA;

public class Common {
    public static void StartActivity(BA ba, Object intent) {
        BA.applicationContext.startActivity(((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Context c = BA.applicationContext;
        String module = c.getPackageName() + "." + service;
        Intent in = new Intent().setClassName(c, module + "$" + service + "_BR");
        PendingIntent pi = PendingIntent.getBroadcast(c, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    public static void Log(String msg) {
        Log.i("B4A", String.valueOf(msg));
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }
}
