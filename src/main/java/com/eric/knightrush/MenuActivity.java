/*
 * Runs the game's main menu on AndEngine, whose BaseGameActivity calls onLoadEngine,
 * onLoadResources, onLoadScene and onLoadComplete in that order. The engine gets a fixed 800x480
 * landscape camera, the textures are loaded, and the scene is built with a scrolling background, a
 * title and three touchable buttons. A HUD holding an ADBoard10 is then attached to the camera.
 * Releasing a touch on a button starts the gametest activity, opens a ten-entry highscore dialog,
 * or calls show() on the ADBoard10; the back key also calls show() on it.
 */
package com.eric.knightrush;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MenuActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener {

	/**
	 * Assigned only in createHUD, at the end of onLoadScene; onBackPressed and the exit button
	 * both call show() on it.
	 */
	private ADBoard10 mADboard;
	protected static final int MENU_PLAY = 0;
	protected static final int MENU_QUIT = 1;
	protected static final int MENU_exit = 2;

	/**
	 * Also used to centre the buttons and to place the HUD board below the visible area.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	protected Camera mCamera;
	private HUD hud;

	private Scene mScene;
	private Sprite playbutton;
	private Sprite scorebutton;
	private Sprite exitbutton;
	private Sprite gamename;

	protected TextureRegion mMenu1PTextureRegion;
	protected TextureRegion mMenu2PTextureRegion;
	protected TextureRegion mMenuHighscoreTextureRegion;
	protected TextureRegion mexitTextureRegion;
	protected TextureRegion mGamenameTextureRegion;
	private TextureRegion mParallaxLayerBack;

	private Texture mBitmapTextureAtlas;
	private Texture mMenuTexture;

	private void createHUD() {
		this.hud = new HUD();
		// The board is 800 wide and 128 high, and its top edge is set at y = 480, the bottom edge
		// of the camera, so it starts outside the visible area.
		mADboard = new ADBoard10(0, 0, CAMERA_WIDTH, 128f);
		mADboard.setPosition(0, CAMERA_HEIGHT);
		mADboard.init(hud, mEngine, this);

		hud.attachChild(mADboard);
		// A HUD is drawn over the scene independently of camera movement.
		mCamera.setHUD(hud);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the back key does not close the activity; it only calls show()
		// on the board.
		mADboard.show();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera);
		// Touch callbacks, including onAreaTouched, run on the engine's update thread, so any
		// Android UI work must be posted to the UI thread, as showHighscore does.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		// This 1024x1024 texture holds only the background image, placed at 0,0.
		mBitmapTextureAtlas = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mParallaxLayerBack = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "back-2.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(
				this.mBitmapTextureAtlas);

		// The four menu images are stacked vertically in one 512x1024 texture at y = 0, 120, 240
		// and 512; each offset must leave room for the image above it, or the regions overlap.
		this.mMenuTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenu1PTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "btn_menu_play.png", 0, 0);
		this.mMenuHighscoreTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "btn_menu_back.png", 0, 120);
		this.mexitTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "exit.png", 0, 240);
		this.mGamenameTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gamename.png", 0, 512 );
		// Loaded only after every region has been placed on it.
		this.mEngine.getTextureManager().loadTexture(this.mMenuTexture);
	}


	@Override
	public Scene onLoadScene() {
		this.mScene = new Scene(2);
		
		// The parallax value advances 5 per second, and the layer factor of -2.5 shifts the
		// background by 5 × -2.5 = -12.5 pixels each second.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-2.5f, new Sprite(0,
				0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mParallaxLayerBack)));
		this.mScene.setBackground(autoParallaxBackground);
		
		gamename = new Sprite(205, 30, this.mGamenameTextureRegion);
		mScene.attachChild(gamename);

		// (800 - 246) / 2 = 277 centres a 246-pixel-wide button horizontally; the 0.95 scale then
		// shrinks it slightly around its centre.
		playbutton = new Sprite((CAMERA_WIDTH - 246) / 2, 205, this.mMenu1PTextureRegion);
		playbutton.setScale( (float) 0.95 );
		mScene.registerTouchArea(playbutton);
        mScene.attachChild(playbutton);

        scorebutton = new Sprite((CAMERA_WIDTH - 246) / 2, 290, this.mMenuHighscoreTextureRegion);
        scorebutton.setScale( (float) 0.95 );
        mScene.registerTouchArea(scorebutton);
        mScene.attachChild(scorebutton);

        // 480 - 105 = 375 puts the exit button near the bottom edge.
        exitbutton = new Sprite((CAMERA_WIDTH - 246) / 2, CAMERA_HEIGHT - 105, this.mexitTextureRegion);
        exitbutton.setScale( (float) 0.95 );
        mScene.registerTouchArea(exitbutton);
        mScene.attachChild(exitbutton);
        // One listener handles all three registered areas; onAreaTouched tells them apart by
        // identity.
        mScene.setOnAreaTouchListener(this);

		// Runs last because the HUD needs mCamera and mEngine, which exist only after
		// onLoadEngine.
		createHUD();
        return this.mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Acts only on finger release; down and move events are ignored, yet still consumed by the
		// return of true below.
		if ( pSceneTouchEvent.isActionUp() )
        {
        	if ( pTouchArea.equals(playbutton) )
        	{
        		// The menu activity stays on the back stack beneath the game.
        		Intent intent = new Intent(this, gametest.class);
        		this.startActivity(intent);
        	}
        	
        	else if ( pTouchArea.equals(scorebutton) )
        	{
        		showHighscore();
        	}
        	else if ( pTouchArea.equals(exitbutton) )
        	{
        		mADboard.show();
        		
        	}
        }
        return true;
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}

	private void showHighscore() 
	{
		// The dialog is built on the UI thread because this call arrives from the engine's update
		// thread.
		this.runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				AlertDialog.Builder  alertbox = new AlertDialog.Builder(MenuActivity.this);
				alertbox.setTitle("HIGHSCORE");
				// Tapping outside the dialog or pressing back does not dismiss it; only Close
				// does.
				alertbox.setCancelable(false);
				Highscore score = new Highscore(MenuActivity.this);
				StringBuilder message = new StringBuilder();
				// Reads Highscore entries 0 to 9 and shows them ranked 1 to 10.
				for ( int i = 0; i < 10; i++ )
				{
					// Ranks 1 to 9 get wider spacing, giving "1  .  name  (n points)" against "10.
					// name  (n points)".
					if ( i != 9 )
						message.append((i + 1) + "  .  " + score.getName(i) + "  " + "(" + score.getScore(i) + " points)\n");
					else
						message.append((i + 1) + ".  " + score.getName(i) + "  " + "(" + score.getScore(i) + " points)\n");
				}
				alertbox.setMessage(message.toString());
				alertbox.setPositiveButton("Close",
						new DialogInterface.OnClickListener(){
					// The positive button dismisses the dialog by itself, so the handler does
					// nothing.
					@Override
					public void onClick(DialogInterface dialog, int id){	
					}
				});
				alertbox.show();
			}
		});
	}
}
