/*
 * Builds a libGDX menu screen where the player slides between two terrain pictures, buys the
 * second terrain for 20000 coins, and starts the game screen that matches the shown terrain. The
 * coin balance is the value behind Gamescreen.getHighScore, and the unlock flag lives in a
 * Preferences file, so createPrefslock must run before show, which reads that flag. show builds
 * the stage, wires the listeners by the lock state and the static terrainnumber, and turns the
 * Bikeselection upgrade levels into the static motorspeed, torque, impact and omega values. hide
 * disposes the screen, so each later show builds everything again.
 */
package com.lanbeza.bikerace.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.Bikerace;
import com.lanbeza.bikerace.entites.CustomDialog2;

public class Terrainmenu implements Screen{
	private BitmapFont black;
	private Image tmenu;
	private Image cointex;
	private Skin skin, skin2;
	private Skin skin4;
	/**
	 * Lock state is kept by getTera2lock and setTera2lock in the preferences, not in this field.
	 */
	public static int tera2lock=0;
	private Button right, left;
	private Table table;
	private Button bplay;
	private Button mart;
	private Label coinscore;
	private Image coinbg;
	private Stage stage;
	/**
	 * Set by show from the Bikeselection upgrade levels and exposed through the static getters; a
	 * level outside 0 to 10 leaves the previous value in place.
	 */
	public static int motorspeed, torque, omega, impact;
	
	

