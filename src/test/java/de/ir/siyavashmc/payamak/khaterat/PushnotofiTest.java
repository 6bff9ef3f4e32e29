/*
 * Robolectric tests that drive the pushnotofi service end to end against a fake FTP server running
 * in the test process. Each test serves a chosen p.txt, runs the service and waits for the
 * background download's completion event to reach the main looper. It then checks what the user
 * would see: notification 1's title and the next activity started. The start test also follows the
 * alarm the service schedules back through its pushnotofi_BR receiver to a second run, and the FTP
 * server is stopped after every test.
 */
package de.ir.siyavashmc.payamak.khaterat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushnotofiTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    FakeFtpServer ftp = new FakeFtpServer();

    /** The README's start. */
    @Test
    public void start() throws Exception {
        // p.txt packs an id, a message and a package name; the assertions below show the id is
        // saved to lastp, the message becomes the notification title and the package ends up in
        // the details link.
        serve("id=7pm=Hello there!link=com.example.app");
        // setup() runs the launcher activity's onCreate, which queues the service start that is
        // read back below.
        Robolectric.buildActivity(main.class).setup();
        long now = System.currentTimeMillis();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(pushnotofi.class.getName(), started.getComponent().getClassName());
        runService(started);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The service asks for its next run 50 seconds on; the one-second tolerance covers the
        // time between reading now and the service scheduling the alarm.
        assertEquals(now + 50000, alarm.triggerAtTime, 1000);
        assertEquals("7", File.ReadString(File.getDirInternal(), "lastp"));
        // The notification is up, but no activity starts until its content intent is sent on the
        // next line.
        assertEquals("Hello there!, no page", shown());
        shadowOf(notifications).getNotification(1).contentIntent.send();
        assertEquals("bazaar://details?id=com.example.app", shadowOf(app).getNextStartedActivity().getDataString());
        // The alarm starts the service again through pushnotofi_BR: the same id shows nothing
        notifications.cancelAll();
        // Firing the alarm sends its broadcast, and idling the main looper delivers it to the
        // receiver, which starts the service; cancelAll above makes shown() see only what the
        // second run posts.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(app).getNextStartedService();
        // The receiver hands its own broadcast intent along as the b4a_internal_intent extra,
        // which is how the test proves this start came from the alarm.
        Intent alarmIntent = started.getParcelableExtra("b4a_internal_intent");
        assertEquals(pushnotofi.pushnotofi_BR.class.getName(), alarmIntent.getComponent().getClassName());
        runService(started);
        assertEquals("no notification, no page", shown());
    }

    @Test
    public void aMissingPtxtShowsNothing() throws Exception {
        // With no p.txt on the server the download completes without success, and a service
        // started directly, without the alarm, posts nothing.
        serve(null);
        runService(new Intent(app, pushnotofi.class));
        assertEquals("no notification, no page", shown());
    }

    @After
    public void stop() {
        ftp.stop();
    }

    /** A new process, and an FTP server with the settings' account. */
    void serve(String ptxt) {
        // Clearing the service's static processBA lets each test start from a fresh process state.
        pushnotofi.processBA = null;
        UnixFakeFileSystem fs = new UnixFakeFileSystem();
        fs.add(new DirectoryEntry("/"));
        if (ptxt != null) {
            fs.add(new FileEntry("/p.txt", ptxt));
        }
        // 21 is the standard FTP control port, so the port must be free on the machine running the
        // tests.
        ftp.setServerControlPort(21);
        ftp.setFileSystem(fs);
        // The login and password come from the app's own ftp_us and ftp_ps string resources, with
        // the account rooted at /.
        ftp.addUserAccount(new UserAccount(app.getString(R.string.ftp_us), app.getString(R.string.ftp_ps), "/"));
        ftp.start();
    }

    /**
     * Creates the service with the given intent, runs onStartCommand and idles the main looper.
     * The download runs on its own thread and posts its completion to the main looper, so the loop
     * polls every 10 ms, up to 5 seconds, until a task is queued; the assertion fails the test if
     * none arrives, and the last idle() runs the completion handler.
     */
    static void runService(Intent started) throws InterruptedException {
        Robolectric.buildService(pushnotofi.class, started).create().startCommand(0, 0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        for (int i = 0; i < 500 && looper.isIdle(); i++) {
            Thread.sleep(10);
        }
        assertFalse("the download never completed", looper.isIdle());
        looper.idle();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call reports only activities
     * started since the previous check.
     */
    String shown() {
        Notification n = shadowOf(notifications).getNotification(1);
        Intent page = shadowOf(app).getNextStartedActivity();
        String s = (n == null ? "no notification" : n.extras.getString(Notification.EXTRA_TITLE))
                + ", " + (page == null ? "no page" : page.getDataString());
        System.out.println("shown: " + s);
        return s;
    }
}
