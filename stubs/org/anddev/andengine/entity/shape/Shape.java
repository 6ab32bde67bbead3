/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/** An entity with a size: it can be touched and collide with another shape's rectangle. */
public class Shape extends Entity implements Scene.ITouchArea {
    private final float mWidth;
    private final float mHeight;
    private int mSourceBlendFunction;
    private int mDestinationBlendFunction;
    private boolean mCullingEnabled;

    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
        mSourceBlendFunction = pSourceBlendFunction;
        mDestinationBlendFunction = pDestinationBlendFunction;
    }

    public void setCullingEnabled(final boolean pCullingEnabled) {
        mCullingEnabled = pCullingEnabled;
    }

    /**
     * This test and contains use only the shape's own unrotated, unscaled rectangle from its local
     * position, unlike AndEngine, which checks the transformed shape; edges that merely touch do
     * not collide here.
     */
    public boolean collidesWith(final Shape pOtherShape) {
        return getX() < pOtherShape.getX() + pOtherShape.getWidth() && pOtherShape.getX() < getX() + mWidth
                && getY() < pOtherShape.getY() + pOtherShape.getHeight() && pOtherShape.getY() < getY() + mHeight;
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        return pX >= getX() && pX <= getX() + mWidth && pY >= getY() && pY <= getY() + mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
