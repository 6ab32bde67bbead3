package com.eric.knightrush;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Pool of reusable bomb sprites, made once and then hidden and reused as ToolPool does its tools.
 */
public class BombPool extends GenericPool<BombSprite>
{
		private TextureRegion mTextureRegion;
		protected final gametest mParent;

		/**
		 * The parent's scene must already have a first child, because new bombs are attached to
		 * it.
		 */
		public BombPool(TextureRegion pTextureRegion, gametest pParent) {
			mTextureRegion = pTextureRegion;
			mParent = pParent;
		}

		@Override
		public synchronized BombSprite obtainPoolItem() {
			BombSprite bomb = super.obtainPoolItem();
			// reset() comes before the caller sets position and visibility, so it can't undo them.
			bomb.reset();
			return bomb;
		}

		@Override
		public synchronized void recyclePoolItem(BombSprite pBomb) {
			pBomb.setVisible(false);
			// Parked below the 480-high view like the tools.
			pBomb.setPosition(0, 700);
			// A pooled bomb stays attached to the scene; it is only hidden and left out of
			// updates.
			pBomb.setIgnoreUpdate(true);

			super.recyclePoolItem(pBomb);
		}

		@Override
		protected BombSprite onAllocatePoolItem() {
			// A new bomb starts at y 480, just below the view.
			final BombSprite bomb = new BombSprite(0, 480, mTextureRegion);
			mParent.mScene.getFirstChild().attachChild(bomb);
			return bomb;
		}

		public BombSprite ObtainSprite( float px, float py )
		{
			BombSprite bomb = obtainPoolItem();
			// Undoes the three changes recyclePoolItem made, so the bomb moves and draws again.
			bomb.setIgnoreUpdate(false);
			bomb.setVisible(true);
			bomb.setPosition(px, py);

			return bomb;
		}
}
