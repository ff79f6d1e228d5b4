/*
 * Runs one bike level as a libGDX screen. show() builds a Box2D world with a car, sensor coins
 * read from the coins layers of two Tiled maps, and a contact listener. It also builds a scene2d
 * stage with pedal, reset, back and pause buttons and a damage bar. Each render() follows the
 * chassis with the camera, draws the map and the body-following sprites, and advances physics in
 * fixed 1/60 s steps; it then destroys the coins the listener queued in bodiestoremove, adds them
 * to cscore, and ends the run with a game-over dialog or, past x = 1000, a level-cleared dialog.
 * show() must run before resize() and render(), since both use the camera, car and stage it
 * creates.
 */
package com.lanbeza.bikerace.screens;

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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.Bikerace;
import com.lanbeza.bikerace.entites.Car;
import com.lanbeza.bikerace.entites.Coins;
import com.lanbeza.bikerace.entites.Energy;

public class Gamescreentest implements Screen {
    /**
     * Distinct powers of two, so they can be OR-ed together as Box2D category and mask bits.
     */
    public static final short BIT_GROUND = 2;
    public static final short BIT_BIKE = 4;
    public static final short BIT_COIN = 8;
    private Sound coinsound;
    private ProgressBar bar;
    private ProgressBar.ProgressBarStyle barStyle;
    private ProgressBar.ProgressBarStyle barStyle2;
    private TextureRegionDrawable textureBar;
    private TextureRegionDrawable textureBar2;
    private BitmapFont black;
    private BitmapFont white;
    private BitmapFont sblack;
    private OrthogonalTiledMapRenderer tmr;
    private TiledMap tileMap;
    private Stage stage;
    private Skin skin;
    private Skin skin2;
    private Skin skin3;
    public Skin skin4;
    private OrthographicCamera camera;
    private World world;

    /**
     * Solver passes per world.step call; more iterations give stiffer joints and contacts at more
     * cost per step.
     */
    private final int VELOCITYITERATIONS = 8;
    private final int POSITIONITERATIONS = 3;

    private Sprite bg;
    private Sprite background;
    private TextureAtlas atlas;
    Sprite bg1;
    public Sprite bike;
    public Sprite bikefw;
    public Sprite bikerw;
    public Sprite padle;
    public Sprite driver;
    public Sprite driver2;
    public Sprite coins;
    /**
     * Refilled by spritetobody() each frame through World.getBodies, which clears it first, so no
     * new array is allocated per frame.
     */
    private Array<Body> tmpBodies = new Array<Body>();
    private Array<Body> hillBodies = new Array<Body>();
    /**
     * Coin bodies queued by the contact listener during world.step and destroyed by render() after
     * stepping ends, because Box2D locks the world inside its callbacks and a body can't be
     * destroyed there.
     */
    private Array<Body> bodiestoremove = new Array<Body>();
    /**
     * Live coins; each Coins is also stored as its body's user data, which is how render() finds
     * the entry to drop when that body is collected.
     */
    private Array<Coins> coinss = new Array<Coins>();
    private Array<Energy> energy = new Array<Energy>();

    public int nextdistance;
    /**
     * Static, so all instances share it. render() reloads it from Gamescreen's stored high score
     * each frame before adding collected coins, so it is a running total of stored coins rather
     * than a per-run count.
     */
    public static int cscore;
    public int totalcoin;
    public int distance = 0;
    public int predistance = 0;
    public int highdis;
    /**
     * Damage total: the contact listener adds 1 or 5 per contact, the bar shows it, and render()
     * ends the run once it reaches Terrainmenu.impact before x = 1000.
     */
    public int barv = 0;
    public boolean driverdown = true;
    private Label scorel;
    private Label scorel2;
    private Label coinscore;
    private Label count;
    private Label gameover;
    private Image coint;
    private SpriteBatch batch;
    /**
     * Unsimulated time carried between frames; render() spends it in whole steps of length step
     * and keeps the remainder for the next frame.
     */
    private float accumulator;
    private Car car;
    private Button acc;
    private Button brake;
    private boolean runEnded = false;
    private Button resetb;
    private Button backb;
    private Button pause;
    private TextureAtlas spineatlas;
    private TextureAtlas atlas2;
    private Music music;
    private static Image cointex;
    private static Image flagtex;
    private static Image coinbg;
    private static Image flagbg;
    private static Image damage;
    double t = 0.0;
    double dt = 0.01;
    private Box2DDebugRenderer debugRenderer;
    private int paused = 0;
    private int airtime = 0;
    private int reward=0;
    /**
     * Fixed physics step of 1/60 s, about 0.0167 s, the same at any frame rate.
     */
    static float step = 1 / 60f;
    private Vector2 vector;
    public static Preferences prefs;
    public static Preferences pref;
    private Body hillb1;
    private Body hillb2;
    private Body hillb3;
    private Body hillb4;
    private Body hillb5;
    private Body hillb6;
    private Body hillb7;
    private Body hillb8;
    private Sprite hillsb1;
    private Sprite hillsb2;
    private Sprite hillsb3;
    private Sprite hillsb4;
    private Sprite hillsb5;
    private Sprite hillsb6;
    private Sprite hillsb7;
    private Sprite hillsb8;
    private Vector2 hilloriginb1;
    private Vector2 hilloriginb2;
    private Vector2 hilloriginb3;
    private Vector2 hilloriginb4;
    private Vector2 hilloriginb5;
    private Vector2 hilloriginb6;
    private Vector2 hilloriginb7;
    private Vector2 hilloriginb8;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    /**
     * In this class paused becomes 1 when the pause button is clicked and 0 when accelerate is
     * touched.
     */
    public int getPaused() {
        return paused;
    }

