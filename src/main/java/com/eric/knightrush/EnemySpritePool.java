/*
 * Hands out enemy sprites and takes them back, making a new one only when none is waiting. Each
 * new sprite is attached once to the parent's first scene layer and stays there; recycling only
 * hides it, parks it below the view and stops its updates, and obtainNinjaSprite undoes all three
 * and places it. The parent's mScene must already hold that layer before the first sprite is made.
 */
package com.eric.knightrush;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Pool of reusable enemy sprites, made once and then hidden and reused as ToolPool does its tools.
 */
public class EnemySpritePool extends GenericPool<EnemySprite>
{
		private TiledTextureRegion mTextureRegion;
		protected final gametest mParent;

		public EnemySpritePool(TiledTextureRegion pTextureRegion, gametest pParent) {
			mTextureRegion = pTextureRegion;
			mParent = pParent;
		}

		@Override
		public synchronized EnemySprite obtainPoolItem() {
			EnemySprite enemy = super.obtainPoolItem();
			enemy.reset();
			return enemy;
		}

		@Override
		public synchronized void recyclePoolItem(EnemySprite pEnemy) {
			pEnemy.setVisible(false);
			// Parked below the 480-high view like the tools.
			pEnemy.setPosition(0, 700);
			pEnemy.setIgnoreUpdate(true);

			super.recyclePoolItem(pEnemy);
		}

		@Override
		protected EnemySprite onAllocatePoolItem() {
			final EnemySprite enemy = new EnemySprite(0, 480, mTextureRegion);
			mParent.mScene.getFirstChild().attachChild(enemy);
			return enemy;
		}

		public EnemySprite obtainNinjaSprite( float px, float py )
		{
			EnemySprite enemy = obtainPoolItem();
			enemy.setIgnoreUpdate(false);
			enemy.setVisible(true);
			// reset() from the sprite classes knows nothing of isTaken, so only this method clears
			// it; a sprite taken straight from obtainPoolItem keeps the flag from its last run.
			enemy.isTaken = false;
			enemy.setPosition(px, py);

			return enemy;
		}
}
