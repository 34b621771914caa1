/*
 * A zombie whose update picks one state per tick in priority order: dead, flying to a set point,
 * eating a target plant, or walking left. The target is cleared at the end of every update, so
 * something must set it again each tick for eating to go on. Being slowed shortens the walking
 * step and halves the animation step.
 */
package game.game_model.zombie;

import framework.animation.AnimationController;
import framework.animation.FrameObserver;
import framework.audio.AudioManager;
import framework.game_component.GameObject;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;
import game.game_logic.IAttackable;
import game.game_logic.SuperGlobal;
import game.game_model.plant.Plant;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

public class Zombie extends GameObject implements FrameObserver,IAttackable{
	private ArrayList<Image> sprites = null;
	private AnimationController animation = null;
	private boolean isMoving = false;
	private Plant target = null;
	/**
	 * Starts at 150, and attacked subtracts with no floor, so any value at or below zero sends
	 * update into the dead state.
	 */
	private int hp = 150;
	/**
	 * A flyX of -1 means there is no fly destination, and update checks only flyX, so setFly
	 * should set both coordinates together.
	 */
	private int flyX = -1;
	private int flyY = -1;
	private boolean slowed = false;

	public void setSlowed(){
		this.slowed = true;
	}

	public int getHp(){
		return hp;
	}

	public void setTarget(Plant p){
		this.target = p;
	}

	public Plant getTarget(){
		return target;
	}

	public boolean isMoving(){
		return isMoving;
	}

	public void setMoving(boolean isMoving){
		this.isMoving = isMoving;
	}

	public void setFly(int x,int y){
		flyX = x;
		flyY = y;
	}

	public Zombie(int x, int y, int width, int height) {
		super(x, y, width, height);
		sprites = GameAssetManager.getInstance().zombieSprite;
		animation = new AnimationController();
		animation.addAnim("eat", 10, 29,500);
		animation.addAnim("walk", 0, 5,800);
		animation.addAnim("dead", 30, 34,900);
		animation.addAnim("fly", 35, 40,800);
		animation.addFrameListener(this, this);
		animation.setAnim("walk");
		AudioManager.getInstance().playNewZombieSound();
	}

	@Override
	public void render(Graphics2D g) {
		// Drawn 25 pixels left of the object and 50 pixels wider, so the sprite overhangs the
		// bounds by 25 on each side.
		g.drawImage(sprites.get(animation.getIndex()),
				this.getX()-25, this.getY(),
				this.getWidth()+50, this.getHeight(), null);
	}

	@Override
	public void update() {

		if(hp <= 0){
			animation.setAnim("dead");
		}else if(flyX != -1){
			animation.setAnim("fly");
			this.moveToward(flyX, flyY, 4);
			// Flight ends only when the position equals the destination exactly, and the next
			// update falls through to the eat or walk logic.
			if(getX() == flyX && flyY == getY()){
				this.setFly(-1,-1);
			}
		}else if(target != null){
			animation.setAnim("eat");
		}else {
			// In global fly mode this branch moves left by deltaPower(7) here and again below, so
			// the zombie makes two steps per tick.
			if(SuperGlobal.IS_FLY){
				this.setX(this.getX() - (int)SceneEngine.getInstance().deltaPower(7 ));
				animation.setAnim("fly");
			} else {
				animation.setAnim("walk");
			}
			if(slowed) {
				this.setX(this.getX() - (int)SceneEngine.getInstance().deltaPower(6.25 ));
			}else{
				this.setX(this.getX() - (int)SceneEngine.getInstance().deltaPower(7 ));
			}
		}
		if(slowed) {
			// Slowed zombies advance the animation with 250 instead of 500.
			animation.updateAnimation(SceneEngine.getInstance().deltaPower(250));
		}else{
			animation.updateAnimation(SceneEngine.getInstance().deltaPower(500));
		}
		// Eating lasts only while other code keeps calling setTarget before each update.
		target = null;
	}

	@Override
	public int attacked(int atk) {
		hp -= atk;
		// No status whatever hp remains, and hp may go below zero.
		return IAttackable.STATUS_NO_STATUS;
	}

	@Override
	public void notifiedFrame(int idx, GameObject gameObject) {
		// Frame 33 lies inside the dead range of 30 to 34, so the zombie is removed partway
		// through its death animation.
		if(idx == 33){
			delete();
		}
	}

	public void addFrameListener(FrameObserver listener){
		animation.addFrameListener(listener, this);
	}

}
