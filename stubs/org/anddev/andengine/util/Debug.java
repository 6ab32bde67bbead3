/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
    public static void e(final String pMessage) {
        Log.e("AndEngine", pMessage);
    }
}
