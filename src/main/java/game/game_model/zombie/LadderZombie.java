/*
 * An animated game object built from the preloaded ladder frames that loops an idle animation over
 * frames 0 to 58.
 */
package game.game_model.zombie;

import framework.game_component.AnimatedGameObject;

import game.asset.PreAssetManager;

public class LadderZombie extends AnimatedGameObject {

	public LadderZombie(int x, int y, int width, int height) {
		super(x, y, width, height, PreAssetManager.getInstance().ladder);
		animation.addAnim("idle", 0, 58, 100);
		animation.setAnim("idle");
	}
}
