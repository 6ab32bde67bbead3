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
			EnemySprite mEnemy = super.obtainPoolItem();
			mEnemy.reset();
			return mEnemy;
		}

		@Override
		public synchronized void recyclePoolItem(EnemySprite mEnemy) {
			mEnemy.setVisible(false);
			// Parked below the 480-high view like the tools.
			mEnemy.setPosition(0, 700);
			mEnemy.setIgnoreUpdate(true);

			super.recyclePoolItem(mEnemy);
		}

		@Override
		protected EnemySprite onAllocatePoolItem() {
			final EnemySprite mEnemy = new EnemySprite(0, 480, mTextureRegion);
			mParent.mScene.getFirstChild().attachChild(mEnemy);
			return mEnemy;
		}

		public EnemySprite obtainNinjaSprite( float px, float py )
		{
			EnemySprite enemy = obtainPoolItem();
			enemy.setIgnoreUpdate(false);
			enemy.setVisible(true);
			enemy.isTaken = false;
			enemy.setPosition(px, py);

			return enemy;
		}
}
