package framework.scene;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Single instance that holds the current scene, runs its updates on the game loop thread and
 * repaints it on a thread of its own. It is itself the panel the frame shows.
 */
public class SceneEngine extends JPanel {

	private static final long serialVersionUID = 1L;
	private static SceneEngine sceneEngine = null;
	private volatile Scene scene = null;
	/**
	 * Milliseconds the last frame took; a 16 ms frame is assumed until one is measured.
	 */
	private volatile double frameTime = 16;

	private SceneEngine() {
		super(new BorderLayout());
	}

	public static SceneEngine getInstance() {
		if (sceneEngine == null)
			sceneEngine = new SceneEngine();

		return sceneEngine;
	}

	/**
	 * The new scene is current at once, so the next update goes to it. The old scene's threads are
	 * stopped, and the new one takes its place on the Swing thread with the input and the focus.
	 */
	public void updateScene(final Scene newScene) {
		Scene oldScene = scene;
		scene = newScene;
		if (oldScene != null)
			oldScene.stopThread();

		Runnable show = new Runnable() {
			@Override
			public void run() {
				removeAll();
				add(newScene);
				newScene.addKeyListener(newScene);
				newScene.addMouseListener(newScene);
				newScene.addMouseMotionListener(newScene);
				newScene.setFocusable(true);
				revalidate();
				newScene.requestFocusInWindow();
			}
		};
		if (SwingUtilities.isEventDispatchThread())
			show.run();
		else
			SwingUtilities.invokeLater(show);
	}

	/**
	 * Starts the game loop, which updates the current scene about every 16 ms, and the repaint
	 * thread, which keeps painting it while an update blocks.
	 */
	public JPanel start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (true) {
					try {
						Thread.sleep(16);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					long now = System.nanoTime();
					frameTime = (now - last) / 1000000.0;
					last = now;
					try {
						scene.update();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(16);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					scene.repaint();
				}
			}
		}).start();

		return this;
	}

	/**
	 * Scales x, given per 100 ms, to the last frame's time: 7 gives 1.12 at a 16 ms frame.
	 */
	public double deltaPower(double x) {
		return x * frameTime / 100;
	}
}
