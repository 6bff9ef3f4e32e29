// Stand-in for the B4A runtime (called members only), on commons-net.
package anywheresoftware.b4a.net;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FTPWrapper {
    String eventName, host, user, password;
    int port;
    boolean passive;

    public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
        this.eventName = eventName;
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    public void setPassiveMode(boolean passive) {
        this.passive = passive;
    }

    public void DownloadFile(BA ba, String serverPath, boolean ascii, String dir, String file) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each download opens and closes its own connection in this stub, whereas B4A's FTP object
        // keeps one connection open until Close.
        new Thread(() -> {
            boolean success = false;
            FTPClient ftp = new FTPClient();
            try (OutputStream out = new FileOutputStream(new java.io.File(dir, file))) {
                ftp.connect(host, port);
                if (ftp.login(user, password)) {
                    if (passive) {
                        ftp.enterLocalPassiveMode();
                    }
                    ftp.setFileType(ascii ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
                    success = ftp.retrieveFile(serverPath, out);
                }
                ftp.logout();
            } catch (Exception e) {
                BA.LogInfo("FTP: " + e);
            } finally {
                try {
                    ftp.disconnect();
                } catch (Exception e) {
                }
            }
            boolean result = success;
            // Only the completion event is raised here; B4A's FTP also raises DownloadProgress
            // during a transfer.
            main.post(() -> ba.raiseEvent(this, eventName + "_downloadcompleted", serverPath, result));
        }).start();
    }
}
