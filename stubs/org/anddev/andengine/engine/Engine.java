/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

import java.util.ArrayList;

/**
 * Once started, ticks on the main looper about 60 times a second, each tick passing the seconds
 * elapsed by SystemClock: the touches queued since the last tick run, then the update-thread
 * queue with what they posted to it, the engine's update handlers, the scene, and the camera with
 * its HUD.
 */
public class Engine {
    private static final long TICK_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    /**
     * Ticks are posted to the main looper, so updates, queued runnables and touches all run on the
     * main thread here, unlike AndEngine, whose engine updates on a thread of its own and draws
     * through its render surface.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mTouchQueue = new ArrayList<Runnable>();
    private final ArrayList<Runnable> mUpdateThreadQueue = new ArrayList<Runnable>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTickMillis) / 1000f);
            mLastTickMillis = now;
            if (mRunning) {
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadQueue.add(pRunnable);
    }

    private static void runQueued(final ArrayList<Runnable> pQueue) {
        final ArrayList<Runnable> queued = new ArrayList<Runnable>(pQueue);
        pQueue.clear();
        for (final Runnable runnable : queued) {
            runnable.run();
        }
    }

    private void onUpdate(final float pSecondsElapsed) {
        runQueued(mTouchQueue);
        runQueued(mUpdateThreadQueue);
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        getCamera().onUpdate(pSecondsElapsed);
    }

    /** A touch on a view of pViewWidth by pViewHeight pixels, scaled to the camera's size. */
    public void onTouch(final MotionEvent pMotionEvent, final int pViewWidth, final int pViewHeight) {
        final Camera camera = getCamera();
        final int action = pMotionEvent.getActionMasked();
        final float x = pMotionEvent.getX() * camera.getWidth() / pViewWidth;
        final float y = pMotionEvent.getY() * camera.getHeight() / pViewHeight;
        final Runnable touch = new Runnable() {
            @Override
            public void run() {
                if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(action, x, y))) {
                    return;
                }
                if (mScene != null) {
                    mScene.onSceneTouchEvent(new TouchEvent(action, camera.getMinX() + x, camera.getMinY() + y));
                }
            }
        };
        if (mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
            mTouchQueue.add(touch);
        } else {
            touch.run();
        }
    }
}