    public void setPaused(int paused) {
        this.paused = paused;
    }


    /**
     * Per frame, in order: clear, place the camera, draw the map, debug shapes and sprites, step
     * physics, handle collected coins and distance, check the end conditions, draw the stage, then
     * store new records. Drawing comes before stepping, so the sprites show the state left by the
     * previous frame's steps.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.69f, 0.87f, 0.90f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl20.glEnable(GL20.GL_TEXTURE10);

        // The camera follows the chassis with a 4.5 world-unit lead along x, so the bike sits left
        // of center with more track visible ahead; y tracks the chassis directly.
        camera.position.set(car.getChassis().getPosition().x + 4.5f, car.getChassis().getPosition().y, 0);
        camera.update();
        tmr.setView(camera);
        tmr.render();
        // Outlines of every fixture are drawn over the map, before the sprites, using the same
        // camera matrix.
        debugRenderer.render(world, camera.combined);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // spritetobody() draws only inside this begin/end pair, since SpriteBatch.draw needs an
        // active batch.
        spritetobody();
        batch.end();
        /**
         * Rendering coins
         */
        for (int i = 0; i < coinss.size; i++) {
            coinss.get(i).render(batch);
        }
        // Frame time is capped at 0.25 s so a stall can't demand a burst of steps. Example: a 0.05
        // s frame runs 3 steps of 1/60 s and leaves about 0; a 1 s stall is cut to 0.25 s, about
        // 15 steps.
        float frameTime = Math.min(delta, 0.25f);
        accumulator += frameTime;
        while (accumulator >= step) {
            world.step(step, VELOCITYITERATIONS, POSITIONITERATIONS);
            accumulator -= step;
        }
        /**
         * box 2d delete of coins
         */
        cscore = Gamescreen.getHighScore();

        // The coin total starts from the stored high score each frame. Queued bodies are handled
        // only here, after stepping: each is dropped from coinss by identity, destroyed, plays the
        // coin sound at half volume and adds 10. Example: stored 120 with two queued coins gives
        // cscore 140, which the record check near the end of render() stores, so the next frame
        // reloads 140.
        Array<Body> bodies = getBodiestoremove();
        for (int i = 0; i < bodies.size; i++) {
            Body b = bodies.get(i);
            coinss.removeValue((Coins) b.getUserData(), true);
            world.destroyBody(b);
            coinsound.play(0.5f);
            cscore += 10;
            // The leading spaces push the number to the right of the 40-pixel coin icon that sits
            // at the same x = 5.
            coinscore.setText("       " + cscore);
        }
        // Emptying the queue after the loop means no body is destroyed again in a later frame.
        bodies.clear();
        // distance holds the stored best distance, capped at 1000, the finish position.
        distance = Gamescreen.getHighDistance();
        if (distance > 1000) {
            distance = 1000;
        }
        if (airtime == 1) {
            cscore++;
        }
        // Whole world units travelled along x, truncated and capped at 1000. Example: a chassis at
        // x = 412.8 shows 412; at 1003.2 it shows 1000.
        predistance = (int) car.getChassis().getPosition().x;
        if (predistance > 1000) {
            predistance = 1000;
        }
        // Same padding as the coin counter, keeping the number past the flag icon.
        count.setText("       " + predistance);

