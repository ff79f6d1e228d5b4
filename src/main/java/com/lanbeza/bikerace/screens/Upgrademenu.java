/*
 * Builds a libGDX screen where the player spends coins to raise four upgrade levels for the
 * selected bike. It also holds the static Preferences accessors that save those levels. show
 * creates every actor, copies the saved levels into Bikeselection's static up11–up14 and up21–up24
 * fields, attaches purchase listeners chosen by Bikeselection.getBikenumber(), fills the level and
 * price labels, and adds everything to a Stage that render acts on and draws each frame. A
 * purchase reads and writes the balance through Gamescreen.getHighScore and setHighScore, raises
 * the in-memory level, and saves it through the matching setupgrade method. The matching
 * createPrefs methods must run before show, because every getter and setter dereferences a static
 * Preferences field that is null until then.
 */
package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.screens.Bikeselection.up11;
import static com.lanbeza.bikerace.screens.Bikeselection.up12;
import static com.lanbeza.bikerace.screens.Bikeselection.up13;
import static com.lanbeza.bikerace.screens.Bikeselection.up14;
import static com.lanbeza.bikerace.screens.Bikeselection.up21;
import static com.lanbeza.bikerace.screens.Bikeselection.up22;
import static com.lanbeza.bikerace.screens.Bikeselection.up23;
import static com.lanbeza.bikerace.screens.Bikeselection.up24;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.Bikerace;
import com.lanbeza.bikerace.entites.CustomDialog2;

/**
 * Every actor field lives for one show/hide cycle. show rebuilds all of them and hide tears them
 * down through dispose, so only the static Preferences handles and the Bikeselection level fields
 * carry over between visits.
 */
public class Upgrademenu implements Screen {
    /**
     * Holds every actor on this screen and receives touch input once show makes it the input
     * processor. Its draw order is the order of the addActor calls at the end of show.
     */
    private Stage stage;
    private SpriteBatch batch;
    /**
     * The four stat cards, their level badges and price backgrounds, plus the window background
     * and coin counter. numBG through numBG4 share one texture. costBG1–4, coinBG and cointex take
     * their textures from Assets.manager, so dispose leaves those textures alone.
     */
    private Image BG,coinBG,controlBG,speedBG,torqueBG,impactBG,numBG,numBG2,numBG3,numBG4,cointex,costBG1,costBG2,costBG3,costBG4;
    /**
     * skin and skin3 wrap atlases owned by Assets.manager and only supply button drawables. skin2
     * is read from a JSON skin file here and styles the plain scene2d Dialogs of the bike-1
     * listeners.
     */
    private Skin skin,skin2,skin3;
    private Button bupgrade,bupgrade2,bupgrade3,bupgrade4,backb;
    /**
     * Shows the spendable balance, which this screen takes from Gamescreen.getHighScore. Every
     * successful purchase resets its text.
     */
    private Label coinscore;
    /**
     * numN shows slot N's level plus one (stored level 0 reads "1"). costN shows the price of the
     * next step and stays empty once the slot is at level 10.
     */
    private Label num1,num2,num3,num4,cost1,cost2,cost3,cost4;


    private TextureAtlas atlas;
    /**
     * Loaded from font/black.fnt in show and shared by every label through one LabelStyle. It is
     * disposed in dispose, so the labels must not be drawn after hide.
     */
    private BitmapFont black;
    /**
     * One Preferences store per slot, each filled only by its own createPrefs method. They are
     * static, so the get and set methods below work without an instance of this screen, but each
     * stays null until its createPrefs method is called.
     */
    public static Preferences prefs11, prefs12, prefs13, prefs14, prefs21, prefs22, prefs23, prefs24, prefs31, prefs32, prefs33, prefs34;


    /**
     * Called once per frame while this screen is current. It only clears the window and hands the
     * rest to the Stage.
     */
    @Override
    public void render(float delta) {

        // Clears to opaque black every frame, so no pixels from the previous frame or screen
        // remain behind the stretched background.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        batch.end();

        // The no-argument act() takes the frame delta from Gdx.graphics, which libGDX caps. It
        // advances actions, dialog fades and button pressed states before they are drawn.
        stage.act();
        // Actors are drawn in the order they were added in show, so BG is painted first and
        // coinscore last.
        stage.draw();


    }

    /**
     * Positions and sizes are computed once in show from the window size at that moment. Nothing
     * here recomputes them when the window changes.
     */
    @Override
    public void resize(int width, int height) {

    }


    /**
     * Runs each time a Game makes this the current screen. It recreates the Stage, batch, skins,
     * font, textures and buttons, so listeners never stack up across visits and it works again
     * after hide has disposed the previous set.
     */
    @Override
    public void show() {
        stage = new Stage();
        batch = new SpriteBatch();
        // The input processor is a single global slot. It is pointed at this Stage on each show so
        // the buttons and dialogs below get touches.
        Gdx.input.setInputProcessor(stage);

        // Loaded directly rather than through Assets.manager, so this screen owns the texture and
        // frees it in dispose.
        Texture backgroundTexture = new Texture("ui/bikemenu BG.png");
        this.BG = new Image(backgroundTexture);
        // Stretched to the full window without keeping its aspect ratio.
        this.BG.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());


        // The coin icon is 40x40. It shares its left edge with the 150-wide counter at W-150, and
        // its top at H-55+40 = H-15 matches the counter's top at H-65+50.
        cointex = new Image(Assets.manager.get("ui/coin final.png", Texture.class));
        cointex.setSize(40, 40);
        cointex.setPosition(Gdx.graphics.getWidth() - 150, Gdx.graphics.getHeight() - 55);

