/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
    private static final EaseBounceIn INSTANCE = new EaseBounceIn();

    public static EaseBounceIn getInstance() {
        return INSTANCE;
    }
}
