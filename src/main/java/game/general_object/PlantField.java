package game.general_object;

import framework.game_component.GameObject;

import java.awt.Graphics2D;

/**
 * One lawn cell, used only for hit tests.
 */
public class PlantField extends GameObject {

	public PlantField(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	@Override
	public void render(Graphics2D g) {
		// Draws nothing, so the lawn shows through.
	}
}
