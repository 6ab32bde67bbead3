package com.eric.knightrush;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A pooled, animated enemy sprite; its one extra field records the meeting.
 */
public class EnemySprite extends AnimatedSprite {
	/**
	 * Set once the enemy has met the player; cleared by EnemySpritePool.obtainNinjaSprite.
	 */
	public boolean isTaken = false;

	public EnemySprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

}
