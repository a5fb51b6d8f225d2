/*
 * Reports root indicators on the device. A static check looks for a named file in each directory
 * returned by RootPaths.getPaths(). An instance check uses the stored Context's PackageManager to
 * look up each listed package name. Both log every hit and return true if at least one was found.
 */
package app.analytics.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

import app.util.AppUtilsKt;

public final class RootDetector {

    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public static boolean hasRootBinary(String binaryName) {
        boolean result = false;
        // Every directory is checked even after a hit, so each match gets logged.
        for (String pathDir : RootPaths.getPaths()) {

            String pathToCheck = pathDir + binaryName;
            File testRoot = new File(pathDir, binaryName);
            if (testRoot.exists()) {
                AppUtilsKt.logVerbose(pathToCheck + " binary detected!");
                result = true;
            }
        }
        return result;
    }

    public final boolean hasRootManagementApp(ArrayList<String> arr) {
        boolean result = false;
        PackageManager pm = context.getPackageManager();
        for (String appName : arr) {
            try {
                pm.getPackageInfo(appName, 0);
                AppUtilsKt.logError(appName + " ROOT management app detected!");
                result = true;
            } catch (PackageManager.NameNotFoundException ex) {
                // package is not installed
            }
        }
        return result;
    }
}
