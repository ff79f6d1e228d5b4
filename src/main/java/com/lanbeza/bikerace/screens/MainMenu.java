/*
 * Builds and runs the main menu screen on libGDX. show loads skins, a font and textures from
 * Assets.manager, lays out play, options and exit buttons and one small corner button over a
 * full-screen background, and starts a fade-in tween sequence. render then clears the screen each
 * frame, advances that tween manager and draws the stage, which also takes the input. Play and
 * options swap the Game's current screen, exit opens a confirm dialog, and hide frees this
 * screen's own resources through dispose. A static musicon value is also kept here for other code
 * to read and set.
 */
package com.lanbeza.bikerace.screens;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.Bikerace;
import com.lanbeza.bikerace.entites.CustomDialog;
import com.lanbeza.bikerace.tween.ActorAccessor;

public class MainMenu implements Screen {

    /**
     * Static, so one value is shared by every instance and reached through getMusicon and
     * setMusicon without a MainMenu; this class only stores and returns it.
     */
    public static int musicon;

    private Button.ButtonStyle bplaystyle, boptionsstyle, bexitstyle, gplus, speaker, facebook;
    private Button bplay, boptions, bexit, sound, gplu, fac;

    public static Skin skin3;
    public static Skin skin4;
    private Skin skin, skin2;
    public static Skin skin6;
    public static Skin skin7;
    private Skin skin5;
    private Image mainmenu;
    private TextureRegionDrawable diatex;

    private Stage stage;
    private TextureAtlas atlas;
    private SpriteBatch batch;
    private TweenManager tweenmanager;
    private BitmapFont sblack;
    private Table table;

    @Override

    public void render(float delta) {

        // Clears to opaque black each frame so nothing from the last frame stays behind the stage.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        batch.end();

        // The tween manager moves before the stage acts and draws, so alpha changes from the intro
        // sequence show in the same frame; without this update the timeline started in show would
        // never advance.
        tweenmanager.update(delta);
        stage.act();
        stage.draw();

    }

    @Override

    public void resize(int width, int height) {

    }

    @Override

