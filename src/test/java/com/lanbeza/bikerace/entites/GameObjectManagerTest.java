/*
 * Checks the snapshot-and-blend step on real Box2D cars in a world with gravity.
 * copyCurrentPosition stores each car's chassis position as its previous one. The world then steps
 * half a second, and interpolateCurrentPosition(alpha) must give previous*(1-alpha)+current*alpha.
 * Both manager methods are static, yet the test expects them to act on cars added to a fresh
 * instance's dynamic list.
 */
package com.lanbeza.bikerace.entites;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** J11: copy, then interpolate, on real Box2D cars. */
public class GameObjectManagerTest {

    private World world;
    private GameObjectManager manager;

    @Before
    public void setUp() {
        world = new World(new Vector2(0, -9.81f), true);
        manager = new GameObjectManager();
    }

    @After
    public void tearDown() {
        world.dispose();
    }

    private Car newCar(float x) {
        FixtureDef chassis = new FixtureDef();
        chassis.density = 5;
        FixtureDef wheel = new FixtureDef();
        wheel.density = 4.5f;
        Car car = new Car(world, chassis, wheel, new FixtureDef(), x, 10.5f, 3.6f, 1.8f);
        manager.getDynamicGameObjectList().add(car);
        return car;
    }

    @Test
    public void copyThenInterpolateBlendsTheChassisAndSkipsAnInactiveCar() {
        Car car = newCar(0);
        Car parked = newCar(20);
        // With its left wheel deactivated this car must be skipped: the last two assertions expect
        // both its positions to stay at the spawn point.
        parked.getLeftWheel().setActive(false);

        GameObjectManager.copyCurrentPosition();
        Vector2 before = car.getChassis().getPosition().cpy();
        assertEquals(before, car.getPosition_previous());
        car.getChassis().setAngularVelocity(2);
        for (int i = 0; i < 30; i++) {
            // 30 steps of 1/60 s give half a second of simulated fall and spin.
            world.step(1 / 60f, 8, 3);
        }
        Vector2 now = car.getChassis().getPosition().cpy();
        float angle = car.getChassis().getAngle();

        GameObjectManager.interpolateCurrentPosition(0.25f);

        // Example: if before.x is 0 and now.x is 4, the expected x is 0.25*4 + 0.75*0 = 1.
        assertEquals(now.x * 0.25f + before.x * 0.75f, car.getPosition().x, 1e-4f);
        assertEquals(now.y * 0.25f + before.y * 0.75f, car.getPosition().y, 1e-4f);
        // The angle check has only the 0.25*angle term, so it expects the previous angle to count
        // as 0.
        assertEquals(angle * 0.25f, car.angle, 1e-4f);
        assertEquals(new Vector2(20, 10.5f), parked.getPosition());
        assertEquals(new Vector2(20, 10.5f), parked.getPosition_previous());
    }
}
