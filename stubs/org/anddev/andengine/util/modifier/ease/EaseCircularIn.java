/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.util.modifier.ease;

public class EaseCircularIn implements IEaseFunction {
    private static final EaseCircularIn INSTANCE = new EaseCircularIn();

    public static EaseCircularIn getInstance() {
        return INSTANCE;
    }
}