        // && binds tighter than ||, so driverdown == false ends the run at any x. The damage limit
        // only counts while the chassis is before x = 1000. runEnded marks the run as ended, so the
        // dialog and the interstitial come once.
        if (!runEnded && (driverdown == false || barv >= Terrainmenu.impact  && car.getChassis().getPosition().x < 1000)) {
            runEnded = true;
            // Listeners are removed as well as the buttons disabled, so no new touch reaches the
            // pedal code. The motor is then switched off and the chassis given a slight downward
            // velocity so the bike stops where the run ended.
            acc.clearListeners();
            acc.setDisabled(true);
            brake.clearListeners();
            brake.setDisabled(true);
            backb.setDisabled(true);
            resetb.setDisabled(true);
            pause.setDisabled(true);
            car.getLeftAxis().enableMotor(false);
            car.getChassis().setLinearVelocity(0, -0.1f);
            barStyle.knobBefore = barStyle2.background;
            // Game-over dialog, shown once and centered on the screen. RESET starts a new
            // Gamescreen2 and BACK opens bike selection; each switch disposes this screen through
            // hide().
            new Dialog("GAMEOVER", skin2) {
                {
                    text("Coin " + cscore + " Distance " + predistance).setScale(1.5f);
                    button("RESET", "restart").setScale(1.5f);
                    button("BACK", "back").setScale(1.5f);
                }

                @Override
                protected void result(Object object) {
                    // The objects compared here are the same string literals passed to button()
                    // above, and Java interns equal literals, so the identity test matches them.
                    if (object == "restart") {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new Gamescreen2());
                    } else if (object == "back") {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
                    }
                }
            }.show(stage).setCenterPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
            // The interstitial is requested only when the ads controller reports Wi-Fi; its
            // Runnable just logs once the ad closes.
            if(Bikerace.adsController.isWifiConnected()){
                Bikerace.adsController.showInterstitialAd(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("Interstitial app closed");
                    }
                });
            }
            else{
                System.out.println("Interstitial ad not (yet) loaded");
            }
        }
        /**
         * Renderering stage ui
         */
        stage.act();
        // Stage.act() with no argument advances actors by the frame delta capped at 1/30 s; draw()
        // then renders the HUD and any shown dialog over the world.
        stage.draw();
        // Finish rule: passing x = 1000 disables the controls and the motor and shows the dialog
        // once. The 5000 bonus is added to the stored score only when OKAY is pressed.
        if (!runEnded && car.getChassis().getPosition().x > 1000) {
            runEnded = true;
            acc.clearListeners();
            acc.setDisabled(true);
            brake.clearListeners();
            brake.setDisabled(true);
            backb.setDisabled(true);
            resetb.setDisabled(true);
            pause.setDisabled(true);
            car.getLeftAxis().enableMotor(false);
            // Game over is tested earlier in the same frame and sets runEnded, so a frame that
            // meets both conditions shows only the game-over dialog.
            new Dialog("Congratulations Level Cleared.", skin2) {
                {
                    text("Coin " + cscore + " Distance " + predistance);
                    text("& you won 5000 coins");
                    button("OKAY", "back");
                }

                @Override
                protected void result(Object object) {
                     if (object == "back") {
                        Gamescreen.setHighScore(Gamescreen.getHighScore() + 5000);
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
                    }
                }
            }.show(stage);
        }
        // Records only grow: the stored high score and distance are replaced when this frame's
        // value is larger, which is how collected coins carry into the next frame's cscore.
        if (cscore > Gamescreen.getHighScore()) {
            Gamescreen.setHighScore(cscore);
        }
        if (predistance > Gamescreen.getHighDistance()) {
            Gamescreen.setHighDistance(predistance);
        }
        // Left of the start, the chassis velocity is zeroed each frame while x stays below 0,
        // which stops it moving further back.
        if (car.getChassis().getPosition().x < 0) {

            car.getChassis().setLinearVelocity(0, 0);
        }
    }


    @Override
    public void resize(int width, int height) {
        // Integer division sets 30 screen pixels per world unit, rounded down: 1280x720 gives a 42
        // by 24 unit view.
        camera.viewportWidth = width / 30;
        camera.viewportHeight = height / 30;
    }

    @Override
    public void show() {
        // Gravity of 9.81 downward in world units, with body sleeping allowed; the car bodies opt
        // out below.
        world = new World(new Vector2(0, -9.81f), true);
        debugRenderer = new Box2DDebugRenderer();
        batch = new SpriteBatch();
        stage = new Stage();
        TextureAtlas atlas2 = Assets.manager.get("ui/final bike.pack", TextureAtlas.class);
        // The stage becomes the input processor, so touches reach the buttons and dialogs added to
        // it.
        Gdx.input.setInputProcessor(stage);
        camera = new OrthographicCamera();
        cointex = new Image(Assets.manager.get("ui/coin final.png", Texture.class));
        coinbg = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        flagtex = new Image(Assets.manager.get("ui/distance.png", Texture.class));
        flagbg = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        damage = new Image(Assets.manager.get("ui/damage.png", Texture.class));
        cointex.setSize(40, 40);
        // The HUD icons sit 5 pixels from the left edge, in rows counted down from the top, since
        // stage y grows upward.
        cointex.setPosition(5, Gdx.graphics.getHeight() - 60);
        coinbg.setSize(180, 50);
        coinbg.setPosition(5, Gdx.graphics.getHeight() - 65);
        flagtex.setSize(40, 40);
        flagtex.setPosition(5, Gdx.graphics.getHeight() - 110);
        flagbg.setSize(180, 50);
        flagbg.setPosition(5, Gdx.graphics.getHeight() - 115);
        damage.setSize(50, 42);
        damage.setPosition(5, Gdx.graphics.getHeight() - 160);

        bg1 = new Sprite(Assets.manager.get("data/background.png", Texture.class));
        skin3 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));
        skin2 = new Skin(Gdx.files.internal("ui/uiskin.json"));
        skin = new Skin(Assets.manager.get("ui/woodbutton.pack", TextureAtlas.class));
        white = new BitmapFont(Gdx.files.internal("font/white.fnt"), false);
        black = new BitmapFont(Gdx.files.internal("font/black.fnt"), false);
        sblack = new BitmapFont(Gdx.files.internal("font/sneakb.fnt"), false);
        coinsound = Assets.manager.get("Music/coin.wav", Sound.class);
        music = Assets.manager.get("City_Kats_Loop.mp3", Music.class);
        // Looping background music starts with the screen; hide() stops it.
        music.setLooping(true);
        music.play();

