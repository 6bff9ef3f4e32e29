/*
 * Runs a polling service that fetches a small text file over FTP, parses an id, a message and a
 * link from it, and posts a notification when the id is newer than the one stored locally. The
 * Android lifecycle callbacks build a shared process context once, then forward create, start and
 * destroy to the underscore-prefixed subs by name through raiseEvent. Each start reschedules the
 * service, deletes the old p.txt and begins a download whose result arrives later in
 * _ftp_f_downloadcompleted. That handler parses the file into the shared _p_n record and compares
 * its id with the lastp file. _process_globals must run before _service_create, since it creates
 * the FTP object and the record the other subs use.
 */
package de.ir.siyavashmc.payamak.khaterat;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class pushnotofi extends Service {
    /**
     * The FTP host, user and password are read from string resources by _process_globals and stay
     * empty until then.
     */
    public static String _ftp_url = "";
    public static String _ftp_us = "";
    public static String _ftp_ps = "";
    public static FTPWrapper _ftp_f = null;
    /**
     * Overwritten on every successful download, so it always holds the most recently parsed entry;
     * null until _process_globals runs.
     */
    public static _p _p_n = null;
    /**
     * Refers to the running instance between onCreate and onDestroy, and is null otherwise.
     */
    static pushnotofi mostCurrent;
    public static BA processBA;
    public Common __c;
    public jok _jok;
    public main _main;
    private ServiceHelper _service;

    /**
     * One parsed entry: p_id is the number compared against lastp, p_pm is the notification title
     * and p_link is appended to the details URI.
     */
    public static class _p {
        public boolean IsInitialized;
        public String p_id;
        public String p_link;
        public String p_pm;

        /**
         * Without this call the string fields start out null rather than empty.
         */
        public void Initialize() {
            this.IsInitialized = true;
            this.p_id = "";
            this.p_pm = "";
            this.p_link = "";
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static Class<?> getObject() {
        return pushnotofi.class;
    }

    public void onCreate() {
        mostCurrent = this;
        // Process-wide setup runs only for the first instance; later service instances reuse the
        // same processBA.
        if (processBA == null) {
            processBA = new BA(this, null, null, "", "de.ir.siyavashmc.payamak.khaterat.pushnotofi");
            try {
                // Runs the main class's process globals by reflection; any failure aborts creation
                // with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs so that raiseEvent and handleStart can find
            // service_create, service_start and the other subs by name.
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        this._service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "de.ir.siyavashmc.payamak.khaterat.pushnotofi", processBA, this._service);
        }
        BA.LogInfo("** Service (pushnotofi) Create **");
        // Runs _service_create, which configures the FTP connection before any start is handled.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        handleStart(intent);
        processBA.runHook("onstartcommand", this, new Object[]{intent, Integer.valueOf(i), Integer.valueOf(i2)});
        // If the system kills the service it is not restarted; repeated runs come from the alarm
        // set in _service_start.
        return START_NOT_STICKY;
    }

    public void onStart(Intent intent, int i) {
        handleStart(intent);
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (pushnotofi) Start **");
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            // The intent is passed only if service_start declares a parameter; an intent relayed
            // by pushnotofi_BR is unwrapped from its b4a_internal_intent extra, and a null intent
            // leaves the wrapper empty.
            if (method.getParameterTypes().length > 0) {
                IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent")) {
                        iw.setObject(intent.getParcelableExtra("b4a_internal_intent"));
                    } else {
                        iw.setObject(intent);
                    }
                }
                processBA.raiseEvent(null, "service_start", iw);
                return;
            }
            processBA.raiseEvent(null, "service_start");
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        BA.LogInfo("** Service (pushnotofi) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Drops the references set in onCreate, while processBA itself stays for the next
        // instance.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Receives the download result because its name matches the ftp_f event prefix given in
     * _service_create; on failure nothing is parsed or shown.
     */
    public static String _ftp_f_downloadcompleted(String _serverpath, boolean _success) throws Exception {
        if (!_success) {
            return "";
        }
        _p_split(File.ReadString(File.getDirInternal(), "p.txt"));
        // Only notify when the downloaded id is newer than the last one shown
        if (!File.Exists(File.getDirInternal(), "lastp")) {
            _read_new_p();
        } else if (((int) Double.parseDouble(File.ReadString(File.getDirInternal(), "lastp"))) < ((int) Double.parseDouble(_p_n.p_id))) {
            _read_new_p();
        }
        return "";
    }

    /**
     * Builds a VIEW intent whose data is a details URI ending in p_link, and returns it as the
     * notification's tap action.
     */
    public static Object _notofi_show_det() throws Exception {
        IntentWrapper in = new IntentWrapper();
        in.Initialize("android.intent.action.VIEW", "bazaar://details?id=" + _p_n.p_link);
        return in.getObject();
    }

    public static String _p_split(String _txt) throws Exception {
        // For the text "id=8pm=Hellolink=abc", this gives p_id "8", p_pm "Hello" and p_link "abc";
        // if "pm=" or "link=" is absent, indexOf returns −1 and substring throws.
        _p_n.p_id = _txt.substring(_txt.indexOf("id=") + 3, _txt.indexOf("pm="));
        _p_n.p_pm = _txt.substring(_txt.indexOf("pm=") + 3, _txt.indexOf("link="));
        _p_n.p_link = _txt.substring(_txt.indexOf("link=") + 5);
        return "";
    }

    public static String _process_globals() throws Exception {
        _ftp_url = BA.applicationContext.getString(R.string.ftp_url);
        _ftp_us = BA.applicationContext.getString(R.string.ftp_us);
        _ftp_ps = BA.applicationContext.getString(R.string.ftp_ps);
        _ftp_f = new FTPWrapper();
        _p_n = new _p();
        return "";
    }

    public static String _read_new_p() throws Exception {
        // Records the id before notifying, so the same id does not trigger another notification on
        // the next poll.
        File.WriteString(File.getDirInternal(), "lastp", _p_n.p_id);
        NotificationWrapper notifi = new NotificationWrapper();
        notifi.Initialize();
        notifi.setIcon("icon");
        notifi.setSound(true);
        notifi.setVibrate(true);
        notifi.setOnGoingEvent(true);
        notifi.setAutoCancel(true);
        notifi.SetInfo(processBA, _p_n.p_pm, "", _notofi_show_det());
        // Reusing notification id 1 replaces any earlier notification instead of adding a new one.
        notifi.Notify(1);
        return "";
    }

    public static String _service_create() throws Exception {
        // Connects on the standard FTP port 21, with the event prefix "ftp_f" that routes the
        // download result to _ftp_f_downloadcompleted.
        _ftp_f.Initialize(processBA, "ftp_f", _ftp_url, 21, _ftp_us, _ftp_ps);
        _ftp_f.setPassiveMode(true);
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper StartingIntent) throws Exception {
        // Reschedule this service to run again in 50 seconds
        Common.StartServiceAt(processBA, "pushnotofi", DateTime.getNow() + 50000L, true);
        if (File.Exists(File.getDirInternal(), "p.txt")) {
            File.Delete(File.getDirInternal(), "p.txt");
        }
        // The call only starts the transfer. Because the next run was already scheduled above, an
        // exception here is logged and swallowed without stopping the polling.
        try {
            _ftp_f.DownloadFile(processBA, "p.txt", true, File.getDirInternal(), "p.txt");
            return "";
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Log(Common.LastException(processBA).getMessage());
            return "";
        }
    }

    /**
     * Starts the service for any broadcast, passing the received intent along as the
     * b4a_internal_intent extra that handleStart unwraps.
     */
    public static class pushnotofi_BR extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, pushnotofi.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            context.startService(in);
        }
    }
}
