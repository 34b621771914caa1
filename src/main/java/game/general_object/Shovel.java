/*
 * A draggable shovel icon whose drag preview is its own image and whose drop produces no object.
 */
package game.general_object;

import framework.game_component.GameObject;
import framework.game_component.ImagedGameObject;

import game.asset.GameAssetManager;
import game.game_logic.IDragRenderable;

import java.awt.Graphics2D;

public class Shovel extends ImagedGameObject implements  Cloneable, IDragRenderable {

	public Shovel(int x, int y, int width, int height) {
		super(x, y, width, height,GameAssetManager.getInstance().getImage(GameAssetManager.imageIndex.SHOVEL));
	}

	@Override
	public GameObject clone(){
		try {
			return (GameObject)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void renderDragImage(Graphics2D g) {
		// The preview is drawn 43 pixels to the right of the shovel's position, at full size.
		g.drawImage(this.getImage(), 43 + getX(),+ getY(),
				getWidth(), getHeight(), null);
	}

	@Override
	public void updateDragImage() {

	}

	/**
	 * Returning null means that dropping the shovel adds nothing to the scene.
	 */
	@Override
	public GameObject getObject(int x, int y) {
		return null;
	}
}