        Texture texturespeed = new Texture("ui/final speed.png");
        this.speedBG = new Image(texturespeed);
        // At H = 720 each card is 720/4 = 180 tall and spans y 288 to 468, which puts the upgrade
        // button and price badges below it.
        this.speedBG.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 4);
        // The four cards are W/5 wide with integer division. At W = 1280 they are 256 wide, at x =
        // 40, 344, 680 and 984, all at y = H/2.5.
        this.speedBG.setPosition(Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 2.5f);

        Texture texturetorque = new Texture("ui/final torque.png");
        this.torqueBG = new Image(texturetorque);
        this.torqueBG.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 4);
        // The torque card's right edge stops W/32 left of the centre line, and the control card
        // starts W/32 right of it, so the two middle cards mirror each other across a W/16 gap.
        this.torqueBG.setPosition(Gdx.graphics.getWidth() / 2 - torqueBG.getWidth() - Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 2.5f);

        Texture texturecontrol = new Texture("ui/final control.png");
        this.controlBG = new Image(texturecontrol);
        this.controlBG.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 4);
        this.controlBG.setPosition(Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 2.5f);

        Texture textureimpact = new Texture("ui/final impact.png");
        this.impactBG = new Image(textureimpact);
        this.impactBG.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 4);
        // The impact card's right edge sits W/32 in from the window edge, mirroring speedBG's W/32
        // left margin.
        this.impactBG.setPosition(Gdx.graphics.getWidth() - impactBG.getWidth() - Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 2.5f);

        // One texture is reused by all four badges, which is why dispose frees it only once
        // through numBG.
        Texture numtex = new Texture("ui/2.png");
        this.numBG = new Image(numtex);
        this.numBG.setSize(Gdx.graphics.getWidth() / 22, Gdx.graphics.getHeight() / 16);
        // getCenterX() - width/2 is the card's left edge, and getCenterY() + height/2 - badge
        // height is its top minus the badge, so the badge sits in the card's top-left corner. At
        // 1280x720 the badge is 1280/22 = 58 by 720/16 = 45, placed at x 40, y 468 - 45 = 423.
        this.numBG.setPosition(speedBG.getCenterX() - speedBG.getWidth() / 2, speedBG.getCenterY() + speedBG.getHeight() / 2 - numBG.getHeight());

        this.numBG2 = new Image(numtex);
        this.numBG2.setSize(Gdx.graphics.getWidth() / 22, Gdx.graphics.getHeight() / 16);
        // The same corner rule as numBG, applied to the torque card. numBG3 and numBG4 below
        // repeat it for the control and impact cards.
        this.numBG2.setPosition(torqueBG.getCenterX() - torqueBG.getWidth() / 2, torqueBG.getCenterY() + torqueBG.getHeight() / 2 - numBG2.getHeight());

        this.numBG3 = new Image(numtex);
        this.numBG3.setSize(Gdx.graphics.getWidth() / 22, Gdx.graphics.getHeight() / 16);
        this.numBG3.setPosition(controlBG.getCenterX() - controlBG.getWidth() / 2, controlBG.getCenterY() + controlBG.getHeight() / 2 - numBG3.getHeight());

        this.numBG4 = new Image(numtex);
        this.numBG4.setSize(Gdx.graphics.getWidth() / 22, Gdx.graphics.getHeight() / 16);
        this.numBG4.setPosition(impactBG.getCenterX() - impactBG.getWidth() / 2, impactBG.getCenterY() + impactBG.getHeight() / 2 - numBG4.getHeight());

        coinBG = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        // A fixed 150x50 box flush with the right edge, 15 px below the top. It does not scale
        // with the window, unlike the cards.
        coinBG.setSize(150, 50);
        coinBG.setPosition(Gdx.graphics.getWidth() - coinBG.getWidth(), Gdx.graphics.getHeight() - 65);

        // Button drawables are looked up by region name in these atlases. A missing region name
        // makes getDrawable throw when show runs.
        skin3 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));
        skin2 = new Skin(Gdx.files.internal("ui/uiskin.json")); //uiSkin json file location
        skin = new Skin(Assets.manager.get("ui/woodbutton.pack", TextureAtlas.class));
        black = new BitmapFont(Gdx.files.internal("font/black.fnt"), false);

        // One style object for every label on the screen. Changing its font or colour later would
        // change them all.
        Label.LabelStyle headingStyle = new Label.LabelStyle(black, Color.WHITE);

        coinscore = new Label("Coins", headingStyle);
        // x uses the width of the constructor text "Coins", measured when the Label sizes itself
        // at construction, not the balance text that setText puts in on the next line.
        coinscore.setPosition(Gdx.graphics.getWidth() - coinscore.getWidth() * 2, Gdx.graphics.getHeight() - 50);
        // The three leading spaces push the number right, clear of the coin icon drawn at the
        // counter's left end.
        coinscore.setText("   " + Gamescreen.getHighScore());

        num1 = new Label("", headingStyle);
        // A Label's position is its bottom-left corner, so the text starts at the badge centre and
        // is nudged 10 px left. Wider text such as "10" or "11" runs further right than one digit.
        num1.setPosition(numBG.getCenterX() - 10, numBG.getCenterY());

        num2 = new Label("", headingStyle);
        num2.setPosition(numBG2.getCenterX() - 10, numBG2.getCenterY());

        num3 = new Label("", headingStyle);
        num3.setPosition(numBG3.getCenterX() - 10, numBG3.getCenterY());

        num4 = new Label("", headingStyle);
        num4.setPosition(numBG4.getCenterX() - 10, numBG4.getCenterY());

        // The back button style comes from skin3. While pressed, the drawable shifts 1 px right
        // and 1 px down through the pressed offsets.
        Button.ButtonStyle buttonstyle = new Button.ButtonStyle();
        buttonstyle.up = skin3.getDrawable("backward");
        buttonstyle.down = skin3.getDrawable("backward2");
        buttonstyle.pressedOffsetX = 1;
        buttonstyle.pressedOffsetY = -1;
        backb = new Button(buttonstyle);
        // At 1280x720 this places the button at x 20, y 720 - 60 = 660 with size 64 by 51, near
        // the top-left corner.
        backb.setPosition(Gdx.graphics.getWidth() / 64, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 12);
        backb.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight() / 14);
        // ClickListener.clicked fires when a touch is released over the button. setScreen then
        // calls hide on this screen, which disposes the Stage that is handling this very event.
        backb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
            }
        });

        // This single ButtonStyle is shared by all four upgrade buttons, so an edit to it after
        // this point would affect every one of them.
        Button.ButtonStyle buttonstyle2 = new Button.ButtonStyle();
        buttonstyle2.up = skin.getDrawable("upgrade up");
        buttonstyle2.down = skin.getDrawable("upgrade down");
        buttonstyle2.pressedOffsetX = 1;
        buttonstyle2.pressedOffsetY = -1;
        bupgrade = new Button(buttonstyle2);
        // At 1280x720 each button is 256 by 720/11 = 65 and sits at y = 180, directly under its
        // card's column. The x formulas of the four buttons copy those of the four cards.
        bupgrade.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 11);
        bupgrade.setPosition(Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 4);

        bupgrade2 = new Button(buttonstyle2);
        bupgrade2.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 11);
        // Same centre-mirroring x as torqueBG, so this button lines up under the torque card.
        bupgrade2.setPosition(Gdx.graphics.getWidth() / 2 - bupgrade2.getWidth() - Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 4);

        bupgrade3 = new Button(buttonstyle2);
        bupgrade3.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 11);
        bupgrade3.setPosition(Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 4);

        bupgrade4 = new Button(buttonstyle2);
        bupgrade4.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 11);
        bupgrade4.setPosition(Gdx.graphics.getWidth() - bupgrade4.getWidth() - Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 4);

        // The price backgrounds are W/8 wide and centred on their card's column. At 1280x720 each
        // is 160 by 51, starting at y = 240, between the button at 180–245 and the card at 288.
        costBG1 = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        costBG1.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 14);
        costBG1.setPosition(speedBG.getCenterX() - costBG1.getWidth() / 2, Gdx.graphics.getHeight() / 3);

        costBG2 = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        costBG2.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 14);
        costBG2.setPosition(torqueBG.getCenterX() - costBG2.getWidth() / 2, Gdx.graphics.getHeight() / 3);

        costBG3 = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        costBG3.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 14);
        costBG3.setPosition(controlBG.getCenterX() - costBG3.getWidth() / 2, Gdx.graphics.getHeight() / 3);

        costBG4 = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
        costBG4.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 14);
        costBG4.setPosition(impactBG.getCenterX() - costBG4.getWidth() / 2, Gdx.graphics.getHeight() / 3);

        cost1 = new Label("", headingStyle);
        // Text starts 25 px left of and 5 px above the price box centre. There is room for about
        // four or five digits before the text drifts off centre.
        cost1.setPosition(costBG1.getCenterX() - 25, costBG1.getCenterY() + 5);

        cost2 = new Label("", headingStyle);
        cost2.setPosition(costBG2.getCenterX() - 25, costBG2.getCenterY() + 5);

        cost3 = new Label("", headingStyle);
        cost3.setPosition(costBG3.getCenterX() - 25, costBG3.getCenterY() + 5);

        cost4 = new Label("", headingStyle);
        cost4.setPosition(costBG4.getCenterX() - 25, costBG4.getCenterY() + 5);

        // Saved levels are read back as floats. A store that has never been written returns 0, so
        // a new player starts every slot at level 0. These calls throw if createPrefs11–14 have
        // not run.
        up11 = getupgrade1();
        up12 = getupgrade2();
        up13 = getupgrade3();
        up14 = getupgrade4();

        // The second bike's four slots come from their own stores, which need createPrefs21–24 to
        // have run first.
        up21 = getupgrade21();
        up22 = getupgrade22();
        up23 = getupgrade23();
        up24 = getupgrade24();


        // Listeners are attached only for bike numbers 0 and 1. Any other value leaves the four
        // upgrade buttons with no click effect.
        if (Bikeselection.getBikenumber() == 0) {

            // Slot 1 purchase ladder for bike 0. The current level selects one branch, and the
            // branch runs only if the balance covers that step's price. On success the level goes
            // up by one, the price is subtracted, the coin, level and price labels are rewritten,
            // and the new level is saved. Levels are whole numbers held as floats. Adding 1 stays
            // exact at these sizes, so the == tests keep matching.
            bupgrade.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    //buy dialog

                    if (up11 == 0 && Gamescreen.getHighScore() >= 500) {
                        // Step 0 to 1 costs 500. Afterwards the badge reads "2" and the price box
                        // asks 1000 for the next step.
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("2");
                        cost1.setText("1000");

                        // Saves only when the new level is above the stored one. This keeps the
                        // stored level from ever going down, and since up11 was loaded from that
                        // store in show, an ordinary purchase always passes.
                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 1 && Gamescreen.getHighScore() >= 1000) {
                        // Example with 1200 coins at level 1: 1200 >= 1000, so the level becomes
                        // 2, the balance drops to 200, the badge shows "3" and the price box shows
                        // "2500".
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 1000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("3");
                        cost1.setText("2500");
                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }

                    } else if (up11 == 2 && Gamescreen.getHighScore() >= 2500) {
                        // Step 2 to 3 costs 2500. The next step is shown as 5000.
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("4");
                        cost1.setText("5000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 3 && Gamescreen.getHighScore() >= 5000) {
                        // Step 3 to 4 costs 5000. The next price shown is 7000, matching the 7000
                        // checked in the level 4 branch below.
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 5000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("5");
                        cost1.setText("7000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 4 && Gamescreen.getHighScore() >= 7000) {
                        // Step 4 to 5 costs 7000 for slot 1. The display table in show lists the
                        // same 7000 for this level.
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 7000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("6");
                        cost1.setText("10000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 5 && Gamescreen.getHighScore() >= 10000) {
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 10000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("7");
                        cost1.setText("15000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 6 && Gamescreen.getHighScore() >= 15000) {
                        // Step 6 to 7 costs 15000. Prices keep climbing until the final 50000
                        // step.
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 15000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("8");
                        cost1.setText("20000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 7 && Gamescreen.getHighScore() >= 20000) {
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 20000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("9");
                        cost1.setText("30000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 8 && Gamescreen.getHighScore() >= 30000) {
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 30000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("10");
                        cost1.setText("50000");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }


                    } else if (up11 == 9 && Gamescreen.getHighScore() >= 50000) {
                        // The last paid step, 9 to 10, costs 50000. The badge reaches "11", and
                        // the price box is emptied because no further step exists.
                        up11 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 50000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num1.setText("11");
                        cost1.setText("");

                        if (up11 > getupgrade1()) {
                            setupgrade1(up11);
                        }

                    } else if (up11 == 10) {
                        // Reached only at exactly level 10, since every earlier branch needs a
                        // level from 0 to 9. The dialog is shown on this screen's stage, so it
                        // draws above all other actors and catches input first.
                        new CustomDialog2("You reached maximum level.").button3("", new InputListener() {
                        }).show(stage);

                    } else {

                        // Catches a level from 0 to 9 whose price the balance cannot cover, and
                        // any stored value that matches none of the whole levels 0–10. No coins or
                        // levels change on this path.
                        new CustomDialog2("Sorry, you do not have enough coins.").button3("", new InputListener() {
                        }).show(stage);

                    }
                }
            });
            // Slot 2 follows the same ladder as slot 1, with up12, num2, cost2 and the second
            // store. Only the step from level 4 differs, at 7500.
            bupgrade2.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (up12 == 0 && Gamescreen.getHighScore() >= 500) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("2");
                        cost2.setText("1000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 1 && Gamescreen.getHighScore() >= 1000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 1000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("3");
                        cost2.setText("2500");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 2 && Gamescreen.getHighScore() >= 2500) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("4");
                        cost2.setText("5000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 3 && Gamescreen.getHighScore() >= 5000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 5000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("5");
                        // At level 4 the price box now shows 7500, which the next branch checks.
                        cost2.setText("7500");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 4 && Gamescreen.getHighScore() >= 7500) {
                        // Step 4 to 5 costs 7500 in this slot. With 8000 coins the balance falls
                        // to 500 and the badge shows "6".
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 7500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("6");
                        cost2.setText("10000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 5 && Gamescreen.getHighScore() >= 10000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 10000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("7");
                        cost2.setText("15000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 6 && Gamescreen.getHighScore() >= 15000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 15000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("8");
                        cost2.setText("20000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 7 && Gamescreen.getHighScore() >= 20000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 20000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("9");
                        cost2.setText("30000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 8 && Gamescreen.getHighScore() >= 30000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 30000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("10");
                        cost2.setText("50000");

                        if (up12 > getupgrade2()) {
                            setupgrade2(up12);
                        }


                    } else if (up12 == 9 && Gamescreen.getHighScore() >= 50000) {
                        up12 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 50000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num2.setText("11");
                        cost2.setText("");

                        if (up12 > getupgrade2()) {
                            // Saves level 10 for slot 2. From now on every click on this button
                            // reaches the maximum-level dialog.
                            setupgrade2(up12);
                        }


                    } else if (up12 == 10) {
                        new CustomDialog2("You reached maximum level.").button3("", new InputListener() {
                        }).show(stage);

                    } else {

                        new CustomDialog2("Sorry, you do not have enough coins.").button3("", new InputListener() {
                        }).show(stage);

                    }
                }
            });
            // Slot 3 uses the same prices as slot 2, including 7500 from level 4, and writes
            // through up13, num3, cost3 and setupgrade3.
            bupgrade3.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (up13 == 0 && Gamescreen.getHighScore() >= 500) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("2");
                        cost3.setText("1000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 1 && Gamescreen.getHighScore() >= 1000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 1000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("3");
                        cost3.setText("2500");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 2 && Gamescreen.getHighScore() >= 2500) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("4");
                        cost3.setText("5000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 3 && Gamescreen.getHighScore() >= 5000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 5000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("5");
                        cost3.setText("7500");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 4 && Gamescreen.getHighScore() >= 7500) {
                        // Step 4 to 5 in slot 3, priced like slot 2.
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 7500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("6");
                        cost3.setText("10000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 5 && Gamescreen.getHighScore() >= 10000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 10000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("7");
                        cost3.setText("15000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 6 && Gamescreen.getHighScore() >= 15000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 15000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("8");
                        cost3.setText("20000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 7 && Gamescreen.getHighScore() >= 20000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 20000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("9");
                        cost3.setText("30000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 8 && Gamescreen.getHighScore() >= 30000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 30000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("10");
                        cost3.setText("50000");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 9 && Gamescreen.getHighScore() >= 50000) {
                        up13 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 50000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num3.setText("11");
                        cost3.setText("");

                        if (up13 > getupgrade3()) {
                            setupgrade3(up13);
                        }


                    } else if (up13 == 10) {
                        new CustomDialog2("You reached maximum level.").button3("", new InputListener() {
                        }).show(stage);

                    } else {

                        // With too few coins nothing is deducted or saved, and only the dialog
                        // appears.
                        new CustomDialog2("Sorry, you do not have enough coins.").button3("", new InputListener() {
                        }).show(stage);

                    }
                }
            });
            // Slot 4 copies slot 3's price ladder but writes to up14, num4, cost4 and the fourth
            // store.
            bupgrade4.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (up14 == 0 && Gamescreen.getHighScore() >= 500) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("2");
                        cost4.setText("1000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 1 && Gamescreen.getHighScore() >= 1000) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 1000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("3");
                        cost4.setText("2500");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 2 && Gamescreen.getHighScore() >= 2500) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("4");
                        cost4.setText("5000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 3 && Gamescreen.getHighScore() >= 5000) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 5000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("5");
                        cost4.setText("7500");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 4 && Gamescreen.getHighScore() >= 7500) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 7500);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("6");
                        cost4.setText("10000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 5 && Gamescreen.getHighScore() >= 10000) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 10000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("7");
                        cost4.setText("15000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 6 && Gamescreen.getHighScore() >= 15000) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 15000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("8");
                        cost4.setText("20000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 7 && Gamescreen.getHighScore() >= 20000) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 20000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("9");
                        cost4.setText("30000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 8 && Gamescreen.getHighScore() >= 30000) {
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 30000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("10");
                        cost4.setText("50000");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 9 && Gamescreen.getHighScore() >= 50000) {
                        // Final step for slot 4. Its cleared price box matches what the display
                        // table in show leaves for level 10.
                        up14 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 50000);
                        coinscore.setText("   " + Gamescreen.getHighScore());
                        num4.setText("11");
                        cost4.setText("");

                        if (up14 > getupgrade4()) {
                            setupgrade4(up14);
                        }


                    } else if (up14 == 10) {
                        new CustomDialog2("You reached maximum level.").button3("", new InputListener() {
                        }).show(stage);

                    } else {

                        new CustomDialog2("Sorry, you do not have enough coins.").button3("", new InputListener() {
                        }).show(stage);

                    }
                }
            });

        }


        // Listeners for bike number 1. They update up21–up24, save through setupgrade21–24, and
        // write the balance with a "Coin  " prefix instead of the bike-0 spacing.
        if (Bikeselection.getBikenumber() == 1) {

            // Slot 1 for bike 1. Each branch is keyed to the current level and a balance threshold
            // that grows from 50 at level 0 to 10000 at level 9. A matching branch raises up21 by
            // one, changes the balance, refreshes coinscore and saves the level when it beats the
            // stored one. This block leaves the level and price labels unchanged.
            bupgrade.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    //buy dialog

                    if (up21 == 0 && Gamescreen.getHighScore() > 50) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        // Same never-lower guard as the bike-0 ladder, against the stored value
                        // for slot 21.
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 1 && Gamescreen.getHighScore() > 100) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 2 && Gamescreen.getHighScore() > 500) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 3 && Gamescreen.getHighScore() > 1000) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 4 && Gamescreen.getHighScore() > 1500) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 5 && Gamescreen.getHighScore() > 2500) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 6 && Gamescreen.getHighScore() > 4000) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 7 && Gamescreen.getHighScore() > 6000) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 8 && Gamescreen.getHighScore() > 7500) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else if (up21 == 9 && Gamescreen.getHighScore() > 10000) {
                        up21 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up21 > getupgrade21()) {
                            setupgrade21(up21);
                        }

                    } else {

                        // An anonymous Dialog subclass. Its instance initializer adds one OK
                        // button, and result receives the object "yo" when OK is pressed. Dialog
                        // hides itself after result returns unless cancel is called, so pressing
                        // OK just closes it.
                        new Dialog("Sorry, you do not have enough coins.", skin2) {
                            {
                                button("OK", "yo");
                            }

                            @Override
                            protected void result(Object object) {

                            }
                        }.show(stage);

                    }
                }
            });
            // Slot 2 for bike 1. Its threshold is 50 at level 0 and 100 for every level from 1 to
            // 9. Results are saved through setupgrade22.
            bupgrade2.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (up22 == 0 && Gamescreen.getHighScore() > 50) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 1 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 2 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 3 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 4 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 5 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 6 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 7 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 8 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else if (up22 == 9 && Gamescreen.getHighScore() > 100) {
                        up22 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up22 > getupgrade22()) {
                            setupgrade22(up22);
                        }

                    } else {

                        // Same one-button Dialog as the slot-1 handler, styled by skin2's default
                        // window style.
                        new Dialog("Sorry, you do not have enough coins.", skin2) {
                            {
                                button("OK", "yo");
                            }

                            @Override
                            protected void result(Object object) {

                            }
                        }.show(stage);

                    }
                }
            });
            // Slot 3 for bike 1 uses the same thresholds as slot 2 and saves to the slot-23 store.
            bupgrade3.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (up23 == 0 && Gamescreen.getHighScore() > 50) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 1 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 2 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 3 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 4 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 5 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 6 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 7 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 8 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else if (up23 == 9 && Gamescreen.getHighScore() > 100) {
                        up23 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up23 > getupgrade23()) {
                            setupgrade23(up23);
                        }

                    } else {

                        new Dialog("Sorry, you do not have enough coins.", skin2) {
                            {
                                button("OK", "yo");
                            }

                            @Override
                            protected void result(Object object) {

                            }
                        }.show(stage);

                    }
                }
            });
            // Slot 4 for bike 1 has slot 2's thresholds and saves through setupgrade24.
            bupgrade4.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (up24 == 0 && Gamescreen.getHighScore() > 50) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 1 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 2 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 3 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 4 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 5 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 6 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 7 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 8 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else if (up24 == 9 && Gamescreen.getHighScore() > 100) {
                        up24 += 1;
                        Gamescreen.setHighScore(Gamescreen.getHighScore() - 2);
                        coinscore.setText("Coin  " + Gamescreen.getHighScore());
                        if (up24 > getupgrade24()) {
                            setupgrade24(up24);
                        }

                    } else {

                        // This Dialog adds a text line and two buttons whose result objects are
                        // "yo" and "nope". result receives whichever was pressed, and the dialog
                        // then hides itself.
                        new Dialog("Sorry, you do not have enough coins.", skin2) {
                            {
                                text("Do you want to buy coins?");
                                button("yes", "yo");
                                button("no", "nope");
                            }

                            @Override
                            protected void result(Object object) {

                            }
                        }.show(stage);

                    }
                }
            });

        }


        // Sets the starting labels from the loaded levels: the badge shows level + 1 and the price
        // box the cost of the next step. Example: up11 = 3 gives "4" and "5000". At level 10 only
        // the badge is set, so the price box keeps the empty text it was built with.
        if (up11 == 0) {
            num1.setText("1");
            cost1.setText("500");
        } else if (up11 == 1) {
            num1.setText("2");
            cost1.setText("1000");
        } else if (up11 == 2) {
            num1.setText("3");
            cost1.setText("2500");
        } else if (up11 == 3) {
            num1.setText("4");
            cost1.setText("5000");
        } else if (up11 == 4) {
            num1.setText("5");
            cost1.setText("7000");
        } else if (up11 == 5) {
            num1.setText("6");
            cost1.setText("10000");
        } else if (up11 == 6) {
            num1.setText("7");
            cost1.setText("15000");
        } else if (up11 == 7) {
            num1.setText("8");
            cost1.setText("20000");
        } else if (up11 == 8) {
            num1.setText("9");
            cost1.setText("30000");
        } else if (up11 == 9) {
            num1.setText("10");
            cost1.setText("50000");
        } else if (up11 == 10) {
            // Level 10 is the top. The price label is left at "", and a value outside 0–10 leaves
            // both labels empty.
            num1.setText("11");

        }
        // Slot 2 uses the same display table as slot 1, but its step from level 4 costs 7500.
        if (up12 == 0) {
            num2.setText("1");
            cost2.setText("500");
        } else if (up12 == 1) {
            num2.setText("2");
            cost2.setText("1000");
        } else if (up12 == 2) {
            num2.setText("3");
            cost2.setText("2500");
        } else if (up12 == 3) {
            num2.setText("4");
            cost2.setText("5000");
        } else if (up12 == 4) {
            num2.setText("5");
            cost2.setText("7500");
        } else if (up12 == 5) {
            num2.setText("6");
            cost2.setText("10000");
        } else if (up12 == 6) {
            num2.setText("7");
            cost2.setText("15000");
        } else if (up12 == 7) {
            num2.setText("8");
            cost2.setText("20000");
        } else if (up12 == 8) {
            num2.setText("9");
            cost2.setText("30000");
        } else if (up12 == 9) {
            num2.setText("10");
            cost2.setText("50000");
        } else if (up12 == 10) {
            num2.setText("11");

        }
        // Slot 3's display table matches slot 2's, including 7500 at level 4, so the labels agree
        // with what its listener charges.
        if (up13 == 0) {
            num3.setText("1");
            cost3.setText("500");
        } else if (up13 == 1) {
            num3.setText("2");
            cost3.setText("1000");
        } else if (up13 == 2) {
            num3.setText("3");
            cost3.setText("2500");
        } else if (up13 == 3) {
            num3.setText("4");
            cost3.setText("5000");
        } else if (up13 == 4) {
            num3.setText("5");
            cost3.setText("7500");
        } else if (up13 == 5) {
            num3.setText("6");
            cost3.setText("10000");
        } else if (up13 == 6) {
            num3.setText("7");
            cost3.setText("15000");
        } else if (up13 == 7) {
            num3.setText("8");
            cost3.setText("20000");
        } else if (up13 == 8) {
            num3.setText("9");
            cost3.setText("30000");
        } else if (up13 == 9) {
            num3.setText("10");
            cost3.setText("50000");
        } else if (up13 == 10) {
            num3.setText("11");

        }
        // Slot 4's table likewise mirrors the prices checked in its bike-0 listener.
        if (up14 == 0) {
            num4.setText("1");
            cost4.setText("500");
        } else if (up14 == 1) {
            num4.setText("2");
            cost4.setText("1000");
        } else if (up14 == 2) {
            num4.setText("3");
            cost4.setText("2500");
        } else if (up14 == 3) {
            num4.setText("4");
            cost4.setText("5000");
        } else if (up14 == 4) {
            num4.setText("5");
            cost4.setText("7500");
        } else if (up14 == 5) {
            num4.setText("6");
            cost4.setText("10000");
        } else if (up14 == 6) {
            num4.setText("7");
            cost4.setText("15000");
        } else if (up14 == 7) {
            num4.setText("8");
            cost4.setText("20000");
        } else if (up14 == 8) {
            num4.setText("9");
            cost4.setText("30000");
        } else if (up14 == 9) {
            num4.setText("10");
            cost4.setText("50000");
        } else if (up14 == 10) {
            num4.setText("11");

        }

        // The achievement checks run only here in show. A purchase counts toward them the next
        // time this screen opens, and only while getSignedInGPGS reports true.
        if (Bikerace.adsController.getSignedInGPGS()) {
            // Unlocks the first achievement once each of the four bike-0 levels is at least 1.
            if (up11 >= 1 && up12 >= 1 && up13 >= 1 && up14 >= 1) {

                Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQBQ");

            }
            // The second achievement needs each of up11–up14 to be at least 5.
            if (up11 >= 5 && up12 >= 5 && up13 >= 5 && up14 >= 5) {

                Bikerace.adsController.unlockAchievementGPGS("CgkIl-GSsPoNEAIQCQ");

            }
        }

        // Add order sets the draw order and the input order. Later actors draw above earlier ones,
        // and Stage hit tests check the last-added actors first, so BG goes in first and never
        // covers or blocks the buttons.
        stage.addActor(BG);
        stage.addActor(backb);
        stage.addActor(coinBG);
        stage.addActor(cointex);

        stage.addActor(speedBG);
        stage.addActor(torqueBG);
        stage.addActor(controlBG);
        stage.addActor(impactBG);

        // The badges are added after the cards so they draw on top of the card corners they
        // overlap.
        stage.addActor(numBG);
        stage.addActor(numBG2);
        stage.addActor(numBG3);
        stage.addActor(numBG4);

        // The level labels come after their badges so the text is visible over them.
        stage.addActor(num1);
        stage.addActor(num2);
        stage.addActor(num3);
        stage.addActor(num4);

        stage.addActor(costBG1);
        stage.addActor(costBG2);
        stage.addActor(costBG3);
        stage.addActor(costBG4);

        stage.addActor(cost1);
        stage.addActor(cost2);
        stage.addActor(cost3);
        stage.addActor(cost4);

        // The buttons are added after the price labels, so where they overlap the buttons draw on
        // top and receive the touch.
        stage.addActor(bupgrade);
        stage.addActor(bupgrade2);
        stage.addActor(bupgrade3);
        stage.addActor(bupgrade4);
        // Added last so the balance text draws over coinBG and cointex.
        stage.addActor(coinscore);


    }

    /**
     * Leaving this screen frees its Stage, batch, skin2, font and own textures at once. A later
     * setScreen back to it works only because show rebuilds all of them.
     */
    @Override
    public void hide() {
        dispose();

    }

    @Override
    public void pause() {

    }


    @Override
    public void resume() {

    }

    /**
     * Frees only what this screen created. The atlases behind skin and skin3 and the textures from
     * Assets.manager are left to the manager, because disposing a Skin also disposes the atlas it
     * wraps.
     */
    @Override
    public void dispose() {
        // Disposing the Stage also releases its own internal batch. The separate batch field is
        // freed on the next line.
        stage.dispose();
        batch.dispose();
        // skin2 was loaded from its own JSON file, not from Assets.manager, so this screen frees
        // it.
        skin2.dispose();
        black.dispose();
        // The background, the four cards and the badges are drawn from this screen's own textures.
        for (Image image : new Image[]{BG, speedBG, torqueBG, controlBG, impactBG, numBG}) {
            ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        }
    }

    /**
     * Opens or creates the named store backing slot 11. It must run before getupgrade1,
     * setupgrade1 or this screen's show, or the static field is still null.
     */
    public static void createPrefs11() {


        prefs11 = Gdx.app.getPreferences("mypref11");


    }

    /**
     * Writes the level, and flush commits it to storage right away, so a purchase survives the app
     * being closed straight after.
     */
    public static void setupgrade1(float x1) {

        prefs11.putFloat("upgrade1", x1);
        prefs11.flush();
    }

    /**
     * Returns 0 when no level has been saved yet, which the purchase ladders and labels treat as
     * level 0.
     */
    public static float getupgrade1() {
        return prefs11.getFloat("upgrade1");
    }

    /**
     * Slot 12 has its own named store, separate from slot 11.
     */
    public static void createPrefs12() {


        prefs12 = Gdx.app.getPreferences("mypref12");


    }

    /**
     * Saves slot 2's level and flushes immediately. It is called from the bike-0 slot-2 ladder
     * only when the new level is higher than the stored one.
     */
    public static void setupgrade2(float x2) {

        prefs12.putFloat("upgrade2", x2);
        prefs12.flush();
    }

    /**
     * Read in show into up12 and in the listener guard. It gives 0 for a fresh store.
     */
    public static float getupgrade2() {
        return prefs12.getFloat("upgrade2");
    }

    /**
     * Backing store for the third bike-0 slot, which show and the slot-3 listener both require.
     */
    public static void createPrefs13() {


        prefs13 = Gdx.app.getPreferences("mypref13");


    }

    /**
     * Each call is a write plus flush. Saving ten levels one click at a time performs ten separate
     * flushes.
     */
    public static void setupgrade3(float x3) {

        prefs13.putFloat("upgrade3", x3);
        prefs13.flush();
    }

    /**
     * Read twice per successful purchase path: once in show and once in the never-lower guard.
     */
    public static float getupgrade3() {
        return prefs13.getFloat("upgrade3");
    }

    /**
     * Store for the fourth bike-0 slot. It also feeds the achievement checks in show through up14.
     */
    public static void createPrefs14() {


        prefs14 = Gdx.app.getPreferences("mypref14");


    }

    /**
     * Level writes for slot 4 go straight to storage through flush.
     */
    public static void setupgrade4(float x4) {

        prefs14.putFloat("upgrade4", x4);
        prefs14.flush();
    }

    /**
     * A fresh install returns 0 here, which makes the slot-4 labels read "1" and "500".
     */
    public static float getupgrade4() {
        return prefs14.getFloat("upgrade4");
    }

    /**
     * First of the four stores for bike number 1, loaded into up21 in show.
     */
    public static void createPrefs21() {


        prefs21 = Gdx.app.getPreferences("mypref21");


    }

    /**
     * Saves bike 1's first slot. The bike-1 ladder calls it only when up21 beats the stored value.
     */
    public static void setupgrade21(float x21) {

        prefs21.putFloat("upgrade21", x21);
        prefs21.flush();
    }

    /**
     * Returns 0 before any save, matching level 0 in the bike-1 ladder's first branch.
     */
    public static float getupgrade21() {
        return prefs21.getFloat("upgrade21");
    }

    /**
     * Store for bike 1's second slot, read into up22.
     */
    public static void createPrefs22() {


        prefs22 = Gdx.app.getPreferences("mypref22");


    }

    /**
     * Flushes after the put, the same way as every other setter here.
     */
    public static void setupgrade22(float x22) {

        prefs22.putFloat("upgrade22", x22);
        prefs22.flush();
    }

    /**
     * Feeds up22 in show and the guard inside the bike-1 slot-2 listener.
     */
    public static float getupgrade22() {
        return prefs22.getFloat("upgrade22");
    }

    /**
     * Store for bike 1's third slot.
     */
    public static void createPrefs23() {


        prefs23 = Gdx.app.getPreferences("mypref23");


    }

    /**
     * Persists up23 once its purchase branch succeeds and the value is higher than stored.
     */
    public static void setupgrade23(float x23) {

        prefs23.putFloat("upgrade23", x23);
        prefs23.flush();
    }

    /**
     * Returns 0 when the slot has never been saved.
     */
    public static float getupgrade23() {
        return prefs23.getFloat("upgrade23");
    }

    /**
     * Store for bike 1's fourth slot.
     */
    public static void createPrefs24() {


        prefs24 = Gdx.app.getPreferences("mypref24");


    }

    /**
     * Writes and flushes up24's new level.
     */
    public static void setupgrade24(float x24) {

        prefs24.putFloat("upgrade24", x24);
        prefs24.flush();
    }

    /**
     * Read into up24 in show, so createPrefs24 must have run by then.
     */
    public static float getupgrade24() {
        return prefs24.getFloat("upgrade24");
    }

    /**
     * Opens the store for the first slot of the 3x group. This screen's show reads none of the 3x
     * stores.
     */
    public static void createPrefs31() {


        prefs31 = Gdx.app.getPreferences("mypref31");


    }

    /**
     * Same put-then-flush pattern under key "upgrade31" in store "mypref31".
     */
    public static void setupgrade31(float x31) {

        prefs31.putFloat("upgrade31", x31);
        prefs31.flush();
    }

    /**
     * Throws if createPrefs31 has not run. It returns 0 for an empty store.
     */
    public static float getupgrade31() {
        return prefs31.getFloat("upgrade31");
    }

    /**
     * Store for the 32 slot.
     */
    public static void createPrefs32() {


        prefs32 = Gdx.app.getPreferences("mypref32");


    }

    /**
     * Saves the 32 slot under key "upgrade32" and flushes immediately.
     */
    public static void setupgrade32(float x32) {

        prefs32.putFloat("upgrade32", x32);
        prefs32.flush();
    }

    /**
     * Returns the stored 32 level, or 0 when none exists.
     */
    public static float getupgrade32() {
        return prefs32.getFloat("upgrade32");
    }

    /**
     * Store for the 33 slot.
     */
    public static void createPrefs33() {


        prefs33 = Gdx.app.getPreferences("mypref33");


    }

    /**
     * Write-and-flush for key "upgrade33".
     */
    public static void setupgrade33(float x33) {

        prefs33.putFloat("upgrade33", x33);
        prefs33.flush();
    }

    /**
     * Reads key "upgrade33". It needs createPrefs33 first.
     */
    public static float getupgrade33() {
        return prefs33.getFloat("upgrade33");
    }

    /**
     * Store for the 34 slot. Its getter appears before its setter, which does not change how they
     * behave.
     */
    public static void createPrefs34() {


        prefs34 = Gdx.app.getPreferences("mypref34");


    }

    /**
     * Returns the stored 34 level, or 0 when nothing was saved yet.
     */
    public static float getupgrade34() {
        return prefs34.getFloat("upgrade34");
    }

    /**
     * Saves the 34 level and commits it at once with flush.
     */
    public static void setupgrade34(float x34) {

        prefs34.putFloat("upgrade34", x34);
        prefs34.flush();
    }

}
