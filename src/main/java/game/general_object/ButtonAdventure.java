/*
 * A menu button that draws the dark button image normally and the white one while hovered, both at
 * the same bounds.
 */
package game.general_object;

import framework.game_component.ImagedGameObject;

import game.asset.MenuAssetManager;

import java.awt.Graphics2D;

public class ButtonAdventure extends ImagedGameObject {
	private boolean isHovered = false;

	public void setHovered(boolean b){
		isHovered = b;
	}

	public ButtonAdventure(int x, int y, int width, int height) {
		super(x, y, width, height,
				MenuAssetManager.getInstance().getImage
				(MenuAssetManager.imageIndex.BUTTON_DARK));
	}

	@Override
	public void render(Graphics2D g) {
		// The hover flag is set from outside and picks between inherited rendering and a direct
		// draw of the white image.
		if(!isHovered)
			super.render(g);
		else{
			g.drawImage(MenuAssetManager.getInstance().getImage
					(MenuAssetManager.imageIndex.BUTTON_WHITE), getX(),
					getY(), getWidth(), getHeight(), null);

		}
	}
}
