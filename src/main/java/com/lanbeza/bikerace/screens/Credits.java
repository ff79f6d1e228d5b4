/*
 * Shows the credits texture stretched over the whole window, with a back button near the top-left
 * corner that opens the options screen. show builds a new Stage each time and makes it the input
 * processor, so clicks reach the button. render clears to black, then advances and draws that
 * stage, and dispose frees it. Both the texture and the button atlas come from the shared asset
 * manager, so they must be loaded before this screen is shown.
 */
package com.lanbeza.bikerace.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lanbeza.bikerace.Assets;

/**
 * The credits picture over the whole screen, with the back button the other menus use.
 */
public class Credits implements Screen {

	private Stage stage;

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);

		Image credits = new Image(Assets.manager.get(Assets.credits, Texture.class));
		credits.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		Skin skin = new Skin(Assets.manager.get(Assets.betabuttons, TextureAtlas.class));
		ButtonStyle buttonstyle = new ButtonStyle();
		buttonstyle.up = skin.getDrawable("backward");
		buttonstyle.down = skin.getDrawable("backward2");
		buttonstyle.pressedOffsetX = 1;
		buttonstyle.pressedOffsetY = -1;
		Button backb = new Button(buttonstyle);
		// Size and position scale with the window using integer division. At 1280x720 the button
		// is 64x51 pixels at x 20 and y 660, which is 60 pixels below the top edge because stage y
		// grows upward.
		backb.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getHeight() / 14);
		backb.setPosition(Gdx.graphics.getWidth() / 64, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 12);
		backb.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new optionscreen());
			}
		});

		stage.addActor(credits);
		stage.addActor(backb);
	}

	@Override
	public void hide() {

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
	}
}
