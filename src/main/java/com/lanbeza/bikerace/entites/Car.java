/*
 * Builds a bike-like Box2D rig from five bodies: two wheels, a small sensor circle, a polygon
 * chassis and a polygon rider. All bodies start at the same point from one shared BodyDef, and the
 * joints then hold them in place relative to the chassis: wheel joints with a vertical suspension
 * axis for the wheels, a revolute joint for the sensor circle and a weld for the rider. The
 * position, position_previous, angle and angle_previous fields carry the render pose that
 * GameObjectManager saves and blends each frame.
 */
package com.lanbeza.bikerace.entites;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;

public class Car extends InputAdapter {

    private Body chassis;
    private Body rightWheel;
    private Body leftWheel;
    private Body padle;
    private WheelJoint rightAxis;
    private WheelJoint leftAxis;
    /**
     * Render position written by GameObjectManager's interpolation, not read back from the physics
     * bodies.
     */
    private Vector2 position;
    private Body player;
    private WeldJoint weldaxis;
    /**
     * Interpolated chassis angle in radians, updated alongside position for drawing.
     */
    public float angle;
    public float angle_previous;
    private Vector2 position_previous;
    private PrismaticJoint jointaxis;
    private RevoluteJoint padleaxis;

    /**
     * The wheel FixtureDef is changed by this call: its shape is replaced and isSensor is set to
     * true, so a caller reusing it afterwards gets a sensor circle, not a solid wheel.
     */
    public Car(World world, FixtureDef chassis, FixtureDef wheel, FixtureDef playerfixture,
               float x, float y, float w, float h) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;

        // The same Vector2 becomes the render position; bodyDef copies its values, so later
        // interpolation does not move the bodies.
        setPosition(new Vector2(x, y));
        bodyDef.position.set(getPosition());

        // A separate vector, so saving the previous pose never overwrites the current one.
        position_previous = new Vector2(x, y);

        CircleShape wheelShape = new CircleShape();
        // Wheel radius is h / 2.5; with h = 1 that is 0.4, and the sensor circle below gets 1 / 6,
        // about 0.167.
        wheelShape.setRadius(h / 2.5f);
        wheel.shape = wheelShape;
        setLeftWheel(world.createBody(bodyDef));
        getLeftWheel().createFixture(wheel).setUserData("wheel");
        setRightWheel(world.createBody(bodyDef));
        getRightWheel().createFixture(wheel).setUserData("wheel");

        CircleShape padleshape = new CircleShape();
        padleshape.setRadius(h / 6);
        wheel.shape = padleshape;
        // Set after both wheels are created, so only the third circle is a sensor and registers
        // contacts without colliding.
        wheel.isSensor = true;
        setPadle(world.createBody(bodyDef));
        getPadle().createFixture(wheel).setUserData("padle");

        // Chassis body
        PolygonShape polygonShape = new PolygonShape();
        polygonShape.set(new float[]{
                -w / 6, -h / 3,
                w / 6.5f, (-h / 2),
                w / 4, h / 1.5f,
                -w / 5, (h / 2)});
        // Here chassis is the FixtureDef parameter, which shadows the Body field; setChassis on
        // the next line fills the field.
        chassis.shape = polygonShape;
        setChassis(world.createBody(bodyDef));
        getChassis().createFixture(chassis).setUserData("chassis");

        WheelJointDef axisDef = new WheelJointDef();
        axisDef.bodyA = getChassis();
        axisDef.bodyB = getLeftWheel();
        // With w = 4, h = 1 and radius 0.4 the anchor is x = -1.5 - 0.05 = -1.55, y = -0.425,
        // below and behind the chassis centre.
        axisDef.localAnchorA.set((-w / 2) * 0.75f - wheelShape.getRadius() / 8, (-h / 2) * 0.85f);
        // Suspension stiffness and motor torque both scale with the chassis density, so a heavier
        // chassis gets a stiffer spring and stronger motor.
        axisDef.frequencyHz = chassis.density;
        axisDef.localAxisA.set(Vector2.Y);
        axisDef.maxMotorTorque = chassis.density * 10;
        setLeftAxis((WheelJoint) world.createJoint(axisDef));

        // The joint def is reused: only bodyB and the mirrored anchor x change, so the right axis
        // gets the same axis, frequency and torque, at x = 1.55 in the example above.
        axisDef.bodyB = getRightWheel();
        axisDef.localAnchorA.x *= -1;
        setRightAxis((WheelJoint) world.createJoint(axisDef));

        RevoluteJointDef padleaxisdef = new RevoluteJointDef();
        padleaxisdef.bodyA = getChassis();
        padleaxisdef.bodyB = getPadle();
        // The x offset depends on w minus a fixed amount, so it does not scale with the bike's
        // size the way the other anchors do.
        padleaxisdef.localAnchorA.set(w - 3.06f, -h / 2.5f);
        setPadleaxis((RevoluteJoint) world.createJoint(padleaxisdef));

        PolygonShape playerbody = new PolygonShape();
        playerbody.set(new float[]{
                w / 6, h / 1.7f,
                -w / 8, (h / 2) * 0.8f,
                -w / 8, h / 1.5f,
                w / 8, 1.03f * h});
        playerfixture.shape = playerbody;
        setPlayer(world.createBody(bodyDef));
        getPlayer().createFixture(playerfixture).setUserData("player");

        // Welding the rider to the chassis makes them move as one rigid unit while keeping
        // separate fixtures, so contacts on the "player" fixture can be told apart.
        WeldJointDef weld = new WeldJointDef();
        weld.bodyA = getChassis();
        weld.bodyB = getPlayer();
        weld.localAnchorA.set(w / 16, h / 2);
        setWeldaxis((WeldJoint) world.createJoint(weld));

    }

    public Body getChassis() {
        return chassis;
    }

    public void setChassis(Body chassis) {
        this.chassis = chassis;
    }

    public Body getLeftWheel() {
        return leftWheel;
    }

    public Body getRightWheel() {
        return rightWheel;
    }

    public void setLeftWheel(Body leftWheel) {
        this.leftWheel = leftWheel;
    }

    public void setRightWheel(Body rightWheel) {
        this.rightWheel = rightWheel;
    }

    public Body getPadle() {
        return padle;
    }

    public void setPadle(Body padle) {
        this.padle = padle;
    }

    public WheelJoint getRightAxis() {
        return rightAxis;
    }

    public void setRightAxis(WheelJoint rightAxis) {
        this.rightAxis = rightAxis;
    }

    public WheelJoint getLeftAxis() {
        return leftAxis;
    }

    public void setLeftAxis(WheelJoint leftAxis) {
        this.leftAxis = leftAxis;
    }

    /**
     * Returns the live vector, so callers that change it change the render position directly.
     */
    public Vector2 getPosition() {
        return position;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    public Body getPlayer() {
        return player;
    }

    public void setPlayer(Body player) {
        this.player = player;
    }

    public WeldJoint getWeldaxis() {
        return weldaxis;
    }

    public void setWeldaxis(WeldJoint weldaxis) {
        this.weldaxis = weldaxis;
    }

    public Vector2 getPosition_previous() {
        return position_previous;
    }

    public void setPosition_previous(Vector2 position_previous) {
        this.position_previous = position_previous;
    }

    public RevoluteJoint getPadleaxis() {
        return padleaxis;
    }

    public void setPadleaxis(RevoluteJoint padleaxis) {
        this.padleaxis = padleaxis;
    }
}
