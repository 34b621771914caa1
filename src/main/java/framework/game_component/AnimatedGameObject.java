/*
 * Draws a game object as one image from a sprite list, chosen by an animation controller. Update
 * runs the base update and then advances the controller by the scene engine's deltaPower(500).
 * Render scales the sprite at the controller's index to the object's bounds, so that index must
 * stay inside the sprite list.
 */
package framework.game_component;

import framework.animation.AnimationController;
import framework.animation.FrameObserver;
import framework.scene.SceneEngine;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

public class AnimatedGameObject extends GameObject{
	protected ArrayList<Image> sprites;
	protected AnimationController animation;
	
	public AnimatedGameObject(int x, int y, int width, int height,ArrayList<Image> sprites) {
		super(x, y, width, height);
		this.sprites=sprites;
		animation=new AnimationController();
	}
	
	/**
	 * Object.clone copies fields shallowly, so the copy shares the sprite list and the controller
	 * with the original until cloneAnimationController is called on it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
	    return super.clone();
	}
	
	/**
	 * Call this on a clone so it stops sharing the original's controller; if cloning fails, the
	 * shared controller is kept.
	 */
	public void cloneAnimationController()
	{
		try {
			animation=(AnimationController) animation.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	public void addFrameListener(FrameObserver frameObserver)
	{
		animation.addFrameListener(frameObserver,this);
	}
	

	@Override
	public void update() {
		super.update();
		animation.updateAnimation(SceneEngine.getInstance().deltaPower(500));
	}

	@Override
	public void render(Graphics2D g) {
		g.drawImage(sprites.get(animation.getIndex()), getX(), getY(),getWidth(), getHeight(), null);
	}
	
	
	
}
