/*
 * Fades the main menu background in over one second, holds it for one second, fades it out over
 * one second and then switches the game to MainMenu, all through scene2d actions on one
 * full-window image. render clears to black and passes the frame delta to stage.act, which is what
 * advances the action timers. dispose frees the stage that show builds.
 */
package com.lanbeza.bikerace.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lanbeza.bikerace.Assets;

/**
 * Shown once loading is done: the main menu picture fades in and out, then MainMenu opens.
 */
public class Splash implements Screen {

	private Stage stage;

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		stage = new Stage();
		Image splash = new Image(Assets.manager.get(Assets.mainmenuBG, Texture.class));
		splash.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// alpha(0) must come first so the image starts invisible. The run action fires only after
		// the three seconds of fades and delay have passed.
		splash.addAction(sequence(alpha(0), fadeIn(1), delay(1), fadeOut(1), run(new Runnable() {
			@Override
			public void run() {
				((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
			}
		})));
		stage.addActor(splash);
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
