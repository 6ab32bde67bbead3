package com.eric.knightrush;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A pooled bomb sprite; its one extra field records the hit.
 */
public class BombSprite extends Sprite {
	/**
	 * Set once the bomb has hit the player; cleared when the bomb is handed out again.
	 */
	public boolean isBombed = false;

	public BombSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
