/*
 * An animated game object built from the preloaded digger frames that loops an idle animation over
 * frames 0 to 35.
 */
package game.game_model.zombie;

import framework.game_component.AnimatedGameObject;

import game.asset.PreAssetManager;

public class DiggerZombie extends AnimatedGameObject{

	public DiggerZombie(int x, int y, int width, int height) {
		super(x, y, width, height,PreAssetManager.getInstance().digger);
		animation.addAnim("idle", 0, 35, 100);
		animation.setAnim("idle");
	}
}
