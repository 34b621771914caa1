/*
 * An animated game object built from the preloaded car frames that loops an idle animation over
 * frames 0 to 31.
 */
package game.game_model.zombie;

import framework.game_component.AnimatedGameObject;

import game.asset.PreAssetManager;

public class CarZombie extends AnimatedGameObject {

	public CarZombie(int x, int y, int width, int height) {
		super(x, y, width, height, PreAssetManager.getInstance().car);
		animation.addAnim("idle", 0, 31, 100);
		animation.setAnim("idle");
	}
}
