package com.lanbeza.bikerace.entites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Base of the pickups drawn over a Box2D body. Subclasses set the texture.
 */
public class B2DSprites {

	/** Drawn size in world units: the diameter of a coin sensor. */
	private static final float SIZE = 2f;

	protected Body body;
	protected Texture texture;

	public B2DSprites(Body body) {
		this.body = body;
	}

	/**
	 * Draws the texture centred on the body. The screens call this after batch.end(), so it
	 * begins and ends the batch itself.
	 */
	public void render(SpriteBatch batch) {
		batch.begin();
		batch.draw(texture, body.getPosition().x - SIZE / 2, body.getPosition().y - SIZE / 2, SIZE, SIZE);
		batch.end();
	}
}
