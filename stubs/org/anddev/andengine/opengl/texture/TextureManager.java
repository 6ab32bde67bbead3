/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
    private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

    public boolean loadTexture(final Texture pTexture) {
        return mTexturesLoaded.add(pTexture);
    }
}
