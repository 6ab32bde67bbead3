/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

/** The root of an entity tree, with its layers, its background and its touch areas. */
public class Scene extends Entity {
    private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
    private IOnAreaTouchListener mOnAreaTouchListener;
    private ParallaxBackground mBackground;

    public Scene(final int pLayerCount) {
        super(0, 0);
        for (int i = 0; i < pLayerCount; i++) {
            attachChild(new Entity(0, 0));
        }
    }

    public ParallaxBackground getBackground() {
        return mBackground;
    }

    public void setBackground(final ParallaxBackground pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(final Shape pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    /**
     * Hands the touch to the last registered area under it that takes it: to the scene's listener
     * where one is set, else to the area itself.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final Shape area = mTouchAreas.get(i);
            if (area.contains(x, y)) {
                // Local coordinates here are offsets from the area's position and ignore rotation
                // and scale; AndEngine converts the touch through the area's transform.
                final boolean handled = mOnAreaTouchListener != null
                        ? mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, x - area.getX(), y - area.getY())
                        : area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY());
                if (handled) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
    }
}
