/*
 * Runs the title menu: four image layers and two buttons are registered with a ParallaxController,
 * which mouse movement drives. The same hit tests set hover state and the cursor. Activating
 * Adventure stops the audio, plays a sound, waits 2 s and switches to PreGamePanel once. Exit ends
 * the process.
 */
package game.panel;

import framework.audio.AudioManager;
import framework.game_component.ImagedGameObject;
import framework.motion.ParallaxController;
import framework.scene.Scene;
import framework.scene.SceneEngine;

import game.asset.MenuAssetManager;
import game.general_object.ButtonAdventure;
import game.general_object.ButtonExit;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public class MenuPanel extends Scene {

	private static final long serialVersionUID = 1L;
	
	private ButtonAdventure buttonAdventure;
	private ButtonExit buttonExit;
	/**
	 * Guards the Adventure transition so it happens only once; mousePressed and the following
	 * click both reach mouseClicked.
	 */
	private boolean willUpdate = true;
	private ParallaxController parallaxController;
	private int front = 50;
	
	public MenuPanel() {
		AudioManager.getInstance().stopAll();
		AudioManager.getInstance().play(AudioManager.SoundIndex.BACKGROUND_MENU);
		// Layers are registered from back to front with growing factors of 10, 20, 25 and front;
		// the buttons share front so they stay with the tomb layer.
		parallaxController = new ParallaxController(500, 300);
		parallaxController.addParallaxObject(addGameObject(new ImagedGameObject(-20, -150, 1020, 600, 
				MenuAssetManager.getInstance().getImage(MenuAssetManager.imageIndex.LIGHT)).setzIndex(0)), 10, 10);
		parallaxController.addParallaxObject(addGameObject(new ImagedGameObject(-20, 200, 920, 400, 
				MenuAssetManager.getInstance().getImage(MenuAssetManager.imageIndex.HOUSE)).setzIndex(1)), 20, 20);
		parallaxController.addParallaxObject(addGameObject(new ImagedGameObject(-30, -30, 510, 640, 
				MenuAssetManager.getInstance().getImage(MenuAssetManager.imageIndex.TREE)).setzIndex(2)), 25, 25);
		parallaxController.addParallaxObject(addGameObject(new ImagedGameObject(240, 0, 800, 620, 
				MenuAssetManager.getInstance().getImage(MenuAssetManager.imageIndex.TOMB)).setzIndex(3)), front, front);
		
		buttonAdventure = new ButtonAdventure(610, 55, 350, 150);
		addGameObject(buttonAdventure.setzIndex(4));
		
		buttonExit = new ButtonExit(955, 530, 80, 40); 
		addGameObject(buttonExit);
		
		parallaxController.addParallaxObject(buttonAdventure, front, front);
		parallaxController.addParallaxObject(buttonExit, front, front);
	}
	
	@Override
	public void update() {

	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
	}
	
	
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		if (buttonAdventure.isIn(e.getX(), e.getY()) && willUpdate) {
			willUpdate = false;
			AudioManager.getInstance().stopAll();
			AudioManager.getInstance().playNewEvilSound();
			try {
				// Blocks the thread handling the mouse event for 2 s while the sound plays.
				Thread.sleep(2000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			SceneEngine.getInstance().updateScene(new PreGamePanel());
		}
		else if (buttonExit.isIn(e.getX() + 20, e.getY() + 20)) {
			System.exit(0);
		}
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		// Forwarding lets a press alone activate a button. The click that follows is absorbed by
		// willUpdate for Adventure.
		mouseClicked(e);
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		super.mouseMoved(e);
		parallaxController.updateAllParallaxObject(e.getX(), e.getY());
		if (buttonAdventure.isIn(e.getX(), e.getY())) {
			buttonAdventure.setHovered(true);
			buttonExit.setHovered(false);
			SceneEngine.getInstance().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (buttonExit.isIn(e.getX() + 20, e.getY() + 20)) {
			SceneEngine.getInstance().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			buttonAdventure.setHovered(false);
			buttonExit.setHovered(true);
		} else {
			buttonAdventure.setHovered(false);
			buttonExit.setHovered(false);
			SceneEngine.getInstance().setCursor(Cursor.getDefaultCursor());
		}
	}
	
}
