/*
 * Runs an endless side-scrolling runner on AndEngine with a Box2D world. The engine calls
 * onLoadEngine, onLoadResources and onLoadScene in that order, so textures, sounds and the font
 * exist before the scene builds sprites from them. One scene update handler acts as the game loop:
 * it adds 50 points per second, launches a bomb or an enemy and a life or charge item on timers,
 * returns off-screen objects to their pools, raises difficulty by score and checks sprite overlaps
 * against the player. HUD buttons set flags (mJumping, mForwarding, mening) and push the player
 * body, and the loop reads those flags when an overlap happens. A fatal hit sets determindead, and
 * the next frame runs gameOver, which opens a score dialog whose buttons finish the activity, then
 * shows a banner or an interstitial ad.
 */
package com.eric.knightrush;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.ease.EaseBounceIn;
import org.anddev.andengine.util.modifier.ease.EaseCircularIn;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;
import org.anddev.andengine.util.modifier.ease.EaseLinear;
import org.anddev.andengine.util.modifier.ease.EaseStrongIn;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The activity supplies its own content view, engine and scene. The controls are HUD touch areas
 * registered in createHUD, and onSceneTouchEvent consumes nothing.
 */
public class gametest extends BaseGameActivity implements
        Scene.IOnSceneTouchListener {

    /**
     * HUD text that onUpdate rewrites with the running score each time 50 points are added.
     */
    private ChangeableText scoretext;
    /**
     * The runner. Its user data is its Box2D body, which jumpFace reads back, and a physics
     * connector copies the body's position and rotation onto it on each step.
     */
    private AnimatedSprite mPlayer;
    /**
     * Sound toggle on the HUD; tile 0 is used for sound on and tile 1 for sound off.
     */
    private AnimatedSprite mMenuSound;
    /**
     * Life icons, left to right. showlife sets tile 1 for a life still held and tile 0 for one
     * lost, so at two lives only the leftmost switches to tile 0.
     */
    private AnimatedSprite mlifeonoff1;
    private AnimatedSprite mlifeonoff2;
    private AnimatedSprite mlifeonoff3;
    /**
     * HUD meter for nengliang: tiles 0 to 2 show the count, and tiles 3 and 4 loop once it reaches
     * 3.
     */
    private AnimatedSprite men;
    /**
     * Most recent explosion sprite made by bombbang or removebombbang; each call replaces it.
     */
    private AnimatedSprite bombbang;
    /**
     * Velocity initializer of the mud particles, kept as a field because showMUDParticle rewrites
     * its ranges.
     */
    private VelocityInitializer initialv;
    /**
     * The pools are static, so they are shared across activity instances and replaced on each
     * onLoadScene.
     */
    private static BombPool Bomb_Pool;
    private static EnemySpritePool ENEMY_POOL;
    private static ToolPool Toolones_Pool;
    private static ToolPool Tooltwos_Pool;
    private Sprite mMenuUp;
    private Sprite mMenuForward;
    private Sprite mMenuDown;
    /**
     * Ground shadow under the player; its alpha drops as the player rises.
     */
    private Sprite mShadow;
    /**
     * Sound setting, loaded from preferences in onLoadScene and onResumeGame. Every effect and the
     * background music check it before playing.
     */
    private boolean mMusic = true;
    /**
     * mRandom picks bomb or enemy, item positions and the ad type; mRandomTool only picks which
     * item kind comes next.
     */
    private Random mRandom = new Random();
    private Random mRandomTool = new Random();
    /**
     * Seconds since the last bomb or enemy launch. It resets each time it reaches
     * mFirstLauncherInterval, even when the launch is skipped.
     */
    private float mLaunchFirstNinjaTimeElapsed;
    /**
     * Launch interval in seconds for bombs and enemies: 2.0 at start, then 1.5, 1.38 and 1.27 as
     * the score passes 3000, 6000 and 10000.
     */
    private float mFirstLauncherInterval = 2.0f;
    private float mLaunchtoolsTimeElapsed;
    /**
     * Item interval: 7.9 s at start, then 8.7, 9.7 and 11.7 s at the same score steps, so items
     * come less often as the game speeds up.
     */
    private float mFirsttoolsLauncherInterval = 7.9f;
    /**
     * True from an up press until 1.4 s later. It blocks a second jump and makes the player update
     * handler spin the player each frame.
     */
    public boolean mJumping = false;
    /**
     * True for 1 s after a forward press; an enemy touched in that window is knocked away with an
     * explosion instead of costing a life.
     */
    public boolean mForwarding = false;
    public boolean mContacting = false;
    /**
     * Set when a bomb takes the last life; it stops the player update handler from resetting the
     * rotation while the body spins.
     */
    private boolean mBombBang = false;
    /**
     * Set once nengliang reaches 3 and cleared when the down button fires. While it is false, the
     * down button only warns.
     */
    private boolean mening = false;
    /**
     * Active items on screen. The loop checks each one against the player, and removeToolones or
     * removeTooltwos return those past the left edge to their pools.
     */
    public ArrayList<ToolSprite> mToolones;
    public ArrayList<ToolSprite> mTooltwos;
    /**
     * Active enemies. The list is the lock for the collision scan, and indexes into it are what
     * removeBox and removeBox2 take.
     */
    private List<EnemySprite> BoxObjects;
    /**
     * Active bombs. A bomb stays in the list after it hits, only hidden and flagged, until
     * removeBombs finds it left of x 0.
     */
    public ArrayList<BombSprite> mBombs;
    private ContactListener mContactListener;
    /**
     * Seconds since the last enemy cleanup, which runs every 5 s.
     */
    private float mCleanupTimeElapsed;
    /**
     * Score interval: once mCurrentDuration passes 1 s, 50 points are added, so 3000 points take
     * about 60 s.
     */
    private float mDuration = 1f;
    private float mCurrentDuration = 0f;
    /**
     * Seconds into the current platform scroll cycle, compared with speedup.
     */
    private float mCurrentDurationplat = 0f;
    /**
     * Points shown in the HUD; gameOver sets them to 0.
     */
    private int mScore = 0;
    public AdView adView;
    /**
     * Floating text with room for 10 characters; mScoreText1 below holds up to 40.
     */
    private ChangeableText mScoreText;
    private ChangeableText mScoreText1;
    /**
     * Lives left, 3 at start. A hit above one life subtracts one, a life item adds one up to 3,
     * and gameOver sets 0.
     */
    private int life = 3;
    /**
     * Texture being filled. onLoadResources reuses this field for each atlas after handing the
     * previous one to the texture manager.
     */
    private Texture mBitmapTextureAtlas;
    private TextureRegion mParallaxLayerCloud;
    private TextureRegion mParallaxLayerBack;
    private TextureRegion mParallaxLayerMid;
    private TextureRegion mParallaxLayerMid1;
    private TiledTextureRegion mlifeonoffTextureRegion;
    private TiledTextureRegion mlifeonoff2TextureRegion;
    private TiledTextureRegion mlifeonoff3TextureRegion;
    private TiledTextureRegion menTextureRegion;
    private TextureRegion mQiangTextureRegion;
    private TextureRegion mDunTextureRegion;
    private TextureRegion mSignTextureRegion;
    private TextureRegion mKO2TextureRegion;
    private TextureRegion mlightTextureRegion;
    private TextureRegion mbigjianTextureRegion;
    private TextureRegion mTooloneTextureRegion;
    private TextureRegion mIconTextureRegion;
    private TextureRegion mTooltwoTextureRegion;
    /**
     * Three light sprites. showKO moves and shows only mLight but hides all three.
     */
    private Sprite mLight;
    private Sprite mLight2;
    private Sprite mLight3;
    private TextureRegion mUpTextureRegion;
    private TextureRegion mForwardTextureRegion;
    private TextureRegion mDownTextureRegion;
    private TextureRegion mMudTextureRegion;
    private TextureRegion mShadowTextureRegion;
    private TiledTextureRegion mShiBingTextureRegion;
    private TiledTextureRegion mSoundonoffTextureRegion;
    private Sprite icon;
    /**
     * Seconds since items and bombs were last cleaned up; that cleanup runs every 10 s.
     */
    private float mCleanupToolElapsed = 0;
    /**
     * Point emitter of the mud particles; its center follows the player while mudTime is positive.
     */
    private PointParticleEmitter ppe;
    private ParticleSystem particleSystem;
    /**
     * Count of charge items taken, 0 to 3. Reaching 3 sets mening, and showKO sets it back to 0.
     */
    private int nengliang = 0;
    /**
     * Seconds that one platform scroll cycle takes: 3.0 at start, then 2.5 and 2.2 as the score
     * rises. That moves the 1024 px strip at about 341, 410 and 465 px per second.
     */
    public float speedup = 3.0f;
    public float xx = 0.0f;
    /**
     * True until the first enemy or bomb of a run. The first of each makes the pointer sign bounce
     * above the button that answers it, and gameOver sets both back to true.
     */
    private boolean firstenemy = true;
    private boolean firstbomb = true;
    /**
     * Game-over request. It is set to 1 on a fatal hit and handled at the start of the next
     * onUpdate, which resets it to 0 so gameOver runs once per request.
     */
    private float determindead;
    /**
     * Seconds of mud spawning left. Starting at 0.01 lets the player update handler reach its else
     * branch within the first frames and stop spawning; showMUDParticle sets it to 0.2.
     */
    private float mudTime = 0.01f;
    /**
     * Two 1024 px ground strips that MovePlatform slides left in turn.
     */
    private Sprite mMid;
    private Sprite mMid1;
    /**
     * Three large copies of one image at twice size and 0.6 alpha, dropped in by showKO.
     */
    private Sprite mbigjian;
    private Sprite mbigjian2;
    private Sprite mbigjian3;
    /**
     * Three sprites sharing one region, dropped at x 450, 550 and 650 by showKO.
     */
    private Sprite mKO;
    private Sprite mKO2;
    private Sprite mKO3;
    /**
     * Makes the speed-up banner show once per scene, though onUpdate calls showImgSpeedup every
     * frame between 3000 and 6000 points.
     */
    private boolean isspeedupimgshowed = false;
    /**
     * Set while cleanupEnemySprite runs; the launch step skips launching while it is true.
     */
    private boolean isbeingremoveenemy = false;
    private Music backgroundMusic;
    private HUD hud;
    private TextureRegion mImg50TextureRegion;
    /**
     * Pop-up images parked off-screen until the matching show method animates them.
     */
    private Sprite mImg50;
    private TiledTextureRegion mBombbangTextureRegion;
    private TextureRegion mBombTextureRegion;
    /**
     * Camera that can shake; it shakes on a charge attack and on a down press without charge.
     */
    private ShakeCamera mCamera;
    private TextureRegion mImgLifeTextureRegion;
    private Sprite mImgLife;
    private TextureRegion mImgChargeTextureRegion;
    private Sprite mImgCharge;
    private TextureRegion mImgSpeedupTextureRegion;
    private Sprite mImgSpeedup;
    /**
     * Pointer signs on the HUD: sign guides the first bomb and the first enemy, and sign2 marks a
     * full charge.
     */
    private Sprite sign;
    private Sprite sign2;
    private Font myFont;
    private Texture myFontTexture;
    public String index;
    /**
     * Scratch map for body user data. A new map is created before each body gets one, so each body
     * keeps its own map.
     */
    HashMap<String, String> userData;
    HashMap<String, String> userData2;
    /**
     * Player fixture: density 1, elasticity 0.1, friction 1, not a sensor, category 4 with mask
     * 23.
     */
    private final static FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
            1.0f, 0.1f, 1.0f, false, gametest.CATEGORYBIT_PLAYER,
            gametest.MASKBITS_PLAYER, (short) 0);
    /**
     * Enemy and bomb fixture: density 10, category 8 with mask 6 (ground and player). The player
     * mask 23 lacks bit 8, so Box2D never collides these with the player, and hits come only from
     * the overlap checks in onUpdate. Two category-8 bodies never collide either, since 6 lacks
     * bit 8.
     */
    private final static FixtureDef ENEMY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
            10.0f, 0.0f, 0.0f, false, gametest.CATEGORYBIT_ENEMY,
            gametest.MASKBITS_ENEMY, (short) 0);
    /**
     * Ground fixture: category 2 with mask 14 (ground, player, enemy), so the player and enemies
     * both rest on it.
     */
    private final static FixtureDef GROUND_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
            0.0f, 0.0f, 0.0f, false, gametest.CATEGORYBIT_GROUND,
            gametest.MASKBITS_GROUND, (short) 0);
    /**
     * Items share the enemy category and mask, so they also pass through the player and are found
     * only by overlap checks.
     */
    private final static FixtureDef tool_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
            0.0f, 0.0f, 0.0f, false, gametest.CATEGORYBIT_ENEMY,
            gametest.MASKBITS_ENEMY, (short) 0);
    /**
     * Scene size in pixels; the ratio policy scales it to the screen and keeps 800:480.
     */
    private static final int CAMERA_WIDTH = 800;
    private static final int CAMERA_HEIGHT = 480;
    private PhysicsWorld mPhysicsWorld;
    /**
     * Shadow alpha runs from 1 at a 0 px gap between shadow and player to 0.1 at a gap of 268 px
     * or more. SHADOW_MIN_ALPHA_HEIGHT enters only through that 268 difference.
     */
    static float SHADOW_MAX_ALPHA = 1f, SHADOW_MIN_ALPHA = 0.1f,
            SHADOW_MAX_ALPHA_HEIGHT = 368f,
            SHADOW_MIN_ALPHA_HEIGHT = 100f,
            SHADOW_ALPHA_HEIGHT_DIFFERENCE = SHADOW_MAX_ALPHA_HEIGHT
                    - SHADOW_MIN_ALPHA_HEIGHT,
            SHADOW_ALPHA_DIFFERENCE = SHADOW_MAX_ALPHA - SHADOW_MIN_ALPHA;
    /**
     * The sound effects are static, so they are shared across instances and reloaded by each
     * loadSounds call.
     */
    private static Sound sHitSound, sRunSound;
    private static Sound sBombSound;
    // Collision category bits and the categories each one collides with
    private static final short CATEGORYBIT_WALL = 1;
    private static final short CATEGORYBIT_GROUND = 2;
    private static final short CATEGORYBIT_PLAYER = 4;
    private static final short CATEGORYBIT_ENEMY = 8;
    private static final short CATEGORYBIT_ENEMY2 = 16;
    /**
     * 1|2|4|16 = 23: wall, ground, player and category 16, leaving out the enemy bit 8.
     */
    private static final short MASKBITS_PLAYER = CATEGORYBIT_WALL
            | CATEGORYBIT_GROUND | CATEGORYBIT_PLAYER | CATEGORYBIT_ENEMY2;
    /**
     * 2+4+8 = 14; addition gives the same value as OR here because the bits do not overlap.
     */
    private static final short MASKBITS_GROUND = CATEGORYBIT_GROUND + CATEGORYBIT_PLAYER + CATEGORYBIT_ENEMY;
    /**
     * 2+4 = 6: ground and player only.
     */
    private static final short MASKBITS_ENEMY = CATEGORYBIT_GROUND + CATEGORYBIT_PLAYER;
    /**
     * Body of the player. A bomb death spins it, and launchBomb pushes it along with every other
     * body.
     */
    private Body mPlayerBody;
    /**
     * Preferences file name shared by savePreferences and loadPreferences.
     */
    private static final String MYPREFS = "Runner";
    public Scene mScene;
    private TiledTextureRegion mPlayerTextureRegion;
    /**
     * Static score object shared by every instance. It is reset only when a dialog button, a
     * dialog cancel or Back finishes the activity.
     */
    private static final HudScore score = new HudScore();
    private AutoParallaxBackground autoParallaxBackground;
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String FULLAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * View changes go through the UI thread because onUpdate calls this from the engine update
     * thread. The banner started loading in onSetContentView, so this call only makes it visible.
     */
    public void showBannerAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.VISIBLE);

            }
        });
    }

    public void hideBannerAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Shows the interstitial only if a load has finished; otherwise the call does nothing. The ad
     * listener loads a new one after each close.
     */
    public void showInterstitialAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    /**
     * Requests the first interstitial. onLoadScene calls this, and later loads come from the
     * listener's onAdClosed.
     */
    public void loadInterstitialAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    /**
     * Replaces the base layout with a RelativeLayout. It holds the render surface centered and the
     * banner aligned to the top, and the banner is added after the surface so it draws over the
     * game. The banner is created invisible and starts loading at once.
     */
    @Override
    protected void onSetContentView() {
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        adView = new AdView(this);
        adView.setAdSize(AdSize.FULL_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.refreshDrawableState();
        adView.loadAd(new AdRequest.Builder().build());
        adView.setBackgroundColor(0);
        adView.setVisibility(View.INVISIBLE);

        // The engine must be the renderer of this surface, because this override creates the
        // surface itself.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);

        // The surface keeps the size the base class computes for the resolution policy, and is
        // then centered.
        final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        // Copies the surface params only to get a RelativeLayout.LayoutParams. The size is then
        // overridden to full width and content height.
        final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                super.createSurfaceViewLayoutParams());
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        adViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        relativeLayout.addView(adView, adViewLayoutParams);

        this.setContentView(relativeLayout, relativeLayoutLayoutParams);
    }

    /**
     * Alpha = clamp(0.1, 1, 1 - (shadowY - playerY) / 268 * 0.9). With the shadow at 368 and the
     * player at its start y 212, the gap is 156, which gives 1 - 0.524, about 0.48. A gap of 268
     * or more gives 0.1.
     */
    private void updateShadowAlpha() {
        this.mShadow.setAlpha(MathUtils.bringToBounds(SHADOW_MIN_ALPHA,
                SHADOW_MAX_ALPHA, SHADOW_MAX_ALPHA
                        - (this.mShadow.getY() - this.mPlayer.getY())
                        / SHADOW_ALPHA_HEIGHT_DIFFERENCE
                        * SHADOW_ALPHA_DIFFERENCE));
    }

    /**
     * Builds the mud particles on the top layer, so mScene must already exist. Particles spawn at
     * 20 per second, at most 50 at once, and accelerate at -400 px/s² leftward with a slight
     * upward pull. Each grows from 0.4 to 0.8 scale over 1 s, fades out between 0.4 and 0.7 s, and
     * expires at 1 s.
     */
    private void initMUDPSystem() {
        this.ppe = new PointParticleEmitter(0, 0);
        this.particleSystem = new ParticleSystem(this.ppe, 20f, 20f, 50, this.mMudTextureRegion);
        // Zero ranges until showMUDParticle gives each particle an x speed of -32..32 and an
        // upward y speed of 0..-32 px/s.
        initialv = new VelocityInitializer(0.0f, 0.0f,
                0.0f, 0.0f);

        this.particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.particleSystem.addParticleInitializer(initialv);
        this.particleSystem
                .addParticleInitializer(new AccelerationInitializer(-400f, -20f));
        this.particleSystem.addParticleInitializer(new RotationInitializer(0.0f,
                360.0f));

        this.particleSystem.addParticleModifier(new ScaleModifier(0.4f, 0.8f,
                0.000f, 1.000f));
        this.particleSystem.addParticleModifier(new ExpireModifier(1.000f));
        this.particleSystem.addParticleModifier(new AlphaModifier(1.000f,
                0.000f, 0.4f, 0.7f));
        this.mScene.getLastChild().attachChild(this.particleSystem);
    }

    /**
     * Starts a 0.2 s mud burst at the player's feet: the emitter sits 32 px right of the sprite's
     * left edge and 32 px above its bottom. The player update handler keeps it on the player and
     * stops spawning when mudTime runs out.
     */
    private void showMUDParticle() {
        this.mudTime = 0.2f;
        this.particleSystem.setParticlesSpawnEnabled(true);
        this.ppe.setCenter(this.mPlayer.getX() + 32, this.mPlayer.getY()
                + this.mPlayer.getHeight() - 32);
        this.initialv.setVelocityX(-32.0f, 32.0f);
        this.initialv.setVelocityY(0.0f, -32.0f);

    }

    /**
     * Builds a landscape 800x480 engine with sound and music enabled, on a ShakeCamera so later
     * code can shake the view.
     */
    @Override
    public Engine onLoadEngine() {
        this.mCamera = new ShakeCamera(0, 0, CAMERA_WIDTH,
                CAMERA_HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true,
                EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
                CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
                .setNeedsSound(true).setNeedsMusic(true);
        // Touch events are processed on the update thread, so HUD handlers run in step with the
        // game loop rather than on the UI thread.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);

    }

    /**
     * Loads textures into atlases and hands each to the texture manager before the field is
     * reused. Region offsets place several images side by side in one atlas, such as x 0, 128 and
     * 256 for the three button images.
     */
    @Override
    public void onLoadResources() {
        // Creates the interstitial before onLoadScene asks it to load. On close, the listener
        // requests the next ad so that a later show finds one ready.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
        this.interstitialAd.setAdListener(new AdListener() {
                                              @Override
                                              public void onAdClosed() {
                                                  interstitialAd.loadAd(new AdRequest.Builder().build());
                                              }
                                          }
        );

        // Asset paths below are relative to gfx/.
        TextureRegionFactory.setAssetBasePath("gfx/");

        // Load Parallax Material
        this.mBitmapTextureAtlas = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Strip image at the top and back layer at y 512 of one 1024 px square atlas.
        this.mParallaxLayerMid = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "mid2.png", 0, 0);
        this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "back-2.png", 0, 512);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        // Load Cloud Material
        this.mBitmapTextureAtlas = new Texture(1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mParallaxLayerCloud = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "cloud.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        // Load LayerMidImg Material
        this.mBitmapTextureAtlas = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The same strip image in a separate atlas, used by the second strip sprite mMid1.
        this.mParallaxLayerMid1 = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "mid2.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);


        this.mBitmapTextureAtlas = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mDunTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "dun.png", 0, 0);
        this.mQiangTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "qiang.png", 64, 0);

        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBombTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "bombstatic.png", 0, 0);

        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // 5 columns by 2 rows gives ten explosion frames.
        this.mBombbangTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "bombbang.png", 0, 0, 5, 2);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Eight frames in one row, played in order by the run animation set in onLoadScene.
        this.mPlayerTextureRegion = TextureRegionFactory.createTiledFromAsset(
                this.mBitmapTextureAtlas, this, "renwu.png", 0, 0, 8, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Two enemy frames, looped every 110 ms by addBoxSprite.
        this.mShiBingTextureRegion = TextureRegionFactory.createTiledFromAsset(
                this.mBitmapTextureAtlas, this, "shibing2.png", 0, 0, 2, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        // Load Tools
        this.mBitmapTextureAtlas = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mTooltwoTextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "wine.png",
                        0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mTooloneTextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "lifepp.png",
                        0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Two tiles: tile 0 is used for sound on and tile 1 for off.
        this.mSoundonoffTextureRegion = TextureRegionFactory.createTiledFromAsset(
                this.mBitmapTextureAtlas, this, "sound.png", 0, 0, 2, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Each life icon gets its own region from lifeonoff.png, with 2 tiles each, so the three
        // icons can show different tiles at once.
        this.mlifeonoffTextureRegion = TextureRegionFactory.createTiledFromAsset(
                this.mBitmapTextureAtlas, this, "lifeonoff.png", 0, 0, 2, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mlifeonoff2TextureRegion = TextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "lifeonoff.png",
                        0, 0, 2, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mlifeonoff3TextureRegion = TextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "lifeonoff.png",
                        0, 0, 2, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Five tiles for the men meter.
        this.menTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "en.png",
                        0, 0, 5, 1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mSignTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "sign.png", 0, 0);

        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
        this.mBitmapTextureAtlas = new Texture(64, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mKO2TextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "jian.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mbigjianTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "bigjian.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mlightTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "light.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mIconTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "icon.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mUpTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "up.png", 0, 0);
        this.mForwardTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "forward.png", 128, 0);
        this.mDownTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "down.png", 256, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mMudTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "mud.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mImg50TextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "img50.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mImgLifeTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "imglife.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mImgChargeTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "imgcharge.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        this.mBitmapTextureAtlas = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mImgSpeedupTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "imgspeedup.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        // Shadow
        this.mBitmapTextureAtlas = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mShadowTextureRegion = TextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "shadow.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

        // An IOException inside loadSounds is logged, and any sounds after the failing one in its
        // try block are not created.
        loadSounds();

        //font
        myFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 28, antialiased, yellow; every ChangeableText here uses this font.
        this.myFont = FontFactory.createFromAsset(myFontTexture, this, "font/batmanforeveralternate.ttf", 28, true, Color.YELLOW);
        this.mEngine.getTextureManager().loadTexture(myFontTexture);
        this.mEngine.getFontManager().loadFont(this.myFont);


        // Background music loops. Creation errors are printed and not rethrown.
        MusicFactory.setAssetBasePath("sfx/");
        try {
            this.backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "musicnew.mp3");
            this.backgroundMusic.setLooping(true);
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters here. The lists and pools must exist before the update handler adds to them,
     * and loadPreferences must run before createHUD picks the sound tile. createHUD must run
     * before anything touches men, sign or the buttons, and the scene must exist before
     * initMUDPSystem attaches to its top layer.
     */
    @Override
    public Scene onLoadScene() {
        loadInterstitialAds();
        this.hideBannerAds();
        // Four pools, for the two item kinds, bombs and enemies; each is filled by its add method
        // and drained back by its remove method.
        mToolones = new ArrayList<ToolSprite>();
        mTooltwos = new ArrayList<ToolSprite>();
        mBombs = new ArrayList<BombSprite>();
        this.Tooltwos_Pool = new ToolPool(this.mTooltwoTextureRegion, this);
        this.Toolones_Pool = new ToolPool(this.mTooloneTextureRegion, this);
        this.Bomb_Pool = new BombPool(this.mBombTextureRegion, this);
        this.ENEMY_POOL = new EnemySpritePool(this.mShiBingTextureRegion, this);

        this.BoxObjects = new ArrayList<EnemySprite>();
        isspeedupimgshowed = false;
        isbeingremoveenemy = false;
        loadPreferences();
        // Two layers: the first holds the ground and the charge-attack sprites, and the last draws
        // over it with the strips, player and effects.
        mScene = new Scene(2);


        // Black background whose parallax value advances 15 per second. Each entity moves by its
        // factor times that value, so the clouds at -6 and 4 drift in opposite directions and the
        // back layer at -1.5 moves a quarter as fast as the first cloud.
        this.autoParallaxBackground = new AutoParallaxBackground(0f, 0f, 0f, 15);
        this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1.5f,
                new Sprite(0, 0, 1024, CAMERA_HEIGHT, this.mParallaxLayerBack)));
        this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-6.0f,
                new Sprite(0, 310, 958, 37, this.mParallaxLayerCloud)));
        this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(4.0f,
                new Sprite(0, 325, 958, 37, this.mParallaxLayerCloud.clone())));
        mScene.setBackground(autoParallaxBackground);


        createHUD();

        // Gravity of 15 m/s² points down the screen (positive y); the boolean lets resting bodies
        // sleep.
        this.mPhysicsWorld = new MaxStepPhysicsWorld(16, new Vector2(0, 15), true);

        // Invisible 1 px static ground line at y 380, the top edge of the strips, spanning the 800
        // px view; dynamic bodies rest on it.
        final Shape ground = new Rectangle(0, 380, CAMERA_WIDTH, 1);
        ground.setVisible(false);
        userData = new HashMap<String, String>();
        userData.put("type", "ground");
        Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, GROUND_FIXTURE_DEF);
        body.setUserData(userData);
        this.mScene.getFirstChild().attachChild(ground);

        // The KO, bigjian and light sprites wait hidden off-screen until showKO drops them in.
        mKO = new Sprite(-200, -200, this.mKO2TextureRegion);
        mKO.setVisible(false);
        this.mScene.getFirstChild().attachChild(mKO);

        mKO2 = new Sprite(-200, -200, this.mKO2TextureRegion);
        mKO2.setVisible(false);
        this.mScene.getFirstChild().attachChild(mKO2);

        mKO3 = new Sprite(-200, -200, this.mKO2TextureRegion);
        mKO3.setVisible(false);
        this.mScene.getFirstChild().attachChild(mKO3);

        mbigjian = new Sprite(-300, -300, this.mbigjianTextureRegion);
        mbigjian.setVisible(false);
        mbigjian.setAlpha(0.6f);
        mbigjian.setScale(2f);
        this.mScene.getFirstChild().attachChild(mbigjian);

        mbigjian2 = new Sprite(-300, -300, this.mbigjianTextureRegion);
        mbigjian2.setVisible(false);
        mbigjian2.setAlpha(0.6f);
        mbigjian2.setScale(2f);
        this.mScene.getFirstChild().attachChild(mbigjian2);

        mbigjian3 = new Sprite(-300, -300, this.mbigjianTextureRegion);
        mbigjian3.setVisible(false);
        mbigjian3.setAlpha(0.6f);
        mbigjian3.setScale(2f);
        this.mScene.getFirstChild().attachChild(mbigjian3);

        mLight = new Sprite(-400, -500, this.mlightTextureRegion);
        mLight.setVisible(false);
        this.mScene.getLastChild().attachChild(mLight);
        mLight2 = new Sprite(-400, -500, this.mlightTextureRegion);
        mLight2.setVisible(false);
        this.mScene.getLastChild().attachChild(mLight2);
        mLight3 = new Sprite(-400, -500, this.mlightTextureRegion);
        mLight3.setVisible(false);
        this.mScene.getLastChild().attachChild(mLight3);
        // Two 1024 px strips side by side at y 380; MovePlatform slides them left one strip width
        // per cycle.
        mMid = new Sprite(0, 380, 1024, 100, this.mParallaxLayerMid);
        this.mScene.getLastChild().attachChild(mMid);
        mMid1 = new Sprite(1024, 380, 1024, 100, this.mParallaxLayerMid1);
        this.mScene.getLastChild().attachChild(mMid1);
        // Starts the first scroll cycle; onUpdate starts each later one.
        MovePlatform(speedup);
        // The player update handler keeps this shadow at y 368 under the player and sets its
        // alpha.
        mShadow = new Sprite(0, 0, this.mShadowTextureRegion);
        this.mScene.getLastChild().attachChild(mShadow);
        mPlayer = new AnimatedSprite(120, 212, this.mPlayerTextureRegion);
        // Eight frames of 90 ms each, tiles 0 to 7, looping.
        mPlayer.animate(new long[]{90, 90, 90, 90, 90, 90, 90, 90}, 0, 7, true);
        userData = new HashMap<String, String>();
        userData.put("type", "player");

        // Dynamic box body sized from the sprite. The body's user data is the type map, and the
        // sprite's user data is the body, which jumpFace needs.
        mPlayerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer, BodyDef.BodyType.DynamicBody, PLAYER_FIXTURE_DEF);
        mPlayerBody.setUserData(userData);
        mPlayer.setUserData(mPlayerBody);
        this.mScene.getLastChild().attachChild(mPlayer);
        // The connector copies the body's position and rotation onto the sprite after each physics
        // step.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mPlayer, mPlayerBody, true, true));
        // Jump spin, shadow and mud updates run on the player's own update handler.
        mPlayer.registerUpdateHandler(mPlayerUpdateHandler);
        initMUDPSystem();
        // Floating texts start hidden; the show methods reveal and animate them.
        this.mScoreText = new ChangeableText(0, 0, this.myFont, "0", 10);
        this.mScoreText.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.mScoreText.setVisible(false);
        this.mScene.getLastChild().attachChild(this.mScoreText);

        this.mScoreText1 = new ChangeableText(0, 0, this.myFont, "0", 40);
        this.mScoreText1.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.mScoreText1.setVisible(false);
        this.mScene.getLastChild().attachChild(this.mScoreText1);

        // Pop-up images start off-screen at x -500, and the showImg methods animate them through
        // the view.
        mImg50 = new Sprite(-500, 300, this.mImg50TextureRegion);
        this.mScene.getLastChild().attachChild(mImg50);
        mImgLife = new Sprite(-500, 300, this.mImgLifeTextureRegion);
        this.mScene.getLastChild().attachChild(mImgLife);
        mImgCharge = new Sprite(-500, 300, this.mImgChargeTextureRegion);
        this.mScene.getLastChild().attachChild(mImgCharge);
        mImgSpeedup = new Sprite(-500, 300, this.mImgSpeedupTextureRegion);
        this.mScene.getLastChild().attachChild(mImgSpeedup);

        // The physics world steps as a scene update handler, and the game loop is registered after
        // it, so each frame steps physics before the overlap checks.
        this.mScene.registerUpdateHandler(this.mPhysicsWorld);
        this.mScene.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // A fatal hit in an earlier frame set the flag, and clearing it right after
                // gameOver makes the dialog and ad run once. nextInt(10) < 7 holds for 0 to 6, so
                // 7 in 10 game overs show the banner and the rest show an interstitial 1 s later.
                if (determindead == 1) {
                    gameOver();
                    determindead = 0;
                    if (mRandom.nextInt(10) < 7) {
                        showBannerAds();
                    } else {
                        getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                showInterstitialAds();
                            }
                        }));
                    }
                }
                // Every 10 s, items and bombs past the left edge go back to their pools.
                mCleanupToolElapsed = mCleanupToolElapsed + pSecondsElapsed;
                if (mCleanupToolElapsed >= 10) {
                    removeToolones();
                    removeTooltwos();
                    removeBombs();
                    mCleanupToolElapsed = 0;
                }
                // Once a full cycle of speedup seconds passes, a new scroll cycle starts; a lower
                // speedup gives faster strips.
                mCurrentDurationplat = mCurrentDurationplat + pSecondsElapsed;
                if (mCurrentDurationplat >= speedup) {
                    MovePlatform(speedup);
                    mCurrentDurationplat = 0;
                }
                // Time past 1 s is dropped at reset, so points come slightly slower than 50 per
                // second. score.addPoints runs on the same tick as the HUD score update.
                mCurrentDuration = mCurrentDuration + pSecondsElapsed;
                if (mCurrentDuration > mDuration) {
                    mCurrentDuration = 0;
                    mScore = mScore + 50;
                    score.addPoints();
                    scoretext.setText(" " + String.valueOf(mScore));
                }

                // ===========================================================
                // Check to see if the objects need to be cleaned up
                // ===========================================================
                mCleanupTimeElapsed = mCleanupTimeElapsed + pSecondsElapsed;
                // Enemies past the left edge are returned to their pool every 5 s.
                if (mCleanupTimeElapsed >= 5) {
                    cleanupEnemySprite();
                    mCleanupTimeElapsed = 0;
                }

                // Each enemy counts once, because isTaken is set at the first overlap. During a
                // dash the enemy is knocked away with the img50 pop-up and hit sound. Otherwise,
                // at 3 or 2 lives one life is lost and the enemy is moved away; at 1 life the
                // player's velocity is set to 8 m/s leftward and the game-over flag is set.
                synchronized (BoxObjects) {
                    for (int i = 0; i < BoxObjects.size(); i++) {
                        if ((mPlayer.collidesWith(BoxObjects.get(i)))
                                && (!BoxObjects.get(i).isTaken)) {
                            BoxObjects.get(i).isTaken = true;
                            if (mForwarding) {
                                showImg50(BoxObjects.get(i).getX(), BoxObjects.get(i).getY());
                                if (mMusic) {
                                    sHitSound.play();
                                }
                                removeBox(i);
                            } else {
                                if (life != 1) {
                                    life--;
                                    removeBox2(i);
                                } else if (life == 1) {
                                    jumpFace(mPlayer, -8, 0);
                                    // The test holds whenever the player's x is below 800 or its y
                                    // is below 480, so a fatal hit with the player on screen sets
                                    // the flag.
                                    if (mPlayer.getX() < mCamera.getWidth() || mPlayer.getY() < mCamera.getHeight()) {
                                        determindead = 1;
                                    }
                                }

                            }
                        }
                    }
                }

                // Each bomb counts once through isBombed, and life is read when the queued
                // runnable runs. At 1 life, the player is tinted red, spins and explodes, every
                // body is pushed away from a point near its lower right corner, and the game-over
                // flag is set. Above 1 life, one life is lost with an explosion and sound. The
                // second test sees the same life value, so only one branch runs.
                for (final BombSprite bomb : mBombs) {
                    if (bomb.collidesWith(mPlayer) && (!bomb.isBombed)) {
                        bomb.setVisible(false);
                        bomb.isBombed = true;
                        runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                if (life == 1) {
                                    mBombBang = true;
                                    mPlayer.setColor(1.0f, 0.0f, 0.0f);
                                    mPlayerBody.setAngularVelocity(-15);
                                    bombbang(mPlayer.getX() + mPlayer.getWidth(), mPlayer.getY() + mPlayer.getHeight());
                                    if (mMusic) {
                                        sBombSound.play();
                                    }
                                    // The point is 10 px inside the player's lower right corner.
                                    // launchBomb converts it to meters at 32 px each and uses an
                                    // impulse of up to 40 within 10 m.
                                    launchBomb(mPlayer.getX() + mPlayer.getWidth() - 10, mPlayer.getY() + mPlayer.getHeight() - 10, 40, 10.0f);
                                    if (mPlayer.getX() < mCamera.getWidth() || mPlayer.getY() < mCamera.getHeight()) {

                                        determindead = 1;
                                    }
                                }
                                if (life != 1) {
                                    life--;
                                    bombbang(mPlayer.getX() + mPlayer.getWidth(), mPlayer.getY() + mPlayer.getHeight());
                                    if (mMusic) {
                                        sBombSound.play();
                                    }
                                }
                            }
                        });
                    }
                }
                // A life item is hidden and flagged on first overlap, and adds a life only below
                // 3; at 3 lives it is used up with no effect.
                for (final ToolSprite toolone : mToolones) {
                    if (toolone.collidesWith(mPlayer) && (!toolone.isTaken)) {
                        toolone.setVisible(false);
                        toolone.isTaken = true;
                        runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                if (life < 3) {
                                    life++;
                                    showImgLife(260, 200);
                                }
                            }
                        });
                    }
                }
                // A charge item raises nengliang to at most 3 and sets meter tile 1 or 2; at 3 the
                // meter loops tiles 3 and 4. The first time 3 is reached while mening is false,
                // mening is set, the charge pop-up shows and sign2 bounces above the down button.
                for (final ToolSprite tooltwo : mTooltwos) {
                    if (tooltwo.collidesWith(mPlayer) && (!tooltwo.isTaken)) {
                        tooltwo.setVisible(false);
                        tooltwo.isTaken = true;
                        runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                if (nengliang < 3) {
                                    nengliang++;
                                    if (nengliang == 0) {
                                        men.setCurrentTileIndex(0);
                                    } else if (nengliang == 1) {
                                        men.setCurrentTileIndex(1);
                                    } else if (nengliang == 2) {
                                        men.setCurrentTileIndex(2);
                                    } else if (nengliang == 3) {
                                        men.animate(new long[]{100, 100}, 3, 4, true);
                                    }
                                }
                                if ((nengliang == 3) && (!mening)) {
                                    mening = true;
                                    showImgCharge(200, 200);
                                    sign2.setVisible(true);
                                    sign2.registerEntityModifier(new MoveModifier(1.5f, mMenuDown.getX() + 15, mMenuDown.getX() + 15, mMenuDown.getY() - 93, mMenuDown.getY() - 63, EaseBounceIn.getInstance()));

                                }

                            }
                        });
                    }
                }

                // The timer resets even when cleanup blocks the launch, so that launch is skipped,
                // not delayed.
                mLaunchFirstNinjaTimeElapsed = mLaunchFirstNinjaTimeElapsed + pSecondsElapsed;
                if (mLaunchFirstNinjaTimeElapsed >= mFirstLauncherInterval) {
                    if (!isbeingremoveenemy) {
                        launchObjectFromFirstLauncher();
                    }
                    mLaunchFirstNinjaTimeElapsed = 0;
                }
                mLaunchtoolsTimeElapsed = mLaunchtoolsTimeElapsed + pSecondsElapsed;
                // nextInt(10) % 2 == 0 holds for the five even values, so each kind comes about
                // half the time. Life items appear at x 700–729, y 145–154, and charge items at x
                // 700–729, y 150–154; both move at -7.8 m/s.
                if (mLaunchtoolsTimeElapsed >= mFirsttoolsLauncherInterval) {
                    if (((mRandomTool.nextInt(10) % 2) == 0)) {
                        addToolones(mRandom.nextInt(30) + 700,
                                mRandom.nextInt(10) + 145, (float) -7.8, 0);
                        mLaunchtoolsTimeElapsed = 0;
                    } else {
                        addTooltwos(mRandom.nextInt(30) + 700,
                                mRandom.nextInt(5) + 150, (float) -7.8, 0);
                        mLaunchtoolsTimeElapsed = 0;
                    }

                }
                // Refreshed every frame, so the icons follow any change to life within one frame.
                showlife(life);

                // Difficulty tiers by score: speedup and both intervals change between 3000 and
                // 6000 and again between 6000 and 10000. Above 10000 only the intervals change,
                // and speedup stays at 2.2. At exactly 3000, 6000 or 10000 no branch runs, and the
                // previous values stay for that frame.
                if ((mScore > 3000) && (mScore < 6000)) {
                    showImgSpeedup(200, 200);
                    speedup = (float) 2.5;
                    mFirstLauncherInterval = (float) 1.5;
                    mFirsttoolsLauncherInterval = 8.7f;
                }
                if ((mScore > 6000) && (mScore < 10000)) {
                    speedup = (float) 2.2;
                    mFirstLauncherInterval = (float) 1.38;
                    mFirsttoolsLauncherInterval = 9.7f;

                }
                if (mScore > 10000) {
                    mFirstLauncherInterval = (float) 1.27;
                    mFirsttoolsLauncherInterval = 11.7f;

                }
            }

        });

        return this.mScene;

    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * Reloads the sound setting before resuming, so music plays only if sound is on.
     */
    @Override
    public void onResumeGame() {
        this.loadPreferences();
        if (mMusic) {
            this.backgroundMusic.play();
        }
        super.onResumeGame();

    }

    /**
     * Saves the sound setting on pause, and pauses the music if sound is on.
     */
    @Override
    public void onPauseGame() {
        super.onPauseGame();
        this.savePreferences();
        if (mMusic) {
            this.backgroundMusic.pause();
        }

    }

    /**
     * Slides the sprite right by jumpHeight pixels and back, each leg taking jumpDuration / 2,
     * starting from the x read at the call. The forward button passes 1.0 s and 100 px: 100 px out
     * in 0.5 s and back in 0.5 s.
     */
    private void jumpFace2(final AnimatedSprite face, final float jumpDuration, final float jumpHeight) {
        final float startX = face.getX();
        final MoveXModifier moveUpModifier = new MoveXModifier(jumpDuration / 2, startX, startX + jumpHeight);
        final MoveXModifier moveDownModifier = new MoveXModifier(jumpDuration / 2, startX + jumpHeight, startX);
        final SequenceEntityModifier modifier = new SequenceEntityModifier(moveUpModifier, moveDownModifier);
        face.registerEntityModifier(modifier);
    }

    /**
     * Sets, rather than adds to, the velocity in meters per second of the body stored as the
     * sprite's user data, and shows tile 0. A jump of (0, -11) against gravity 15 rises for 11/15
     * ≈ 0.73 s to about 4 m, or 129 px at 32 px per meter. It lands about 1.47 s after takeoff, so
     * the 1.4 s jump lock ends just before touchdown.
     */
    private void jumpFace(final AnimatedSprite face, final float forcex, final float forcey) {
        final Body faceBody = (Body) face.getUserData();
        face.setCurrentTileIndex(0);
        Vector2 velocity = Vector2Pool.obtain(forcex, forcey);
        faceBody.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
    }

    /**
     * Euclidean distance; for (0,0) and (3,4) it returns 5.
     */
    private float getDistance(final Vector2 src, final Vector2 des) {
        return (float) Math.sqrt((des.x - src.x) * (des.x - src.x) +
                (des.y - src.y) * (des.y - src.y));
    }

    /**
     * Converts the pixel point to meters by dividing by 32, then gives every body in the world an
     * impulse along the line through the point, directed away from it. Strength falls linearly
     * with distance: with maxDistance 10 and maxForce 40, a body 2 m away gets (10 - 2) / 10 × 40
     * = 32.
     */
    private void launchBomb(final float x, final float y, final int maxForce, final float maxDistance) {
        final boolean doSuction = true;
        for (final Body b : mPhysicsWorld.getBodies()) {
            Vector2 b2TouchPosition = new Vector2(x / 32,
                    y / 32);
            Vector2 b2BodyPosition = new Vector2(b.getPosition().x,
                    b.getPosition().y);
            float distance, strength, force;
            float angle;
            if (doSuction) {
                distance = getDistance(b2BodyPosition, b2TouchPosition);
                // Clamping to just under maxDistance keeps strength at or above 0.001, so a body
                // 10 m or farther away still gets an impulse of 0.04.
                if (distance > maxDistance) {
                    distance = (float) (maxDistance - 0.01);
                }
                strength = (maxDistance - distance) / maxDistance;
                force = strength * maxForce;
                angle = (float) Math.atan2(b2TouchPosition.y
                        - b2BodyPosition.y, b2TouchPosition.x
                        - b2BodyPosition.x);
                // Apply on object
                b.applyLinearImpulse(new Vector2(
                                (float) Math.cos(angle) * force / -1, (float) Math
                                .sin(angle) * force / -1),
                        b.getPosition(), true);
            } else {
                distance = getDistance(b2BodyPosition, b2TouchPosition);
                if (distance > maxDistance) {
                    distance = (float) (maxDistance - 0.01);
                }
                strength = (maxDistance - distance) / maxDistance;
                force = strength * maxForce;
                angle = (float) Math.atan2(b2BodyPosition.y
                        - b2TouchPosition.y, b2BodyPosition.x
                        - b2TouchPosition.x);
                // Apply on object
                b.applyLinearImpulse(new Vector2(
                                (float) Math.cos(angle) * force / -1, (float) Math
                                .sin(angle) * force),
                        b.getPosition(), true);
            }
        }
    }

    /**
     * Static, so it works on any scene. A circle of radius 0.5 px emits 20 particles per second,
     * at most 20, each with a velocity 65 times its offset from the center, so they fly outward at
     * about 32 px/s. Particles start red, shift to white, grow from 0.5 to 3 and fade out over 1.5
     * s, and additive blending brightens overlaps. Spawning stops at 1 s and the system is
     * detached at 2 s.
     */
    public static void addExplode(final float pX, final float pY, final TextureRegion pTexture, final Scene pScene) {
        final CircleOutlineParticleEmitter particleEmitter = new CircleOutlineParticleEmitter(pX, pY, 0.5f);
        final ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 20, 20, 20, pTexture);
        particleSystem.addParticleInitializer(new IParticleInitializer() {
            @Override
            public void onInitializeParticle(Particle pParticle) {
                pParticle.getPhysicsHandler().setVelocityX((pParticle.getX() - particleEmitter.getCenterX()) * 65);
                pParticle.getPhysicsHandler().setVelocityY((pParticle.getY() - particleEmitter.getCenterY()) * 65);
            }
        });
        particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

        particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorInitializer(1, 0, 0));
        particleSystem.addParticleModifier(new ScaleModifier(0.5f, 3f, 0, 1.5f));
        particleSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 1.5f));
        particleSystem.addParticleModifier(new ColorModifier(1, 1, 0, 1, 0, 1, 0, 1.5f));

        pScene.attachChild(particleSystem);
        pScene.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.setParticlesSpawnEnabled(false);
                pScene.unregisterUpdateHandler(pTimerHandler);
            }
        }));

        pScene.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachChildren();
                pScene.detachChild(particleSystem);
                pScene.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * Loads three effects from sfx/. The fields are static, so each load replaces the sounds for
     * every instance.
     */
    private void loadSounds() {

        final SoundManager m = mEngine.getSoundManager();

        SoundFactory.setAssetBasePath("sfx/");
        try {
            this.sBombSound = SoundFactory.createSoundFromAsset(m, this, "bomb.ogg");
            this.sHitSound = SoundFactory.createSoundFromAsset(m, this, "hit.ogg");
            this.sRunSound = SoundFactory.createSoundFromAsset(m, this, "run.ogg");

        } catch (final IOException e) {
            Debug.e(e.toString());
        }
    }

    /**
     * Each call creates a new explosion sprite 96 px up and left of the point and overwrites the
     * bombbang field. The removal timer after 1.5 s removes the sprite made by the same call.
     */
    private void bombbang(final float x, final float y) {
        // The region is cloned so each explosion steps its own frame index rather than the shared
        // region's.
        bombbang = new AnimatedSprite(x - 96, y - 96, this.mBombbangTextureRegion.clone());
        final AnimatedSprite bang = bombbang;
        // Ten frames at 100 ms play once in about 1 s, and the last frame holds until the 1.5 s
        // timer moves the sprite away and detaches it.
        bombbang.animate(100, false);
        this.mScene.getLastChild().attachChild(bombbang);
        mEngine.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                bang.setPosition(-500, -500);
                mEngine.getScene().getLastChild().detachChild(bang);
            }
        }));
    }

    /**
     * Creates an explosion sprite into bombbang, attaches it to the scene root and detaches it in
     * the same call, so the scene ends unchanged.
     */
    private void removebombbang(final float x, final float y) {
        bombbang = new AnimatedSprite(x - 96, y - 96, this.mBombbangTextureRegion.clone());
        bombbang.animate(100, false);
        this.mScene.attachChild(bombbang);
        mEngine.getScene().detachChild(bombbang);
    }

    /**
     * Builds the fixed overlay: score icon and text at top left, and the sound toggle at top right
     * with three life icons beside it. It also places the men meter under the score, three control
     * buttons along the bottom, and two pointer signs off-screen. Buttons act on touch down
     * through the update thread and restore their scale on touch up through the UI thread.
     */
    private void createHUD() {
        this.hud = new HUD();

        this.scoretext = new ChangeableText(110, 28, this.myFont, "0", 25);

        this.icon = new Sprite(20, 5, this.mIconTextureRegion);
        this.hud.attachChild(this.icon);
        this.hud.attachChild(this.scoretext);


        this.mMenuSound = new AnimatedSprite(730, 5, this.mSoundonoffTextureRegion) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Toggles only on release, on the UI thread, and the change also saves the
                // setting.
                if (pSceneTouchEvent.isActionUp()) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (mMusic) {
                                disableSound();
                            } else {
                                enableSound();
                            }

                        }
                    });
                }
                return true;
            }
        };
        // The tile follows the setting that loadPreferences read before createHUD runs.
        if (mMusic) {
            this.mMenuSound.setCurrentTileIndex(0);
        } else {
            this.mMenuSound.setCurrentTileIndex(1);
        }
        hud.attachChild(this.mMenuSound);
        hud.registerTouchArea(this.mMenuSound);

        mlifeonoff1 = new AnimatedSprite(595, 7, this.mlifeonoffTextureRegion);
        mlifeonoff2 = new AnimatedSprite(635, 7, this.mlifeonoff2TextureRegion);
        mlifeonoff3 = new AnimatedSprite(675, 7, this.mlifeonoff3TextureRegion);
        // All three icons start at tile 1, matching three lives.
        mlifeonoff1.setCurrentTileIndex(1);
        mlifeonoff2.setCurrentTileIndex(1);
        mlifeonoff3.setCurrentTileIndex(1);
        hud.attachChild(mlifeonoff1);
        hud.attachChild(mlifeonoff2);
        hud.attachChild(mlifeonoff3);

        men = new AnimatedSprite(75, 44, this.menTextureRegion);
        men.setCurrentTileIndex(0);
        hud.attachChild(men);

        // The up button sits 10 px from the left and bottom edges.
        this.mMenuUp = new Sprite(10, CAMERA_HEIGHT
                - this.mUpTextureRegion.getHeight() - 10, this.mUpTextureRegion) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Ignored while mJumping is set, so only one jump runs at a time. The lock lasts
                // 1.4 s, while the extra full-turn spin stops at 0.7 s.
                if ((pSceneTouchEvent.isActionDown()) && (!mJumping)) {
                    runOnUpdateThread(new Runnable() {
                        public void run() {
                            mJumping = true;
                            mMenuUp.setScale((float) 1.2);
                            final IEntityModifier entityModifier = new LoopEntityModifier(
                                    new ParallelEntityModifier(new RotationModifier(0.7f, 0,
                                            360.0f)));
                            mPlayer.registerEntityModifier(entityModifier);
                            // Upward velocity of 11 m/s, since positive y points down.
                            jumpFace(mPlayer, 0, -11);
                            // Removes the spin after 0.7 s, which is one full turn.
                            getEngine().registerUpdateHandler(new TimerHandler(0.7f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {
                                    mPlayer.unregisterEntityModifier(entityModifier);
                                    getEngine().unregisterUpdateHandler(pTimerHandler);
                                }
                            }));

                            // Releases the jump lock after 1.4 s.
                            getEngine().registerUpdateHandler(new TimerHandler(1.4f,
                                    new ITimerCallback() {
                                        @Override
                                        public void onTimePassed(
                                                final TimerHandler pTimerHandler) {
                                            mJumping = false;
                                            getEngine().unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }));
                        }
                    });
                } else if (pSceneTouchEvent.isActionUp()) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mMenuUp.setScale((float) 1.0);
                        }
                    });
                }
                return true;
            }
        };

        hud.attachChild(this.mMenuUp);
        hud.registerTouchArea(this.mMenuUp);

        // The forward button is placed from its region height on both axes, 25 px from the right
        // and 10 px from the bottom.
        this.mMenuForward = new Sprite(
                CAMERA_WIDTH - this.mForwardTextureRegion.getHeight() - 25,
                CAMERA_HEIGHT - this.mForwardTextureRegion.getHeight() - 10,
                this.mForwardTextureRegion) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // A dash: the sprite slides 100 px right and back over 1 s, mud sprays for 0.2 s,
                // and mForwarding stays true for 1 s so that enemy hits in that time knock the
                // enemy away. When the window ends, the run sound pauses if sound is on.
                if ((pSceneTouchEvent.isActionDown()) && (!mForwarding)) {
                    runOnUpdateThread(new Runnable() {
                        public void run() {
                            mMenuForward.setScale((float) 1.2);
                            jumpFace2(mPlayer, 1.0f, 100);
                            mForwarding = true;
                            if (mMusic) {
                                sRunSound.play();
                            }
                            showMUDParticle();
                            getEngine().registerUpdateHandler(new TimerHandler(1,
                                    new ITimerCallback() {
                                        @Override
                                        public void onTimePassed(
                                                final TimerHandler pTimerHandler) {
                                            mForwarding = false;
                                            if (mMusic) {
                                                sRunSound.pause();
                                            }
                                        }
                                    }));
                        }
                    });
                } else if (pSceneTouchEvent.isActionUp()) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mMenuForward.setScale((float) 1.0);
                        }
                    });
                }
                return true;
            }
        };

        hud.attachChild(this.mMenuForward);
        hud.registerTouchArea(this.mMenuForward);

        // The down button shares the forward button's x and sits above it; when both regions have
        // the same height, a 10 px gap separates them.
        this.mMenuDown = new Sprite(this.mMenuForward.getX(), CAMERA_HEIGHT
                - this.mForwardTextureRegion.getHeight() * 2 - 20,
                this.mDownTextureRegion) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Works only while charged: it hides sign2, runs showKO, knocks away every enemy
                // and neutralizes every bomb, clears mening, and hides the three KO sprites 3.2 s
                // later. A touch down without charge, or any other event that is not a release,
                // falls to the last branch while uncharged: it shakes the camera for 0.3 s and
                // floats "Lack of power!!".
                if ((pSceneTouchEvent.isActionDown()) && (mening)) {
                    runOnUpdateThread(new Runnable() {
                        public void run() {
                            sign2.setVisible(false);
                            showKO();
                            removeallentries();
                            mening = false;
                            getEngine().registerUpdateHandler(new TimerHandler(3.2f,
                                    new ITimerCallback() {
                                        @Override
                                        public void onTimePassed(
                                                final TimerHandler pTimerHandler) {
                                            mKO.setVisible(false);
                                            mKO2.setVisible(false);
                                            mKO3.setVisible(false);
                                        }
                                    }));
                        }
                    });
                } else if (pSceneTouchEvent.isActionUp()) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mMenuDown.setScale((float) 1.0);
                        }
                    });
                } else {
                    if (!mening) {
                        mCamera.shake(0.3f, 25f);
                        showtime(200, 200, "Lack of power!!");
                    }
                }
                return true;
            }
        };

        this.hud.attachChild(this.mMenuDown);
        this.hud.registerTouchArea(this.mMenuDown);

        // Both signs are rotated 180 degrees and parked at (-200, -200) until a MoveModifier
        // brings them in.
        this.sign = new Sprite(-200, -200, this.mSignTextureRegion);
        this.sign.setRotation(180);
        this.hud.attachChild(this.sign);
        this.sign2 = new Sprite(-200, -200, this.mSignTextureRegion);
        this.sign2.setRotation(180);
        this.hud.attachChild(this.sign2);


        // The HUD draws only once it is attached to the camera.
        mCamera.setHUD(hud);

    }

    /**
     * Sound on: the music resumes, the toggle shows tile 0 and the setting is saved at once.
     */
    private void enableSound() {
        this.mMusic = true;
        this.backgroundMusic.play();
        this.mMenuSound.setCurrentTileIndex(0);
        this.savePreferences();
    }


    /**
     * Sound off: the music pauses, the toggle shows tile 1 and the setting is saved at once.
     */
    private void disableSound() {
        this.mMusic = false;
        this.backgroundMusic.pause();
        this.mMenuSound.setCurrentTileIndex(1);
        this.savePreferences();
    }

    /**
     * Kinematic bodies ignore gravity, so bombs cross at a constant given velocity, and bullet
     * mode gives the fast body continuous collision. isBombed is cleared so that a sprite handed
     * back by the pool can hit again.
     */
    private void addBombs(float x, float y, float speedx, float speedy) {
        final Vector2 vector = Vector2Pool.obtain(speedx, speedy);
        final BombSprite bomb = Bomb_Pool.ObtainSprite(x, y);
        Body bombBody = PhysicsFactory.createBoxBody(mPhysicsWorld, bomb, BodyDef.BodyType.KinematicBody, ENEMY_FIXTURE_DEF);
        bomb.isBombed = false;
        bombBody.setBullet(true);
        bombBody.setLinearVelocity(vector);
        Vector2Pool.recycle(vector);
        mBombs.add(bomb);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bomb, bombBody, true, true));

    }

    /**
     * Queued on the update thread. Each bomb left of x 0 that has a connector loses its connector
     * and body and returns to the pool. The connector is unregistered first so no step syncs the
     * sprite to a destroyed body.
     */
    private void removeBombs() {

        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mBombs) {
                    for (int i = 0; i < mBombs.size(); i++) {
                        if (mBombs.get(i).getX() < 0) {
                            final BombSprite sprite = mBombs.get(i);
                            // A sprite without a connector stays in the list untouched.
                            final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
                            if (facePhysicsConnector != null) {
                                mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
                                mBombs.remove(sprite);
                                Bomb_Pool.recyclePoolItem(sprite);
                            }
                        }

                    }

                }

            }

        });
    }

    /**
     * Enemies are dynamic, so gravity pulls them onto the ground line while they run left at the
     * given speed. The body's map records type "enemy2" and the list size before the add, so the
     * first enemy gets index "0". Animation frames switch every 110 ms.
     */
    private void addBoxSprite(float x, float y, float speedx, float speedy) {
        userData = new HashMap<String, String>();
        final EnemySprite enemy = ENEMY_POOL.obtainNinjaSprite(x, y);
        enemy.animate(110, true);
        final Body enemyBody = PhysicsFactory.createBoxBody(mPhysicsWorld, enemy, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF);
        Vector2 vector = Vector2Pool.obtain(speedx, speedy);
        enemyBody.setLinearVelocity(vector);
        Vector2Pool.recycle(vector);
        userData.put("type", "enemy2");
        enemyBody.setUserData(userData);
        userData.put("index", "" + BoxObjects.size());
        enemyBody.setUserData(userData);
        BoxObjects.add(enemy);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(enemy, enemyBody, true, true));

    }

    /**
     * Life items are kinematic bullets moving straight at the given velocity, unaffected by
     * gravity.
     */
    private void addToolones(float x, float y, float speedx, float speedy) {
        final Vector2 vector = Vector2Pool.obtain(speedx, speedy);
        final ToolSprite toolone = Toolones_Pool.ObtainSprite(x, y);
        final Body tooloneBody = PhysicsFactory.createBoxBody(mPhysicsWorld, toolone, BodyDef.BodyType.KinematicBody, tool_FIXTURE_DEF);
        tooloneBody.setBullet(true);
        tooloneBody.setLinearVelocity(vector);
        Vector2Pool.recycle(vector);
        mToolones.add(toolone);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(toolone, tooloneBody, true, true));

    }

    /**
     * Same as addToolones, but for the charge item and without bullet mode.
     */
    private void addTooltwos(float x, float y, float speedx, float speedy) {
        final Vector2 vector1 = Vector2Pool.obtain(speedx, speedy);
        final ToolSprite tooltwo = Tooltwos_Pool.ObtainSprite(x, y);
        final Body tooltwoBody = PhysicsFactory.createBoxBody(mPhysicsWorld, tooltwo, BodyDef.BodyType.KinematicBody, tool_FIXTURE_DEF);
        tooltwoBody.setLinearVelocity(vector1);
        Vector2Pool.recycle(vector1);
        mTooltwos.add(tooltwo);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(tooltwo, tooltwoBody, true, true));

    }


    /**
     * Same cleanup as removeBombs, applied to life items left of x 0.
     */
    private void removeToolones() {

        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mToolones) {
                    for (int i = 0; i < mToolones.size(); i++) {
                        if (mToolones.get(i).getX() < 0) {
                            final ToolSprite sprite = mToolones.get(i);
                            PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
                            if (facePhysicsConnector != null) {
                                mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
                                mToolones.remove(sprite);
                                Toolones_Pool.recyclePoolItem(sprite);
                            }
                        }

                    }

                }

            }

        });
    }


    /**
     * Same cleanup, applied to charge items left of x 0.
     */
    private void removeTooltwos() {
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mTooltwos) {
                    for (int i = 0; i < mTooltwos.size(); i++) {
                        if (mTooltwos.get(i).getX() < 0) {
                            final ToolSprite sprite = mTooltwos.get(i);
                            PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
                            if (facePhysicsConnector != null) {
                                mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                                mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
                                mTooltwos.remove(sprite);
                                Tooltwos_Pool.recyclePoolItem(sprite);
                            }
                        }

                    }

                }

            }

        });
    }


    /**
     * Per-frame player update. While jumping, it tilts the sprite, freezes it on frame 0, adds a
     * full-turn spin removed after 0.05 s and restarts a 70 ms run animation after 0.03 s, all
     * anew each frame. Otherwise it holds a 10 degree tilt, unless a bomb spin is on. It then
     * moves the shadow, sets the shadow alpha and runs the mud timer.
     */
    public IUpdateHandler mPlayerUpdateHandler = new IUpdateHandler() {
        @Override
        public void reset() {

        }

        @Override
        public void onUpdate(final float pSecondsElapsed) {
            if (mJumping) {
                mPlayer.setRotation(10);
                mPlayer.stopAnimation(0);
                final IEntityModifier entityModifier = new LoopEntityModifier(
                        new ParallelEntityModifier(new RotationModifier(0.7f, 0,
                                360.0f)));
                mPlayer.registerEntityModifier(entityModifier);
                getEngine().registerUpdateHandler(
                        new TimerHandler(0.05f,
                                new ITimerCallback() {
                                    @Override
                                    public void onTimePassed(
                                            final TimerHandler pTimerHandler) {
                                        mPlayer.unregisterEntityModifier(entityModifier);
                                        getEngine().unregisterUpdateHandler(pTimerHandler);
                                    }
                                }
                        ));
                getEngine().registerUpdateHandler(
                        new TimerHandler(0.03f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(
                                    final TimerHandler pTimerHandler) {
                                mPlayer.animate(70, true);
                                getEngine().unregisterUpdateHandler(pTimerHandler);
                            }
                        }));

            } else if (!mBombBang) {
                mPlayer.setRotation(10f);

            }

            // The shadow's x follows the player, while its y stays at 368.
            mShadow.setPosition(mPlayer.getX(), 368f);
            updateShadowAlpha();

            // The mud emitter follows the player until mudTime falls to zero, then spawning stops.
            if (mudTime > 0) {
                mudTime = mudTime - pSecondsElapsed;
                ppe.setCenter(mPlayer.getX() + 32, mPlayer.getY() + mPlayer.getHeight() - 32);
            } else {
                particleSystem.setParticlesSpawnEnabled(false);
            }
        }
    };

    /**
     * Runs on the update thread. Each enemy left of x 0 with a connector loses its connector and
     * body and returns to the pool, and isbeingremoveenemy is set only for the loop.
     */
    private void cleanupEnemySprite() {


        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                isbeingremoveenemy = true;
                for (int i = 0; i < BoxObjects.size(); i++) {
                    if (BoxObjects.get(i).getX() < 0) {
                        final EnemySprite sprite = BoxObjects.get(i);
                        final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
                        if (facePhysicsConnector != null) {
                            mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                            mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
                            BoxObjects.remove(sprite);
                            ENEMY_POOL.recyclePoolItem(sprite);
                        }
                    }
                }
                isbeingremoveenemy = false;
            }
        });
    }

    /**
     * Throws one piece of each texture from the point: each of two systems sharing the emitter
     * spawns at most one particle. The first moves at x -70..70 and y -190..-280 px/s, turning
     * from 0 to 180 degrees; the second is slightly slower, turning from 120 to 0; both turns take
     * 4 s. Neither system sets expiry or gravity, so each piece keeps flying until its system is
     * detached after 4 s.
     */
    private void createExplosion(final float posX, final float posY,
                                 final TextureRegion pTexture, final TextureRegion pTexture1, final Scene pScene) {
        final int mNumPart = 1;
        final int mTimePart = 4;
        PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
        ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 500, 500, mNumPart, pTexture);
        particleSystem.addParticleInitializer(new VelocityInitializer(
                -70, 70, -190, -280));
        particleSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(0,
                180, 0, mTimePart));

        pScene.getLastChild().attachChild(particleSystem);
        pScene.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                pScene.sortChildren();
                pScene.unregisterUpdateHandler(pTimerHandler);
            }
        }));

        ParticleSystem particleSystem1 = new ParticleSystem(particleEmitter, 500, 500, mNumPart, pTexture1);
        particleSystem1.addParticleInitializer(new VelocityInitializer(
                -60, 70, -170, -240));

        particleSystem1.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.RotationModifier(120,
                0, 0, mTimePart));

        pScene.getLastChild().attachChild(particleSystem1);
        pScene.registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem1.detachSelf();
                pScene.sortChildren();
                pScene.unregisterUpdateHandler(pTimerHandler);
            }
        }));
    }

    /**
     * Moves the enemy body to (-6.25, 6.25) m, which is (-200, 200) px at 32 px per meter, left of
     * the view. The enemy then stops overlapping the player, and the 5 s cleanup recycles it. The
     * explosion starts at the center read from the sprite before the move.
     */
    public void removeBox(final int i) {
        // The enemy is taken before this runnable is queued, so a cleanup queued ahead of it that
        // shrinks the list cannot put another enemy at index i.
        final EnemySprite removeEnemy = BoxObjects.get(i);
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if cleanup has already recycled the enemy.
                if (BoxObjects.contains(removeEnemy)) {
                    float x = removeEnemy.getX() + (removeEnemy.getWidth() / 2);
                    float y = removeEnemy.getY() + (removeEnemy.getHeight() / 2);

                    final Body enemyBody = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(removeEnemy);

                    if (enemyBody != null) {
                        Vector2 vector = Vector2Pool.obtain(-6.25f, 6.25f);
                        enemyBody.setTransform(vector, 0f);
                        Vector2Pool.recycle(vector);
                        createExplosion(x, y, mDunTextureRegion,
                                mQiangTextureRegion, mScene);

                    }
                }

            }

        });

    }

    /**
     * Same move as removeBox, without the explosion; the player fades to 0.6 alpha for 0.5 s to
     * mark the lost life.
     */
    public void removeBox2(final int i) {
        final EnemySprite removeEnemy = BoxObjects.get(i);
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                if (BoxObjects.contains(removeEnemy)) {

                    final Body enemyBody = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(removeEnemy);

                    if (enemyBody != null) {
                        Vector2 vector = Vector2Pool.obtain(-6.25f, 6.25f);
                        enemyBody.setTransform(vector, 0f);
                        Vector2Pool.recycle(vector);
                        mPlayer.setAlpha(0.6f);
                        // Restores full opacity after 0.5 s.
                        getEngine().registerUpdateHandler(new TimerHandler(0.5f,
                                new ITimerCallback() {
                                    @Override
                                    public void onTimePassed(final TimerHandler pTimerHandler) {
                                        mPlayer.setAlpha(1f);
                                    }
                                }));

                    }
                }

            }

        });

    }

    /**
     * Launches either a bomb at (790, 316) or an enemy at (736, 232), each half the time, both
     * moving left at -7.8 m/s. The first bomb and the first enemy of a run bounce the sign above
     * the up or forward button for 1.5 s. Once both have appeared, each later launch hides the
     * sign.
     */
    private void launchObjectFromFirstLauncher() {

        final float speedx = -7.8f;
        final float speedy = 0f;
        if ((!firstenemy) && (!firstbomb)) {
            sign.setVisible(false);
        }
        if (mRandom.nextBoolean()) {
            addBombs(790f, 316f, speedx, speedy);
            if (firstbomb) {
                sign.registerEntityModifier(new MoveModifier(1.5f, mMenuUp.getX() + 15, mMenuUp.getX() + 15, mMenuUp.getY() - 93, mMenuUp.getY() - 63, EaseBounceIn.getInstance()));
                firstbomb = false;
                getEngine().registerUpdateHandler(new TimerHandler(1.5f,
                        new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                sign.setPosition(-200, -200);
                            }
                        }));
            }
        } else {
            addBoxSprite(736f, 232f, speedx, speedy);
            if (firstenemy) {
                sign.registerEntityModifier(new MoveModifier(1.5f, mMenuForward.getX() + 15, mMenuForward.getX() + 15, mMenuForward.getY() - 93, mMenuForward.getY() - 63, EaseBounceIn.getInstance()));
                firstenemy = false;
                getEngine().registerUpdateHandler(new TimerHandler(1.5f,
                        new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                sign.setPosition(-200, -200);
                            }
                        }));
            }
        }


    }

    /**
     * Opens the score dialog first, then zeroes life and score, rearms the first-launch pointers
     * and empties the life icons. The game keeps running until a dialog button finishes the
     * activity.
     */
    private void gameOver() {

        saveHighscore();
        life = 0;
        mScore = 0;
        firstenemy = true;
        firstbomb = true;
        mlifeonoff1.setCurrentTileIndex(0);
        mlifeonoff2.setCurrentTileIndex(0);
        mlifeonoff3.setCurrentTileIndex(0);

    }

    /**
     * Both dialogs finish the activity when closed, also with Back, and reset the shared static
     * score first, so it does not carry into the next run.
     */
    private void saveHighscore() {

        // inHighscore on the static score decides which of the two dialogs runs.
        final Highscore highscore = new Highscore(getApplicationContext());

        if((highscore.inHighscore(score.getScore())))
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Dialogs are built on the UI thread, so each branch posts its work there.
                    AlertDialog.Builder alert = new AlertDialog.Builder(gametest.this);
                    alert.setTitle("HIGHSCORE");
                    alert.setMessage("Score : " + score.getScore() + "\n" + "Enter your name:");

                    LinearLayout layout = new LinearLayout(gametest.this);
                    final EditText input = new EditText(gametest.this);

                    layout.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT));
                    input.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT));

                    layout.setPadding(20, 0, 20, 0);
                    layout.addView(input);
                    alert.setView(layout);

                    alert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // The typed text is stored as is, even when empty.
                                    String value = input.getText().toString();
                                    highscore.addScore(value, score.getScore());
                                    score.reset();
                                    gametest.this.finish();
                                }
                            });

                    alert.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // Canceled.
                                    score.reset();
                                    gametest.this.finish();
                                }
                            });
                    // Cancelling the dialog without a button ends in onBackPressed, which also
                    // resets the score and finishes.
                    alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            onBackPressed();
                        }
                    });

                    alert.show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder alert = new AlertDialog.Builder(gametest.this);
                    alert.setTitle("Your Score!");
                    alert.setMessage("Score : " + score.getScore());

                    LinearLayout layout = new LinearLayout(gametest.this);
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT));
                    layout.setPadding(20, 0, 20, 0);
                    alert.setView(layout);

                    alert.setNegativeButton("Replay",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    score.reset();
                                    gametest.this.finish();
                                }
                            });
                    alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            onBackPressed();
                        }
                    });

                    alert.show();
                }
            });
        }
    }

    /**
     * Only the sound setting is stored; commit writes it before returning.
     */
    private void savePreferences() {
        SharedPreferences gamePreferences = getSharedPreferences(MYPREFS, MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = gamePreferences.edit();

        editor.putBoolean("mMusic", this.mMusic);

        editor.commit();
    }

    /**
     * Defaults to sound on when nothing is stored.
     */
    private void loadPreferences() {
        SharedPreferences gamePreferences = getSharedPreferences(MYPREFS, MODE_WORLD_READABLE);

        this.mMusic = gamePreferences.getBoolean("mMusic", true);

    }

    /**
     * Floats the text up 80 px over 2 s while it fades out. A 2 s timer then hides it and restores
     * scale and alpha for the next use.
     */
    private void showScoreText(final float pX, final float pY, final String pText) {
        this.mScoreText.setVisible(true);
        this.mScoreText.setText(pText);
        final IEntityModifier entityModifier = new ParallelEntityModifier(
                new MoveModifier(2.0f, pX, pX, pY, pY - 80, EaseStrongOut.getInstance()),
                new org.anddev.andengine.entity.modifier.AlphaModifier(2.0f, 1.0f, 0.0f));
        this.mScoreText.registerEntityModifier(entityModifier);
        this.mScoreText.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        getEngine().registerUpdateHandler(new TimerHandler(2.0f,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mScoreText.unregisterEntityModifier(entityModifier);
                        mScoreText.setVisible(false);
                        mScoreText.setScale(1.0f);
                        mScoreText.setAlpha(1.0f);
                    }
                }));
    }

    /**
     * Like showScoreText, except the rise takes 4 s while the fade still ends at 2 s; the cleanup
     * comes at 4 s.
     */
    private void showScoreTextone(final float pX, final float pY, final String pText) {
        this.mScoreText.setVisible(true);
        this.mScoreText.setText(pText);
        final IEntityModifier entityModifier = new ParallelEntityModifier(
                new MoveModifier(4.0f, pX, pX, pY, pY - 80, EaseStrongOut.getInstance()),
                new org.anddev.andengine.entity.modifier.AlphaModifier(2.0f, 1.0f, 0.0f));
        this.mScoreText.registerEntityModifier(entityModifier);
        this.mScoreText.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        getEngine().registerUpdateHandler(new TimerHandler(4.0f,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mScoreText.unregisterEntityModifier(entityModifier);
                        mScoreText.setVisible(false);
                        mScoreText.setScale(1.0f);
                        mScoreText.setAlpha(1.0f);
                    }
                }));
    }

    /**
     * Blue message on mScoreText1: it rises 80 px over 5 s, fades out within 3 s and is cleaned up
     * at 6 s.
     */
    private void showtime(final float pX, final float pY, final String pText) {
        this.mScoreText1.setVisible(true);
        this.mScoreText1.setColor(0, 0, 1);
        this.mScoreText1.setText(pText);
        final IEntityModifier entityModifier = new ParallelEntityModifier(
                new MoveModifier(5.0f, pX, pX, pY, pY - 80, EaseStrongOut.getInstance()),
                new org.anddev.andengine.entity.modifier.AlphaModifier(3.0f, 1.0f, 0.0f));
        this.mScoreText1.registerEntityModifier(entityModifier);
        this.mScoreText1.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        getEngine().registerUpdateHandler(new TimerHandler(6.0f,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mScoreText1.unregisterEntityModifier(entityModifier);
                        mScoreText1.setVisible(false);
                        mScoreText1.setScale(1.0f);
                        mScoreText1.setAlpha(1.0f);
                    }
                }));
    }


    /**
     * Scrolls both strips left by 1024 px in x seconds, linearly: mMid from 0 to -1024 and mMid1
     * from 1024 to 0. With x = 3.0 the speed is about 341 px/s. After x seconds a timer sets mMid
     * back to 0 and mMid1 to -1024.
     */
    private void MovePlatform(final float x) {

        this.mMid.registerEntityModifier(new MoveModifier(x, 0, -1024, 380, 380, EaseLinear
                .getInstance()));
        this.mMid1.registerEntityModifier(new MoveModifier(x, 1024, 0, 380, 380, EaseLinear
                .getInstance()));

        getEngine().registerUpdateHandler(new TimerHandler(x, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mMid.setPosition(0, 380);
                mMid1.setPosition(-1024, 380);
            }
        }));
    }

    /**
     * Resets nengliang and the meter, then drops KO and bigjian pairs at x 450, 550 and 650
     * starting at 0, 0.5 and 1 s, each falling in 1 s. At 1 s the camera shakes for 0.8 s, the
     * light appears and removeallentries runs again, catching enemies and bombs added since the
     * press. The bigjian sprites hide at 1.5, 2 and 2.5 s, and the lights at 1.1 s.
     */
    private void showKO() {
        nengliang = 0;
        men.stopAnimation();
        men.setCurrentTileIndex(0);
        // KO falls from y -50 to 250 with a circular ease-in, and its bigjian copy falls 10 px
        // left of and above it.
        mKO.registerEntityModifier(new MoveModifier(1f, 450, 450, -50, 250, EaseCircularIn.getInstance()));
        mKO.setVisible(true);
        mbigjian.registerEntityModifier(new MoveModifier(1f, 440, 440, -60, 240, EaseCircularIn.getInstance()));
        mbigjian.setVisible(true);

        getEngine().registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mKO2.registerEntityModifier(new MoveModifier(1f, 550, 550, -50, 250, EaseCircularIn.getInstance()));
                mKO2.setVisible(true);
                mbigjian2.registerEntityModifier(new MoveModifier(1f, 540, 540, -60, 240, EaseCircularIn.getInstance()));
                mbigjian2.setVisible(true);
            }
        }));

        getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mKO3.registerEntityModifier(new MoveModifier(1f, 650, 650, -50, 250, EaseCircularIn.getInstance()));
                mKO3.setVisible(true);
                mbigjian3.registerEntityModifier(new MoveModifier(1f, 640, 640, -60, 240, EaseCircularIn.getInstance()));
                mbigjian3.setVisible(true);
                mCamera.shake(0.8f, 25f);
            }
        }));

        getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mLight.registerEntityModifier(new MoveModifier(1.3f, 335, 335, 253, 253, EaseCircularIn.getInstance()));
                mLight.setVisible(true);
                removeallentries();

                getEngine().registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mbigjian.setVisible(false);
                    }
                }));

                getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mbigjian2.setVisible(false);
                    }
                }));

                getEngine().registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mbigjian3.setVisible(false);
                    }
                }));

                getEngine().registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mLight.setVisible(false);
                        mLight2.setVisible(false);
                        mLight3.setVisible(false);
                    }
                }));
            }
        }));
    }

    /**
     * Scene touches are left unconsumed.
     */
    @Override
    public boolean onSceneTouchEvent(
            final Scene pScene, final TouchEvent pSceneTouchEvent) {
        return false;
    }

    /**
     * Maps 3, 2, 1 and 0 lives to tiles; any other value leaves the icons as they are.
     */
    public void showlife(int lives) {
        if (lives == 3) {
            mlifeonoff1.setCurrentTileIndex(1);
            mlifeonoff2.setCurrentTileIndex(1);
            mlifeonoff3.setCurrentTileIndex(1);
        }

        if (lives == 2) {
            mlifeonoff1.setCurrentTileIndex(0);
            mlifeonoff2.setCurrentTileIndex(1);
            mlifeonoff3.setCurrentTileIndex(1);
        }

        if (lives == 1) {
            mlifeonoff1.setCurrentTileIndex(0);
            mlifeonoff2.setCurrentTileIndex(0);
            mlifeonoff3.setCurrentTileIndex(1);
        }

        if (lives == 0) {
            mlifeonoff1.setCurrentTileIndex(0);
            mlifeonoff2.setCurrentTileIndex(0);
            mlifeonoff3.setCurrentTileIndex(0);
        }
    }

    /**
     * Sends every enemy through removeBox, which queues the move and the explosion. It also hides
     * every bomb and sets isBombed so the bomb can no longer hit, playing the bomb sound once per
     * bomb when sound is on. Bombs stay in the list until removeBombs finds them left of x 0.
     */
    public void removeallentries() {

        for (int i = 0; i < BoxObjects.size(); i++) {
            removeBox(i);
        }

        for (int i = 0; i < mBombs.size(); i++) {
            if (mMusic) {
                sBombSound.play();
            }
            mBombs.get(i).setVisible(false);
            mBombs.get(i).isBombed = true;
        }
    }

    /**
     * Replaces any running animation: the image rises 100 px from the point over 1.8 s with an
     * elastic ease, then jumps off the top in 0.1 s.
     */
    private void showImg50(final float pX, final float pY) {
        this.mImg50.clearEntityModifiers();
        final SequenceEntityModifier sem = new SequenceEntityModifier(
                new MoveModifier(1.8f, pX, pX, pY, pY - 100,
                        EaseElasticOut.getInstance()),
                new MoveModifier(0.1f, pX, pX, -100, -200,
                        EaseStrongIn.getInstance()));
        this.mImg50.registerEntityModifier(sem);
    }

    /**
     * Same pop-up motion, for the life image.
     */
    private void showImgLife(final float pX, final float pY) {
        this.mImgLife.clearEntityModifiers();
        final SequenceEntityModifier sem = new SequenceEntityModifier(
                new MoveModifier(1.8f, pX, pX, pY, pY - 100,
                        EaseElasticOut.getInstance()),
                new MoveModifier(0.1f, pX, pX, -100, -200,
                        EaseStrongIn.getInstance()));
        this.mImgLife.registerEntityModifier(sem);
    }

    /**
     * Same pop-up motion, for the charge image.
     */
    private void showImgCharge(final float pX, final float pY) {
        this.mImgCharge.clearEntityModifiers();
        final SequenceEntityModifier sem = new SequenceEntityModifier(
                new MoveModifier(1.8f, pX, pX, pY, pY - 100,
                        EaseElasticOut.getInstance()),
                new MoveModifier(0.1f, pX, pX, -100, -200,
                        EaseStrongIn.getInstance()));
        this.mImgCharge.registerEntityModifier(sem);
    }

    /**
     * Shown once per scene, since later calls find the flag set and do nothing.
     */
    private void showImgSpeedup(final float pX, final float pY) {
        if (!isspeedupimgshowed) {
            isspeedupimgshowed = true;
            this.mImgSpeedup.clearEntityModifiers();
            final SequenceEntityModifier sem = new SequenceEntityModifier(
                    new MoveModifier(1.8f, pX, pX, pY, pY - 100,
                            EaseElasticOut.getInstance()),
                    new MoveModifier(0.1f, pX, pX, -100, -200,
                            EaseStrongIn.getInstance()));
            this.mImgSpeedup.registerEntityModifier(sem);
        }
    }

    /**
     * The banner is destroyed before the activity itself.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Resets the shared score before leaving so the next run starts from zero; the dialogs' cancel
     * listeners also end here.
     */
    @Override
    public void onBackPressed() {
        score.reset();
        this.finish();
    }

}
