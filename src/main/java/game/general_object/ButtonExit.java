/*
 * A text-only Exit button drawn in black 22-point bold Courier normally, and in white 24-point
 * while hovered.
 */
package game.general_object;

import framework.game_component.GameObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class ButtonExit extends GameObject {
	private boolean isHovered = false;

	public void setHovered(boolean b){
		isHovered = b;
	}

	public ButtonExit(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	@Override
	public void render(Graphics2D g) {
		if(!isHovered){
			g.setFont(new Font("Courier", Font.BOLD, 22));
			g.setColor(Color.BLACK);
			g.drawString("Exit", getX(),getY());
		}
		else{
			g.setFont(new Font("Courier", Font.BOLD, 24));
			g.setColor(Color.WHITE);
			// The hovered text also moves up and left by one pixel, and getY serves as the text
			// baseline for drawString.
			g.drawString("Exit", getX() - 1,getY() - 1);
		}
	}
}
