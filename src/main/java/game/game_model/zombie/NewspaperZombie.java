/*
 * An animated game object built from the preloaded newspaper frames that loops an idle animation
 * over frames 0 to 50.
 */
package game.game_model.zombie;

import framework.game_component.AnimatedGameObject;

import game.asset.PreAssetManager;

public class NewspaperZombie extends AnimatedGameObject{

	public NewspaperZombie(int x, int y, int width, int height) {
		super(x, y, width, height, PreAssetManager.getInstance().newspaper);
		animation.addAnim("idle", 0, 50, 100);
		animation.setAnim("idle");
	}
}
