// Stand-in for the B4A runtime (called members only).
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }
}
