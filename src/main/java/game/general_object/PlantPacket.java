/*
 * A seed packet icon with a cost. While it is dragged it shows and animates a held plant preview,
 * and when it is dropped it gives back a fresh clone of that plant at the drop point.
 */
package game.general_object;

import framework.game_component.GameObject;
import framework.game_component.ImagedGameObject;

import game.game_logic.IDragRenderable;
import game.game_model.plant.Plant;

import java.awt.Graphics2D;
import java.awt.Image;

public class PlantPacket extends ImagedGameObject implements Cloneable, IDragRenderable{
	private GameObject plant = null;
	private int cost = 0;

	@Override
	public GameObject clone(){
		try {
			return (GameObject)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Position changes go to the preview plant, not to the packet, so dragging moves the preview
	 * while the icon stays where it is.
	 */
	@Override
	public void setX(int x){
		plant.setX(x);
	}

	@Override
	public void setY(int y){
		plant.setY(y);
	}

	public PlantPacket(int x, int y, int width, int height,
			Image image, GameObject plant, int cost) {
		super(x, y, width, height, image);
		this.plant = plant;
		this.cost = cost;
	}

	public int getCost(){
		return this.cost;
	}

	@Override
	public void renderDragImage(Graphics2D g) {
		plant.render(g);
	}

	@Override
	public void updateDragImage() {
		plant.update();
	}

	/**
	 * The stored plant stays as the prototype, and each drop returns a separate clone placed at
	 * (x, y), or null when cloning fails.
	 */
	@Override
	public GameObject getObject(int x, int y) {
		try {
			Plant plant = (Plant) this.plant.clone();
			plant.cloneAnimationController();
			plant.setX(x);
			plant.setY(y);
			return plant;
		} catch (CloneNotSupportedException e) {
			System.out.println("null");
			e.printStackTrace();
		}
		return null;
	}
}
