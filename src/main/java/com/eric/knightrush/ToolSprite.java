/*
 * Sprite with a public isTaken flag, which ToolPool.ObtainSprite clears each time it hands the
 * sprite out.
 */
package com.eric.knightrush;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ToolSprite extends Sprite {
	public boolean isTaken = false;

	public ToolSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
