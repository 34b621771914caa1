/*
 * Offsets a game object from the position it had when it was wrapped, so repeated calls replace
 * the shift instead of adding to it. The fraction times the padding is truncated toward zero by
 * the int cast.
 */
package framework.motion;

import framework.game_component.GameObject;

public class ParallaxObject
{
	private GameObject gameObject;
	private int horizontalPadding,verticalPadding,originalX,originalY;
	public ParallaxObject(GameObject gameObject,int horizontalPadding,int verticalPadding)
	{
		this.gameObject=gameObject;
		this.horizontalPadding=horizontalPadding;
		this.verticalPadding=verticalPadding;
		originalX=this.gameObject.getX();
		originalY=this.gameObject.getY();
		
	}
	public void moveObjectForPercent(double x,double y)
	{
		gameObject.setX((int) (originalX+(x*horizontalPadding)));
		gameObject.setY((int) (originalY+(y*verticalPadding)));
	}
}
