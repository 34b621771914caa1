/*
 * A collectable sun that falls to a resting line, waits on a countdown and then disappears. If
 * clicked, it eases toward (32, 12) and is deleted on reaching it.
 */
package game.general_object;

import framework.audio.AudioManager;
import framework.game_component.ImagedGameObject;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;

public class Sun extends ImagedGameObject{

	boolean clicked = false;
	/**
	 * Counts down from 500 by deltaPower(10) per update, but only once the sun has stopped
	 * falling.
	 */
	double timer = 500;
	int bottom = 500;
	public Sun(int x, int y, int width, int height, int bottom) {
		super(x, y, width, height, GameAssetManager.getInstance().getImage(GameAssetManager.imageIndex.SUN));
		super.setzIndex(80);
		// The resting line sits 30 pixels below the given bottom.
		this.bottom = bottom + 30;
	}

	@Override
	public void update(){
		super.update();

		if(clicked){
			easeToward(32, 12, 2, 8);
		}
		else{
			if(getY() < bottom)
				this.setY(this.getY() + (int)SceneEngine.getInstance().deltaPower(15 ));
			else
				timer -= SceneEngine.getInstance().deltaPower(10 );

			if(timer <= 0)
				delete();
		}
		if(getX() == 32 && getY() == 12){
			delete();
		}

	}

	@Override
	public void isClicked(){
		clicked = true;
		AudioManager.getInstance().playNewPointSound();
	}

	public boolean getClicked(){
		return clicked;
	}
}
