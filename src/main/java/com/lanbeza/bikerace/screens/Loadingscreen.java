/*
 * Shows a loading bar while Assets.manager loads, and seeds default preference values when the
 * screen opens. show() creates its own drawing resources, calls Assets.load(), then opens each
 * preferences store and puts 0 under each listed key that is not there yet. Each render() frame
 * draws the bar and a percentage from getProgress() and then calls update(). Once update() returns
 * true the game switches to Splash, whose setScreen call triggers hide() and disposes this
 * screen's textures, font and batch.
 */
package com.lanbeza.bikerace.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbeza.bikerace.Assets;

public class Loadingscreen implements Screen {
	private BitmapFont font;
	private Texture emptyT;
	private Texture fullT;
	private NinePatch full;
	private NinePatch empty;
	private SpriteBatch batch;
	
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0f,0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Track and fill share x = W/5 - 24 (the patch's total width), y = H/2 and height W/32.
		// The fill width is progress * W/1.5, so at W=1280 and progress 0.5 it is about 427 of 853
		// px.
		empty.draw(batch, Gdx.graphics.getWidth()/5-empty.getTotalWidth(), Gdx.graphics.getHeight()/2,Gdx.graphics.getWidth()/1.5f,Gdx.graphics.getWidth()/32);
		full.draw(batch, Gdx.graphics.getWidth()/5-empty.getTotalWidth(), Gdx.graphics.getHeight()/2,Assets.manager.getProgress()*Gdx.graphics.getWidth()/1.5f,Gdx.graphics.getWidth()/32);
		// The (int) cast truncates, so 0.999 shows as 99%. A width of 0 with CENTER centres the
		// text on W/2.
		font.drawMultiLine(batch,(int)(Assets.manager.getProgress()*100) + "% loaded",
        Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2+ font.getXHeight()*2.2f, 0, HAlignment.CENTER);
		batch.end();
		
		// The bar is drawn before update() in the frame, so it shows the progress as of the
		// previous call. Each update() call advances loading by one step.
		if(Assets.manager.update()){
			((Game) Gdx.app.getApplicationListener()).setScreen(new Splash());
		}
	}
		
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		font=new BitmapFont();
		batch=new SpriteBatch();
		emptyT=new Texture(Gdx.files.internal("ui/empty2.png"));
		fullT=new Texture(Gdx.files.internal("ui/full3.png"));
		
		// A 24x24 region with 8 px borders on all sides: the corners stay fixed and the middle
		// stretches to the drawn size.
		empty=new NinePatch(new TextureRegion(emptyT, 24, 24), 8, 8, 8, 8);
		full=new NinePatch(new TextureRegion(fullT, 24, 24), 8, 8, 8, 8);

		// Runs before the first render(), which polls the manager.
		Assets.load();
		
		//===============for scores======================================
		Gamescreen.createPrefs();
		
		// Each store is created before its contains check. Existing values are kept and only
		// missing keys get 0; none of these puts is flushed in this method.
		if(!Gamescreen.prefs.contains("highScore"))
		{
			Gamescreen.prefs.putInteger("highScore",0);
		}
		
		Gamescreen.createPrefs2();
		
		if(!Gamescreen.pref.contains("highdistance"))
		{
			Gamescreen.pref.putInteger("highdistance",0);
		}
		
		Bikeselection.createPrefs3();
		
		if(!Bikeselection.prefs3.contains("bikenumber"))
		{
			Bikeselection.prefs3.putInteger("bikenumber",0);
		}
		
		//===============for bike 1 upgrade==================================
		
		Upgrademenu.createPrefs11();
		
		if(!Upgrademenu.prefs11.contains("upgrade1")){
			Upgrademenu.prefs11.putInteger("upgrade1", 0);
		}
		
		Upgrademenu.createPrefs12();
		
		if(!Upgrademenu.prefs12.contains("upgrade2")){
			Upgrademenu.prefs12.putInteger("upgrade2", 0);
		}
		
		Upgrademenu.createPrefs13();
		
		if(!Upgrademenu.prefs13.contains("upgrade3")){
			Upgrademenu.prefs13.putInteger("upgrade3", 0);
		}
		
		Upgrademenu.createPrefs14();
		
		if(!Upgrademenu.prefs14.contains("upgrade4")){
			Upgrademenu.prefs14.putInteger("upgrade4", 0);
		}
		
		//=============for bike 2 upgrade=====================================
		
		Upgrademenu.createPrefs21();
		
		if(!Upgrademenu.prefs21.contains("upgrade21")){
			Upgrademenu.prefs21.putInteger("upgrade21", 0);
		}
		
		Upgrademenu.createPrefs22();
		
		if(!Upgrademenu.prefs22.contains("upgrade22")){
			Upgrademenu.prefs22.putInteger("upgrade22", 0);
		}
		
		Upgrademenu.createPrefs23();
		
		if(!Upgrademenu.prefs23.contains("upgrade23")){
			Upgrademenu.prefs23.putInteger("upgrade23", 0);
		}
		
		Upgrademenu.createPrefs24();
		
		if(!Upgrademenu.prefs24.contains("upgrade24")){
			Upgrademenu.prefs24.putInteger("upgrade24", 0);
		}
		
		//=============for bike 3 upgrade===================================
		
		Upgrademenu.createPrefs31();
		
		if(!Upgrademenu.prefs31.contains("upgrade31")){
			Upgrademenu.prefs31.putInteger("upgrade31", 0);
		}
		
		Upgrademenu.createPrefs32();
		
		if(!Upgrademenu.prefs32.contains("upgrade32")){
			Upgrademenu.prefs32.putInteger("upgrade32", 0);
		}
		
		Upgrademenu.createPrefs33();
		
		if(!Upgrademenu.prefs33.contains("upgrade33")){
			Upgrademenu.prefs33.putInteger("upgrade33", 0);
		}
		
		Upgrademenu.createPrefs34();
		
		if(!Upgrademenu.prefs34.contains("upgrade34")){
			Upgrademenu.prefs34.putInteger("upgrade34", 0);
		}
		
		Terrainmenu.createPrefslock();
		
		if(!Terrainmenu.prefslock.contains("mypreflock")){
			Terrainmenu.prefslock.putInteger("mypreflock",0);
		}
        
		//===============for storing======================================
		Gamescreen.createPrefslb1();
		
		// coinalltime is checked and seeded in Gamescreen.prefs, the same store that holds
		// highScore.
		if(!Gamescreen.prefs.contains("coinalltime")){
			Gamescreen.prefs.putInteger("coinalltime",0);
		}
		
	}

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

	@Override
	public void dispose() {
		// Frees only what show() created; assets held by Assets.manager stay loaded for later
		// screens.
		font.dispose();
		batch.dispose();
		emptyT.dispose();
		fullT.dispose();
	}
}
