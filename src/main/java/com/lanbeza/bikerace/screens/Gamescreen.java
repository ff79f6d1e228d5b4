/*
 * Runs one level of a side-scrolling bike ride as a libGDX Screen. show builds a Box2D world with
 * the bike from Car, coin and energy sensors read from the tiled map's object layers, and static
 * terrain pieces loaded from body-editor JSON, plus a scene2d stage holding the pedal, reset, back
 * and pause buttons, the coin and distance labels and a damage bar. A contact listener queues
 * touched coin bodies in bodiestoremove and raises the damage count barv. render steps the world
 * on a fixed 1/60 s timestep, drains that queue to add coin points, and ends the run with a dialog
 * when the driver is down or barv reaches Terrainmenu.impact, or with a level-clear dialog once
 * the chassis passes x = 1000. Coins, best distance and an all-time coin count live in static
 * Preferences, so createPrefs and createPrefslb1 must have run before show, which already reads
 * the stored score; hide disposes everything, so every restart builds a new Gamescreen.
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
import com.badlogic.gdx.physics.box2d.PolygonShape;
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

public class Gamescreen implements Screen{

		/**
		 * Three distinct single-bit values, so they can be ORed together as Box2D category or mask
		 * bits.
		 */
		public static final short BIT_COIN = 8;
	    public static final short BIT_BIKE = 4;
	    public static final short BIT_GROUND = 2;
		private OrthographicCamera camera;
		private SpriteBatch batch;
		private Stage stage;
		 private BitmapFont black,sblack,white;
		 private TextureRegionDrawable textureBar,textureBar2;
		 private ProgressBar.ProgressBarStyle barStyle,barStyle2;
		 private ProgressBar bar;
		 private TextureAtlas spineatlas, atlas, atlas2;
		 private Sprite background,bg;
		 private Box2DDebugRenderer debugRenderer;
		 private Skin skin,skin2,skin3;
		 public Skin skin4;
		 /**
		  * predistance is the chassis x truncated to an int and capped at 1000, shown in the
		  * distance label. barv is the damage count: the contact listener raises it and render
		  * compares it with Terrainmenu.impact.
		  */
		 public int distance=0,predistance=0,barv=0;
		 /**
		  * Starts true. render ends the run as soon as it reads false.
		  */
		 public boolean driverdown=true;
		 private Label gameover,coinscore,count;
		 private Label scorel,scorel2;
		 /**
		  * Set by whichever end check fires first, the game-over one or the level-clear one. Both
		  * checks test it, so at most one end dialog is shown per run, and only once.
		  */
		 private boolean runEnded=false;
		 private TiledMap tileMap;
		 private OrthogonalTiledMapRenderer tmr;
		 private Sound coinsound;
		 double  t = 0.0;
	     double dt = 0.01;
	     private Music music;
	     /**
	      * Passed to every world.step call as the solver's velocity and position iteration counts.
	      */
	     private final int VELOCITYITERATIONS = 8, POSITIONITERATIONS = 3;
	    
		    
		    /**
		     * Scratch array refilled by world.getBodies in spritetobody, so no new array is made
		     * each frame.
		     */
		    private Array<Body> tmpBodies = new Array<Body>();
			private Button acc,brake,resetb,backb,pause;
		    private Array<Body> hillBodies = new Array<Body>();
			/**
			 * Box2D must not have bodies destroyed while it is stepping, and contact callbacks run
			 * inside world.step. So coin bodies are only collected here during the step, and
			 * render destroys them afterwards.
			 */
			private Array<Body> bodiestoremove = new Array<>();
			/**
			 * One Coins wrapper for each coin body still in the world. render draws every entry
			 * each frame and removes an entry when its body is destroyed.
			 */
			private Array<Coins> coinss= new Array<Coins>();
			private Array<Energy> energy= new Array<Energy>();
			  public Sprite bike,bikefw,bikerw,padle,driver,driver2;
			  public Sprite coins;
			  private Vector2 vector,hillorigin,hillorigin01,hillorigin02,hillorigin2,hillorigin3,hillorigin4,hillorigin5,hillorigin12,hillorigin13,hillorigin11;
			  private Vector2 hilloriginb1,hilloriginb2,hilloriginb3,hilloriginb4,hilloriginb5,hilloriginb6,hilloriginb7,hilloriginb8;
              private Body hill01,hill02,hill,hill2,hill3,hill4,hill5,hill11,hill12,hill13,hillb1,hillb2,hillb3,hillb4,hillb5,hillb6,hillb7,hillb8;
			  private Sprite hills,hills01,hills02,hills2,hills3,hills4,hills5,hills11,hills12,hills13;
			  private World world;
			  /**
			   * Opened by createPrefs. It holds both the coin total under "highScore" and the best
			   * distance under "highdistance".
			   */
			  public static Preferences prefs;
			  private static Image cointex,flagtex,coinbg,flagbg,damage;
			  private Image coint;
			  /**
			   * Static and reloaded from the stored coin total at the start of every running
			   * frame, so within a frame it equals the stored total plus whatever that frame
			   * added.
			   */
			  public static int cscore;
			  public static Preferences pref;
			  Sprite bg1;
			  /**
			   * Opened by createPrefslb1 under the same preferences name as prefs. It holds only
			   * the all-time coin count.
			   */
			  public static Preferences prefslb1;
			  public static Preferences prefslb2;
          public  int highdis;
          public  int nextdistance=0;
          public  int totalcoin;

		/**
		 * Called by libGDX when this screen becomes current. The order matters: the car sprites,
		 * coin bodies and terrain must exist before the contact listener is installed and before
		 * render reads them.
		 */
		@Override
		public void show()
		{

			// Gravity is 9.81 downward along y. The second argument lets resting bodies sleep,
			// which is why the bike bodies opt out below.
			world = new World(new Vector2(0, -9.81f),true);
			debugRenderer = new Box2DDebugRenderer();
			batch=new SpriteBatch();
			stage=new Stage();

			TextureAtlas atlas3  = Assets.manager.get("ui/final bike.pack", TextureAtlas.class);

			// The stage must be the input processor, or the buttons receive no touches.
			Gdx.input.setInputProcessor(stage);
			camera=new OrthographicCamera();

			cointex=new Image(Assets.manager.get("ui/coin final.png", Texture.class));

			coinbg=new Image(Assets.manager.get("ui/counter bg.png", Texture.class));

			flagtex=new Image(Assets.manager.get("ui/distance.png", Texture.class));

			flagbg=new Image(Assets.manager.get("ui/counter bg.png", Texture.class));

			damage=new Image(Assets.manager.get("ui/damage.png", Texture.class));

			cointex.setSize(40, 40);
			// 5 px from the left edge. The HUD rows sit 60, 110 and 160 px below the top.
			cointex.setPosition(5, Gdx.graphics.getHeight()-60);
			// The counter background is 50 px tall at top-65, so it spans from 65 to 15 px below
			// the top. The 40 px coin icon at top-60 spans 60 to 20, leaving a 5 px margin above
			// and below it. The flag row below repeats the same 5 px offset.
			coinbg.setSize(180, 50);
			coinbg.setPosition(5,Gdx.graphics.getHeight()-65);
			flagtex.setSize(40, 40);
			flagtex.setPosition(5, Gdx.graphics.getHeight()-110);
			flagbg.setSize(180, 50);
			flagbg.setPosition(5, Gdx.graphics.getHeight()-115);
			damage.setSize(50, 42);
			damage.setPosition(5, Gdx.graphics.getHeight()-160);

			bg1=new Sprite(Assets.manager.get("data/background.png", Texture.class));

			hills01=new Sprite(Assets.manager.get("data/001.png", Texture.class));
			hills02=new Sprite(Assets.manager.get("data/002.png", Texture.class));
			hills=new Sprite(Assets.manager.get("data/201.png", Texture.class));
			hills2=new Sprite(Assets.manager.get("data/202.png", Texture.class));
			hills3=new Sprite(Assets.manager.get("data/203.png", Texture.class));
			hills4=new Sprite(Assets.manager.get("data/204.png", Texture.class));
			hills5=new Sprite(Assets.manager.get("data/205.png", Texture.class));
			hills11=new Sprite(Assets.manager.get("data/205.png", Texture.class));
			hills12=new Sprite(Assets.manager.get("data/206.png", Texture.class));
			hills13=new Sprite(Assets.manager.get("data/213.png", Texture.class));


			 skin3 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));
			
			
			skin2 = new Skin(Gdx.files.internal("ui/uiskin.json"));
			
			skin= new Skin(Assets.manager.get("ui/woodbutton.pack", TextureAtlas.class));

			white = new BitmapFont(Gdx.files.internal("font/white.fnt"),false);




			black = new BitmapFont(Gdx.files.internal("font/black.fnt"),false);
		
			
			sblack= new BitmapFont(Gdx.files.internal("font/sneakb.fnt"),false);

			coinsound=Assets.manager.get("Music/coin.wav", Sound.class);
			
			
			// Loops until the back button or hide stops it. A restart starts it again from the new
			// screen's show.
			music = Assets.manager.get("City_Kats_Loop.mp3", Music.class);
		
			
			music.setLooping(true);
			music.play();


			//ACC BUTTON
			ButtonStyle accStyle=new ButtonStyle();
			accStyle.up=skin3.getDrawable("forward");
			accStyle.down=skin3.getDrawable("forward 2");
			accStyle.disabled=skin3.getDrawable("forward 3");
			accStyle.pressedOffsetX=1;
			accStyle.pressedOffsetY=-1;
			acc=new Button(accStyle);
			// This position is computed before setSize, so it uses the button's preferred width
			// from its drawable, not width/10. On a 1280 px wide screen the x is 1280 - 80 - that
			// preferred width.
			acc.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/16-acc.getWidth(), 0);
			acc.setSize(Gdx.graphics.getWidth()/10, Gdx.graphics.getHeight()/6);
			acc.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent e,final float x,final float y,int p,int b){
					// Pressing accelerate also clears the pause flag, and it is the only control
					// in this class that does. Pressing pause sets the flag to 1 and freezes
					// render until this runs.
					setPaused(0);

					
					// Accelerate drives the left axis with negative motor speed and kicks the
					// chassis with negative angular velocity. Brake uses the same Terrainmenu
					// values with the signs flipped. The motor runs only while the button is held.
					car.getLeftAxis().enableMotor(true);
					car.getLeftAxis().setMotorSpeed(-Terrainmenu.getMotorspeed());
					car.getLeftAxis().setMaxMotorTorque(Terrainmenu.getTorque());
					car.getChassis().setAngularVelocity(-Terrainmenu.getOmega());

					// Returning ClickListener's result keeps the press tracked, so that touchUp is
					// delivered and turns the motor off again.
					return super.touchDown(e,x,y,p,b);
					
				}
				@Override
				public void touchUp(InputEvent e,final float x,final float y,int p,int b){
					
					// Releasing either pedal switches the same left-axis motor off. A held brake
					// and a released accelerate therefore share one motor state.
					car.getLeftAxis().enableMotor(false);
					
					super.touchUp(e,x, y, p, b);
				}
				
			});


			//BRAKE BUTTON
			ButtonStyle brakeStyle=new ButtonStyle();
			brakeStyle.up=skin3.getDrawable("cross");
			brakeStyle.down=skin3.getDrawable("cross 2");
			brakeStyle.disabled=skin3.getDrawable("cross 3");
			brakeStyle.pressedOffsetX=1;
			brakeStyle.pressedOffsetY=-1;
			brake=new Button(brakeStyle);
			brake.setPosition(Gdx.graphics.getWidth()/16, 0);
			brake.setSize(Gdx.graphics.getWidth()/10, Gdx.graphics.getHeight()/6);
			brake.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent e,final float x,final float y,int p,int b){

					car.getLeftAxis().enableMotor(true);
					car.getLeftAxis().setMotorSpeed(Terrainmenu.getMotorspeed());
					car.getLeftAxis().setMaxMotorTorque(Terrainmenu.getTorque());
					car.getChassis().setAngularVelocity(Terrainmenu.getOmega());
					

					return super.touchDown(e,x,y,p,b);
				}
				@Override
				public void touchUp(InputEvent e,final float x,final float y,int p,int b){
				

					car.getLeftAxis().enableMotor(false);
					super.touchUp(e,x, y, p, b);
				}
				
			});

			//RESET BUTTON
			ButtonStyle resetStyle=new ButtonStyle();
			resetStyle.up=skin3.getDrawable("reload");
			resetStyle.down=skin3.getDrawable("reload2");
			resetStyle.disabled=skin3.getDrawable("reload 3");
			resetStyle.pressedOffsetX=1;
			resetStyle.pressedOffsetY=-1;
			resetb=new Button(resetStyle);
			// Gdx.graphics sizes are ints, so these are integer divisions. On 1280x720 the button
			// is 64x51 and sits at x = 1280 - 20 - 64 = 1196, y = 720 - 60 = 660.
			resetb.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
			resetb.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/64-resetb.getWidth(), Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
			resetb.addListener(new ClickListener(){
				// Replacing the screen makes Game call hide on this one, which stops the music and
				// disposes this world, stage and fonts. The new screen's show then builds
				// everything again.
				public void clicked(InputEvent e,final float x,final float y){

					((Game)Gdx.app.getApplicationListener()).setScreen(new Gamescreen());
				}
			});

			ButtonStyle backStyle=new ButtonStyle();
			backStyle.up=skin3.getDrawable("backward");
			backStyle.down=skin3.getDrawable("backward2");
			backStyle.disabled=skin3.getDrawable("backward 3");
			backStyle.pressedOffsetX=1;
			backStyle.pressedOffsetY=-1;
			backb=new Button(backStyle);
			backb.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
			// Placed directly left of reset, and pause is placed left of back, so the three
			// buttons form a row from the top-right corner. Each uses the width of the buttons to
			// its right.
			backb.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/64-resetb.getWidth()-backb.getWidth(), Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
			backb.addListener(new ClickListener(){
				public void clicked(InputEvent e,final float x,final float y){

					((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection());

					 // hide has already stopped the music during setScreen. Calling stop again has
					 // no further effect.
					 music.stop();
				}
			});

			ButtonStyle pauseStyle=new ButtonStyle();
			pauseStyle.up=skin3.getDrawable("pause");
			pauseStyle.down=skin3.getDrawable("pause 2");
			pauseStyle.disabled=skin3.getDrawable("pause 3");
			pauseStyle.pressedOffsetX=1;
			pauseStyle.pressedOffsetY=-1;
			pause=new Button(pauseStyle);
			pause.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
			pause.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/64-resetb.getWidth()-backb.getWidth()-pause.getWidth(), Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
			pause.addListener(new ClickListener(){
				public void clicked(InputEvent e,final float x,final float y){
					// Pausing only sets the flag. On the next frame render takes the frozen
					// branch, so no world.step runs and the stage keeps drawing.
					setPaused(1);
				}
			});

		

			//CREATING LABEL MENU


			LabelStyle headingStyle = new LabelStyle(sblack, Color.WHITE);

			scorel = new Label("Distance ", headingStyle);
			scorel2 = new Label("pxval  ", headingStyle);
			
			scorel.setPosition(Gdx.graphics.getWidth()-150, Gdx.graphics.getHeight()-50);
			scorel2.setPosition(Gdx.graphics.getWidth()-250, Gdx.graphics.getHeight()-150);
			
			coinscore = new Label("Coins", headingStyle);
			coinscore.setPosition(5, Gdx.graphics.getHeight()-55);
			// The leading spaces push the number to the right of the coin icon that sits at the
			// same x. The value shown is the stored coin total, not the coins of this run.
			coinscore.setText("       "+getHighScore());
			count = new Label("Distance", headingStyle);
			count.setPosition(5, Gdx.graphics.getHeight()-100);


			gameover = new Label("", headingStyle);
			// The label is empty and so about zero-sized when placed, so it lands near the screen
			// centre.
			gameover.setPosition(Gdx.graphics.getWidth()/2-gameover.getWidth(), Gdx.graphics.getHeight()/2-gameover.getHeight());



			BodyDef bodyDef = new BodyDef();
			FixtureDef fixtureDef = new FixtureDef();
			FixtureDef wheelFixtureDef = new FixtureDef();
			FixtureDef fixtureDef2 = new FixtureDef();
			FixtureDef boostfixture = new FixtureDef();
			FixtureDef playerfixture = new FixtureDef();

			// car config
			fixtureDef.density = 5;
			fixtureDef.friction = 0.4f;
			fixtureDef.restitution = 0.3f;
			// Wheels are 0.5 lighter than the chassis fixture, giving a density of 4.5.
			wheelFixtureDef.density = fixtureDef.density - 0.5f;
			wheelFixtureDef.friction = 0.8f;
			wheelFixtureDef.restitution = 0.4f;

			playerfixture.density=1;

			// Car builds the chassis, wheels, pedal and player bodies in this world from these
			// fixture definitions.
			car = new Car(world,fixtureDef,wheelFixtureDef,playerfixture,0,10.5f,3.6000001f,1.8000001f);
			// Sleeping is turned off on these bodies so Box2D keeps simulating them even when the
			// bike comes to rest.
			car.getLeftWheel().setSleepingAllowed(false);
			car.getRightWheel().setSleepingAllowed(false);
			car.getChassis().setSleepingAllowed(false);


			fixtureDef2.restitution=0.0f;
			fixtureDef2.isSensor = true;

		

			bodyDef.type = BodyDef.BodyType.StaticBody;
			bodyDef.position.set(0,0);

			
			fixtureDef.friction =0.5f;
			fixtureDef.restitution = 0.0f;
			
		

			 // Sprites are sized in world units, because resize sets the camera viewport to screen
			 // pixels divided by 30. Each car body's user data holds its sprite, and spritetobody
			 // checks those with instanceof before drawing anything.
			 bikefw=atlas3.createSprite("wheel");
			bikefw.setSize(1.44f,1.44f);
			bikefw.setOrigin(bikefw.getWidth()/2f,bikefw.getHeight()/2f);
			// The sprite named bikefw is attached to the right wheel and bikerw to the left wheel.
			// spritetobody follows the same pairing.
			car.getRightWheel().setUserData(bikefw);
		
              bikerw=atlas3.createSprite("wheel");
			bikerw.setSize(1.44f,1.44f);
			bikerw.setOrigin(bikerw.getWidth()/2f,bikerw.getHeight()/2f);
			car.getLeftWheel().setUserData(bikerw);

			     bike=atlas3.createSprite("bikebody");
			bike.setSize(3.3000002f,2.7f);
			bike.setOrigin(bike.getWidth()/2,bike.getHeight()/2);
			car.getChassis().setUserData(bike);

			     padle=atlas3.createSprite("padle");
			padle.setSize(0.3f,1.2f);
			padle.setOrigin(padle.getWidth()/2,padle.getHeight()/2);
			car.getPadle().setUserData(padle);

			          driver=atlas3.createSprite("character final front");
			driver.setSize(4.2000003f,4.2000003f);
			driver.setOrigin(driver.getWidth()/2,driver.getHeight()/2);
			car.getPlayer().setUserData(driver);


			// The player body's user data ends as driver2, replacing driver. spritetobody still
			// positions and draws both sprites on the player body.
			driver2=atlas3.createSprite("character final");
			driver2.setSize(4.2000003f,4.2000003f);
			driver2.setOrigin(driver.getWidth()/2,driver.getHeight()/2);
			car.getPlayer().setUserData(driver2);
				
			
			
			//LOADING TILEDMAP
			tileMap=new TmxMapLoader().load("map/tile.tmx");
			// The map is drawn at unit scale 1, so each map unit lines up with one world unit of
			// the camera.
			tmr=new OrthogonalTiledMapRenderer(tileMap);
		

			coinss=new Array<Coins>();
			// The lookup is by layer name, so the map needs layers named "coins" and "Energy" for
			// the loops below to have objects to iterate.
			MapLayer coinLayer = tileMap.getLayers().get("coins");

			
			BodyDef coinBodyDef=new BodyDef();
			FixtureDef coinFixtureDef=new FixtureDef();

			for(MapObject mo:coinLayer.getObjects())
			{
				coinBodyDef.type=BodyDef.BodyType.StaticBody;
				// The cast unboxes the stored property, so the object's x and y must be stored as
				// Float values. They become the body position in world units unchanged.
				float x=(float) mo.getProperties().get("x");
				float y=(float) mo.getProperties().get("y");

				coinBodyDef.position.set(x,y);

				CircleShape cshape=new CircleShape();
				// Each coin is a sensor circle of radius 1. Sensors report contacts without
				// pushing the bike.
				cshape.setRadius(1.0f);

				coinFixtureDef.shape=cshape;
				coinFixtureDef.isSensor=true;

			     Body cbody=world.createBody(coinBodyDef);
			    // The fixture tag "coins" is what beginContact tests. The body's user data is the
			    // Coins wrapper, which render casts back to when it removes a collected coin.
			    cbody.createFixture(coinFixtureDef).setUserData("coins");
			    Coins c=new Coins(cbody);
			    coinss.add(c);
			    cbody.setUserData(c);

				// createFixture has already been given the shape, and each loop pass makes a new
				// shape, so this one can be released.
				cshape.dispose();
			}


			energy=new Array<Energy>();
			MapLayer energyLayer = tileMap.getLayers().get("Energy");

			
			BodyDef energyBodyDef=new BodyDef();
			FixtureDef energyFixtureDef=new FixtureDef();

			for(MapObject mo:energyLayer.getObjects())
			{
				energyBodyDef.type=BodyDef.BodyType.StaticBody;
				float x=(float) mo.getProperties().get("x");
				float y=(float) mo.getProperties().get("y");

				energyBodyDef.position.set(x,y);

			
				PolygonShape rect = new PolygonShape();
				// setAsBox takes half extents, so each energy sensor is a 4 by 4 box centred on
				// the object position.
				rect.setAsBox(2,2);

				energyFixtureDef.shape=rect;
				energyFixtureDef.isSensor=true;

			     Body ebody=world.createBody(energyBodyDef);
			    ebody.createFixture(energyFixtureDef).setUserData("energy");
			    Energy e=new Energy(ebody);
			    energy.add(e);
			    ebody.setUserData(e);

			    rect.dispose();
			}

			// The terrain pieces are placed end to end from x = -20. Their joints fall at 150,
			// 300, 450, 600, about 750 and about 900, and each piece is 150 to 170 units wide.
			createHill01();
			createHill02();
			createHill();
			createHill2();
			createHill3();
			createHill4();
			createHill5();
		

			

			// collision manager

			ContactListener mycontact=new ContactListener(){
				// Called during world.step for each new fixture contact. A single collision with a
				// multi-fixture body can therefore fire it more than once.
				@Override
				public void beginContact(Contact contact){

					// Box2D gives no fixed order for A and B, so every rule below checks both
					// sides.
					Fixture fa=contact.getFixtureA();
					Fixture fb=contact.getFixtureB();

					// Coin sensors are tagged on the fixture, not the body. Either side of the
					// contact may be the coin, so both are checked. The body is only queued here,
					// once even when several bike fixtures touch it, and is destroyed in render.
					if(fa.getUserData() !=null && fa.getUserData().equals("coins") && !bodiestoremove.contains(fa.getBody(), true))
						bodiestoremove.add(fa.getBody());
					if(fb.getUserData() !=null && fb.getUserData().equals("coins") && !bodiestoremove.contains(fb.getBody(), true))
						bodiestoremove.add(fb.getBody());
					// Damage rule: when either fixture is the chassis and the other side is neither a
					// coin nor the player, barv rises by 1. Game over comes when barv reaches
					// Terrainmenu.impact.
					if (fa.getUserData() !=null && fa.getUserData().equals("chassis") || fb.getUserData() !=null && fb.getUserData().equals("chassis")){
					System.out.println("fa is chassis");
					if (fa.getUserData() !=null && fa.getUserData().equals("coins"))
					{
						System.out.println("fa is coins");
					}
					else 
						if (fb.getUserData() !=null && fb.getUserData().equals("coins"))
					{
						System.out.println("fb is coins");

							}
					
						
						else
								if (fa.getUserData() !=null && fa.getUserData().equals("player"))
								{
									System.out.println("fa is player");

						}
							
						else
								if (fb.getUserData() !=null && fb.getUserData().equals("player"))
								{
									System.out.println("fb is player");

									}
						else
						{
							// Example: the chassis begins touching a terrain fixture. Neither side
							// is a coin or the player, so barv goes from 0 to 1.
							barv++;
							// The bar's range ends at Terrainmenu.getImpact, so its display stops
							// at full while barv itself can keep rising.
							bar.setValue(barv);
						}
							


					
					}
					// When either fixture is the player and the other is not a coin, barv rises by 5, a
					// heavier hit than a chassis contact.
					if (fa.getUserData() !=null && fa.getUserData().equals("player") || fb.getUserData() !=null && fb.getUserData().equals("player")){
						System.out.println("fa is player");
						if (fa.getUserData() !=null && fa.getUserData().equals("coins"))
						{
							System.out.println("fa is coins");
						}
						else 
							if (fb.getUserData() !=null && fb.getUserData().equals("coins"))
						{
							System.out.println("fb is coins");

								}
						
							else
						{
							// A contact between chassis and player skips the chassis rule, because
							// the other side is the player, but it still adds 5 here.
							barv+=5;
							bar.setValue(barv);
						}
							

	
						
					}
						
				
					 if (fb.getUserData() !=null && fb.getUserData().equals("chassis")){
						System.out.println("fb is chassis");

						}


				}
				@Override
				public void endContact(Contact c){}
				@Override
				public void preSolve(Contact c,Manifold m){}
				@Override
				public void postSolve(Contact c,ContactImpulse ci){}
			};

			// Installed after every body has been created. From here on, world.step in render
			// drives all of the callbacks above.
			world.setContactListener(mycontact);

			 textureBar = new TextureRegionDrawable(
					new TextureRegion(Assets.manager.get("ui/bar test2.png", Texture.class)));

			  textureBar2 = new TextureRegionDrawable(
					new TextureRegion(Assets.manager.get("ui/bar test2.png", Texture.class)));

			// The background is the bar texture tinted black, and the knob is the untinted
			// texture. newDrawable returns tinted copies, so the two styles do not share a tint.
			barStyle = new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar, Color.BLACK), textureBar);

			 barStyle2 = new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar2, Color.WHITE), textureBar2);
			 
		  

			// The filled part of the bar left of the knob uses the white-tinted copy.
			barStyle.knobBefore = barStyle2.background;
			
			
		

			
			// Steps of 0.5 from 0 up to the impact limit. Because barv rises in whole numbers of 1
			// or 5, every value it takes falls on a step.
			bar = new ProgressBar(0, Terrainmenu.getImpact()

					,0.5f, false, barStyle);
			
			bar.setPosition(60, Gdx.graphics.getHeight() - 160);
			bar.setSize(200,bar.getPrefHeight());
			// The actor colour multiplies every drawable, so white areas show red and black stays
			// black.
			bar.setColor(1, 0, 0, 1.f);

			bar.setAnimateDuration(0.25f);
			bar.setFillParent(true);
			bar.setValue(barv);
			// Actors draw in the order they are added. The bar goes in first and stays behind
			// everything else, and each counter background is added before the labels and icons
			// that sit on it.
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
		 * Builds the first terrain piece as a static body with the outline from terra0.json scaled
		 * to 170 units wide. The origin is kept because render subtracts it from the body position
		 * to place the sprite's corner. The other createHill methods follow the same steps with
		 * their own files, positions and widths.
		 */
		private void createHill01() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terra0.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(-20,-8.5f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill01 = world.createBody(bod);
		    hill01.setUserData(hills01);
		    
		    hill01.setUserData("ground");
		 
		    // The scale passed here must match the width the sprite is given in render (170 here,
		    // 150 or 150.1 in the others), or the drawn hill and its collision outline would not
		    // line up.
		    loader2.attachFixture(hill01, "abc01", fod, 170);
		    hillorigin01 = loader2.getOrigin("abc01", 170).cpy();
		}

		private void createHill02() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terra02.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(150,-5f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill02 = world.createBody(bod);
		    hill02.setUserData(hills02);
		    hill02.setUserData("ground");
		 
		    loader2.attachFixture(hill02, "abc02", fod, 150);
		    hillorigin02 = loader2.getOrigin("abc02", 150).cpy();
		}

		private void createHill() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terra1.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(300,-4.8f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill = world.createBody(bod);
		    hill.setUserData(hills);
		    hill.setUserData("ground");
		 
		    loader2.attachFixture(hill, "abc1", fod, 150);
		    hillorigin = loader2.getOrigin("abc1", 150).cpy();
		}
	
		private void createHill2() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/tera2.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(450,-6.4f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill2 = world.createBody(bod);
		    hill2.setUserData(hills2);
		    hill2.setUserData("ground");
		 
		    loader2.attachFixture(hill2, "abc2", fod, 150);
		    hillorigin2 = loader2.getOrigin("abc2", 150).cpy();
		}
	
		private void createHill3() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terra3.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(600,-4.88f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill3 = world.createBody(bod);
		    hill3.setUserData(hills3);
		    hill3.setUserData("ground");
		 
		    loader2.attachFixture(hill3, "abc3", fod, 150);
		    hillorigin3 = loader2.getOrigin("abc3", 150).cpy();
		}
	
		private void createHill4() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/terra4.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(749.9f,-6.51f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill4 = world.createBody(bod);
		    hill4.setUserData(hills4);
		    hill4.setUserData("ground");
		 
		    loader2.attachFixture(hill4, "abc4", fod, 150);
		    hillorigin4 = loader2.getOrigin("abc4", 150).cpy();
		}
	
		private void createHill5() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/tera5.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(899.9f,-6.42f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill5 = world.createBody(bod);
		    hill5.setUserData(hills5);
		    hill4.setUserData("ground");
		 
		    loader2.attachFixture(hill5, "abc5", fod, 150.1f);
		    hillorigin5 = loader2.getOrigin("abc5", 150.1f).cpy();
		}
		private void createHill11() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/tera5.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(-50,-6.42f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill11 = world.createBody(bod);
		    hill11.setUserData(hills5);
		    hill4.setUserData("ground");
		 
		    loader2.attachFixture(hill11, "abc5", fod, 150);
		    hillorigin11 = loader2.getOrigin("abc5", 150).cpy();
		}
		private void createHill12() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/tera12.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(100,-6.27f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill12 = world.createBody(bod);
		    hill12.setUserData(hills12);
		    
		 
		    loader2.attachFixture(hill12, "abc12", fod, 150);
		    hillorigin12 = loader2.getOrigin("abc12", 150).cpy();
		}
		private void createHill13() {
			BodyEditorLoader loader2 = new BodyEditorLoader(Gdx.files.internal("data/tera13.json"));
		 
		    BodyDef bod = new BodyDef();
		    bod.position.set(250,-6.42f);
		    bod.type = BodyType.StaticBody;
		 
		    FixtureDef fod = new FixtureDef();
		    fod.density = 1;
		    fod.friction = 0.5f;
		    fod.restitution = 0.3f;
		 
	
		    hill13 = world.createBody(bod);
		    hill13.setUserData(hills13);
		    
		 
		    loader2.attachFixture(hill13, "abc13", fod, 150);
		    hillorigin13 = loader2.getOrigin("abc13", 150).cpy();
		}

		

		

	  /**
	   * The physics step is a fixed 1/60 s, whatever the frame rate.
	   */
	  static float step = 1/60f;
	  /**
	   * Frame time not yet spent on whole physics steps. It carries over between frames.
	   */
	  private float accumulator;
	
		
  		/**
  		 * Runs every frame in one of two modes. Frozen (paused, or chassis past x = 1020): drawing
  		 * only. Running (paused 0): drawing, physics, coin pickup, scoring and the end-of-run
  		 * checks.
  		 */
  		public void render(float deltaTime)
 		
  {
       
		   	 // Past x = 1020 the level-clear dialog is already up, so physics stops but the stage
		   	 // keeps working and its button can still be pressed.
		   	 if(paused == 1 || car.getChassis().getPosition().x > 1020)
		 	{

		   		 Gdx.gl.glClearColor(0.69f, 0.87f, 0.9f, 1);
		   	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		   	    Gdx.gl20.glEnable(GL20.GL_TEXTURE10);
			   	
		   	    //CAMERA 
			   	 camera.position.set(car.getChassis().getPosition().x+4.5f, car.getChassis().getPosition().y, 0);

			  
				 // This branch never calls camera.update, so the view keeps the matrices from the
				 // last running frame.
				 tmr.setView(camera);
				 tmr.render();

			   	    
			    

					
			   	    // Unlike the running branch, every hill piece is drawn here with no check on
			   	    // the camera position.
			   	    batch.setProjectionMatrix(camera.combined);
					batch.begin();


					Vector2 hillPos01 = hill01.getPosition().sub(hillorigin01);
						hills01.setPosition(hillPos01.x, hillPos01.y+0.1f);
						hills01.setOrigin(hillorigin01.x, hillorigin01.y);
						hills01.setRotation(hill01.getAngle() * MathUtils.radiansToDegrees);
						hills01.setSize(170,31);
						hills01.draw(batch);
						
						Vector2 hillPos02 = hill02.getPosition().sub(hillorigin02);
						hills02.setPosition(hillPos02.x, hillPos02.y-2.3f);
						hills02.setOrigin(hillorigin02.x, hillorigin02.y);
						hills02.setRotation(hill02.getAngle() * MathUtils.radiansToDegrees);hills02.setSize(150,29);
					
						hills02.draw(batch);

						Vector2 hillPos = hill.getPosition().sub(hillorigin);
						hills.setPosition(hillPos.x-0.05f, hillPos.y-0.3f);
						hills.setOrigin(hillorigin.x, hillorigin.y);
						hills.setRotation(hill.getAngle() * MathUtils.radiansToDegrees);
						hills.setSize(150.1f,29.8f);
					
						hills.draw(batch);
							Vector2 hillPos2 = hill2.getPosition().sub(hillorigin2);
						hills2.setPosition(hillPos2.x, hillPos2.y-0.05f);
						hills2.setOrigin(hillorigin2.x, hillorigin2.y);
						hills2.setRotation(hill2.getAngle() * MathUtils.radiansToDegrees);
						hills2.setSize(150.1f,32);
					
						hills2.draw(batch);
							Vector2 hillPos3 = hill3.getPosition().sub(hillorigin3);
						hills3.setPosition(hillPos3.x-0.1f, hillPos3.y-0.475f);
						hills3.setOrigin(hillorigin3.x, hillorigin3.y);
						hills3.setRotation(hill3.getAngle() * MathUtils.radiansToDegrees);
						hills3.setSize(150.1f,32);
					
						hills3.draw(batch);
							Vector2 hillPos4 = hill4.getPosition().sub(hillorigin4);
						hills4.setPosition(hillPos4.x, hillPos4.y+0.4f);
						hills4.setOrigin(hillorigin4.x, hillorigin4.y);
						hills4.setRotation(hill4.getAngle() * MathUtils.radiansToDegrees);
						hills4.setSize(150,33);
					
						hills4.draw(batch);
							Vector2 hillPos5 = hill5.getPosition().sub(hillorigin5);
						hills5.setPosition(hillPos5.x-0.1f, hillPos5.y);
						hills5.setOrigin(hillorigin5.x, hillorigin5.y);
						hills5.setRotation(hill5.getAngle() * MathUtils.radiansToDegrees);
						hills5.setSize(150.1f,26);
					
						hills5.draw(batch);

						
						// spritetobody draws into this batch, so it must run before batch.end.
						spritetobody();
						
							batch.end();

		   	    
		   	  
		
		

						for (int i = 0; i < coinss.size; i++) {
							coinss.get(i).render(batch);
						}
					

					

	  

						stage.act();
						stage.draw();

		   	
		 	}
		   	else
		   	{
		   		

		   	
		   		
		   			// Only the value 0 runs the game. setPaused is public and takes any int, and a
		   			// value other than 0 or 1 would skip both branches, so nothing would be drawn.
		   			if (paused==0)
		   			{

		   	Gdx.gl.glClearColor(0.69f, 0.87f, 0.9f, 1);
	   	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	   	    Gdx.gl20.glEnable(GL20.GL_TEXTURE10);
	   	    
	   	 camera.position.set(car.getChassis().getPosition().x+4.5f, car.getChassis().getPosition().y, 0);
	   	// Must follow the position change, or this frame would be drawn with the previous frame's
	   	// view.
	   	camera.update();


		 tmr.setView(camera);
		 tmr.render();
				
	   	batch.setProjectionMatrix(camera.combined);



		batch.begin();

		// each hill sprite is drawn only while the camera is over its section
		Vector2 hillPos01 = hill01.getPosition().sub(hillorigin01);
		hills01.setPosition(hillPos01.x, hillPos01.y+0.1f);
		hills01.setOrigin(hillorigin01.x, hillorigin01.y);
		hills01.setRotation(hill01.getAngle() * MathUtils.radiansToDegrees);
		hills01.setSize(170,31);
		
		// The draw windows overlap their neighbours, for example 0 to 170 and 130 to 320. Around a
		// joint both pieces are drawn, so the ground has no gap as the camera crosses from one
		// piece to the next.
		if(camera.position.x > 0 && camera.position.x < 170)
		hills01.draw(batch);
		
		Vector2 hillPos02 = hill02.getPosition().sub(hillorigin02);
		hills02.setPosition(hillPos02.x, hillPos02.y-2.3f);
		hills02.setOrigin(hillorigin02.x, hillorigin02.y);
		hills02.setRotation(hill02.getAngle() * MathUtils.radiansToDegrees);hills02.setSize(150,29);
		if(camera.position.x > 130 && camera.position.x < 320)
		hills02.draw(batch);

		Vector2 hillPos = hill.getPosition().sub(hillorigin);
		hills.setPosition(hillPos.x-0.05f, hillPos.y-0.3f);
		hills.setOrigin(hillorigin.x, hillorigin.y);
		hills.setRotation(hill.getAngle() * MathUtils.radiansToDegrees);
		hills.setSize(150.1f,29.8f);
		if(camera.position.x > 280 && camera.position.x < 470)
		hills.draw(batch);
			Vector2 hillPos2 = hill2.getPosition().sub(hillorigin2);
		hills2.setPosition(hillPos2.x, hillPos2.y-0.55f);
		hills2.setOrigin(hillorigin2.x, hillorigin2.y);
		hills2.setRotation(hill2.getAngle() * MathUtils.radiansToDegrees);
		hills2.setSize(150.15f,32);
		if(camera.position.x > 430 && camera.position.x < 620)
		hills2.draw(batch);
			Vector2 hillPos3 = hill3.getPosition().sub(hillorigin3);
		hills3.setPosition(hillPos3.x-0.1f, hillPos3.y-0.475f);
		hills3.setOrigin(hillorigin3.x, hillorigin3.y);
		hills3.setRotation(hill3.getAngle() * MathUtils.radiansToDegrees);
		hills3.setSize(150.1f,32);
		if(camera.position.x > 580 && camera.position.x < 770)
		hills3.draw(batch);
			Vector2 hillPos4 = hill4.getPosition().sub(hillorigin4);
		hills4.setPosition(hillPos4.x, hillPos4.y+0.4f);
		hills4.setOrigin(hillorigin4.x, hillorigin4.y);
		hills4.setRotation(hill4.getAngle() * MathUtils.radiansToDegrees);
		hills4.setSize(150.1f,33);
		if(camera.position.x > 730 && camera.position.x < 920)
		hills4.draw(batch);
			Vector2 hillPos5 = hill5.getPosition().sub(hillorigin5);
		hills5.setPosition(hillPos5.x, hillPos5.y+0.04f);
		hills5.setOrigin(hillorigin5.x, hillorigin5.y);
		hills5.setRotation(hill5.getAngle() * MathUtils.radiansToDegrees);
		hills5.setSize(150.1f,26);
		if(camera.position.x > 880 && camera.position.x < 1150)
		hills5.draw(batch);
				
	
					 spritetobody();
				 



	
	batch.end();


	for (int i = 0; i < coinss.size; i++) {
				coinss.get(i).render(batch);
			}


	  // fixed-timestep physics update
	  float frameTime = Math.min(deltaTime, 0.25f);
		   	    // Capping frame time at 0.25 s bounds a single frame to at most 15 steps. Example:
		   	    // with a delta of 0.03 s, one step of 0.0167 s runs and about 0.0133 s is left for
		   	    // the next frame.
		   	    accumulator += frameTime;
		   	    while (accumulator >= step) {
		   	       world.step(step, VELOCITYITERATIONS, POSITIONITERATIONS);
		   	       accumulator -= step;
					      }



	  // cscore
		cscore=getHighScore();

	  // The live queue filled by beginContact during the steps above. Bodies are destroyed here,
	  // after world.step has returned, which is when Box2D allows it.
	  Array<Body> bodies=getBodiestoremove();
		for(int i=0;i<bodies.size;i++)
		{
			Body b=bodies.get(i);
			// The cast works only because every queued body is a coin body, whose user data is its
			// Coins wrapper.
			coinss.removeValue((Coins)b.getUserData(), true);
			world.destroyBody(b);
			coinsound.play(0.5f);
           // Example: with 120 stored, one coin makes cscore 130 and the label shows 130. The
           // check below then stores 130 as the new total, so the next frame starts from 130.
           cscore+=10;
            // The all-time counter goes up by the same 10 and is written and flushed for every
            // coin.
            setcoinalltime(getcoinalltime()+10);
			coinscore.setText("       "+cscore);






		}
		// Emptying the queue stops a destroyed body from being destroyed again on the next frame.
		bodies.clear();
		


		// Achievements are tried only when the ads controller reports a signed-in player. The
		// thresholds are stored distances of 100, 500 and 1000 and stored coin totals of 5000 and
		// 100000. They are tried again on every frame while the conditions hold.
		if (Bikerace.adsController.getSignedInGPGS()) 
    	{

			if(getHighDistance()>=100)
			{
				Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQAQ");
			}
			if(getHighDistance()>=500)
			{
				Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQAg");
			}
			if(getHighDistance()>=1000)
			{
				Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQCA");
			}
			if(getHighScore()>=5000)
			{
				Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQBA");
			}
			if(getHighScore()>=100000)
			{
				Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQAw");
			}
		}


		// distance is the stored best distance, capped at 1000.
		distance=getHighDistance();
        if( distance>1000)
			distance=1000;
        
         
		// Adds one coin point each running frame while airtime is 1, and the total check below
		// persists it like a coin.
		if (airtime==1)
		{
			cscore+=1;

			
			
		}
		
		// The int cast truncates, so a chassis at x = 37.8 shows 37. Past 1000 it is capped, which
		// keeps the displayed and stored distance at 1000 after the finish.
		predistance=(int) car.getChassis().getPosition().x;

		if( predistance>1000)
			predistance=1000;

		count.setText("       "+predistance);
        
		
		// Game over when the driver is down or the damage bar is full, but only before x = 1000,
		// so a full bar past the line does not count. Clearing the listeners stops the pedal
		// buttons from re-enabling the motor. runEnded marks the run as ended, so the dialog and the
		// interstitial come once.
		if(!runEnded && (!driverdown || (barv>=Terrainmenu.impact  && car.getChassis().getPosition().x< 1000)))
		{
			runEnded=true;

			// Clearing the listeners, not only disabling the buttons, is what stops a press from
			// reaching the motor code, since the pedals act on touchDown.
			acc.clearListeners();
			acc.setDisabled(true);
			brake.clearListeners();
			brake.setDisabled(true);
			backb.setDisabled(true);
			resetb.setDisabled(true);
			pause.setDisabled(true);
			 car.getLeftAxis().enableMotor(false);
			// The forward motion is removed and only a small downward drift is kept, so the bike
			// settles where it stopped.
			car.getChassis().setLinearVelocity(0, -0.1f);

	barStyle.knobBefore = barStyle2.background;
	
	// button4 restarts this level with a fresh Gamescreen and button5 goes back to bike selection.
	// Both replace the screen, which runs hide and dispose on this one.
	new CustomDialog("GAMEOVER")
	.text("Coins " +cscore+" Distance " +predistance)
	.button4("",new InputListener() {

		
		@Override
		public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	((Game) Gdx.app.getApplicationListener()).setScreen(new Gamescreen());
	
			return false;
		}
	}).button5("",new InputListener(){


		@Override
		public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

	((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection());

			return false;
		}
	}).show(stage);

			// The interstitial is requested only when the ads controller reports a Wi-Fi or mobile
			// data connection. The callback only logs that the ad closed.
			if (Bikerace.adsController.isWifiConnected() ||  Bikerace.adsController.isDataConnected() ) {
				Bikerace.adsController.showInterstitialAd(new Runnable() {
						@Override
						public void run() {
							System.out.println("Interstitial app closed");
							
						}
					});
			}else {
				System.out.println("Interstitial ad not (yet) loaded");
			}
		
		
		}

		
		// The stage is drawn after the game-over dialog has been added, so the dialog appears on
		// the same frame.
		stage.act();
		stage.draw();
	
		
	
		// Level clear, once per run. The frozen branch takes over once x > 1020.
		if(!runEnded && car.getChassis().getPosition().x > 1000){
			runEnded=true;

			acc.clearListeners();
			acc.setDisabled(true);
			brake.clearListeners();
			brake.setDisabled(true);
			backb.setDisabled(true);
			resetb.setDisabled(true);
			pause.setDisabled(true);
			 car.getLeftAxis().enableMotor(false);

			
			// Between x = 1000 and 1020 the running branch continues, so physics still moves the
			// bike until the frozen branch takes over.
			new CustomDialog("Congratulations Level Cleared.")
			.text("Coins " +cscore+" Distance " +predistance)
			.text("& you won 2500 coins")
			.button3("",new InputListener() {
				
				@Override
				public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

					
					
					// The 2500 bonus is added to the stored coin total and to the all-time count
					// only when the dialog button is pressed, not when the dialog first appears.
					Gamescreen.setHighScore(2500+Gamescreen.getHighScore());
					
					 setcoinalltime(2500+getcoinalltime());

					((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection());


					return false;
				}

			}).show(stage);


		}
		


		// Writes and flushes only when the value has grown, so frames with no change do not touch
		// storage.
		if (cscore>getHighScore()) {
            setHighScore(cscore);
        }

		// Stores the best distance. predistance is capped at 1000, so 1000 is the largest value
		// ever stored.
		if(predistance>getHighDistance()) {
            setHighDistance(predistance);
        }

		// Left of x = 0, the chassis velocity is set to zero on every frame, which keeps the bike
		// from rolling back past the start.
		if( car.getChassis().getPosition().x < 0)
			car.getChassis().setLinearVelocity(0,0);
		
		   			}

		   	}

		}

