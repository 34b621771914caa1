/*
 * A panel that owns a scene's game objects, forwards the keyboard and mouse events it receives to
 * them, and draws them in z order. A background thread sweeps about every 50 ms, queuing objects
 * that are flagged deleted or lie wholly outside the game area. The queue is emptied only at the
 * end of updateAllGameObject, which removes each queued object and reports it to noticeDelete.
 * Update, render and mouse presses iterate snapshot copies, so objects can add or remove objects
 * during those calls.
 */
package framework.scene;

import framework.animation.CameraController;
import framework.game_component.GameObject;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class Scene extends JPanel implements KeyListener, MouseListener, MouseMotionListener {

	private static final long serialVersionUID = 1L;
	private Vector<GameObject> gameObjects;
	private Vector<GameObject> toDeletes;
	/**
	 * Cleared by stopThread; the sweep thread checks it once per loop and exits after its current
	 * pass.
	 */
	protected boolean threadRun = true;
	protected Random random = new Random();

	protected void stopThread() {
		threadRun = false;
	}

	/**
	 * isClip limits drawing to the game area; willFinalize turns off the off-screen sweep without
	 * stopping its thread.
	 */
	private boolean isClip = true, willFinalize = true;

	public Scene() {
		gameObjects = new Vector<>();
		toDeletes = new Vector<>();

		new Thread(new Runnable() {

			@Override
			public void run() {
				while (threadRun) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (willFinalize)
						finalizeGameObject();
				}

			}
		}).start();
	}

	@Deprecated
	public Vector<GameObject> getGameObjects() {
		return gameObjects;
	}

	public void finalizeGameObject() {
		@SuppressWarnings("unchecked")
		Vector<GameObject> gameObjects=(Vector<GameObject>) this.gameObjects.clone();
		// An object that only touches the screen rectangle's edge counts as outside, since
		// isIntersect compares strictly.
		for (int i = 0; i < gameObjects.size(); i++) 
			if (!gameObjects.get(i)	.isIntersect(new GameObject(0, 0, MainFrame.GAME_WIDTH, MainFrame.GAME_HEIGHT)) || gameObjects.get(i).isDeleted()) 
				toDeletes.add(gameObjects.get(i));
	}

	public abstract void update();

	public void noticeDelete(GameObject gameObject) {

	}

	private void clearTrash() {
		// Each removal is reported through noticeDelete, which does nothing here unless
		// overridden.
		for (int i = 0; i < toDeletes.size(); i++) {
			gameObjects.remove(toDeletes.get(i));
			noticeDelete(toDeletes.get(i));
		}
		toDeletes.clear();
	}

	public void updateAllGameObject() {
		@SuppressWarnings("unchecked")
		Vector<GameObject> gameObjects=(Vector<GameObject>) this.gameObjects.clone();
		for (GameObject gameObject : gameObjects) {
			gameObject.update();
		}
		
		clearTrash();
	}

	public boolean addGameObjectCollection(Vector<GameObject> gameobjects) {
		try {
			gameObjects.addAll(gameobjects);
			// Sorts ascending by zIndex after each add; Collections.sort is stable, so objects
			// with equal zIndex keep insertion order and later ones draw on top.
			Collections.sort(gameObjects, (GameObject first, GameObject second) -> {
				return first.getzIndex() - second.getzIndex();
			});
			return true;
		} catch (Exception e) {

		}
		return false;
	}

	public GameObject addGameObject(GameObject object) {
		try {
			gameObjects.add(object);
			Collections.sort(gameObjects, (GameObject first, GameObject second) -> {
				return first.getzIndex() - second.getzIndex();

			});
			return object;
		} catch (Exception e) {

		}
		// Returns null instead of the object if adding or sorting threw.
		return null;
	}

	@Override
	public synchronized void keyPressed(KeyEvent k) {
		for (GameObject gameObject : gameObjects) {
			gameObject.keyPressed(k);
		}
	}

	public void updateCamera(Graphics2D g) {
		// Shifts the view so the first object's x lands at 300 pixels; it throws on an empty list.
		g.translate(-gameObjects.get(0).getX() + 300, 0);
	}

	@Override
	public void paint(Graphics graphics) {
		super.paint(graphics);
		Graphics2D g = (Graphics2D) graphics;

		CameraController.getInstance().updateCamera(g);
	
		// The clip is set after the camera call, so it is measured in whatever coordinates that
		// call leaves on g.
		if (isClip)
			g.setClip(0, 0, MainFrame.GAME_WIDTH, MainFrame.GAME_HEIGHT);
		renderAllGameObject(g);
		

	}

	protected void renderAllGameObject(Graphics2D g) {
		@SuppressWarnings("unchecked")
		Vector<GameObject> gameObjects=(Vector<GameObject>) this.gameObjects.clone();
		try {
			for (GameObject gameObject : gameObjects) {
				gameObject.render(g);	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void keyReleased(KeyEvent k) {
		for (GameObject gameObject : gameObjects) {
			gameObject.keyReleased(k);
		}
	}

	@Override
	public synchronized void keyTyped(KeyEvent k) {
		for (GameObject gameObject : gameObjects) {
			gameObject.keyTyped(k);
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A click already reached the objects through mousePressed.
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		@SuppressWarnings("unchecked")
		Vector<GameObject> gameObjects=(Vector<GameObject>) this.gameObjects.clone();
		// Iterates a snapshot so isClicked may add objects.
		for (GameObject gameObject : gameObjects) {
			if (gameObject.isIn(e.getX(), e.getY()))
				gameObject.isClicked();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	protected void setNoClip() {
		isClip = false;
	}

	protected void wontFinalize() {
		willFinalize = false;
	}
}
