// Stand-in for the B4A runtime (called members only).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    Notification.Builder builder;
    boolean sound, vibrate;

    public void Initialize() {
        builder = new Notification.Builder(BA.applicationContext, "b4a");
    }

    public void setIcon(String name) {
        Context c = BA.applicationContext;
        builder.setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setOnGoingEvent(boolean ongoing) {
        builder.setOngoing(ongoing);
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    /**
     * The activity must be an Intent in this stub, whereas B4A also accepts an activity module or
     * its name.
     */
    public void SetInfo(BA ba, String title, String body, Object activity) {
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, (Intent) activity, PendingIntent.FLAG_IMMUTABLE));
    }

    public void Notify(int id) {
        NotificationChannel channel = new NotificationChannel("b4a", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
        if (!sound) {
            channel.setSound(null, null);
        }
        channel.enableVibration(vibrate);
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(channel);
        nm.notify(id, builder.build());
    }
}
