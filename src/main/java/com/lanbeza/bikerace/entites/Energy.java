/*
 * Binds a physics body to a sprite that loads its own energy image file every time one is created.
 */
package com.lanbeza.bikerace.entites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class Energy extends B2DSprites {

	public Energy(Body body) {
		super(body);
	texture = new Texture(Gdx.files.internal("ui/Energy.png"));
}
}