    public void show() {

        Bikerace.adsController.mStart();

        batch = new SpriteBatch();
        stage = new Stage();
        mainmenu = new Image(Assets.manager.get("ui/mainmenu BG.png", Texture.class));
        mainmenu.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Sends touch and mouse input to the stage; without it none of the click listeners below
        // would fire.
        Gdx.input.setInputProcessor(stage);


        // This skin, built only from the woodbutton atlas, supplies the up and down drawables of
        // the play, options and exit buttons.
        skin = new Skin(Assets.manager.get("ui/woodbutton.pack", TextureAtlas.class));

        atlas = Assets.manager.get("ui/newskin.pack", TextureAtlas.class);
        // These public static skins are built on the first show and kept: the dialogs of every
        // screen use them.
        if (skin3 == null) skin3 = new Skin(Gdx.files.internal("ui/skin.json"), atlas);

        if (skin4 == null) skin4 = new Skin(Gdx.files.internal("ui/skin2.json"), atlas);

        // atlas is reassigned here, so skin6 and skin7 take their regions from the betabutton
        // atlas, while skin3 and skin4 above used newskin.
        atlas = Assets.manager.get("ui/betabutton.pack", TextureAtlas.class);
        if (skin6 == null) skin6 = new Skin(Gdx.files.internal("ui/skin3.json"), atlas);

        if (skin7 == null) skin7 = new Skin(Gdx.files.internal("ui/skin4.json"), atlas);

        skin2 = new Skin(Gdx.files.internal("ui/uiskin.json"));
        skin5 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));

        sblack = new BitmapFont(Gdx.files.internal("font/sneakb.fnt"), false);

        diatex = new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/abg.png", Texture.class)));

        // uses a skin and style
        bplaystyle = new Button.ButtonStyle();
        bplaystyle.up = skin.getDrawable("start up");
        bplaystyle.down = skin.getDrawable("start down");
        bplaystyle.pressedOffsetX = 0.5f;
        bplaystyle.pressedOffsetY = -0.5f;

        boptionsstyle = new Button.ButtonStyle();
        boptionsstyle.up = skin.getDrawable("option up");
        boptionsstyle.down = skin.getDrawable("option down");
        boptionsstyle.pressedOffsetX = 0.5f;
        boptionsstyle.pressedOffsetY = -0.5f;

        bexitstyle = new Button.ButtonStyle();
        bexitstyle.up = skin.getDrawable("exit up");
        bexitstyle.down = skin.getDrawable("exit down");
        bexitstyle.pressedOffsetX = 0.5f;
        bexitstyle.pressedOffsetY = -0.5f;

        bexit = new Button(bexitstyle);
        // Sizes and offsets use integer division of screen size. On 1280x720 each button is 256x72
        // at x 213, play sits at y 360, options at 360 - 128 = 232 and exit at 360 - 256 = 104, so
        // the vertical spacing follows the width, not the height.
        bexit.setPosition(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 2 - Gdx.graphics.getWidth() / 5);
        bexit.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);
        bexit.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {

                CustomDialog exitDialog = new CustomDialog("Confirm Exit");
                exitDialog.text("Do you really want to exit?");

                // touchDown returns false, so in scene2d this listener does not claim the touch,
                // but the exit request has already been made by then.
                exitDialog.button3("", new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
                        Gdx.app.exit();
                        return false;
                    }
                }); // exit

				exitDialog.button2("");

                // The dialog is added to this same stage, so it gets input through the processor
                // set above and is drawn by render.
                exitDialog.show(stage);

            }

        });

        bplay = new Button(bplaystyle);
        bplay.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);
        bplay.setPosition(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 2);
        // Game.setScreen calls hide on this screen, which runs dispose, so this menu's stage and
        // batch are gone once the new screen takes over; play and options both go this way.
        bplay.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new Bikeselection());

            }

        });

        boptions = new Button(boptionsstyle);
        boptions.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);
        boptions.setPosition(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 2 - Gdx.graphics.getWidth() / 10);
        boptions.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new optionscreen());

            }

        });


        facebook = new Button.ButtonStyle();
        facebook.up = skin5.getDrawable("facebook");
        facebook.down = skin5.getDrawable("facebook 2");
        facebook.pressedOffsetX = 0.5f;
        facebook.pressedOffsetY = -0.5f;
        fac = new Button(facebook);   // google or face book.. currently google
        fac.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Bikerace.adsController.loginGPGS();

            }
        });

        // On 1280x720 this gives a 64x51 button at x 1280 - 160 = 1120 and y 720 - 160 = 560, with
        // both offsets taken from the width.
        fac.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight() / 14);
        fac.setPosition(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 8,
                Gdx.graphics.getHeight() - Gdx.graphics.getWidth() / 8);


        gplus = new Button.ButtonStyle();
        gplus.up = skin5.getDrawable("google plus");
        gplus.down = skin5.getDrawable("google plus");
        gplus.pressedOffsetX = 0.5f;
        gplus.pressedOffsetY = -0.5f;

        speaker = new Button.ButtonStyle();
        speaker.up = skin5.getDrawable("speaker");
        speaker.down = skin5.getDrawable("speaker 2");
        speaker.pressedOffsetX = 0.5f;
        speaker.pressedOffsetY = -0.5f;

        // Actors are drawn in the order added, so the background goes first and the buttons paint
        // over it; hit tests run from the last actor back, so the buttons also get clicks before
        // the background.
        stage.addActor(mainmenu);
        stage.addActor(bplay);
        stage.addActor(boptions);
        stage.addActor(bexit);
        stage.addActor(fac);

        // time based manager
        tweenmanager = new TweenManager();
        // Registration with Tween is static and covers Actor and its subclasses, so the Button
        // targets in the timeline below resolve to ActorAccessor.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        // The sequence runs one step at a time. The two set steps apply the ALPHA tween of
        // ActorAccessor to the options and exit buttons immediately, so they start at value 0
        // while the play button comes from value 0 over 1 s. After that, options reaches 1 and
        // exit reaches 2, each over 1 s, so the whole intro takes about 3 s.
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.set(boptions, ActorAccessor.ALPHA).target(0))
                .push(Tween.set(bexit, ActorAccessor.ALPHA).target(0))
                .push(Tween.from(bplay, ActorAccessor.ALPHA, 1.0f).target(0))
                .push(Tween.to(boptions, ActorAccessor.ALPHA, 1.0f).target(1))
                .push(Tween.to(bexit, ActorAccessor.ALPHA, 1.0f).target(2))
                .end()
                .start(tweenmanager);

    }

    @Override

    public void hide() {
        // Frees resources as soon as the screen is hidden; a later show on the same instance
        // rebuilds them all, since show creates every object anew.
        dispose();
    }

    @Override

    public void pause() {

    }

    @Override

    public void resume() {

    }

    @Override

    public void dispose() {
        // Only objects created by this screen are freed here; the static skins stay alive for
        // other screens, and textures and atlases fetched from Assets.manager are left to that
        // manager.
        batch.dispose();
        stage.dispose();
        skin2.dispose();
        sblack.dispose();
    }

    /**
     * Reads the shared static value, so any caller sees the last value set by any code.
     */
    public static int getMusicon() {
        return musicon;
    }

    /**
     * Writes the static field through the class name because the parameter has the same name and
     * would otherwise hide it.
     */
    public static void setMusicon(int musicon) {
        MainMenu.musicon = musicon;
    }

}