/**
 * 0 runs the game and 1 freezes it. The accelerate button sets 0 and the pause button sets 1.
 */
public void setPaused(int paused) {
	this.paused = paused;
}

public int getPaused() {
	return paused;
}

public void interpolateCurrentPosition(float alpha) {

	world.getBodies(tmpBodies);

	
   for (Body body : tmpBodies) 
		   if(body != null)
		   		
    {
		   bike.setPosition(car.getChassis().getPosition().x * alpha + car.getPosition_previous().x * ( 1.0f - alpha ),
				   car.getChassis().getPosition().y * alpha + car.getPosition_previous().y * ( 1.0f - alpha));

		   
		   bikefw.setPosition(car.getLeftWheel().getPosition().x * alpha + car.getPosition_previous().x * ( 1.0f - alpha),
				    car.getLeftWheel().getPosition().y * alpha + car.getPosition_previous().y  * ( 1.0f - alpha));
		   
		   bikerw.setPosition(car.getRightWheel().getPosition().x * alpha + car.getPosition_previous().x * ( 1.0f - alpha), 
				   car.getRightWheel().getPosition().y * alpha + car.getPosition_previous().y * ( 1.0f - alpha));
		   
		   padle.setPosition(car.getPadle().getPosition().x * alpha + car.getPosition_previous().x * ( 1.0f - alpha),
				   car.getPadle().getPosition().y * alpha + car.getPosition_previous().y * ( 1.0f - alpha));
	
		   driver.setPosition(car.getPlayer().getPosition().x * alpha + car.getPosition_previous().x * ( 1.0f - alpha), 
				   car.getPlayer().getPosition().y * alpha + car.getPosition_previous().y * ( 1.0f - alpha));
	   }

		   }

