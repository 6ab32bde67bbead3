/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final Typeface mTypeface;

    public Font(final Typeface pTypeface) {
        mTypeface = pTypeface;
    }
}
