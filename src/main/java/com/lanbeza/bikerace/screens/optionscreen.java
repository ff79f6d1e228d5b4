/*
 * Builds and runs an options menu as a libGDX Screen on a scene2d Stage. show() creates the whole
 * stage: a full-screen background, a back-arrow button to MainMenu, four buttons stacked in a
 * centred column (leaderboard, achievements, credits, market) and a coin counter in the top-right
 * corner. render() clears the frame, then advances and draws the stage. hide() calls dispose(), so
 * the stage, batch, the skin loaded from uiskin.json and the font are released as soon as
 * Game.setScreen moves to another screen.
 */
package com.lanbeza.bikerace.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.Bikerace;
import com.lanbeza.bikerace.entites.CustomDialog2;

public class optionscreen implements Screen {


	private Stage stage;
	private Image BG;
	/**
	 * skin supplies the wood-button drawables for the centre column and skin3 the back-arrow pair;
	 * both wrap atlases owned by Assets.manager.
	 */
	private Skin skin, skin2, skin3;
	private SpriteBatch batch;
	private Button backb, market, lboard, mart, credits, achieve;
	private Image coinbg;
	//counter and coin
	private Image cointex;
	private BitmapFont black;
	private Label coinscore;
	private TextureAtlas atlas;

	@Override
	public void render(float delta) {
	        Gdx.gl.glClearColor(0, 0, 0, 1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        batch.begin();
	        batch.end();
	        // act() runs before draw() so button pressed states and actor actions are updated for
	        // the frame being drawn.
	        stage.act();
	        stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		stage = new Stage();
		batch = new SpriteBatch();
		// The stage becomes the input processor here because each show() builds a new stage;
		// without this the buttons receive no clicks.
		Gdx.input.setInputProcessor(stage);
		BG = new Image(Assets.manager.get("ui/bikemenu BG.png", Texture.class));
		BG.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		cointex = new Image(Assets.manager.get("ui/coin final.png", Texture.class));
		cointex.setSize(40,40);
		// At 1280x720 the icon sits at (1130, 665), the left end of the counter background placed
		// at (1130, 655), and 10 pixels above its bottom edge.
		cointex.setPosition(Gdx.graphics.getWidth()-150, Gdx.graphics.getHeight()-55);
		black = new BitmapFont(Gdx.files.internal("font/black.fnt"),false);
		Label.LabelStyle headingStyle = new Label.LabelStyle(black,Color.WHITE);
		coinscore = new Label("Coin",headingStyle);
		// x is taken from the width of the initial "Coin" text, since setText runs afterwards; the
		// position is not recomputed for the score string.
		coinscore.setPosition(Gdx.graphics.getWidth() - (coinscore.getWidth() * 2.00f) - 10, Gdx.graphics.getHeight() - 50);
		coinscore.setText("  " + Gamescreen.getHighScore());
		coinbg = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
		coinbg.setSize(150, 50);
		coinbg.setPosition(Gdx.graphics.getWidth()-coinbg.getWidth(), Gdx.graphics.getHeight()-65);
		
		skin = new Skin(Assets.manager.get("ui/woodbutton.pack",TextureAtlas.class));
		skin2 = new Skin(Gdx.files.internal("ui/uiskin.json"));
		skin3 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));

