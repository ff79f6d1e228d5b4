/*
 * An empty public class with no fields or methods.
 */
package com.lanbeza.bikerace.screens;

public class Base64Json 
{
}
