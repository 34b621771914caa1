/*
 * Contract for draggable objects: draw and update a drag preview, copy themselves, and produce a
 * GameObject at a point.
 */
package game.game_logic;

import framework.game_component.GameObject;

import java.awt.Graphics2D;

public interface IDragRenderable {
    void renderDragImage(Graphics2D g);
    void updateDragImage();
    GameObject clone();
    GameObject getObject(int x, int y);
}
