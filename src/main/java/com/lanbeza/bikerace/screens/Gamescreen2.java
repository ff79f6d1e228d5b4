/*
 * Runs one bike level as a libGDX screen on a Box2D world. show() builds everything: the world,
 * the car and its sprites, eight hill bodies from BodyEditor JSON files, sensor coins from the
 * tile map's "coins" layer, the HUD stage and a contact listener. render() draws the map, hills,
 * bike and HUD every frame, and only while not paused and before x 1020 does it also step physics
 * and run game logic. beginContact, which runs inside world.step, queues touched coin bodies and
 * raises the damage counter barv. render destroys the queued bodies after stepping, updates score
 * and distance, and ends the run. show() must run before render() or resize(), since it creates
 * every field they use.
 */
package com.lanbeza.bikerace.screens;

import aurelienribon.bodyeditor.BodyEditorLoader;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar.ProgressBarStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.Bikerace;
import com.lanbeza.bikerace.entites.Car;
import com.lanbeza.bikerace.entites.Coins;
import com.lanbeza.bikerace.entites.CustomDialog;
import com.lanbeza.bikerace.entites.Energy;

public class Gamescreen2 implements Screen
{
	
	/**
	 * Fixed physics time step in seconds. render feeds accumulated frame time to world.step in
	 * slices of exactly this size.
	 */
	static float step = 1/60f;
	/**
	 * Frame time not yet simulated, carried between frames. Example: a 0.02 s frame runs one
	 * 0.016667 s step and carries 0.003333 s into the next frame.
	 */
	private float accumulator;
	
	private World world;

	private TextureAtlas atlas,atlas2;

	private Sprite background,bg;
	Sprite bg1;
	public Sprite bikefw,bikerw,bike,padle,driver,driver2,coins ;
	private Sprite hillsb1,hillsb2,hillsb3,hillsb4,hillsb5,hillsb6,hillsb7,hillsb8;
	public static Preferences prefs,pref;
	/**
	 * Static, so each call to show() on any instance replaces the HUD images that every instance
	 * sees.
	 */
	static private Image cointex,coinbg,flagtex,flagbg,damage;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Stage stage;
	private Label scorel, scorel2, gameover,count ,coinscore;
	private BitmapFont white, black,sblack;
	private Button acc,brake,backb,resetb ,pause;
	private Skin skin,skin2,skin3; // Skin for making ui elements 
	public Skin skin4;
	private TextureRegionDrawable textureBar,textureBar2;
	private ProgressBar bar;
	private ProgressBarStyle barStyle,barStyle2; 

	private Body hillb1,hillb2,hillb3,hillb4,hillb5,hillb6,hillb7,hillb8;

	private Box2DDebugRenderer debugRenderer;

	/**
	 * barv is the damage counter, raised by beginContact and shown on the progress bar. render
	 * ends the run once it reaches Terrainmenu.impact. predistance is the chassis x truncated to
	 * an int and capped at 1000.
	 */
	public int distance = 0,predistance=0,barv=0, highdis;
	/**
	 * Static score. render reloads it from Gamescreen.getHighScore each frame, adds this frame's
	 * coins to it, and writes it back when it is larger.
	 */
	public static int cscore;
	/**
	 * render ends the run as soon as this is false, at any x.
	 */
	public boolean driverdown = true;
	double t = 0.0, dt = 0.01;
	/**
	 * Set by whichever end-of-run branch fires first. The game-over and finish checks both test
	 * it, so at most one dialog appears per run.
	 */
	private boolean runEnded = false;
	/**
	 * Constraint-solver iteration counts passed to every world.step call.
	 */
	private final int VELOCITYITERATIONS = 8,POSITIONITERATIONS = 3;
	/**
	 * tmpBodies is refilled by spritetobody on every call, so the world's body list is collected
	 * without a new Array each frame.
	 */
	private Array<Body> tmpBodies = new Array<Body>(),hillBodies = new Array<Body>();		
	private TextureAtlas spineatlas;
	private Car car;
	public int nextdistance;
	private Music music;
	private Sound coinsound;
	private Vector2 vector,hilloriginb1,hilloriginb2,hilloriginb3,hilloriginb4,hilloriginb5,hilloriginb6,hilloriginb7,hilloriginb8;
	/**
	 * Coin bodies touched during world.step. Bodies cannot be destroyed while the world is
	 * stepping, so beginContact only queues them and render destroys them after the step loop.
	 */
	private Array<Body> bodiestoremove = new Array<Body>();
	public final static short	BIT_BIKE = 4;
	public final static short	BIT_COIN = 8;
	public final static short	BIT_GROUND = 2;
	private TiledMap tileMap;
	private OrthogonalTiledMapRenderer tmr;
	/**
	 * One Coins wrapper per coin body, each also stored as that body's user data. render removes a
	 * wrapper in the same pass that destroys its body.
	 */
	private Array<Coins> coinss = new Array<Coins>() ;
	private Image coint;
	private Array<Energy> energy = new Array<Energy>();
	/**
	 * paused 1 stops stepping and game logic in render. airtime 1 adds 1 to cscore on every
	 * unpaused frame.
	 */
	private int paused=0,airtime=0;

