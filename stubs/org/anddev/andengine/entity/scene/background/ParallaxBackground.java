/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.shape.Shape;

import java.util.ArrayList;

/** Keeps its colour and layers; nothing is drawn. */
public class ParallaxBackground {
    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    public static class ParallaxEntity {
        private final float mParallaxFactor;
        private final Shape mShape;

        public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
            mParallaxFactor = pParallaxFactor;
            mShape = pShape;
        }
    }
}
