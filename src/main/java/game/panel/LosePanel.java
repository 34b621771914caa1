/*
 * Shows the lose image across the whole screen and plays a scream. The first update call blocks
 * for 3 s and then switches to a new MenuPanel.
 */
package game.panel;

import framework.audio.AudioManager;
import framework.game_component.ImagedGameObject;
import framework.scene.MainFrame;
import framework.scene.Scene;
import framework.scene.SceneEngine;

import game.asset.MenuAssetManager;

public class LosePanel extends Scene {

	private static final long serialVersionUID = 1L;
	
	public LosePanel () {
		addGameObject(new ImagedGameObject(0, 0, MainFrame.GAME_WIDTH, MainFrame.GAME_HEIGHT, MenuAssetManager.getInstance().getImage(MenuAssetManager.imageIndex.LOSE)));
		AudioManager.getInstance().playNewScreamSound();

	}
	
	@Override
	public void update() {

		try {
			// Blocks the thread that calls update for the whole wait.
			Thread.sleep(3000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		SceneEngine.getInstance().updateScene(new MenuPanel());
	}
}
