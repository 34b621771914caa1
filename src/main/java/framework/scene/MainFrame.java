/*
 * Opens a fixed-size, non-resizable window centered on screen. It first gives the scene engine an
 * asset-loading panel as its scene, then adds the component returned by start().
 */
package framework.scene;

import game.panel.AssetLoaderPanel;

import javax.swing.JFrame;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	public static final int GAME_WIDTH=1000,GAME_HEIGHT=600;
	public MainFrame()
	{
		SceneEngine.getInstance().updateScene(new AssetLoaderPanel());
		add(SceneEngine.getInstance().start());
		setTitle("Killer Plant vs Zombie");
		setSize(GAME_WIDTH, GAME_HEIGHT);

		setVisible(true);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setResizable(false);
		setLocationRelativeTo(null);
		
		
	}
}
