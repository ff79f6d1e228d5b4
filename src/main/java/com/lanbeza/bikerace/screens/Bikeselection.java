/*
 * Shows the bike selection menu: a full-screen background, a coin counter, two bike images that
 * slide in and out with arrow buttons, and four progress bars showing the chosen bike's stats as a
 * base value plus a bought upgrade. show() builds every actor, reads upgrade levels from
 * Upgrademenu and the stored bike index from preferences, and render() only acts and draws the
 * stage. The index lives both in the bikenumber field and under the "bikenumber" key of prefs3,
 * and the arrow callbacks update both together. The static preference helpers need createPrefs3()
 * to have run first, which Loadingscreen does in its show().
 */
package com.lanbeza.bikerace.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.entites.CustomDialog2;

public class Bikeselection implements Screen {

    public static Preferences prefs3;
	/**
	 * Upgrade levels per stat: the first digit is the bike (1 or 2) and the second is the stat (1
	 * to 4). They are refreshed from Upgrademenu each time show() runs.
	 */
	public static float up11=0,up12=0,up13=0,up14=0;
	public static float up21=0,up22=0,up23=0,up24=0;
	/**
	 * Base stat values that the upgrade levels are added to before a bar is set. Every bike-1 stat
	 * starts at 1 and every bike-2 stat at 2, so c21=2 with up21=3 gives a bar value of 5.
	 */
	public static float c11=1,c12=1,c13=1,c14=1;
	public static float c21=2,c22=2,c23=2,c24=2;

	public ProgressBar bar,bar2,bar3,bar4;
	private Label coinscore;
	private Image bike,bike2,bikemenu,coinbg,cointex;
	/**
	 * Index of the displayed bike: 0 for the first and 1 for the second. show() loads it from
	 * prefs3.
	 */
	private int bikenumber=0;	
	private SpriteBatch batch;
	private Button bplay,bupgrade,backb,left,right,mart;
	private TextureRegionDrawable textureBar,textureBar2;
	private Skin skin,skin3;
	private Skin skin2;
	private BitmapFont black;
	private ProgressBar.ProgressBarStyle barStyle,barStyle2	;
	private Stage stage;
	private Table table;
	
