/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.font;

/** Nothing is uploaded: the font already holds its typeface. */
public class FontManager {
    public void loadFont(final Font pFont) {
    }
}
