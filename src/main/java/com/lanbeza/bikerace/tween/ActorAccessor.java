/*
 * Adapter the Universal Tween Engine uses to read and write an actor's colour alpha, so tweens can
 * fade scene2d actors. For ALPHA, getValues writes slot 0 and reports one value. Any other type
 * trips the assertion when assertions are on; otherwise getValues returns -1 and setValues leaves
 * the actor unchanged.
 */
package com.lanbeza.bikerace.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Lets the tween engine animate actors. Type ALPHA (0) is the actor's colour alpha.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

    public static final int ALPHA = 0;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().a;
                return 1;
            default:
                assert false;
                return -1;
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case ALPHA:
                target.getColor().a = newValues[0];
                break;
            default:
                assert false;
        }
    }
}
