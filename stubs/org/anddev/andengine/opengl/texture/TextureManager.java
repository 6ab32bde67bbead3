/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.texture;

/** Nothing is uploaded: the regions already hold their images' sizes. */
public class TextureManager {
    public void loadTexture(final Texture pTexture) {
    }
}
