/*
 * An animated game object built from the preloaded football frames that loops an idle animation
 * over frames 0 to 51.
 */
package game.game_model.zombie;

import framework.game_component.AnimatedGameObject;

import game.asset.PreAssetManager;

public class FootballZombie extends AnimatedGameObject {

	public FootballZombie(int x, int y, int width, int height) {
		super(x, y, width, height, PreAssetManager.getInstance().football);
		animation.addAnim("idle", 0, 51, 100);
		animation.setAnim("idle");
	}
}