/**
 * Moves each bike sprite onto its body and draws it. Subtracting half the sprite's size centres it
 * on the body position, and the body angle is converted to degrees for the rotation. It draws, so
 * it must be called between batch.begin and batch.end, as both calls in render are.
 */
public void spritetobody()
{
	
	
	// getBodies fills the array with every body in the world, including coins, energy sensors and
	// terrain.
	world.getBodies(tmpBodies);

	
	for (Body body : tmpBodies)
		  {

          // The bike parts are moved and drawn once for each world body with user data set. Every
          // pass uses the same car bodies and gives the same result.
          if(body.getUserData() != null && car.getRightWheel().getUserData() instanceof Sprite && car.getChassis().getUserData() instanceof Sprite && car.getPadle().getUserData() instanceof Sprite && car.getPlayer().getUserData() instanceof Sprite && car.getLeftWheel().getUserData() instanceof Sprite) {
        	  
          	 bike.setPosition( (car.getChassis().getPosition().x) - bike.getWidth()/2,
        			  (car.getChassis().getPosition().y) - bike.getHeight()/2);
           	  bike.setRotation(car.getChassis().getAngle() * MathUtils.radiansToDegrees);

           	   bikefw.setPosition( (car.getRightWheel().getPosition().x) - bikefw.getWidth()/2,
			    (car.getRightWheel().getPosition().y) - bikefw.getHeight()/2);
           	 bikefw.setRotation(car.getRightWheel().getAngle() * MathUtils.radiansToDegrees);
           	  
                 bikerw.setPosition((car.getLeftWheel().getPosition().x) - bikerw.getWidth()/2,
			    (car.getLeftWheel().getPosition().y) - bikerw.getHeight()/2 );
                 bikerw.setRotation(car.getLeftWheel().getAngle() * MathUtils.radiansToDegrees);
                         
                 
                 padle.setPosition((car.getPadle().getPosition().x) - padle.getWidth()/2,
			    (car.getPadle().getPosition().y) - padle.getHeight()/2);
                padle.setRotation(car.getPadle().getAngle() * MathUtils.radiansToDegrees);
                
                driver.setPosition((car.getPlayer().getPosition().x) - driver.getWidth()/2,
  			    (car.getPlayer().getPosition().y) - driver.getHeight()/2);
                driver.setRotation(car.getPlayer().getAngle() * MathUtils.radiansToDegrees);
                // driver2 is placed using driver's size. Both sprites were given the same size, so
                // the two sit at the same spot.
                driver2.setPosition((car.getPlayer().getPosition().x) - driver.getWidth()/2,
        			    (car.getPlayer().getPosition().y) - driver.getHeight()/2);
                        driver2.setRotation(car.getPlayer().getAngle() * MathUtils.radiansToDegrees);
                        // Draw order sets the layering: driver2 at the back, then the two wheels,
                        // the bike body, and driver on top.
                        driver2.draw(batch);
                        bikefw.draw(batch);
                        bikerw.draw(batch);
                        bike.draw(batch);
                        driver.draw(batch);
                                
          }
          
          }

}
private Car car;
/**
 * Both start at 0, so a new screen begins running rather than paused.
 */
