/*
 * Keeps the list of cars and smooths their drawn pose between physics steps. copyCurrentPosition
 * saves each car's chassis position and angle as the previous pose; interpolateCurrentPosition
 * then blends the chassis's current pose with that saved one by a factor alpha. The list is static
 * but created in the constructor, so an instance must exist before either static method runs, and
 * each new instance replaces the list.
 */
package com.lanbeza.bikerace.entites;

import java.util.ArrayList;

public class GameObjectManager {
	
	 /**
	  * Cars are added through getDynamicGameObjectList, which returns this same list.
	  */
	 private static ArrayList<Car> dynamicGameObjectList;
	  

	public GameObjectManager() {
		dynamicGameObjectList = new ArrayList<Car>();
	}
	
	 /**
	  * Cars whose left wheel is null or inactive are skipped, so their previous pose stays frozen
	  * until they become active again.
	  */
	 public static void copyCurrentPosition()
	 {

	      int size = dynamicGameObjectList.size();

	     for(int i = 0; i < size; i ++)
	     {
	         Car dynamicGameObject = dynamicGameObjectList.get(i);
	         if( dynamicGameObject.getLeftWheel()!=null && dynamicGameObject.getLeftWheel().isActive()) {
	             dynamicGameObject.getPosition_previous().x = dynamicGameObject.getChassis().getPosition().x;
	             dynamicGameObject.getPosition_previous().y = dynamicGameObject.getChassis().getPosition().y;

	             dynamicGameObject.angle_previous = dynamicGameObject.getChassis().getAngle();
	         }
	     }
	 }

	 /**
	  * alpha = 1 gives the current chassis pose and 0 the saved one; with previous x = 10, current
	  * x = 12 and alpha = 0.25, x = 12 * 0.25 + 10 * 0.75 = 10.5.
	  */
	 public static void interpolateCurrentPosition(float alpha)
	 {
	      int size = dynamicGameObjectList.size();

	     for(int i = 0; i < size; i++) {
	         Car dynamicGameObject = dynamicGameObjectList.get(i);

	         if( dynamicGameObject.getLeftWheel()!=null && dynamicGameObject.getLeftWheel().isActive()) {
	             dynamicGameObject.getPosition().x = dynamicGameObject.getChassis().getPosition().x * alpha
	                  + dynamicGameObject.getPosition_previous().x * (1 - alpha);

	             dynamicGameObject.getPosition().y = dynamicGameObject.getChassis().getPosition().y * alpha
	                  + dynamicGameObject.getPosition_previous().y * (1 - alpha);

	             // The angle is blended linearly like the position components.
	             dynamicGameObject.angle = dynamicGameObject.getChassis().getAngle() * alpha
	                  + dynamicGameObject.angle_previous * (1 - alpha);
	         }
	     }
	 }

	/**
	 * Returns the live list, so changes made by the caller are seen by both static methods.
	 */
	public ArrayList<Car> getDynamicGameObjectList(){
		return dynamicGameObjectList;
	}

	public void clearList() {
		dynamicGameObjectList.clear();
	}

}
