/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** A scene of its own, drawn over the camera's view and touched before the scene under it. */
public class HUD extends Scene {
    public HUD() {
        super(0);
    }
}
