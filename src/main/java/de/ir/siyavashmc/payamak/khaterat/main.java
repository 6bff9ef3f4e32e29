/*
 * Starts the pushnotofi service as soon as the activity is created, and offers a one-time hook
 * that runs pushnotofi's process-level setup.
 */
package de.ir.siyavashmc.payamak.khaterat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class main extends Activity {
    static boolean processGlobalsRun;

    public static void initializeProcessGlobals() {
        // The flag is set before the call, so later calls in the same process skip the setup even
        // if it threw; checked exceptions come back wrapped as RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                pushnotofi._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, pushnotofi.class));
    }
}
