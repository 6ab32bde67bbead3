/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.font;

import java.util.HashSet;

public class FontManager {
    private final HashSet<Font> mFontsLoaded = new HashSet<Font>();

    public void loadFont(final Font pFont) {
        mFontsLoaded.add(pFont);
    }
}
