/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.opengl.texture;

/** An atlas that regions are placed in; nothing is uploaded. */
public class Texture {
    /**
     * Sizes are not checked here; AndEngine's Texture requires both to be powers of two.
     */
    public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
    }
}