	@Override
	public void render(float delta)
	{		
		Gdx.gl.glClearColor(0f,0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// This begin/end pair draws nothing; all visible content comes from the stage.
		batch.begin();
		batch.end();
		// act() runs before draw() so that slide actions and bar animations advance before the
		// frame is drawn.
		stage.act();
		stage.draw();
	}

	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		stage=new Stage();
		batch=new SpriteBatch();
		// Without the stage as input processor, none of the button listeners would receive clicks.
		Gdx.input.setInputProcessor(stage);
		
		bikemenu=new Image(Assets.manager.get("ui/bikemenu BG.png",Texture.class));
		bikemenu.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		cointex =new Image(Assets.manager.get("ui/coin final.png",Texture.class));
    	cointex.setSize(40.0f, 40.0f);
    	cointex.setPosition(Gdx.graphics.getWidth()-150, Gdx.graphics.getHeight()-55);
    		  
		skin2=new Skin(Gdx.files.internal("ui/uiskin.json"));
		skin=new Skin(Assets.manager.get("ui/woodbutton.pack",TextureAtlas.class));
		skin3=new Skin(Assets.manager.get("ui/betabutton.pack",TextureAtlas.class));
		
		black = new BitmapFont(Gdx.files.internal("font/black.fnt"), false);
	    LabelStyle headingStyle = new LabelStyle(black, Color.WHITE);
		coinscore=new Label("Coins",headingStyle);
		// x = W - 2*label width - 10, which leaves room for the coin count. The count is set later
		// with leading spaces in front of it.
		coinscore.setPosition(Gdx.graphics.getWidth()-coinscore.getWidth()*2-10,Gdx.graphics.getHeight()-50);
				
		ButtonStyle buttonstyle=new ButtonStyle();
		buttonstyle.up=skin.getDrawable("upgrade up");
		buttonstyle.down=skin.getDrawable("upgrade down");
		buttonstyle.pressedOffsetX=1;
		buttonstyle.pressedOffsetY=-1;
		
		ButtonStyle buttonstyle2=new ButtonStyle();
		buttonstyle2.up=skin.getDrawable("next up");
		buttonstyle2.down=skin.getDrawable("next down");
		buttonstyle2.pressedOffsetX=1;
		buttonstyle2.pressedOffsetY=-1;
		
		bplay=new Button(buttonstyle2);
		bplay.setSize(Gdx.graphics.getWidth()/5, Gdx.graphics.getHeight()/10);
		// W/5 uses integer division. At W=1280 each button is 256 px wide; play sits at 640+80=720
		// and upgrade at 640-256-80=304, mirrored around the centre with an 80 px gap on each
		// side.
		bplay.setPosition(Gdx.graphics.getWidth()/2+Gdx.graphics.getWidth()/16, Gdx.graphics.getHeight()/6);
		bplay.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				// While the second bike is shown, play opens a "Coming Soon" dialog. Otherwise it
				// switches to Terrainmenu, and setScreen then calls this screen's hide().
				if(bikenumber==1)
			    {
			        new CustomDialog2("Coming Soon").button3("", new InputListener()
					{
					}).show(stage);
				}
				else 
				{
			        ((Game) Gdx.app.getApplicationListener()).setScreen(new Terrainmenu());
				}

			}
		});
		
		bupgrade=new Button(buttonstyle);
		bupgrade.setSize(Gdx.graphics.getWidth()/5, Gdx.graphics.getHeight()/10);
		bupgrade.setPosition(Gdx.graphics.getWidth()/2-bupgrade.getWidth()-Gdx.graphics.getWidth()/16, Gdx.graphics.getHeight()/6);
		bupgrade.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				// Same rule as play: the second bike gets the dialog, and the first bike opens
				// Upgrademenu.
				if(bikenumber==1)
				{
			        new CustomDialog2("Coming Soon").button3("", new InputListener()
					{
					}).show(stage);
				}
				else 
				{
			        ((Game) Gdx.app.getApplicationListener()).setScreen(new Upgrademenu());
				}

			}
		});
		
		ButtonStyle buttonstyle5=new ButtonStyle();
		buttonstyle5.up=skin3.getDrawable("backward");
		buttonstyle5.down=skin3.getDrawable("backward2");
		buttonstyle5.pressedOffsetX=1;
		buttonstyle5.pressedOffsetY=-1;
		
		backb=new Button(buttonstyle5);
		backb.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		// x is W/64, e.g. 20 px at W=1280.
		backb.setPosition(Gdx.graphics.getWidth()/64, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/12);
		backb.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
			    ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());

			}
		});
		
		ButtonStyle buttonstyle3=new ButtonStyle();
		buttonstyle3.up=skin3.getDrawable("aerrow right");
		buttonstyle3.down=skin3.getDrawable("aerrow right 2");
		buttonstyle3.pressedOffsetX=5;
		buttonstyle3.pressedOffsetY=-5;
		
		right=new Button(buttonstyle3);
		right.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		// The right arrow sits at (W/2, H/2) and the left arrow at (W/40, H/2), on either side of
		// the bike image.
		right.setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight()/2);
		
		ButtonStyle buttonstyle4=new ButtonStyle();
		buttonstyle4.up=skin3.getDrawable("aerrow left");
		buttonstyle4.down=skin3.getDrawable("aerrow left 2");
		buttonstyle4.pressedOffsetX=1;
		buttonstyle4.pressedOffsetY=-1;
		
		left=new Button(buttonstyle4);
		left.setSize(Gdx.graphics.getWidth()/20, Gdx.graphics.getHeight()/14);
		left.setPosition(Gdx.graphics.getWidth()/40,Gdx.graphics.getHeight()/2);
		
		// Declared final so that the arrow listeners below can capture them.
		final Image bike=new Image(Assets.manager.get("ui/bike2.png",Texture.class));
		// (-500,-500) parks an image off screen. The bikenumber check further down moves the
		// selected bike into view.
		bike.setPosition(-500f,-500f);
		bike.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);

		final Image bike2=new Image(Assets.manager.get("ui/bike 2 lock.png",Texture.class));
		bike2.setPosition(-500f,-500f);
		bike2.setSize(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);
		
		coinbg=new Image(Assets.manager.get("ui/counter bg.png",Texture.class));
		coinbg.setSize(150, 50);
		coinbg.setPosition(Gdx.graphics.getWidth()-coinbg.getWidth(), Gdx.graphics.getHeight()-65);
		
		// These are read before the bars exist so that the initial bar values and the arrow
		// callbacks include the upgrades.
		up11=Upgrademenu.getupgrade1();
		up12=Upgrademenu.getupgrade2();
		up13=Upgrademenu.getupgrade3();
		up14=Upgrademenu.getupgrade4();
		
		up21=Upgrademenu.getupgrade21();
		up22=Upgrademenu.getupgrade22();
		up23=Upgrademenu.getupgrade23();
		up24=Upgrademenu.getupgrade24();
		
		// A missing key reads as 0, so on first run the first bike is shown.
		bikenumber=getBikenumber();
		
		if(bikenumber>-1)
		{
		right.addListener(new ClickListener()
		{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					// A click while the bike is still sliding is ignored.
					if(bikenumber==0 && bike.getActions().size==0)
					{
							// Slides the first bike left by its own width over 1 second. Only when
							// the move ends does the runnable swap in the second bike, so the bars
							// and the stored index change after the animation. For example, with
							// up21=3 the first bar moves to 2+3=5.
							bike.addAction(sequence(moveBy(-bike.getWidth(),0,1),run(new Runnable()
							{
									@Override
									public void run()
								    {
										bike.setPosition(-500f, -500f);
										bike2.setPosition(left.getWidth(),Gdx.graphics.getHeight()/3);
										bar.setValue(c21+up21);
										bar2.setValue(c22+up22);
										bar3.setValue(c23+up23);
										bar4.setValue(c24+up24);
										// The field and the preference are updated together so
										// that play/upgrade and the next visit agree on the bike.
										bikenumber++;
										setBikenumber(1);
								    }
							})));
					}
				}
			});
		}
		
		if(bikenumber<3)
		{
		left.addListener(new ClickListener()
		{
				@Override
				public void clicked(InputEvent event, float x, float y) 
				{
						// The empty-actions check drops clicks made while the second bike is still
						// sliding.
						if(bikenumber==1 && bike2.getActions().size==0)
						{
							// Reverse of the right arrow: the second bike also slides left, then
							// the first bike takes its place with c1x+up1x values and index 0.
							bike2.addAction(sequence(moveBy(-bike2.getWidth(),0,1),run(new Runnable()
							{
									@Override
									public void run()
								    {
										bike2.setPosition(-500f, -500f);
										bike.setPosition(left.getWidth(),Gdx.graphics.getHeight()/3);
										bar.setValue(c11+up11);
										bar2.setValue(c12+up12);
										bar3.setValue(c13+up13);
										bar4.setValue(c14+up14);
										bikenumber--;
										setBikenumber(0);
								    }
							})));
						}
					}
				});
		}

		// The leading spaces push the number right of the label's origin, over the coin
		// background. The count comes from Gamescreen.getHighScore().
		coinscore.setText("     "+Gamescreen.getHighScore());
		
		textureBar =new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/bar test2.png",Texture.class)));
		textureBar2 =new TextureRegionDrawable(new TextureRegion(Assets.manager.get("ui/bar test2.png",Texture.class)));
		
		// The track is the bar texture tinted black and the knob is the plain texture.
		barStyle= new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar,Color.BLACK), textureBar);
		barStyle2= new ProgressBar.ProgressBarStyle(skin.newDrawable(textureBar2,Color.WHITE), textureBar2);

	    // knobBefore borrows barStyle2's white-tinted copy, so the part before the knob shows
	    // white over the black track. All four bars share this style.
	    barStyle.knobBefore=barStyle2.background;
	 	// ProgressBar clamps values to 0–11 and snaps them to 0.5 steps, so a base plus upgrade
	 	// above 11 shows as a full bar.
	 	bar=new ProgressBar(0, 11, 0.5f, false, barStyle);
		// The bars stack around H/2 at +2.5, +1, -1 and -2.5 times the first bar's height, all at
		// x = 3W/4 and W/4 wide.
		bar.setPosition(Gdx.graphics.getWidth()/2+Gdx.graphics.getWidth()/4,Gdx.graphics.getHeight()/2+bar.getHeight()*2.5f);
		bar.setSize(Gdx.graphics.getWidth()/4, bar.getPrefHeight());	
	    // A value change glides over 1 second instead of jumping, which is visible when the arrows
	    // swap bikes.
	    bar.setAnimateDuration(1);
	    bar.setFillParent(true);
	    // This base value is overwritten below when the stored index is 0 or 1.
	    bar.setValue(c11);

		bar2=new ProgressBar(0, 11, 0.5f, false, barStyle);
		bar2.setPosition(Gdx.graphics.getWidth()/2+Gdx.graphics.getWidth()/4,Gdx.graphics.getHeight()/2+bar.getHeight());
		bar2.setSize(Gdx.graphics.getWidth()/4, bar.getPrefHeight());
		bar2.setColor(Color.GREEN);
		bar2.setAnimateDuration(1);
		bar2.setFillParent(true);
		bar2.setValue(c12);

		bar3=new ProgressBar(0, 11, 0.5f, false, barStyle);
		bar3.setPosition(Gdx.graphics.getWidth()/2+Gdx.graphics.getWidth()/4,Gdx.graphics.getHeight()/2-bar.getHeight());
		bar3.setSize(Gdx.graphics.getWidth()/4, bar.getPrefHeight());
		bar3.setColor(Color.RED);
		bar3.setAnimateDuration(1);
		bar3.setFillParent(true);
		bar3.setValue(c13);
			
		bar4=new ProgressBar(0, 11, 0.5f, false, barStyle);
		bar4.setPosition(Gdx.graphics.getWidth()/2+Gdx.graphics.getWidth()/4,Gdx.graphics.getHeight()/2-bar.getHeight()*2.5f);
		bar4.setSize(Gdx.graphics.getWidth()/4, bar.getPrefHeight());
		bar4.setAnimateDuration(1);
		bar4.setFillParent(true);
		bar4.setValue(c14);
		bar4.setColor(Color.ORANGE);
		
		// Any other stored index leaves both bikes off screen and the bars at the bike-1 base
		// values.
		if(bikenumber==0)
		{
			bike.setPosition(left.getWidth(),Gdx.graphics.getHeight()/3);
			bar.setValue(c11+up11);
			bar2.setValue(c12+up12);
			bar3.setValue(c13+up13);
			bar4.setValue(c14+up14);
		}else if(bikenumber==1)
		{
			bike2.setPosition(left.getWidth(),Gdx.graphics.getHeight()/3);
			bar.setValue(c21+up21);
			bar2.setValue(c22+up22);
			bar3.setValue(c23+up23);
			bar4.setValue(c24+up24);
		}
						
			// Add order is draw order. The background goes first so everything else draws over it,
			// and the bars go last.
			stage.addActor(bikemenu);
			stage.addActor(bplay);
			stage.addActor(bupgrade);
			stage.addActor(coinbg);
			stage.addActor(cointex);
			stage.addActor(backb);
		    stage.addActor(bike);
		    stage.addActor(bike2);
		    stage.addActor(right);
		    stage.addActor(left);
		    stage.addActor(coinscore);
		    stage.addActor(bar);
		    stage.addActor(bar2);
		    stage.addActor(bar3);
		    stage.addActor(bar4);
    	}

	@Override
	public void hide() {
		// Game.setScreen calls hide() on the outgoing screen, so leaving this screen frees its
		// resources. show() rebuilds them on the next visit.
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() 
	{
		// Frees the batch, stage, JSON skin and font that show() created. Textures taken from
		// Assets.manager are left to the manager.
		batch.dispose();
		stage.dispose();
		skin2.dispose();
		black.dispose();
	}
	
	public Image getBike() {
		return bike;
	}
	
	public Image getBike2() {
		return bike2;
	}
	
	public void setBike(Image bike) {
		this.bike = bike;
	}
	
	public void setBike2(Image bike2) {
		this.bike2 = bike2;
	}



	//===============for storing======================================
	
		public static void createPrefs3()
		{
			// All keys in this class share the "mypref" store. This must run before any getter or
			// setter below, or prefs3 is null.
			prefs3 = Gdx.app.getPreferences("mypref");
		}
		
		public static void setBikenumber(int bikenumber) 
		{
			prefs3.putInteger("bikenumber",bikenumber);
			// flush() writes at once so that the choice survives a restart.
			prefs3.flush();
		}
		
	    public static int getBikenumber()
	    {
	    	// getInteger returns 0 when the key is absent.
	    	return prefs3.getInteger("bikenumber");
	    }
		
	    //===============for storing======================================
	    public static void setBike2lock(int bike2locked) 
	    {
	    	// Each lock value is stored as an integer and flushed on every set, like the bike
	    	// index.
	    	prefs3.putInteger("bike2lock", bike2locked);
	    	prefs3.flush();
	    }
	    
	    public static int getBike2lock()
	    {
	    	return prefs3.getInteger("bike2lock");
	    }
	    //===============for storing======================================
	    public static void setBike3lock(int bike3locked) 
	    {
	    	prefs3.putInteger("bike3lock", bike3locked);
	    	prefs3.flush();
	    }
	    
	    public static int getBike3lock()
	    {
	    	return prefs3.getInteger("bike3lock");
	    }
}