	/**
	 * Stays null until createPrefslock runs, so getTera2lock and setTera2lock must not be called
	 * before it.
	 */
	public static Preferences prefslock;
private Button backb;
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT );
		stage.act();
		stage.draw();	
	}

	@Override
	public void resize(int width, int height) {
		
	}

	/**
	 * 0 stands for the first terrain and 1 for the second; because it is static, the choice
	 * survives leaving and reopening this screen, and show uses it to pick which picture starts
	 * centred.
	 */
	public static int terrainnumber=0;
	

	
	@Override
	public void show() {
		stage= new Stage();
		Gdx.input.setInputProcessor(stage);
		
		// Added to the stage first, so it is drawn behind every other actor.
		tmenu = new Image(Assets.manager.get("ui/bikemenu BG.png", Texture.class));
		tmenu.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		cointex = new Image(Assets.manager.get("ui/coin final.png", Texture.class));
		cointex.setSize(40, 40);
		// With coinbg at width-150 and height-65, a 1280x720 screen puts the panel at (1130, 655)
		// and the coin icon at (1130, 665), inside the panel's left edge.
		cointex.setPosition(Gdx.graphics.getWidth()-150, Gdx.graphics.getHeight()-55);
		
		
		skin= new Skin(Assets.manager.get("ui/woodbutton.pack", TextureAtlas.class));
		skin2 = new Skin(Assets.manager.get("ui/betabutton.pack", TextureAtlas.class));
		skin4 = new Skin(Gdx.files.internal("ui/uiskin.json"));
		
		black = new BitmapFont(Gdx.files.internal("font/black.fnt"),false);
		LabelStyle headingStyle= new LabelStyle(black, Color.WHITE);
		
		coinscore = new Label("Coins",headingStyle);
		coinscore.setPosition(Gdx.graphics.getWidth()-coinscore.getWidth()*2, Gdx.graphics.getHeight()-50);
		coinscore.setText("   "+Gamescreen.getHighScore());
		
		coinbg = new Image(Assets.manager.get("ui/counter bg.png", Texture.class));
		coinbg.setSize(150, 50);
		coinbg.setPosition(Gdx.graphics.getWidth()-coinbg.getWidth(), Gdx.graphics.getHeight()-65);
		
		final Image terrain1 = new Image(Assets.manager.get("ui/tera1menu.png", Texture.class));
		// Actors parked at (-500, -500) count as hidden; the slide callbacks and the starting
		// placement below move one picture at a time to the centre spot (width/4, height/3).
		terrain1.setPosition(-500, -500);
		terrain1.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);
		
		
		final Image terrain2 = new Image(Assets.manager.get("ui/tera2locked.png", Texture.class));
		terrain2.setPosition(-500, -500);
		terrain2.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/3);
		
		final Image terrain2unlock= new Image(Assets.manager.get("ui/tera2unlocked.png", Texture.class));
		terrain2unlock.setPosition(-500, -500);
		terrain2unlock.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/3);
		
		
		
		
		ButtonStyle buttonstyle= new ButtonStyle();
		buttonstyle.up= skin.getDrawable("next up");
		buttonstyle.down= skin.getDrawable("next down");
		buttonstyle.pressedOffsetX=1;
		buttonstyle.pressedOffsetY=-1;
		
		bplay = new Button(buttonstyle);
		bplay.setSize(Gdx.graphics.getWidth()/5, Gdx.graphics.getHeight()/10);
		bplay.setPosition(Gdx.graphics.getWidth()/2-bplay.getWidth()/2, Gdx.graphics.getWidth()/8);
		
		bplay.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// The result depends on both the shown terrain and the stored lock: terrain 0
				// plays Gamescreen, an unlocked terrain 1 plays Gamescreen2, and a locked terrain
				// 1 opens the purchase dialog instead.
				if(terrainnumber==0){
				((Game)Gdx.app.getApplicationListener()).setScreen(new Gamescreen());
				}else if(terrainnumber==1 && getTera2lock()==0){
					// Locked terrain: offer to unlock it for 20000 coins
					new CustomDialog2("This terrain is Locked.")
					.text("Unlock Now?")
					.button3("", new InputListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
						// The high score doubles as the coin balance: with 25000 coins the price
						// leaves 5000 and the unlock is written and flushed; with 19999 the "not
						// enough coins" dialog opens instead and nothing changes.
						if(Gamescreen.getHighScore()>=20000){
							Gamescreen.setHighScore(Gamescreen.getHighScore()-20000);
							setTera2lock(1);
							if(Bikerace.adsController.getSignedInGPGS()){
								Bikerace.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_PLACEHOLDER");
							}
							
							// Swaps the locked picture for the unlocked one at the centre spot, so
							// the purchase shows without leaving the screen.
							terrain2.setPosition(-500, -500);
														
							terrain2unlock.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
							
							
						}else{
							new CustomDialog2("Sorry you do not have enough coins.")
							.button3("", new InputListener(){	}).show(stage);
							}
						
							// Returning false tells scene2d this listener does not keep the touch,
							// so it gets no later events for it.
							return false;
						}
					}).button2("").show(stage);
				}
			
				else if(terrainnumber==1 && getTera2lock()==1){
					((Game)Gdx.app.getApplicationListener()).setScreen(new Gamescreen2());
		
				}
			}
		});
		
		ButtonStyle buttonstyle5= new ButtonStyle();
		buttonstyle5.up= skin2.getDrawable("backward");
		buttonstyle5.down= skin2.getDrawable("backward2");
		buttonstyle5.pressedOffsetX=1;
		buttonstyle5.pressedOffsetY=-1;
		
		backb = new Button(buttonstyle5);
		backb.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		backb.setPosition(Gdx.graphics.getWidth()/64, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
		
		backb.addListener(new ClickListener(){
		
			
			@Override
			public void clicked(InputEvent event, float x, float y){
				((Game)Gdx.app.getApplicationListener()).setScreen(new Bikeselection());
				
				
			}
		});
		
		ButtonStyle buttonstyle2= new ButtonStyle();
		buttonstyle2.up= skin2.getDrawable("aerrow right");
		buttonstyle2.down= skin2.getDrawable("aerrow right 2");
		buttonstyle2.pressedOffsetX=5;
		buttonstyle2.pressedOffsetY=-5;
		
		right = new Button(buttonstyle2);
		right.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		right.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/16, Gdx.graphics.getHeight()/2);
		
		ButtonStyle buttonstyle3= new ButtonStyle();
		buttonstyle3.up= skin2.getDrawable("aerrow left");
		buttonstyle3.down= skin2.getDrawable("aerrow left 2");
		buttonstyle3.pressedOffsetX=1;
		buttonstyle3.pressedOffsetY=-1;
		
		left = new Button(buttonstyle3);
		left.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		left.setPosition(Gdx.graphics.getWidth()/64, Gdx.graphics.getHeight()/2);
		
		
		
	// The lock state is read once here to pick the listeners. The listeners for a locked second
	// terrain read it again on each click, so an unlock made on this screen shows its image.
	// A click while an image is still sliding is ignored.
	if(getTera2lock()==0){	
		if(terrainnumber>-1){
		right.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// The empty-actions check stops a second slide from being queued while the first
				// still runs, so terrainnumber can only move by one step per finished slide.
				if(terrainnumber==0 && terrain1.getActions().size==0){
					// The picture slides left by its own width over one second, and only when the
					// slide ends does the callback hide it, centre the other picture and advance
					// terrainnumber.
					terrain1.addAction(Actions.sequence(Actions.moveBy(-terrain1.getWidth(), 0, 1f), Actions.run(new Runnable(){

						@Override
						public void run() {
							terrain1.setPosition(-500, -500);
							(getTera2lock()==0 ? terrain2 : terrain2unlock).setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
							terrainnumber++;
						}
						
					})));
					
					}
				}
		});
	}
		// Like the check above, this runs only once, when show adds the listeners, not on each
		// click.
		if(terrainnumber<2){
		left.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// Picks whichever second-terrain picture matches the current lock, so the one on
				// screen is the one that slides away.
				final Image shown = getTera2lock()==0 ? terrain2 : terrain2unlock;
				if(terrainnumber==1 && shown.getActions().size==0){
				
					shown.addAction(Actions.sequence(Actions.moveBy(-shown.getWidth(), 0, 1f), Actions.run(new Runnable(){

						@Override
						public void run() {
							shown.setPosition(-500, -500);
							terrain1.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
							terrainnumber--;
						}
						
					})));
					}
				}
		});
		}
	}
	// Listeners for a terrain already unlocked when show runs; the locked picture is never used on
	// this path.
	if(getTera2lock()==1){
		if(terrainnumber > -1){
	right.addListener(new ClickListener(){
		@Override
		public void clicked(InputEvent event, float x, float y){
			if(terrainnumber==0 && terrain1.getActions().size==0){
			
				terrain1.addAction(Actions.sequence(Actions.moveBy(-terrain1.getWidth(), 0, 1f), Actions.run(new Runnable(){

					@Override
					public void run() {
						terrain1.setPosition(-500, -500);
						terrain2unlock.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
						terrainnumber++;
					}
					
				})));
				}
			}
	});
		}
		
	if(terrainnumber<2){
	left.addListener(new ClickListener(){
		@Override
		public void clicked(InputEvent event, float x, float y){
			if(terrainnumber==1 && terrain2unlock.getActions().size==0){
			
				terrain2unlock.addAction(Actions.sequence(Actions.moveBy(-terrain2unlock.getWidth(), 0, 1f), Actions.run(new Runnable(){

					@Override
					public void run() {
						terrain2unlock.setPosition(-500, -500);
						terrain1.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
						terrainnumber--;
					}
					
				})));
				}
			}
	});
	}

	}
	
