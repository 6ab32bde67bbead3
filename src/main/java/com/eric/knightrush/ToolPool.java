/*
 * Pools ToolSprite objects for the gametest scene so that sprites are reused rather than created
 * each time. A new sprite is made only when the pool is empty; it gets an endless pulse between
 * scale 1.0 and 1.04 and is attached once to the first child of the parent scene. Recycling hides
 * the sprite, moves it below the screen and stops its updates. ObtainSprite reverses this, places
 * the sprite and clears its isTaken flag.
 */
package com.eric.knightrush;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public class ToolPool extends GenericPool<ToolSprite>
{
		// ===========================================================
		// Fields
		// ===========================================================

		private TextureRegion mTextureRegion;
		protected final gametest mParent;

		// ===========================================================
		// Constructors
		// ===========================================================

		public ToolPool(TextureRegion pTextureRegion, gametest pParent) {
			mTextureRegion = pTextureRegion;
			mParent = pParent;
		}

		// Public Methods for/from SuperClass/Interfaces
		// ===========================================================
		@Override
		public synchronized ToolSprite obtainPoolItem() {
			ToolSprite tool = super.obtainPoolItem();
			tool.reset();
			return tool;
		}

		@Override
		public synchronized void recyclePoolItem(ToolSprite pTool) {
			pTool.setVisible(false);
			// y = 700 lies below the 480-high screen.
			pTool.setPosition(0, 700);
			pTool.setIgnoreUpdate(true);
			
			super.recyclePoolItem(pTool);
		}

		// Methods
		// ===========================================================

		@Override
		protected ToolSprite onAllocatePoolItem() {
			final ToolSprite tool = new ToolSprite(0, 480, mTextureRegion);
			tool.setCullingEnabled(true);
			// A loop count of -1 repeats forever; each cycle grows for 0.7 s and then shrinks for
			// 0.7 s.
			IEntityModifier entityModifier = new LoopEntityModifier(null, -1, null, 
					new SequenceEntityModifier( new ScaleModifier( (float) 0.7, (float) 1.0, (float) 1.04),
							new ScaleModifier( (float) 0.7, (float) 1.04, (float) 1.0) ) );
			tool.registerEntityModifier(entityModifier);
			// Recycled sprites remain attached, so the attach happens only once per sprite.
			mParent.mScene.getFirstChild().attachChild(tool);
			
			
			tool.setVisible(true);
			return tool;
		}
		
		public ToolSprite ObtainSprite( float px, float py )
		{
			ToolSprite tool = obtainPoolItem();
			tool.setIgnoreUpdate(false);
			tool.setVisible(true);
			tool.isTaken = false;
			tool.setPosition(px, py);
			
			return tool;
		}
}