		ButtonStyle buttonstyle = new ButtonStyle();
		buttonstyle.up = skin3.getDrawable("backward");
		buttonstyle.down = skin3.getDrawable("backward2");
		buttonstyle.pressedOffsetX = 1.0f;
		buttonstyle.pressedOffsetY = -1.0f;
		backb = new Button(buttonstyle);
		backb.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight()/ 14);
		// x is width/64 and y is height - height/12; at 1280x720 the back button sits at (20, 660)
		// and is 64x51.
		backb.setPosition(Gdx.graphics.getWidth() / 64, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 12);
		backb.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
				}
			});

		ButtonStyle  buttonStyle = new ButtonStyle();
		buttonStyle.up = skin.getDrawable("LB up.PNG");
		buttonStyle.down = skin.getDrawable("LB down.PNG");
		buttonStyle.pressedOffsetX = 0.5f;
		buttonStyle.pressedOffsetY = -0.5f;

		ButtonStyle buttonStyle2 = new ButtonStyle();
		buttonStyle2.up = skin.getDrawable("achivement up.PNG");
		buttonStyle2.down = skin.getDrawable("achievement down.PNG");
		buttonStyle2.pressedOffsetX = 0.5f;
		buttonStyle2.pressedOffsetY = -0.5f;

		ButtonStyle buttonStyle3 = new ButtonStyle();
		buttonStyle3.up = skin.getDrawable("credits up.PNG");
		buttonStyle3.down = skin.getDrawable("credits down.PNG");
		buttonStyle3.pressedOffsetX = 0.5f;
		buttonStyle3.pressedOffsetY = -0.5f;


		// All four centre buttons share x = width/2.5 and a size of width/5 by height/10. At
		// 1280x720 that is x = 512 with 256x72 buttons, spanning 512 to 768 around the centre line
		// at 640. Their y values are 504, 405, 315 and 216 from top to bottom.
		lboard = new Button(buttonStyle);
		lboard.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);
		lboard.setPosition(Gdx.graphics.getWidth() / 2.50f, Gdx.graphics.getHeight() / 2 + (Gdx.graphics.getHeight()) / 5);
		lboard.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The all-time coin total is submitted only when signed in. The leaderboard is
					// requested either way.
					if(Bikerace.adsController.getSignedInGPGS()){
						Bikerace.adsController.submitScoreGPGS(Gamescreen.getcoinalltime());
					}				
					Bikerace.adsController.getLeaderboardGPGS();
				}
			});

		achieve = new Button(buttonStyle2);
		achieve.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,float y){
					Bikerace.adsController.getAchievementsGPGS();
				}
			});
		achieve.setPosition(Gdx.graphics.getWidth()/2.50f, (Gdx.graphics.getHeight()/2) + (Gdx.graphics.getHeight())/16);
		achieve.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);

		credits = new Button(buttonStyle3);
		credits.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,float y){
					((Game) Gdx.app.getApplicationListener()).setScreen(new Credits());
				}
			});
		credits.setPosition(Gdx.graphics.getWidth()/2.50f, (Gdx.graphics.getHeight()/2) - (Gdx.graphics.getHeight())/16);
		credits.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);

		ButtonStyle buttonStyle7 = new ButtonStyle();
		buttonStyle7.up = skin.getDrawable("market up.PNG");
		buttonStyle7.down = skin.getDrawable("market down.PNG");
		buttonStyle7.pressedOffsetX = 0.5f;
		buttonStyle7.pressedOffsetY = -0.5f;
		market = new Button(buttonStyle7);
		market.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,float y){
					// The dialog is shown on this screen's stage, so it is drawn above the buttons
					// and gets input through the same processor.
					new CustomDialog2("Coming Soon").button3("", new InputListener() {}).show(stage);
				}
			});

		market.setPosition(Gdx.graphics.getWidth()/2.50f, (Gdx.graphics.getHeight()/2) - (Gdx.graphics.getHeight())/5);
		market.setSize(Gdx.graphics.getWidth() / 5, Gdx.graphics.getHeight() / 10);

		// Actors draw in the order they are added. BG goes first so it stays behind everything,
		// and coinbg precedes the icon and label so they appear on top of it.
		stage.addActor(BG);
		stage.addActor(backb);
		stage.addActor(lboard);
		stage.addActor(achieve);
		stage.addActor(credits);
		stage.addActor(market);

		stage.addActor(coinbg);
		stage.addActor(cointex);
		stage.addActor(coinscore);

		
	}
	
	

	@Override
	public void hide() {
		// Game.setScreen calls hide() on the outgoing screen, so pressing back or credits disposes
		// this screen. Showing it again goes through show(), which rebuilds every object that
		// dispose() releases.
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
		stage.dispose();
		batch.dispose();
		skin2.dispose();
		black.dispose();
	}

}