private int paused,airtime;
  

@Override
public void resize(int width, int height) {

// Int division by 30 gives the view size in world units. On 1280x720 the view is 42 by 24 units.
// render calls camera.update each running frame, and that is when the new size takes effect.
camera.viewportWidth = width /30;
camera.viewportHeight = height /30;
}

@Override
public void hide() {
	// Stopping the music before disposing ensures that no loop keeps playing once the screen is
	// gone.
	music.stop();
	// This screen is disposed on hide, so it cannot be shown again. Every button that leaves or
	// restarts builds a new screen.
	dispose();
}

@Override
public void pause() {
	
}

@Override
public void resume() {
	
}


public static void createPrefs() {
  prefs = Gdx.app.getPreferences("mypref");
  
}
/**
 * Flushing on every write saves the total at once, at the cost of a storage write per change.
 */
public static void setHighScore(int cscore) {
  prefs.putInteger("highScore", cscore);
 
  prefs.flush();
  
}


/**
 * Returns 0 when nothing has been stored yet, so a first run starts with 0 coins.
 */
public static int getHighScore() {
  return prefs.getInteger("highScore");
 
}

public static void createPrefs2() {
	  pref = Gdx.app.getPreferences("myprefs");
	  
}

/**
 * Stored in the same preferences as the coin total, under its own key.
 */
