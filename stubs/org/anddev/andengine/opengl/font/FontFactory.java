/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
    public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
            final float pSize, final boolean pAntiAlias, final int pColor) {
        // The texture, size, anti-aliasing and colour are ignored here; AndEngine renders the
        // glyphs with them.
        return new Font(Typeface.createFromAsset(pContext.getAssets(), pAssetPath));
    }
}