// Create a button style
        {
            Button.ButtonStyle buttonstyle = new Button.ButtonStyle();
            buttonstyle.up = skin3.getDrawable("forward");
            buttonstyle.down = skin3.getDrawable("forward 2");
            buttonstyle.disabled = skin3.getDrawable("forward 3");
            buttonstyle.pressedOffsetX = 1;
            buttonstyle.pressedOffsetY = -1;
            acc = new Button(buttonstyle);
            // x is set before the setSize below, so it uses the preferred width the button gets
            // from its style. Example: on a 1280-wide screen with a 100-pixel drawable, x = 1280 -
            // 80 - 100 = 1100; the size then becomes 128 wide by a sixth of the height.
            acc.setPosition(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 16 - acc.getWidth(), 0);
            acc.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() / 6);
            acc.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    setPaused(0);
                    car.getLeftAxis().enableMotor(true);
                    // Accelerate and brake give the chassis angular velocity opposite signs,
                    // tilting the bike in opposite directions. The motor runs only while a button
                    // is held, since touchUp turns it off. Touching accelerate also sets paused
                    // back to 0.
                    car.getLeftAxis().setMotorSpeed(-40f);
                    car.getLeftAxis().setMaxMotorTorque(Terrainmenu.getTorque());
                    car.getChassis().setAngularVelocity(-Terrainmenu.getOmega());
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Releasing the pedal only disables the motor; the motor speed and torque set
                    // on touchDown stay until the next touch.
                    car.getLeftAxis().enableMotor(false);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }
        {
            //brake
            Button.ButtonStyle buttonstyle5 = new Button.ButtonStyle();
            buttonstyle5.up = skin3.getDrawable("cross");
            buttonstyle5.down = skin3.getDrawable("cross 2");
            buttonstyle5.disabled = skin3.getDrawable("cross 3");
            buttonstyle5.pressedOffsetX = 1;
            buttonstyle5.pressedOffsetY = -1;
            brake = new Button(buttonstyle5);
            // Brake sits a sixteenth of the width from the left edge, mirroring the accelerate
            // button's gap on the right.
            brake.setPosition(Gdx.graphics.getWidth() / 16, 0);
            brake.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() / 6);
            brake.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    car.getLeftAxis().enableMotor(true);
                    // Brake drives the same wheel motor, with its speed from Terrainmenu instead
                    // of the fixed -40 used for accelerate.
                    car.getLeftAxis().setMotorSpeed(Terrainmenu.getMotorspeed());
                    car.getLeftAxis().setMaxMotorTorque(Terrainmenu.getTorque());
                    car.getChassis().setAngularVelocity(Terrainmenu.getOmega());
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    car.getLeftAxis().enableMotor(false);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }
        //restart

        {
            Button.ButtonStyle buttonstyle4 = new Button.ButtonStyle();
            buttonstyle4.up = skin3.getDrawable("relaod");
            buttonstyle4.down = skin3.getDrawable("reload 2");
            buttonstyle4.disabled = skin3.getDrawable("reload 3");
            buttonstyle4.pressedOffsetX = 1;
            buttonstyle4.pressedOffsetY = -1;
            resetb = new Button(buttonstyle4);
            // The three top-right buttons share this size, a twentieth by a fourteenth of the
            // screen, and sit in one row at y = H - H/12, packed right to left from a gap of W/64.
            // Example at 1280x720: each is 64 by 51, with reset at x = 1196, back at 1132 and
            // pause at 1068, all at y = 660.
            resetb.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight() / 14);
            resetb.setPosition(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 64 - resetb.getWidth(), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 12);

            // Reset builds a fresh level screen; setScreen hides this one, and hide() disposes it.
            resetb.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    ((Game) Gdx.app.getApplicationListener()).setScreen(new Gamescreen2());
                }
            });
        }
        //bike selection
        {
            Button.ButtonStyle buttonstyle2 = new Button.ButtonStyle();
            buttonstyle2.up = skin3.getDrawable("backward");
            buttonstyle2.down = skin3.getDrawable("backward 2");
            buttonstyle2.disabled = skin3.getDrawable("backward 3");
            buttonstyle2.pressedOffsetX = 1;
            buttonstyle2.pressedOffsetY = -1;
            backb = new Button(buttonstyle2);
            backb.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight() / 14);
            // Placed using resetb's width, so reset must be sized before this line.
            backb.setPosition(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 64 - resetb.getWidth() - backb.getWidth(), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 12);

            backb.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    ((Game) Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
                    music.stop();

                }
            });
        }
        //Button pause
        {

            Button.ButtonStyle buttonstyle6 = new Button.ButtonStyle();
            buttonstyle6.up = skin3.getDrawable("pause");
            buttonstyle6.down = skin3.getDrawable("pause 2");
            buttonstyle6.disabled = skin3.getDrawable("pause 3");
            buttonstyle6.pressedOffsetX = 1;
            buttonstyle6.pressedOffsetY = -1;
            pause = new Button(buttonstyle6);

            pause.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight() / 14);

            // Its x subtracts the widths of both reset and back, so both must be sized first.
            pause.setPosition(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 64 - resetb.getWidth() - backb.getWidth() - pause.getWidth(), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 12);

            pause.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    setPaused(1);
                }
            });
        }
        /**
         * Labels
         */
        {
            Label.LabelStyle headingStyle = new Label.LabelStyle(sblack, Color.WHITE);
            scorel = new Label("Distance ", headingStyle);
            scorel2 = new Label("pxval  ", headingStyle);
            scorel.setPosition(Gdx.graphics.getWidth() - 150, Gdx.graphics.getHeight() - 50);
            scorel2.setPosition(Gdx.graphics.getWidth() - 250, Gdx.graphics.getHeight() - 150);
            coinscore = new Label("Coins", headingStyle);
            coinscore.setPosition(5, Gdx.graphics.getHeight() - 55);
            // The coin counter starts at the stored high score, the same value render() reloads
            // into cscore.
            coinscore.setText("       " + Gamescreen.getHighScore());
            count = new Label("Distance", headingStyle);
            count.setPosition(5, Gdx.graphics.getHeight() - 100);


            gameover = new Label("", headingStyle);

            gameover.setPosition(Gdx.graphics.getWidth() / 2 - gameover.getWidth(), Gdx.graphics.getHeight() / 2 - gameover.getHeight());
        }

        /**
         * BODY DEFINATION
         */
        // Define colliders
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        FixtureDef wheelFixtureDef = new FixtureDef();
        FixtureDef fixtureDef2 = new FixtureDef();
        FixtureDef fixtureDef1 = new FixtureDef();
        FixtureDef playerfixture = new FixtureDef();
        // Body fixture settings; the wheel density below derives from this one, 5 - 0.5 = 4.5, so
        // changing it moves both.
        fixtureDef.density = 5f;
        fixtureDef.friction = 0.4f;
        fixtureDef.restitution = 0.3f;
        wheelFixtureDef.density = fixtureDef.density - .5f;
        wheelFixtureDef.friction = 0.8f;
        wheelFixtureDef.restitution = 0.4f;
        playerfixture.density = 1;
        /**
         * Car creation
         */
        car = new Car(world, fixtureDef, wheelFixtureDef, playerfixture, 0, 7, 3.6f, 1.8f);
        // These bodies never sleep, so they keep being simulated while the bike is at rest.
        car.getLeftWheel().setSleepingAllowed(false);
        car.getRightWheel().setSleepingAllowed(false);
        car.getChassis().setSleepingAllowed(false);

        fixtureDef2.restitution = 0;
        fixtureDef2.isSensor = true;
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.set(0, 0);
        fixtureDef.friction = 0.5f;
        fixtureDef.restitution = 0;

        bikefw = atlas2.createSprite("wheel");
        bikefw.setSize(1.44f, 1.44f);
        // Origin at the sprite center, so setRotation turns it about the point that spritetobody()
        // places on the body center.
        bikefw.setOrigin(bikefw.getWidth() / 2, bikefw.getHeight() / 2);
        // A Sprite in each car body's user data is what the guard in spritetobody() checks before
        // drawing.
        car.getRightWheel().setUserData(bikefw);

        bikerw = atlas2.createSprite("wheel");

        bikerw.setSize(1.44f, 1.44f);
        bikerw.setOrigin(bikerw.getWidth() / 2, bikerw.getHeight() / 2);
        car.getLeftWheel().setUserData(bikerw);

        bike = atlas2.createSprite("bikebody");

        bike.setSize(3.3f, 2.7f);
        bike.setOrigin(bike.getWidth() / 2, bike.getHeight() / 2);
        car.getChassis().setUserData(bike);

        padle = atlas2.createSprite("padle");
        padle.setSize(0.3f, 1.2f);
        padle.setOrigin(padle.getWidth() / 2, padle.getHeight() / 2);
        car.getPadle().setUserData(padle);

        driver = atlas2.createSprite("character final front");

        driver.setSize(4.2f, 4.2f);
        driver.setOrigin(driver.getWidth() / 2, driver.getHeight() / 2);
        car.getPlayer().setUserData(driver);

        driver2 = atlas2.createSprite("character final");
        driver2.setSize(4.2f, 4.2f);
        driver2.setOrigin(driver.getWidth() / 2, driver.getHeight() / 2);
        // This replaces driver as the player's user data, yet both sprites are still positioned
        // from the player body and drawn. driver2 takes its origin from driver's size, which is
        // the same 4.2 by 4.2.
        car.getPlayer().setUserData(driver2);
        /**
         * Loading the map and the coins
         */
        {
            // The renderer uses unit scale 1, so one map pixel is one world unit, the same units
            // the coin positions below are read in.
            tileMap = new TmxMapLoader().load("map/tile2.tmx");
            tmr = new OrthogonalTiledMapRenderer(tileMap);
            coinss = new Array<Coins>();

            // these must match Tiled layer names
            MapLayer layer = tileMap.getLayers().get("coins");
            //create the bodies
            BodyDef bdef = new BodyDef();
            FixtureDef fdef = new FixtureDef();
            // If the map has no layer named coins, get returns null and this loop throws. Each
            // object becomes a static body at its x and y properties, which must be stored as
            // Float for these casts. bdef and fdef are reused because Box2D copies definitions
            // when creating a body or fixture.
            for (MapObject mo : layer.getObjects()) {
                bdef.type = BodyDef.BodyType.StaticBody;
                float x = (Float) mo.getProperties().get("x");
                float y = (Float) mo.getProperties().get("y");
                bdef.position.set(x, y);
                CircleShape cshape = new CircleShape();
                cshape.setRadius(1f);
                fdef.shape = cshape;
                fdef.isSensor = true;
                Body cbody = world.createBody(bdef);
                // The fixture tag "coins" is what the contact listener matches; the body's user
                // data gets the Coins object that render() removes from coinss.
                cbody.createFixture(fdef).setUserData("coins");
                Coins c = new Coins(cbody);
                coinss.add(c);
                cbody.setUserData(c);
                // Box2D copies the shape into the fixture, so the native shape is freed on each
                // iteration.
                cshape.dispose();
            }

            // From here on, tmr draws map/tiletest.tmx, whose coins layer adds to those of
            // map/tile2.tmx.
            tmr.dispose();
            tileMap.dispose();
            tileMap = new TmxMapLoader().load("map/tiletest.tmx");
            tmr = new OrthogonalTiledMapRenderer(tileMap);
            MapLayer layer1 = tileMap.getLayers().get("coins");
            for (MapObject mo : layer1.getObjects()) {
                bdef.type = BodyDef.BodyType.StaticBody;
                float x = (Float) mo.getProperties().get("x");
                float y = (Float) mo.getProperties().get("y");
                bdef.position.set(x, y);
                CircleShape cshape = new CircleShape();
                cshape.setRadius(1f);
                fdef.shape = cshape;
                fdef.isSensor = true;
                Body cbody = world.createBody(bdef);
                cbody.createFixture(fdef).setUserData("coins");
                Coins c = new Coins(cbody);
                coinss.add(c);
                cbody.setUserData(c);
                cshape.dispose();
            }
        }

        {
            ContactListener mycontact = new ContactListener() {
                @Override
                public void beginContact(Contact contact) {
                    // Runs inside world.step, so it only records: coins go into bodiestoremove,
                    // and damage goes into barv and the bar; nothing is destroyed here.
                    Fixture fa = contact.getFixtureA();
                    Fixture fb = contact.getFixtureB();
                    // A coin touched by several bike fixtures is queued once.
                    if (fa.getUserData() != null && fa.getUserData().equals("coins") && !bodiestoremove.contains(fa.getBody(), true)) {
                        bodiestoremove.add(fa.getBody());

                    }
                    if (fb.getUserData() != null && fb.getUserData().equals("coins") && !bodiestoremove.contains(fb.getBody(), true)) {
                        bodiestoremove.add(fb.getBody());

                    }
                    // Damage rule: a chassis fixture in either slot touching anything but a coin or
                    // the player adds 1. A player fixture in either slot touching anything but a
                    // coin adds 5.
                    if (fa.getUserData() != null && fa.getUserData().equals("chassis") || fb.getUserData() != null && fb.getUserData().equals("chassis")) {
                        System.out.println("fa is chassis");
                        if (fa.getUserData() != null && fa.getUserData().equals("coins")) {
                            System.out.println("fa is coins");
                        } else if (fb.getUserData() != null && fb.getUserData().equals("coins")) {
                            System.out.println("fb is coins");
                        } else if (fa.getUserData() != null && fa.getUserData().equals("player")) {
                            System.out.println("fa is player");
                        } else if (fb.getUserData() != null && fb.getUserData().equals("player")) {
                            System.out.println("fb is player");
                        } else {
                            barv += 1;
                            // ProgressBar.setValue clamps to the bar's range, so the bar stops at
                            // its maximum while barv keeps counting.
                            bar.setValue(barv);
                        }

                    }
                    if (fa.getUserData() != null && fa.getUserData().equals("player") || fb.getUserData() != null && fb.getUserData().equals("player")) {
                        System.out.println("fa is player");
                        if (fa.getUserData() != null && fa.getUserData().equals("coins")) {
                            System.out.println("fa is coins");
                        } else if (fb.getUserData() != null && fb.getUserData().equals("coins")) {
                            System.out.println("fb is coins");
                        } else {
                            barv += 5;
                            bar.setValue(barv);
                        }

                    }
                    if (fb.getUserData() != null && fb.getUserData().equals("chassis")) {
                        System.out.println("fb is chassis");
                    }
                }

                @Override
                public void endContact(Contact contact) {

                }

                @Override
                public void preSolve(Contact contact, Manifold oldManifold) {

                }

                @Override
                public void postSolve(Contact contact, ContactImpulse impulse) {

                }
            };
            // Set after the coin bodies exist but before any step, so contacts are reported from
            // the first step on.
            world.setContactListener(mycontact);
        }
        /**
         * Progress Bar
         */
        {
            textureBar = new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/bar test2.png", Texture.class)));
            textureBar2 = new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/bar test2.png", Texture.class)));
            // Both styles use the same bar texture, tinted black for barStyle's background and
            // white for barStyle2's; the white one fills the part before the knob.
            barStyle = new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar, Color.BLACK), textureBar);
            barStyle2 = new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar2, Color.WHITE), textureBar2);
            barStyle.knobBefore = barStyle2.background;
            // Range 0 to Terrainmenu.getImpact() in steps of 0.5, starting at barv, which is 0 on
            // a new screen.
            bar = new ProgressBar(0, Terrainmenu.getImpact(), 0.5f, false, barStyle);
            bar.setPosition(60, Gdx.graphics.getHeight() - 160);
            bar.setSize(200, bar.getPrefHeight());
            bar.setColor(1, 0, 0, 1);
            bar.setAnimateDuration(0.25f);
            bar.setFillParent(true);
            bar.setValue(barv);
            stage.addActor(bar);
        }
        // Actors draw in the order they are added: the bar first, then the counter backgrounds
        // before the icons and labels that sit on them.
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
     * Moves each car sprite onto its body and draws it into the batch that is already begun;
     * render() calls it between batch.begin() and batch.end().
     */
    public void spritetobody() {
        world.getBodies(tmpBodies);

        for (Body body : tmpBodies)

        {
            // Drawing goes ahead only for bodies carrying user data, and only while all five car
            // bodies hold Sprites; the positions come from the car's bodies, not from the loop's
            // body.
            if (body.getUserData() != null
                    && car.getRightWheel().getUserData() instanceof Sprite
                    && car.getChassis().getUserData() instanceof Sprite
                    && car.getPadle().getUserData() instanceof Sprite
                    && car.getPlayer().getUserData() instanceof Sprite
                    && car.getLeftWheel().getUserData() instanceof Sprite
                    ) {
                // Each sprite is centered on its body, x minus half its width and y minus half its
                // height. Example: a chassis at (10, 5) puts the 3.3 by 2.7 bike at (8.35, 3.65).
                // Box2D angles are in radians and sprites take degrees.
                bike.setPosition(car.getChassis().getPosition().x - bike.getWidth() / 2, car.getChassis().getPosition().y - bike.getHeight() / 2);
                bike.setRotation(car.getChassis().getAngle() * MathUtils.radiansToDegrees);

                bikefw.setPosition(car.getRightWheel().getPosition().x - bikefw.getWidth() / 2, car.getRightWheel().getPosition().y - bikefw.getHeight() / 2);
                bikefw.setRotation(car.getRightWheel().getAngle() * MathUtils.radiansToDegrees);

                bikerw.setPosition(car.getLeftWheel().getPosition().x - bikerw.getWidth() / 2, car.getLeftWheel().getPosition().y - bikerw.getHeight() / 2);
                bikerw.setRotation(car.getLeftWheel().getAngle() * MathUtils.radiansToDegrees);

                padle.setPosition(car.getPadle().getPosition().x - padle.getWidth() / 2, car.getPadle().getPosition().y - padle.getHeight() / 2);
                padle.setRotation(car.getPadle().getAngle() * MathUtils.radiansToDegrees);

                driver.setPosition(car.getPlayer().getPosition().x - driver.getWidth() / 2, car.getPlayer().getPosition().y - driver.getHeight() / 2);
                driver.setRotation(car.getPlayer().getAngle() * MathUtils.radiansToDegrees);

                driver2.setPosition(car.getPlayer().getPosition().x - driver.getWidth() / 2, car.getPlayer().getPosition().y - driver.getHeight() / 2);
                driver2.setRotation(car.getPlayer().getAngle() * MathUtils.radiansToDegrees);
                // Later draws cover earlier ones: driver2 at the back, then the wheels and the
                // bike body, with driver in front.
                driver2.draw(batch);
                bikefw.draw(batch);
                bikerw.draw(batch);
                bike.draw(batch);
                driver.draw(batch);
            }

        }
    }

    @Override
    public void hide() {
        // Game.setScreen calls this when leaving, so the music stops and the resources are freed
        // at that point; this instance isn't meant to be shown again.
        music.stop();
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Game.setScreen calls hide() on the old screen, and hide() calls this.
     */
    @Override
    public void dispose() {


        // Destroy screen's assets here. The stage goes first: clearing it ends a pedal still
        // held, and that listener switches this world's motor off.
        stage.dispose();
        // Disposing the world frees its native bodies, the coins and car included, so they must
        // not be touched afterwards.
        world.dispose();
        batch.dispose();


        skin2.dispose();
        white.dispose();
        black.dispose();
        sblack.dispose();
        tileMap.dispose();
        tmr.dispose();
        // skin4 and the two sprites are never assigned in show(), so each is checked for null
        // before disposal.
        if (skin4 != null) {
            skin4.dispose();
        }


        if (background != null) {
            background.getTexture().dispose();
        }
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
     * Returns the live queue the listener fills, not a copy; render() clears it after destroying
     * its bodies.
     */
    public Array<Body> getBodiestoremove() {
        return bodiestoremove;
    }

    /**
     * Static accessors for the shared cscore, so it can be read or set without an instance.
     */
    public static int getCscore() {
        return cscore;
    }

    public static void setCscore(int cscore) {
        Gamescreentest.cscore = cscore;
    }

}