// Places the picture for the saved terrainnumber; when neither case matches, every terrain picture
// stays parked off screen.
if(terrainnumber==0){
terrain1.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
}else if(terrainnumber==1 && getTera2lock()==0){
terrain2.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
}else if(terrainnumber==1 && getTera2lock()==1){
terrain2unlock.setPosition(Gdx.graphics.getWidth()/4, Gdx.graphics.getHeight()/3);
}
	

	
	// Speed levels 0 to 6 step by 10 from 40 to 100, then by 5 up to 120; for example level 7
	// gives 105.
	if(Bikeselection.up11==0){
		setMotorspeed(40);
	}else if(Bikeselection.up11==1){
		setMotorspeed(50);
	}else if(Bikeselection.up11==2){
		setMotorspeed(60);
	}else if(Bikeselection.up11==3){
		setMotorspeed(70);
	}else if(Bikeselection.up11==4){
		setMotorspeed(80);
	}else if(Bikeselection.up11==5){
		setMotorspeed(90);
	}else if(Bikeselection.up11==6){
		setMotorspeed(100);
	}else if(Bikeselection.up11==7){
		setMotorspeed(105);
	}else if(Bikeselection.up11==8){
		setMotorspeed(110);
	}else if(Bikeselection.up11==9){
		setMotorspeed(115);
	}else if(Bikeselection.up11==10){
		setMotorspeed(120);
	}
	
	
	// Torque follows the same table as motor speed: level 3 gives 70, level 10 gives 120.
	if(Bikeselection.up12==0){
		setTorque(40);
	}else if(Bikeselection.up12==1){
		setTorque(50);
	}else if(Bikeselection.up12==2){
		setTorque(60);
	}else if(Bikeselection.up12==3){
		setTorque(70);
	}else if(Bikeselection.up12==4){
		setTorque(80);
	}else if(Bikeselection.up12==5){
		setTorque(90);
	}else if(Bikeselection.up12==6){
		setTorque(100);
	}else if(Bikeselection.up12==7){
		setTorque(105);
	}else if(Bikeselection.up12==8){
		setTorque(110);
	}else if(Bikeselection.up12==9){
		setTorque(115);
	}else if(Bikeselection.up12==10){
		setTorque(120);
	}
	
	
	// Impact rises by one for every two levels: levels 0 and 1 give 1, 8 and 9 give 5, and 10
	// alone gives 6.
	if(Bikeselection.up14==0){
		setImpact(1);
	}else if(Bikeselection.up14==1){
		setImpact(1);
	}else if(Bikeselection.up14==2){
		setImpact(2);
	}else if(Bikeselection.up14==3){
		setImpact(2);
	}else if(Bikeselection.up14==4){
		setImpact(3);
	}else if(Bikeselection.up14==5){
		setImpact(3);
	}else if(Bikeselection.up14==6){
		setImpact(4);
	}else if(Bikeselection.up14==7){
		setImpact(4);
	}else if(Bikeselection.up14==8){
		setImpact(5);
	}else if(Bikeselection.up14==9){
		setImpact(5);
	}else if(Bikeselection.up14==10){
		setImpact(6);
	}
	
	
	// Omega falls as the level rises, from 12 at level 0 to 2 at level 10, with levels 2 and 3
	// both giving 9.
	if(Bikeselection.up13==0){
		setOmega(12);
	}else if(Bikeselection.up13==1){
		setOmega(10);
	}else if(Bikeselection.up13==2){
		setOmega(9);
	}else if(Bikeselection.up13==3){
		setOmega(9);
	}else if(Bikeselection.up13==4){
		setOmega(8);
	}else if(Bikeselection.up13==5){
		setOmega(7);
	}else if(Bikeselection.up13==6){
		setOmega(6);
	}else if(Bikeselection.up13==7){
		setOmega(5);
	}else if(Bikeselection.up13==8){
		setOmega(4);
	}else if(Bikeselection.up13==9){
		setOmega(3);
	}else if(Bikeselection.up13==10){
		setOmega(2);
	}

	stage.addActor(tmenu);
	stage.addActor(coinbg);
	stage.addActor(cointex);
	stage.addActor(right);
	stage.addActor(left);
	stage.addActor(bplay);
	// The terrain pictures are added after the buttons, so they are drawn on top of them wherever
	// they overlap.
	stage.addActor(terrain1);
	stage.addActor(terrain2);
	stage.addActor(terrain2unlock);
	stage.addActor(coinscore);
	stage.addActor(backb);
		
		
	}

	
	public static int getImpact() {
		return impact;
	}

	public static void setImpact(int impact) {
		Terrainmenu.impact = impact;
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the screen it leaves, so the stage, the JSON skin and the
		// font are freed as soon as another screen takes over.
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
		skin4.dispose();
		black.dispose();
	}

public static int getMotorspeed() {
	return motorspeed;
}

public static int getTorque() {
	return torque;
}

public static void setMotorspeed(int motorspeed) {
	Terrainmenu.motorspeed = motorspeed;
}

public static void setTorque(int torque) {
	Terrainmenu.torque = torque;
}



public static void createPrefslock () {
	prefslock = Gdx.app.getPreferences("mypreflock");
}
public static  int getTera2lock(){
	// A missing key reads as 0, so on a fresh install the second terrain starts locked.
	return prefslock.getInteger("tera2lock");
}

public static void setTera2lock(int tera2lock) {
	prefslock.putInteger("tera2lock", tera2lock);
	// Flushing right away writes the unlock to storage, so it survives a restart even if no later
	// flush happens.
	prefslock.flush();
}

public static int getOmega() {
	return omega;
}

public static void setOmega(int omega) {
	Terrainmenu.omega = omega;
}
}
