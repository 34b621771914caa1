/*
 * Draws one fixed image, stretched over the object's own bounds; position and size are kept by
 * GameObject.
 */
package framework.game_component;

import java.awt.Graphics2D;
import java.awt.Image;

public class ImagedGameObject extends GameObject {
	/**
	 * Set once in the constructor, and there is no setter.
	 */
	private Image image;

	public ImagedGameObject(int x, int y, int width, int height, Image image) {
		super(x, y, width, height);
		this.image = image;
	}

	public Image getImage() {
		return image;
	}

	@Override
	public void render(Graphics2D g) {
		// The image is scaled to the object's bounds.
		g.drawImage(image, getX(), getY(), getWidth(), getHeight(), null);
	}
}