	public int getReward() {
		return reward;
	}
	public void setReward(int reward) {
		this.reward = reward;
	}
	private int reward = 0;
	/**
	 * The pause button sets this to 1, and a touch on the accelerator sets it back to 0.
	 */
	public int getPaused() {
		return paused;
	}
	public void setPaused(int paused) {
		this.paused = paused;
	}
	/**
	 * Two branches share the same drawing path. Only the paused==0 branch steps physics, collects
	 * coins, updates the HUD and checks for the end of the run. The stage still acts in the frozen
	 * branch, so an open dialog keeps working there.
	 */
	public void render (float delta)
	{	
		// Once the chassis is past x 1020, this branch is taken even with paused 0. The world then
		// freezes and no score or distance changes occur.
		if(paused==1||car.getChassis().getPosition().x>1020){   
			Gdx.gl.glClearColor(.69f, .87f, .9f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
			Gdx.gl20.glEnable(GL20.GL_TEXTURE10); 
			// The camera follows the chassis 4.5 units to its right, which shows more of the track
			// ahead than behind.
			camera.position.set(car.getChassis().getPosition().x+4.5f,car.getChassis().getPosition().y,0);
			tmr.setView(camera); 
			tmr.render(); 

			batch.setProjectionMatrix(camera.combined); 

			batch.begin();

			// Body position minus the loader's origin gives the sprite's lower-left corner. Using
			// the same offset as the sprite origin makes any rotation pivot on the body position.
			Vector2 positionb1 = hillb1.getPosition().sub(hilloriginb1);
			hillsb1.setPosition(positionb1.x, positionb1.y);
			hillsb1.setOrigin(hilloriginb1.x, hilloriginb1.y);
			hillsb1.setRotation(hillb1.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb1.setSize(160, 60);
			hillsb1.draw(batch);
			// Get body position and rotation.

			Vector2 positionb2 = hillb2.getPosition().sub(hilloriginb2);
			hillsb2.setPosition(positionb2.x, positionb2.y);
			hillsb2.setOrigin(hilloriginb2.x, hilloriginb2.y);
			hillsb2.setRotation(hillb2.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb2.setSize(150, 56.25f);
			hillsb2.draw(batch);
			Vector2 positionb3 = hillb3.getPosition().sub(hilloriginb3);
			hillsb3.setPosition(positionb3.x, positionb3.y);
			hillsb3.setOrigin(hilloriginb3.x, hilloriginb3.y);
			hillsb3.setRotation(hillb3.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb3.setSize(150, 51.5f);
			hillsb3.draw(batch);
			Vector2 positionb4 = hillb4.getPosition().sub(hilloriginb4);
			hillsb4.setPosition(positionb4.x, positionb4.y);
			hillsb4.setOrigin(hilloriginb4.x, hilloriginb4.y);
			hillsb4.setRotation(hillb4.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb4.setSize(150,51.5f);
			hillsb4.draw(batch);
			Vector2 positionb5 = hillb5.getPosition().sub(hilloriginb5);
			hillsb5.setPosition(positionb5.x, positionb5.y);
			hillsb5.setOrigin(hilloriginb5.x, hilloriginb5.y);
			hillsb5.setRotation(hillb5.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb5.setSize(150, 55);
			hillsb5.draw(batch);
			Vector2 positionb6 = hillb6.getPosition().sub(hilloriginb6);
			hillsb6.setPosition(positionb6.x, positionb6.y);
			hillsb6.setOrigin(hilloriginb6.x, hilloriginb6.y);
			hillsb6.setRotation(hillb6.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb6.setSize(150, 52.8f);
			hillsb6.draw(batch);
			Vector2 positionb7 = hillb7.getPosition().sub(hilloriginb7);
			hillsb7.setPosition(positionb7.x, positionb7.y);
			hillsb7.setOrigin(hilloriginb7.x, hilloriginb7.y);
			hillsb7.setRotation(hillb7.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb7.setSize(150, 66.1f);
			hillsb7.draw(batch);

			Vector2 positionb8 = hillb8.getPosition().sub(hilloriginb8);
			hillsb8.setPosition(positionb8.x, positionb8.y);
			hillsb8.setOrigin(hilloriginb8.x, hilloriginb8.y);
			hillsb8.setRotation(hillb8.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb8.setSize(150, 63.1f);
			hillsb8.draw(batch);

			// Runs inside this begin/end pair, so the bike parts are drawn after the hills and
			// appear on top of them.
			spritetobody();

			batch.end();

			for (int i = 0; i < coinss.size; i++) { 
				coinss.get(i).render(batch); 
				
			}
			

			// The stage draws last, so the HUD and any dialog cover the world.
			stage.act();
			stage.draw();
		}else if(paused==0){
			
			
			
			Gdx.gl.glClearColor(.69f, .87f, .9f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
			Gdx.gl20.glEnable(GL20.GL_TEXTURE10); 
			camera.position.set(car.getChassis().getPosition().x+4.5f,car.getChassis().getPosition().y,0);
			// Applies the new camera position before the map renderer and the batch read
			// camera.combined.
			camera.update();
			tmr.setView(camera); 
			tmr.render(); 

			batch.setProjectionMatrix(camera.combined); 

			batch.begin();

			Vector2 positionb1 = hillb1.getPosition().sub(hilloriginb1);
			hillsb1.setPosition(positionb1.x, positionb1.y);
			hillsb1.setOrigin(hilloriginb1.x, hilloriginb1.y);
			hillsb1.setRotation(hillb1.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb1.setSize(160, 60);
			hillsb1.draw(batch);
			// Get body position and rotation.

			Vector2 positionb2 = hillb2.getPosition().sub(hilloriginb2);
			hillsb2.setPosition(positionb2.x, positionb2.y);
			hillsb2.setOrigin(hilloriginb2.x, hilloriginb2.y);
			hillsb2.setRotation(hillb2.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb2.setSize(150, 56.25f);
			hillsb2.draw(batch);
			Vector2 positionb3 = hillb3.getPosition().sub(hilloriginb3);
			hillsb3.setPosition(positionb3.x, positionb3.y);
			hillsb3.setOrigin(hilloriginb3.x, hilloriginb3.y);
			hillsb3.setRotation(hillb3.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb3.setSize(150, 51.5f);
			hillsb3.draw(batch);
			Vector2 positionb4 = hillb4.getPosition().sub(hilloriginb4);
			hillsb4.setPosition(positionb4.x, positionb4.y);
			hillsb4.setOrigin(hilloriginb4.x, hilloriginb4.y);
			hillsb4.setRotation(hillb4.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb4.setSize(150,51.5f);
			hillsb4.draw(batch);
			Vector2 positionb5 = hillb5.getPosition().sub(hilloriginb5);
			hillsb5.setPosition(positionb5.x, positionb5.y);
			hillsb5.setOrigin(hilloriginb5.x, hilloriginb5.y);
			hillsb5.setRotation(hillb5.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb5.setSize(150, 55);
			hillsb5.draw(batch);
			Vector2 positionb6 = hillb6.getPosition().sub(hilloriginb6);
			hillsb6.setPosition(positionb6.x, positionb6.y);
			hillsb6.setOrigin(hilloriginb6.x, hilloriginb6.y);
			hillsb6.setRotation(hillb6.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb6.setSize(150, 52.8f);
			hillsb6.draw(batch);
			Vector2 positionb7 = hillb7.getPosition().sub(hilloriginb7);
			hillsb7.setPosition(positionb7.x, positionb7.y);
			hillsb7.setOrigin(hilloriginb7.x, hilloriginb7.y);
			hillsb7.setRotation(hillb7.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb7.setSize(150, 66);
			hillsb7.draw(batch);

			Vector2 positionb8 = hillb8.getPosition().sub(hilloriginb8);
			hillsb8.setPosition(positionb8.x, positionb8.y);
			hillsb8.setOrigin(hilloriginb8.x, hilloriginb8.y);
			hillsb8.setRotation(hillb8.getAngle() * MathUtils.radiansToDegrees);
			// Draw the sprite.
			hillsb8.setSize(150, 63.1f);
			hillsb8.draw(batch);

			spritetobody();

			batch.end();


			for (int i = 0; i < coinss.size; i++) { 
				coinss.get(i).render(batch); 

			}

			// Capping frame time at 0.25 s limits a long stall to at most 15 steps (0.25 /
			// (1/60)), so one slow frame cannot set off a long catch-up burst.
			float frameTime = Math.min(delta, 0.25f);
			accumulator += frameTime;
			while (accumulator >= step) {
				world.step(step, VELOCITYITERATIONS, POSITIONITERATIONS);
				accumulator -= step;
			}
			// Worked example: a stored score of 120 plus two coins this frame makes 140. The check
			// near the end of this branch then saves 140, so the stored value acts as a running
			// coin total.
			cscore = Gamescreen.getHighScore();
			// The step loop above has finished, so destroying the bodies queued by beginContact is
			// now allowed.
			Array<Body> bodies = this.getBodiestoremove();
			for(int i = 0; i < bodies.size; i++) {
				Body b = bodies.get(i);
				// Removal is by identity. The body's user data is the Coins instance that show()
				// stored on it.
				coinss.removeValue((Coins) b.getUserData(), true);
				world.destroyBody(b);
				coinsound.play(.5f);
				cscore = cscore+10;
				Gamescreen.setcoinalltime(Gamescreen.getcoinalltime()+10);
				coinscore.setText("       "+cscore);
			}
			// The queue is cleared after draining, so no body is destroyed twice on a later frame.
			bodies.clear();
			
			
			// These checks run on every frame while signed in. Once a threshold is met, the unlock
			// is requested again on each frame.
			if(Bikerace.adsController.getSignedInGPGS()){
				if(Gamescreen.getHighDistance()>=100)
					Bikerace.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_DISTANCE_100");
				if(Gamescreen.getHighDistance()>=500)
					Bikerace.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_DISTANCE_500");
				if(Gamescreen.getHighDistance()>=1000)
					Bikerace.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_DISTANCE_1000");
				if(Gamescreen.getHighScore()>=5000)
					Bikerace.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_5000");
				if(Gamescreen.getHighScore()>=100000)
					Bikerace.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_100000");
			}
			// The stored best distance, capped at 1000.
			distance = Gamescreen.getHighDistance();
			if(distance > 1000){
				distance = 1000;
			}
			if(airtime == 1){
				
				cscore = cscore + 1;
				
			}

			// The int cast truncates: a chassis at x 523.8 gives 523, and anything past 1000 is
			// shown as 1000.
			predistance=(int)car.getChassis().getPosition().x;

			if(predistance > 1000){
				predistance = 1000;
			}


			// The leading spaces push the number clear of the flag icon, which sits at the same x
			// of 5 px.
			count.setText("       "+predistance);

			// && binds tighter than ||. A driver-down state ends the run at any x, but reaching
			// the damage limit ends it only while the chassis is before x 1000. runEnded marks the run
			// as ended, so the dialog and the interstitial come once.
			if(!runEnded && (driverdown==false||barv>=Terrainmenu.impact && car.getChassis().getPosition().x<1000)){
				// Clearing the pedal listeners stops a held or new touch from turning the motor
				// back on after the run ends. The motor is then switched off and the chassis is
				// left with only a slight downward velocity.
				runEnded = true;
				acc.clearListeners();
				acc.setDisabled(true);
				brake.clearListeners();
				brake.setDisabled(true);
				backb.setDisabled(true);
				resetb.setDisabled(true);
				pause.setDisabled(true);
				car.getLeftAxis().enableMotor(false);
				car.getChassis().setLinearVelocity(0, -.1f);
				barStyle.knobBefore = barStyle2.background;

				// Both buttons call setScreen. Game.setScreen calls hide() on this screen, which
				// stops the music and disposes it. button4 restarts on a fresh Gamescreen2, and
				// button5 opens bike selection.
				new CustomDialog("GAMEOVER").text("Coins " + cscore +" Distance "+predistance) .button4("", new InputListener() {
					public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
						((Game)Gdx.app.getApplicationListener()).setScreen(new Gamescreen2());
						return super.touchDown(event, x, y, pointer, button);
					}
				}) .button5("",  new InputListener() {
					public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
						((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
						return super.touchDown(event, x, y, pointer, button);
					}
				}).show(stage);

				// The interstitial is requested only when Wi-Fi or mobile data is reported as
				// connected.
				if(Bikerace.adsController.isWifiConnected()||Bikerace.adsController.isDataConnected()){
					Bikerace.adsController.showInterstitialAd(new Runnable() {
						@Override
						public void run() {
							System.out.println("Interstitial app closed");
						} 
					});
				}else{
					System.out.println("Interstitial ad not (yet) loaded");
				}
			}

			stage.act();
			stage.draw();
			// The finish check shows its dialog once per run. Past x 1020 the paused branch above
			// takes over.
			if(!runEnded && car.getChassis().getPosition().x>1000 ){
				runEnded = true;
				acc.clearListeners();
				acc.setDisabled(true);
				brake.clearListeners();
				brake.setDisabled(true);
				backb.setDisabled(true);
				resetb.setDisabled(true);
				pause.setDisabled(true);
				car.getLeftAxis().enableMotor(false);
				new CustomDialog("Congratulations Level Cleared.").text("Coins " + cscore +" Distance "+predistance) .text("& you won 5000 coins").button3("", new InputListener() {
					public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
						// The 5000 bonus is added to both stored totals only when the button is
						// pressed, just before leaving the screen.
						Gamescreen.setHighScore(Gamescreen.getHighScore()+5000);
						Gamescreen.setcoinalltime(Gamescreen.getcoinalltime()+5000);
						((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
						return super.touchDown(event, x, y, pointer, button);
					}
				}) .show(stage);
			}

			// Saves this frame's coin total, including any coins just collected, as the new stored
			// value.
			if(cscore > Gamescreen.getHighScore())
				Gamescreen.setHighScore(cscore);
			if(predistance > Gamescreen.getHighDistance())
				Gamescreen.setHighDistance(predistance);


			// While the chassis is left of x 0, its velocity is zeroed on every frame.
			if(car.getChassis().getPosition().x<0){
				car.getChassis().setLinearVelocity(0, 0);
			}

		}
	}  

	/**
	 * All setup happens in show(), so every field created there stays null until the screen is
	 * shown.
	 */
	public Gamescreen2(){

	}
	/**
	 * 30 screen pixels per world unit, using integer division. Example: 800 x 480 gives a viewport
	 * of 26 x 16 units.
	 */
	public void resize (int width, int height) {
		camera.viewportWidth = width / 30;
		camera.viewportHeight = height / 30; 
	}

	public void show () {
		// Gravity is -9.81 along y. The second argument lets resting bodies sleep.
		world = new World(new Vector2(0, -9.81f), true);
		debugRenderer = new Box2DDebugRenderer(); 
		batch = new SpriteBatch();
		stage = new Stage();
		// This local atlas2 hides the field of the same name. Every bike sprite below comes from
		// this local atlas.
		TextureAtlas atlas2 = Assets.manager.get("ui/final bike.pack", // Get bike parts.
					TextureAtlas.class);
		// The stage receives all input, which is how the buttons and dialogs get touches.
		Gdx.input.setInputProcessor(stage);
		camera = new OrthographicCamera();
		cointex  = new Image( Assets.manager.get("ui/coin final.png", Texture.class));
		coinbg = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
		flagtex  = new Image(Assets.manager.get("ui/distance.png", Texture.class));
		flagbg = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
		damage = new Image(Assets.manager.get("ui/damage.png", Texture.class));
		cointex.setSize(40, 40);
		// A fixed 5 px from the left. The HUD rows sit at 60, 110 and 160 px below the top.
		cointex.setPosition(5, Gdx.graphics.getHeight()-60);
		coinbg.setSize(180, 50);
		coinbg.setPosition(5, Gdx.graphics.getHeight()-65);
		flagtex.setSize(40, 40);
		flagtex.setPosition(5, Gdx.graphics.getHeight()-110);
		flagbg.setSize(180, 50);
		flagbg.setPosition(5, Gdx.graphics.getHeight()-115);
		damage.setSize(50, 42);
		damage.setPosition(5, Gdx.graphics.getHeight()-160);
		bg1 = new Sprite(Assets.manager.get("data/background.png", Texture.class));
		hillsb1 = new Sprite(Assets.manager.get("data/301.png", Texture.class));
		hillsb2 = new Sprite(Assets.manager.get("data/302.png", Texture.class));
		hillsb3 = new Sprite(Assets.manager.get("data/303.png", Texture.class));
		hillsb4 = new Sprite(Assets.manager.get("data/304.png", Texture.class));
		hillsb5 = new Sprite(Assets.manager.get("data/305.png", Texture.class));
		hillsb6 = new Sprite(Assets.manager.get("data/306.png", Texture.class));
		hillsb7 = new Sprite(Assets.manager.get("data/307.png", Texture.class));
		hillsb8 = new Sprite(Assets.manager.get("data/308.png", Texture.class));
		skin3 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));
		skin2 = new Skin(Gdx.files.internal("ui/uiskin.json"));
		skin = new Skin(Assets.manager.get("ui/woodbutton.pack", TextureAtlas.class));
		white = new BitmapFont(Gdx.files.internal("font/white.fnt"),false); 
		black = new BitmapFont(Gdx.files.internal("font/black.fnt"),false); 
		sblack=new BitmapFont(Gdx.files.internal("font/sneakb.fnt"),false);
		coinsound = Assets.manager.get("Music/coin.wav", Sound.class);
		music = Assets.manager.get("City_Kats_Loop.mp3", Music.class);
		music.setLooping(true);
		music.play();
		// Each button style supplies up, down and disabled drawables, plus a 1 px press offset.
		ButtonStyle buttonstyle = new ButtonStyle();
		buttonstyle.up =    skin3.getDrawable("forward");
		buttonstyle.down =  skin3.getDrawable("forward 2");
		buttonstyle.disabled = skin3.getDrawable("forward 3");
		buttonstyle.pressedOffsetX = 1;
		buttonstyle.pressedOffsetY = -1;
		acc = new Button(buttonstyle);
		acc.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/16-acc.getWidth(),0);
		acc.setSize(Gdx.graphics.getWidth()/10, Gdx.graphics.getHeight()/6);
		acc.addListener( new ClickListener(){
			// Motor speed is negative, which turns the wheel clockwise and rolls it toward +x. A
			// clockwise angular velocity is also set on the chassis. Pressing this also clears a
			// pause.
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
			{
				setPaused(0);
				car.getLeftAxis().enableMotor(true);
				car.getLeftAxis().setMotorSpeed(-Terrainmenu.getMotorspeed());
				car.getLeftAxis().setMaxMotorTorque(Terrainmenu.getTorque());
				car.getChassis().setAngularVelocity(-Terrainmenu.getOmega());
				return super.touchDown(event, x, y, pointer, button);
			}
			// Releasing the pedal turns the motor off, and the bike coasts.
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				car.getLeftAxis().enableMotor(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		ButtonStyle buttonstyle5 = new ButtonStyle();
		buttonstyle5.up =    skin3.getDrawable("cross");
		buttonstyle5.down =  skin3.getDrawable("cross 2");
		buttonstyle5.disabled = skin3.getDrawable("cross 3");
		buttonstyle5.pressedOffsetX = 1;
		buttonstyle5.pressedOffsetY = -1;
		brake = new Button(buttonstyle5);
		brake.setPosition(Gdx.graphics.getWidth()/16,0);
		brake.setSize(Gdx.graphics.getWidth()/10, Gdx.graphics.getHeight()/6);
		// The mirror of the accelerator: positive motor speed and counterclockwise chassis spin,
		// with the same torque. Unlike the accelerator, it does not change paused.
		brake.addListener( new ClickListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
			{

				car.getLeftAxis().enableMotor(true);
				car.getLeftAxis().setMotorSpeed(Terrainmenu.getMotorspeed());
				car.getLeftAxis().setMaxMotorTorque(Terrainmenu.getTorque());
				car.getChassis().setAngularVelocity(Terrainmenu.getOmega());
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				car.getLeftAxis().enableMotor(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		ButtonStyle buttonstyle4 = new ButtonStyle();
		buttonstyle4.up =    skin3.getDrawable("reload");
		buttonstyle4.down =  skin3.getDrawable("reload2");
		buttonstyle4.disabled = skin3.getDrawable("reload 3");
		buttonstyle4.pressedOffsetX = 1;
		buttonstyle4.pressedOffsetY = -1;
		// Sits in the top-right corner. A click replaces this screen with a fresh Gamescreen2, and
		// hide() on this screen releases its resources.
		resetb = new Button(buttonstyle4);
		resetb.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		resetb.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/64-resetb.getWidth(),Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
		resetb.addListener( new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				((Game)Gdx.app.getApplicationListener()).setScreen(new Gamescreen2()); 

			}
		});

		ButtonStyle buttonstyle2 = new ButtonStyle();
		buttonstyle2.up =    skin3.getDrawable("backward");
		buttonstyle2.down =  skin3.getDrawable("backward2");
		buttonstyle2.disabled = skin3.getDrawable("backward 3");
		buttonstyle2.pressedOffsetX = 1;
		buttonstyle2.pressedOffsetY = -1;
		// Placed just left of the reset button, measured from the reset button's width.
		backb = new Button(buttonstyle2);
		backb.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		backb.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/64-resetb.getWidth()-backb.getWidth(),Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
		backb.addListener( new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection()); 
				music.stop();
			}
		});

		ButtonStyle buttonstyle6 = new ButtonStyle();
		buttonstyle6.up =    skin3.getDrawable("pause");
		buttonstyle6.down =  skin3.getDrawable("pause 2");
		buttonstyle6.disabled = skin3.getDrawable("pause 3");
		buttonstyle6.pressedOffsetX = 1;
		buttonstyle6.pressedOffsetY = -1;
		// Placed left of the back button. A click only sets paused to 1, and render's first branch
		// then freezes the world.
		pause = new Button(buttonstyle6);
		pause.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		pause.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/64-resetb.getWidth()-backb.getWidth()-pause.getWidth(),Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
		pause.addListener( new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				setPaused(1); 
			}
		});

		LabelStyle headingStyle = new LabelStyle(sblack, Color.WHITE);
		scorel = new Label("Distance ", headingStyle);
		scorel2 = new Label("pxval  ", headingStyle);
		scorel.setPosition(Gdx.graphics.getWidth()-150, Gdx.graphics.getHeight()-50);
		scorel2.setPosition(Gdx.graphics.getWidth()-250, Gdx.graphics.getHeight()-150);

		coinscore = new Label("Coins", headingStyle);
		coinscore.setPosition(5, Gdx.graphics.getHeight()-55);
		// Starts from the stored score, the same value render reloads on every frame.
		coinscore.setText("       "+Gamescreen.getHighScore());

		count = new Label("Distance", headingStyle);
		count.setPosition(5, Gdx.graphics.getHeight()-100);

		gameover = new Label("", headingStyle);
		gameover.setPosition(Gdx.graphics.getWidth()/2-gameover.getWidth(), Gdx.graphics.getHeight()/2-gameover.getHeight());

		BodyDef bodyDef = new BodyDef();

		FixtureDef fixtureDef = new FixtureDef();

		FixtureDef wheelFixtureDef = new FixtureDef();

		FixtureDef fixtureDef2 = new FixtureDef();
		FixtureDef fixtureDef3 = new FixtureDef();
		FixtureDef playerfixture = new FixtureDef();
		// Chassis fixture settings. The wheels use the same density less 0.5, which is 4.5.
		fixtureDef.density = 5;
		fixtureDef.friction = .4f;
		fixtureDef.restitution = 0.3f;

		wheelFixtureDef.density = fixtureDef.density-.5f;
		wheelFixtureDef.friction = 0.8f;
		wheelFixtureDef.restitution = 0.4f;

		playerfixture.density=1.0f;
		car = new Car(world, fixtureDef,wheelFixtureDef,playerfixture, 0, 7, 3.6000001f, 1.8000001f);
		// Keeps all three car bodies awake, so the simulation never puts them to sleep when they
		// come to rest.
		car.getLeftWheel().setSleepingAllowed(false);
		car.getRightWheel().setSleepingAllowed(false);
		car.getChassis().setSleepingAllowed(false);


		fixtureDef2.restitution=0f;
		fixtureDef2.isSensor=true;
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set( 0, 0);

		fixtureDef.friction = .5f;
		fixtureDef.restitution = 0f;
		// Each part sprite is centered on its origin and stored as its body's user data.
		// spritetobody requires Sprite user data on all five car parts before it draws anything.
		bikefw = atlas2.createSprite("wheel");
		bikefw.setSize(1.44f, 1.44f); 
		bikefw.setOrigin(bikefw.getWidth()/2, bikefw.getHeight()/2);
		car.getRightWheel().setUserData(bikefw);

		bikerw = atlas2.createSprite("wheel");
		bikerw.setSize(1.44f, 1.44f); 
		bikerw.setOrigin(bikerw.getWidth()/2, bikerw.getHeight()/2);
		car.getLeftWheel().setUserData(bikerw);  


		bike = atlas2.createSprite("bikebody");  
		bike.setSize(3.3000002f, 2.7f);  
		bike.setOrigin(bike.getWidth()/2, bike.getHeight()/2);    
		car.getChassis().setUserData(bike);    


		padle = atlas2.createSprite("padle");
		padle.setSize(.3f, 1.2f);
		padle.setOrigin(padle.getWidth()/2, padle.getHeight()/2);
		car.getPadle().setUserData(padle);


		driver = atlas2.createSprite("character final front");    //character
		driver.setSize(4.2000003f, 4.2000003f);  
		driver.setOrigin(driver.getWidth()/2, driver.getHeight()/2); 
		car.getPlayer().setUserData(driver); 



		// Replaces driver as the player body's user data. spritetobody still places and draws both
		// driver and driver2 at the player body.
		driver2 = atlas2.createSprite("character final");     //character
		driver2.setSize(4.2000003f, 4.2000003f);   
		driver2.setOrigin(driver.getWidth()/2, driver.getHeight()/2);

		car.getPlayer().setUserData(driver2);    
		// The renderer uses unit scale 1, and the coin x/y properties below are used unscaled, so
		// the map and the physics bodies share one coordinate space.
		tileMap = new TmxMapLoader().load("map/tile2.tmx");  
		tmr = new OrthogonalTiledMapRenderer(tileMap); 

		coinss = new Array<Coins>();    
		// Requires the map to have a layer named "coins". get returns null for a missing name, and
		// getObjects would then fail.
		MapLayer layer = tileMap.getLayers().get("coins");
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		for (MapObject mo : layer.getObjects()) {
			bdef.type = BodyDef.BodyType.StaticBody;
			// TmxMapLoader stores object x and y as Float, hence the casts.
			float x = (float) mo.getProperties().get("x");
			float y = (float) mo.getProperties().get("y");
			bdef.position.set(x, y);
			// Each coin is a static sensor circle of radius 1. The fixture tag "coins" is what
			// beginContact matches, and the body's user data leads render back to the Coins
			// wrapper. The shape is disposed once createFixture has copied it.
			CircleShape cshape = new CircleShape();
			cshape.setRadius(1);
			fdef.shape = cshape;
			fdef.isSensor = true;
			Body cbody = world.createBody(bdef);
			cbody.createFixture(fdef).setUserData("coins"); 
			Coins c = new Coins(cbody);
			coinss.add(c);
			cbody.setUserData(c);   

			cshape.dispose();

		}

		// Hill x positions run -50, 110, 260, 410, 560, 710, 860 and 1010. Each gap equals the
		// previous piece's width (160 for the first, 150 for the rest), so the pieces follow one
		// another. Creating hill 8 before hill 7 does not change their positions.
		createHillb1();
		createHillb2();
		createHillb3();
		createHillb4();
		createHillb5();
		createHillb6();
		createHillb8();
		createHillb7();   

		// Only beginContact has logic. It runs during world.step, which is why it queues coins
		// instead of destroying them.
		ContactListener mycontact = new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void beginContact(Contact contact) {
				// Either fixture of a contact may be the coin, so both A and B are checked. Coin
				// fixtures are sensors, so the bike passes through them. A coin touched by several
				// bike fixtures is queued once.
				Fixture fa = contact.getFixtureA();
				Fixture fb = contact.getFixtureB();
				if(fa.getUserData() != null && fa.getUserData().equals("coins") && !bodiestoremove.contains(fa.getBody(), true)) {
					bodiestoremove.add(fa.getBody());  
				}
				if(fb.getUserData() != null && fb.getUserData().equals("coins") && !bodiestoremove.contains(fb.getBody(), true)) {
					bodiestoremove.add(fb.getBody());
				}

				// A chassis contact, on either side, with any fixture that is not tagged coins or
				// player adds 1 to damage. The bar shows the new value.
				if(fa.getUserData() != null && fa.getUserData().equals("chassis") || fb.getUserData() != null && fb.getUserData().equals("chassis")){
					System.out.println("fa is chassis");
					if(fa.getUserData() != null && fa.getUserData().equals("coins")) {
						System.out.println("fa is coins");
					}
					else if(fb.getUserData() != null && fb.getUserData().equals("coins") ){
						System.out.println("fb is coins");
					}
					else if(fa.getUserData() != null && fa.getUserData().equals("player")) {
						System.out.println("fa is player");
					} 
					else if(fb.getUserData() != null && fb.getUserData().equals("player")) {
						System.out.println("fb is player");
					}
					else{
						barv = barv+1;
						bar.setValue(barv);
					}
				}

				// A player-fixture contact, on either side, with any fixture that is not a coin adds
				// 5 to damage. It counts five times as much as a chassis hit.
				if(fa.getUserData() != null && fa.getUserData().equals("player") || fb.getUserData() != null && fb.getUserData().equals("player")){
					System.out.println("fa is player");
					if(fa.getUserData() != null && fa.getUserData().equals("coins")) {
						System.out.println("fa is coins");
					}
					else if(fb.getUserData() != null && fb.getUserData().equals("coins") ){
						System.out.println("fb is coins");
					}
					else{
						barv = barv+5;
						bar.setValue(barv);
					}
				}

				if(fb.getUserData() != null && fb.getUserData().equals("chassis")){
					System.out.println("fb is chassis");
				}

			}
		};
		world.setContactListener(mycontact);


		textureBar = new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/bar test2.png",Texture.class)));
		textureBar2 = new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/bar test2.png",Texture.class)));
		barStyle =  new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar, Color.BLACK),textureBar); 
		barStyle2 =  new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar2, Color.WHITE),textureBar2);  
		// The filled part of the bar uses the white-tinted drawable over the black-tinted
		// background. The same assignment is repeated when the run ends.
		barStyle.knobBefore = barStyle2.background;
		// The range runs from 0 to Terrainmenu.getImpact() in 0.5 steps. setValue clamps larger
		// barv values to the maximum, while render compares the unclamped barv.
		bar = new ProgressBar(0,Terrainmenu.getImpact(),.5f,false,barStyle);   
		bar.setPosition(60, Gdx.graphics.getHeight()-160);
		bar.setSize(200, bar.getPrefHeight());
		bar.setColor(1,0,0,1); 
		bar.setAnimateDuration(.25f);
		bar.setFillParent(true);
		bar.setValue(barv);

		// Actors draw in the order they are added. The counter backgrounds go in before the labels
		// and icons, so those appear on top of them.
		stage.addActor(bar); 
		stage.addActor(flagbg);
		stage.addActor(coinbg);
		stage.addActor(acc); 
		stage.addActor(backb);
		stage.addActor(resetb);
		stage.addActor(pause);  
		stage.addActor(gameover);
		stage.addActor(coinscore);
		stage.addActor(count);
		stage.addActor(cointex); 
		stage.addActor(flagtex);
		stage.addActor(damage);
		stage.addActor(brake);
	}


	/**
	 * The BodyEditor outline "xyz1" is attached at scale 160, meaning 160 world units wide.
	 * getOrigin returns the outline's origin at the same scale, and cpy keeps a separate vector
	 * for render to use. Density has no effect on a static body.
	 */
	private void createHillb1() {

		BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terrab1.json")); 
		BodyDef bod = new BodyDef(); 
		bod.position.set(-50f,-30f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		// Box2D mixes friction as sqrt(a*b) and takes the larger restitution. Against a wheel this
		// gives sqrt(0.5*0.8) ≈ 0.632 friction and 0.4 restitution.
		fod.restitution = 0.3f;
		hillb1 = world.createBody(bod);  
		hillb1.setUserData(hillsb1);
		loader2.attachFixture(hillb1, "xyz1", fod, 160);
		hilloriginb1 = loader2.getOrigin("xyz1", 160).cpy();  
	}   

	private void createHillb2() {
		BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terrab2.json"));
		BodyDef bod = new BodyDef();
		// Starts 160 units after hill 1, which is hill 1's scaled width.
		bod.position.set(110f,-27.8f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		fod.restitution = 0.3f;
		hillb2 = world.createBody(bod);
		hillb2.setUserData(hillsb2);
		loader2.attachFixture(hillb2, "xyz2", fod, 150);
		hilloriginb2 = loader2.getOrigin("xyz2", 150).cpy();  
	}

	private void createHillb3() {
		BodyEditorLoader loader3 = new BodyEditorLoader(Gdx.files.internal("data/terrab3.json"));
		BodyDef bod = new BodyDef();
		// Starts 150 units after hill 2.
		bod.position.set(260f,-27.8f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		fod.restitution = 0.3f;
		hillb3 = world.createBody(bod);
		hillb3.setUserData(hillsb3);
		loader3.attachFixture(hillb3, "xyz3", fod, 150);
		hilloriginb3 = loader3.getOrigin("xyz3", 150).cpy();  
	}

	private void createHillb4() {
		BodyEditorLoader loader4 = new BodyEditorLoader(Gdx.files.internal("data/terrab4.json"));
		BodyDef bod = new BodyDef();
		// Starts 150 units after hill 3, with its base at y -28.
		bod.position.set(410f,-28f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f; 
		fod.restitution = 0.3f;
		hillb4 = world.createBody(bod);
		hillb4.setUserData(hillsb4);
		loader4.attachFixture(hillb4, "xyz4", fod, 150);
		hilloriginb4 = loader4.getOrigin("xyz4", 150).cpy(); 
	}

	private void createHillb5() {
		BodyEditorLoader loader5 = new BodyEditorLoader(Gdx.files.internal("data/terrab5.json"));
		BodyDef bod = new BodyDef();
		// Starts 150 units after hill 4. It sits lower, at y -41.4.
		bod.position.set(560f,-41.4f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		fod.restitution = 0.3f;
		hillb5 = world.createBody(bod);
		hillb5.setUserData(hillsb5);
		loader5.attachFixture(hillb5, "xyz5", fod, 150);
		hilloriginb5 = loader5.getOrigin("xyz5", 150).cpy(); 

	}

	private void createHillb6() {
		BodyEditorLoader loader6 = new BodyEditorLoader(Gdx.files.internal("data/terrab6.json"));
		BodyDef bod = new BodyDef();
		// Starts 150 units after hill 5.
		bod.position.set(710f,-39.85f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		fod.restitution = 0.3f;
		hillb6 = world.createBody(bod);
		hillb6.setUserData(hillsb6);
		loader6.attachFixture(hillb6, "xyz6", fod, 150);
		hilloriginb6 = loader6.getOrigin("xyz6", 150).cpy(); 
	}

	private void createHillb7() {
		BodyEditorLoader loader7 = new BodyEditorLoader(Gdx.files.internal("data/terrab7.json"));
		BodyDef bod = new BodyDef();
		// The rightmost piece, 150 units after hill 8 at 860. It lies past the x 1000 finish
		// check.
		bod.position.set(1010f,-59.45f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		fod.restitution = 0.3f;
		hillb7 = world.createBody(bod);
		hillb7.setUserData(hillsb7);
		loader7.attachFixture(hillb7, "xyz7", fod, 150);
		hilloriginb7 = loader7.getOrigin("xyz7", 150).cpy();
	}
	private void createHillb8() {
		BodyEditorLoader loader8 = new BodyEditorLoader(Gdx.files.internal("data/terrab8.json"));
		BodyDef bod = new BodyDef();
		// Starts 150 units after hill 6. createHillb7 then continues from here at 1010.
		bod.position.set(860f,-44.7f);
		bod.type = BodyType.StaticBody;
		FixtureDef fod = new FixtureDef();
		fod.density = 1f;
		fod.friction = .5f;
		fod.restitution = 0.3f;
		hillb8 = world.createBody(bod);
		hillb8.setUserData(hillsb8);
		loader8.attachFixture(hillb8, "xyz8", fod, 150);
		hilloriginb8 = loader8.getOrigin("xyz8", 150).cpy();
	}
	/**
	 * Draws the bike parts at their bodies' current poses. Each sprite is moved to its body center
	 * minus half its size, which works because every origin is the sprite's center. The body loop
	 * repeats the same update and draw once for every body with user data: the hills, car parts
	 * and coins.
	 */
	public void spritetobody(){
		world.getBodies(tmpBodies); 
		for(Body body : tmpBodies){
			if(body.getUserData() != null){
				if (car.getRightWheel().getUserData() instanceof Sprite
						&& car.getChassis().getUserData() instanceof Sprite &&     
						car.getPadle().getUserData() instanceof Sprite&&
						car.getPlayer().getUserData() instanceof Sprite &&
						car.getLeftWheel().getUserData() instanceof Sprite) { 
					bike.setPosition(car.getChassis().getPosition().x - bike.getWidth()/2, car.getChassis().getPosition().y - bike.getHeight()/2);
					bike.setRotation(car.getChassis().getAngle() *MathUtils.radiansToDegrees);
					bikefw.setPosition(car.getRightWheel().getPosition().x - bikefw.getWidth()/2, car.getRightWheel().getPosition().y - bikefw.getHeight()/2);
					bikefw.setRotation(car.getRightWheel().getAngle() *MathUtils.radiansToDegrees);
					bikerw.setPosition(car.getLeftWheel().getPosition().x - bikerw.getWidth()/2, car.getLeftWheel().getPosition().y - bikerw.getHeight()/2);
					bikerw.setRotation(car.getLeftWheel().getAngle() *MathUtils.radiansToDegrees);
					padle.setPosition(car.getPadle().getPosition().x - padle.getWidth()/2, car.getPadle().getPosition().y - padle.getHeight()/2);
					padle.setRotation(car.getPadle().getAngle() *MathUtils.radiansToDegrees);
					driver.setPosition(car.getPlayer().getPosition().x - driver.getWidth()/2, car.getPlayer().getPosition().y - driver.getHeight()/2);
					driver.setRotation(car.getPlayer().getAngle() *MathUtils.radiansToDegrees);
					// driver2 is positioned with driver's size. Both are 4.2 units, so the result
					// is the same.
					driver2.setPosition(car.getPlayer().getPosition().x - driver.getWidth()/2, car.getPlayer().getPosition().y - driver.getHeight()/2);
					driver2.setRotation(car.getPlayer().getAngle() *MathUtils.radiansToDegrees);
					// Draw order sets the layering: driver2 goes behind the wheels and frame, and
					// driver is drawn last on top. padle is positioned but not drawn here.
					driver2.draw(batch); 
					bikefw.draw(batch);
					bikerw.draw(batch);
					bike.draw(batch);
					driver.draw(batch); 
				}
			}
		}
	}

	/**
	 * Game.setScreen calls this on the outgoing screen, so every restart, exit or dialog button
	 * frees this screen's world, stage, fonts and map.
	 */
	public void hide () { 
		music.stop();
		dispose();
	}

	public void pause () {
	}

	public void resume () {
	}

	public void dispose () {
		// The stage goes first: clearing it ends a pedal still held, and that listener switches
		// this world's motor off.
		stage.dispose();
		// Textures obtained from Assets.manager are left to the manager and are not disposed here.
		world.dispose();
		batch.dispose();
		skin2.dispose();
		if (skin4 != null) {
			skin4.dispose();
		}
		// background and bg are only disposed when set. These null checks let dispose run whether
		// or not those sprites were ever assigned.
		if (background != null) {
			background.getTexture().dispose();
		}
		white.dispose();
		black.dispose();
		sblack.dispose();
		tileMap.dispose();
		tmr.dispose();
		if (bg != null) {
			bg.getTexture().dispose();
		}
		debugRenderer.dispose();
	}   

	public Sprite getBike() {
		return bike;
	}

	public Sprite getBikefw() {
		return bikefw;
	}

	public Sprite getBikerw() {
		return bikerw;
	}

	public Sprite getPadle() {
		return padle;
	}

	public void setBike(Sprite bike) {
		this.bike = bike;
	}

	public void setBikefw(Sprite bikefw) {
		this.bikefw = bikefw;
	}

	public void setBikerw(Sprite bikerw) {
		this.bikerw = bikerw;
	}

	public void setPadle(Sprite padle) {
		this.padle = padle;
	} 

	public Car getCar() {
		return car;
	}

	public void setCar(Car car) {
		this.car = car;
	}
	/**
	 * Returns the live queue, not a copy. render drains and clears it through this getter after
	 * each step.
	 */
	public Array<Body> getBodiestoremove() {
		return bodiestoremove;
	}
	/**
	 * Static accessors for the shared score that render reloads and saves on every unpaused frame.
	 */
	public static int getCscore() {    
		return cscore;
	}
	public static void setCscore(int cscore) {
		Gamescreen2.cscore = cscore;
	}


}
