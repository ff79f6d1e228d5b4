/*
 * Binds a physics body to a sprite that loads its own coin image file every time one is created.
 */
package com.lanbeza.bikerace.entites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class Coins extends B2DSprites {

	public Coins(Body body) {
		super(body);
	texture = new Texture(Gdx.files.internal("img/coin-icon3.png"));
	}
}
