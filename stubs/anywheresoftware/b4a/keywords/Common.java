// Stand-in for the B4A runtime (called members only).
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Common {
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Context c = BA.applicationContext;
        Intent in = new Intent().setClassName(c, c.getPackageName() + "." + service + "$" + service + "_BR");
        PendingIntent pi = PendingIntent.getBroadcast(c, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    public static void Log(String msg) {
        BA.LogInfo(String.valueOf(msg));
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }
}
