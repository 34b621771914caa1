/*
 * Moves registered objects opposite to a point's offset from a center. Each axis offset is divided
 * by the center coordinate and negated: with centerX 500, an x of 750 gives -0.5, which shifts an
 * object with horizontal padding 40 by -20 from its starting x.
 */
package framework.motion;

import framework.game_component.GameObject;

import java.util.Vector;

public class ParallaxController
	{
		private int centerX,centerY;
		private Vector<ParallaxObject> paralaxObjects;
		public ParallaxController(int centerX,int centerY)
		{
			this.centerX=centerX;
			this.centerY=centerY;
			paralaxObjects=new Vector<>();
		}
		public void updateAllParallaxObject(int x,int y)
		{
			double xm=((double)x-centerX)/centerX*-1;
			double ym=((double)y-centerY)/centerY*-1;
			for(ParallaxObject parallaxObject:paralaxObjects)
				parallaxObject.moveObjectForPercent(xm, ym);
		}
		
		public void addParallaxObject(GameObject gameObject,int horizontalPadding,int verticalPadding)
		{
			paralaxObjects.add(new ParallaxObject(gameObject, horizontalPadding, verticalPadding));
		}
		
	}
