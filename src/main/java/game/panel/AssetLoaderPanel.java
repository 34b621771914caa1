/*
 * A loading scene. Its update starts one thread each for the menu, game and preloaded asset
 * managers, loads audio on the calling thread in the meantime, joins all the threads, logs the
 * elapsed time and switches to the menu scene. Progress and error lines go into a shared status
 * list that paint draws under a logo, and any load error ends the program.
 */
package game.panel;

import framework.asset.AssetManager;
import framework.audio.AudioManager;
import framework.scene.MainFrame;
import framework.scene.Scene;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;
import game.asset.MenuAssetManager;
import game.asset.PreAssetManager;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class AssetLoaderPanel extends Scene{
	private static final long serialVersionUID = 1L;
	/**
	 * Vector is synchronized, so loader threads can append while paint reads, and paint loops over
	 * a clone so that new lines cannot disturb its loop.
	 */
	private Vector<String> status = new Vector<String>();
	private Vector<Thread> process = new Vector<Thread>();

	private void load(AssetManager am){
		status.add("Load " + am.getManagerName() + " asset");
		String errMsg = am.loadAsset();
		if(errMsg != null){
			status.add("Error when load " +
					am.getManagerName() +
					" asset : " + errMsg);
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			System.exit(1);
		}
	}

	private void startAllProcess(){
		for (Thread t : process) {
			t.start();
		}
	}

	private void waitAllProcess(){
		for (Thread t : process) {
			try {
				t.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private void addLoadProcess(final AssetManager am){
		process.add(new Thread(new Runnable() {

			@Override
			public void run() {
				status.add("Load " + am.getManagerName() + " asset");
				String errMsg = am.loadAsset();
				// A non-null message means failure: it is shown, the thread waits three seconds so
				// it can be read, and then the process exits with status 1.
				if(errMsg != null){
					status.add("Error when load " +
							am.getManagerName() +
							" asset : " + errMsg);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					System.exit(1);
				}
			}
		}));
	}


	@Override
	public void update() {
		long timeStart = System.nanoTime();
		addLoadProcess(MenuAssetManager.getInstance());
		addLoadProcess(GameAssetManager.getInstance());
		addLoadProcess(PreAssetManager.getInstance());
		// The threads start before the audio load so both run at once, and waitAllProcess must
		// follow, or the menu could open before the assets are loaded.
		startAllProcess();
		status.add("Load All Audio");
		AudioManager.getInstance();
		waitAllProcess();
		long timeEnd = System.nanoTime();
		// Dividing nanoseconds by 1,000,000 gives milliseconds, so 1,250,000,000 ns shows as 1250
		// ms.
		status.add("All assets is loaded in " + (timeEnd - timeStart)/1000000 + " ms");
		SceneEngine.getInstance().updateScene(new MenuPanel());
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(Color.black);
		g.fillRect(0,0,MainFrame.GAME_WIDTH,MainFrame.GAME_HEIGHT);
		g.drawImage(MenuAssetManager.getInstance().getImage(
				MenuAssetManager.imageIndex.MADE),
				230,0,500,500,null);
		g.setColor(Color.white);
		int i = 0;
		for (String s : (Vector<String>)status.clone()) {
			g.drawString(s, 40, 50 + i * 20);
			i++;
		}
	}
}
