/*
 * Stand-in for Fabric, which no registry serves: starts the kits the app hands it, which here only
 * means noting them in the Android log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "kit " + kit.getClass().getSimpleName() + " started");
        }
    }
}