public static void setHighDistance(int predistance) {
	  prefs.putInteger("highdistance", predistance);
	  
	  prefs.flush();
	
}

public static int getHighDistance() {
	return prefs.getInteger("highdistance");
  
}

public static void createPrefslb1() {
	prefslb1 = Gdx.app.getPreferences("mypref");
	  
	  
}

/**
 * Unlike the coin total, this count only grows: every coin and the level-clear bonus add to it,
 * and nothing in this class lowers it.
 */
public static void setcoinalltime(int coinalltime) {
	prefslb1.putInteger("coinalltime", coinalltime);
	prefslb1.flush();
	
	
}


public static int getcoinalltime() {
	return prefslb1.getInteger("coinalltime");
	
}

/**
 * The Box2D world must be disposed only after the stage, because the listeners that the stage
 * clears still reach into car and world.
 */
@Override
public void dispose() {
	// The stage goes first: clearing it ends a pedal still held, and that listener switches
	// this world's motor off.
	stage.dispose();
	world.dispose();
	batch.dispose();

	

	
	skin2.dispose();
	
	// skin4 is public and may be assigned from outside, so it is disposed only when present.
	if (skin4 != null) {
		skin4.dispose();
	}
	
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
 * Returns the live queue itself, the same array render drains, so anything added through it is
 * destroyed as a coin on the next running frame.
 */
public Array<Body> getBodiestoremove() {
	return bodiestoremove;
}

public static int getCscore() {
	return cscore;
}

public static void setCscore(int cscore) {
	Gamescreen.cscore = cscore;
}


}
