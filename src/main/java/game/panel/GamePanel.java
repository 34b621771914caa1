/*
 * Runs the lawn scene. The constructor builds a 5-by-9 grid of plant fields, a row of seed
 * packets, a shovel and a header, then starts two background threads that drop suns and spawn
 * zombies while threadRun holds. Each update matches plants, zombies, bullets, hypnotized zombies
 * and torchwoods that share a horizontal band to set targets, deal damage and ignite bullets, and
 * it ends the game when a zombie reaches the left edge. Frame callbacks in notifiedFrame create
 * bullets, bites and suns. The mouse handlers pick a packet or the shovel on hover, drag a copy of
 * it, and plant or dig on release, spending or earning sunPoint.
 */
package game.panel;

import framework.animation.CameraController;
import framework.animation.FrameObserver;
import framework.audio.AudioManager;
import framework.game_component.GameObject;
import framework.game_component.ImagedGameObject;
import framework.scene.MainFrame;
import framework.scene.Scene;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;
import game.game_logic.IAttackable;
import game.game_logic.IDragRenderable;
import game.game_logic.SuperGlobal;
import game.game_model.bullet.GreenBullet;
import game.game_model.plant.Garlic;
import game.game_model.plant.Hypno;
import game.game_model.plant.Peashooter;
import game.game_model.plant.Plant;
import game.game_model.plant.PlantZombie;
import game.game_model.plant.SnowPea;
import game.game_model.plant.Sunflower;
import game.game_model.plant.Torchwood;
import game.game_model.plant.Wallnut;
import game.game_model.zombie.Zombie;
import game.general_object.PlantField;
import game.general_object.PlantPacket;
import game.general_object.Shovel;
import game.general_object.Sun;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.util.Vector;

public class GamePanel extends Scene implements FrameObserver {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The 45 grid cells, filled row by row in the constructor; releases are hit-tested against
	 * them.
	 */
	private Vector<PlantField> plantFields = new Vector<>();
	private Vector<Zombie> zombies = new Vector<>();
	private ImagedGameObject header = new ImagedGameObject(10, 0, 700, 100, 
			GameAssetManager.getInstance()
				.getImage(GameAssetManager.imageIndex.HEADER));
	/**
	 * Every element is a PlantPacket, which mouseMoved relies on when it casts the hovered hitbox.
	 */
	private Vector<GameObject> packets = new Vector<>();
	/**
	 * Holds placed plants and also PlantZombie instances created by hypnosis; it is used for
	 * shovel hits and for the occupancy check.
	 */
	private Vector<Plant> plants = new Vector<>();
	private Vector<GreenBullet> bullets = new Vector<>();
	private Vector<PlantZombie> plantzombies = new Vector<>();
	private Vector<Torchwood> torchwoods = new Vector<>();
	private GamePanel gamePanel;
	private boolean isDrag = false;
	/**
	 * Top y of each of the 5 rows, 110 + 90 * row, giving 110, 200, 290, 380 and 470. It is
	 * static, so each new GamePanel overwrites it.
	 */
	private static int [] plantCoordinateYs;
	/**
	 * The object under the cursor or being dragged: a copy of a packet or of the shovel, or null.
	 */
	private IDragRenderable focus = null;
	private Shovel shovel;
	/**
	 * Starts at 50, gains 25 per clicked sun and loses a packet's cost for each plant placed.
	 */
	private int sunPoint = 50;
	/**
	 * Milliseconds the spawn thread sleeps between zombies; it shrinks after every spawn.
	 */
	private int zombieSpawnTime = 10000;
	private boolean isLose = false;
	/**
	 * Counted down from 3000 to 0 by update during the lose sequence; paint derives the fade and
	 * the spotlight size from it.
	 */
	private int loseCount = 3000;
	/**
	 * The zombie that reached the edge; the lose spotlight is centred on it.
	 */
	private GameObject loseGameObject = null;

	public GamePanel() {
		AudioManager.getInstance().stopAll();
		AudioManager.getInstance()
			.play(AudioManager.SoundIndex.BACKGROUND_GAME);
		CameraController.getInstance().disable();

		// zIndex -1 keeps the background behind every other object.
		addGameObject (new ImagedGameObject (-200, 0, 1500, 600, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.BACKGROUND))
						.setzIndex(-1));

		shovel = new Shovel(640, 15, 60, 65);
		addGameObject(shovel.setzIndex(75));

		plantCoordinateYs = new int[5];
		gamePanel = this;

		// Each packet holds a prototype plant at 0,0 and the sun cost as its last argument.
		// Packets sit 65 px apart, starting at x 110.
		packets.add(new PlantPacket(110, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_PEASHOOTER), 
					new Peashooter(0, 0, 100, 100), 100).setzIndex(75));
		
		packets.add(new PlantPacket(175, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_SUNFLOWER), 
					new Sunflower(0, 0, 100, 100), 50).setzIndex(75));
		
		packets.add(new PlantPacket(240, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_WALLNUT), 
					new Wallnut(0, 0, 100, 100), 50).setzIndex(75));
		
		packets.add(new PlantPacket(305, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_GARLIC), 
					new Garlic(0, 0, 100, 100), 50).setzIndex(75));
		
		packets.add(new PlantPacket(370, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_HYPNO), 
					new Hypno(0, 0, 100, 100), 75).setzIndex(75));
		
		packets.add(new PlantPacket(435, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_TORCHWOOOD), 
					new Torchwood(0, 0, 100, 100), 175).setzIndex(75));
		
		packets.add(new PlantPacket(500, 10, 60, 80, 
				GameAssetManager.getInstance()
					.getImage(GameAssetManager.imageIndex.PACKET_SNOWPEA), 
					new SnowPea(0, 0, 100, 100), 175).setzIndex(75));

		addGameObjectCollection(packets);

		// Cell (column i, row j) sits at x 85 + 85i, y 110 + 90j, size 85x90; for example, column
		// 8, row 4 is at (765, 470).
		for (int j = 0; j < 5; j++) {
			plantCoordinateYs[j] = 110 + 90 * j;
			for (int i = 0; i < 9; i++) {
				plantFields.add (new PlantField(85 + 85 * i, 
						plantCoordinateYs[j], 85, 90));
			}		
		}
		
		for (GameObject gameObject : plantFields) {
			addGameObject(gameObject);
		}

		addGameObject(header.setzIndex(70));
		
		// Every 5 s a sun appears at a random x from 200 to 899 and y 100, and falls to the top of
		// row 2, 3 or 4.
		new Thread(new Runnable() {
			@Override
			public void run () {
				while (threadRun) {
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					int r = random.nextInt (700) + 200;
					int ry = plantCoordinateYs[random.nextInt(3) + 2];
					addGameObject(new Sun (r, 100, 60, 60, ry));
				}
			}
		}).start();
		
		// Uses the gamePanel field because this inside the anonymous Runnable is the Runnable, not
		// the scene.
		new Thread(new Runnable() {
			@Override
			public void run () {
				while (threadRun) {
					try {
						Thread.sleep(zombieSpawnTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					int r = random.nextInt(5);
					// Spawns at x 999 in a random lane, at y 100 + 90r, which is 10 px above that
					// row's cell top. The garlic branch relies on this offset.
					Zombie z = new Zombie(999, 100 + r * 90, 50, 100);
					zombies.add((Zombie)addGameObject (z));
					// Registering the panel is what routes the zombie's bite frame to
					// notifiedFrame.
					z.addFrameListener(gamePanel);

					// The delay drops by 500 ms down to 5000 ms, then by 200 ms per spawn until it
					// reaches 2000 ms, where it stays: 10000 → 5000 after 10 spawns, then 4800 …
					// 2000 after 15 more.
					if (zombieSpawnTime > 2000) {
						if (zombieSpawnTime > 5000) {
							zombieSpawnTime -= 500;
						}
						else {
							zombieSpawnTime -= 200;
						}
					}
				}
			}
		}).start();
		
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		
		g.setFont(new Font("Courier", Font.BOLD, 22));
		// Each extra digit moves the sun count 5 px left, so 7 is drawn at x 50, 75 at 45, 150 at
		// 40 and 1000 or more at 35.
		if (sunPoint < 10) {
			g.drawString(String.valueOf(sunPoint), 50, 90);
		}
		else if (sunPoint < 100) {
			g.drawString(String.valueOf(sunPoint), 45, 90);
		}
		else if (sunPoint < 1000) {
			g.drawString(String.valueOf(sunPoint), 40, 90);
		}
		else {
			g.drawString(String.valueOf(sunPoint), 35, 90);
		}

		if (isDrag && focus != null) {
			focus.renderDragImage((Graphics2D)g);
		}
		
		if (isLose) {
			// The overlay alpha grows as loseCount falls. At 3000 it rounds to 0 and becomes 50.
			// At 1000 it is 170 and becomes 220. Any value above 205 is set to 255.
			int col = Math.round((3001.0f-loseCount)/3000*255);
			if (col <= 205) col += 50;
			else col = 255;
			g.setColor(new Color(0, 0, 0, col));
			g.fillRect(0, 0, MainFrame.GAME_WIDTH, MainFrame.GAME_HEIGHT);

			Ellipse2D ellipse = new Ellipse2D.Float();
			// Integer division sets the spotlight diameter: 3000 gives 750, and any loseCount of
			// 1200 or less gives the 300 minimum.
			float border = loseCount/4;
			if (border < 300) border = 300;
			// The circle is centred on the zombie's left edge and vertical middle.
			ellipse.setFrame (loseGameObject.getX()-border/2, 
					loseGameObject.getY()-border/2+loseGameObject.getHeight()/2, 
					border, border);
			// Clipping to the circle and drawing every object again leaves the scene visible only
			// inside the spotlight, above the dark overlay.
			g.setClip(ellipse);
			renderAllGameObject((Graphics2D)g);
			
			if (isDrag && focus != null) {
				focus.renderDragImage((Graphics2D)g);
			}
		}
	}
	
	@Override
	public void update() {
		// Snapshots are needed because the spawn thread and the frame callbacks add to these lists
		// while the loops run.
		Vector<Zombie> zombies = (Vector<Zombie>)this.zombies.clone();
		Vector<Plant> plants = (Vector<Plant>)this.plants.clone();
		// Each plant's shoot flag is cleared and then set if any zombie is aimable. A zombie
		// overlapping several plants ends up targeting the last one in list order.
		for (Plant plant : plants) {
			plant.setShoot(false);
			for (Zombie zombie : zombies) {
				if (zombie.isHorizontalLinearIntersect(plant)) {
					zombie.setTarget(plant);
				}
				if (plant.isCanAim(zombie)) {
					plant.setShoot(true);
				}
			}
		}

		@SuppressWarnings("unchecked")
		Vector<GreenBullet> cloneBullets = (Vector<GreenBullet>)bullets.clone();
		for (Zombie zombie : zombies) {
			for (GreenBullet bullet : cloneBullets) {
				// The bullets.contains test skips a bullet that an earlier zombie already consumed
				// in this pass, so each bullet damages one zombie at most.
				if (!bullet.isDeleted() 
						&& bullets.contains(bullet) 
						&& zombie.isHorizontalLinearIntersect(bullet)) {
					if (bullet.isIcy()) {
						zombie.setSlowed();
					}
					zombie.attacked(bullet.getDmg());
					bullets.remove(bullet.delete());
				}
			}
			// Contact with the strip x 0–50 across the full height triggers the loss once. The
			// loop then blocks this update call for about 3000 ms, one millisecond per count,
			// before switching to LosePanel.
			if (zombie.isIntersect(new GameObject(0,0,50,600)) && !isLose) {
				loseGameObject = zombie;
				isLose = true;
				stopThread();
				AudioManager.getInstance().playNewLoseSound();
				while (loseCount > 0) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					loseCount--;
				}
				SceneEngine.getInstance().updateScene(new LosePanel());
			}
		}

		
		// A hypnotized zombie targets the last zombie in list order that shares its band.
		for (PlantZombie pzombie : plantzombies) {
			for (Zombie zombie : zombies) {
				if (pzombie.isHorizontalLinearIntersect(zombie)) {
					pzombie.setTarget(zombie);
				}
			}
		}

		// Any bullet overlapping a torchwood's band is set on fire, once per update while they
		// overlap.
		for (Torchwood torch : torchwoods) {
			for (GreenBullet bullet : cloneBullets) {
				if (torch.isHorizontalLinearIntersect(bullet)) {
					bullet.setFire();
				}
			}
		}

		updateAllGameObject();

		if (isDrag && focus != null) {
			focus.updateDragImage();
		}
	}
	
	@Override
	public synchronized void keyPressed(KeyEvent keyEvent) {
		super.keyPressed(keyEvent);
		// r restarts with a fresh scene, f toggles the global fly flag, and g adds 1000 sun.
		switch (keyEvent.getKeyChar()) {
			case 'r': {
				SceneEngine.getInstance().updateScene(new GamePanel());
				break;
			}
			case 'f': {
				SuperGlobal.IS_FLY = !SuperGlobal.IS_FLY;
				break;
			}
			case 'g': {
				sunPoint += 1000;
				break;
			}
		}
	}
	
	@Override
	public void notifiedFrame(int idx, GameObject gameObject) {
		// Peashooter and SnowPea fire only on animation frame 5 and only while update has set
		// their shoot flag. The bullet starts at x + 80, y + 26 relative to the plant.
		if ((gameObject instanceof Peashooter) && (idx == 5)) {
			if (((Peashooter) gameObject).getShoot()) {
				GreenBullet b = (GreenBullet)new GreenBullet(
						gameObject.getX() + 80, 
						gameObject.getY() + 26, 20, 20)
					.setzIndex(80);
				addGameObject(b);
				bullets.add(b);
				AudioManager.getInstance().playNewTapSound();
			}
		}
		else if ((gameObject instanceof SnowPea) && (idx == 5)) {
			if (((SnowPea) gameObject).getShoot()) {
				// setIce marks the bullet icy, which update turns into a slow on the zombie it
				// hits.
				GreenBullet b = (GreenBullet)new GreenBullet(
						gameObject.getX() + 80, 
						gameObject.getY() + 26, 20, 20)
					.setIce().setzIndex(80);
				addGameObject(b);
				bullets.add(b);
				AudioManager.getInstance().playNewTapSound();
			}
		}
		else if ((gameObject instanceof Zombie) && (idx == 29)) {
			// A zombie bites on frame 29 for 50 damage. The status returned by the target decides
			// whether it is hypnotized, redirected or unaffected.
			int type = ((Zombie) gameObject).getTarget().attacked(50);
			AudioManager.getInstance().playNewChompSound();
			// STATUS_HYPNO replaces the zombie with a PlantZombie at the same bounds, keeping its
			// hp.
			if (type == IAttackable.STATUS_HYPNO) {
				PlantZombie plant = new PlantZombie(
						gameObject.getX(), gameObject.getY(), 
						gameObject.getWidth(), gameObject.getHeight(), 
						((Zombie) gameObject).getHp());
				plants.add(plant);
				plantzombies.add(plant);
				addGameObject(plant);
				plant.addFrameListener(this);
				// The zombie is deleted only after its replacement is registered, so the new ally
				// inherits its bounds and hp.
				gameObject.delete();
			}
			else if (type == IAttackable.STATUS_GARLIC) {
				// STATUS_GARLIC picks a random row other than the zombie's current lane; the -10
				// matches the lane offset used at spawn.
				int ry = 0;
				do {
					ry = plantCoordinateYs[random.nextInt(5)];
				} while (ry - 10 == gameObject.getY());
				((Zombie)gameObject).setFly(gameObject.getX(), ry - 10); 
			}
		}
		else if ((gameObject instanceof PlantZombie) && (idx == 29)) {
			((PlantZombie) gameObject).getTarget().attacked(50);
			// A hypnotized zombie's bite also lands on frame 29 for 50 damage; the returned status
			// is ignored.
			AudioManager.getInstance().playNewChompSound();
		}
		else if ((gameObject instanceof Sunflower) && (idx == 54)) {
			// A sun is dropped only on the frame where countdownSun returns SUN_COME_INDEX. It lands
			// 30 pixels below the sunflower's top.
			if (((Sunflower) gameObject).countdownSun() == Sunflower.SUN_COME_INDEX) {
				// The sun appears 20 px above the sunflower and 25 px to the right of it before
				// falling.
				addGameObject(new Sun(gameObject.getX() + 25, gameObject.getY() - 20, 60, 60, gameObject.getY() + 30));
			}
		}
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		// A drag with nothing hovered is ignored.
		if (focus == null) return;
		// Only the first drag event from a packet checks the cost. An unaffordable packet clears
		// focus, so the rest of that drag does nothing. The lift sound plays once because isDrag
		// is true afterward.
		if (!isDrag && (focus instanceof PlantPacket)) {
			if (sunPoint < ((PlantPacket)focus).getCost()) {
				focus = null;
				isDrag = false;
				return;
			}
			AudioManager.getInstance().playNewSeedLiftSound();
		}
		isDrag = true;
		// A fresh copy is taken on every drag event and offset by (-50, -60) from the cursor for
		// the drag image.
		focus = (IDragRenderable)focus.clone();

		if (focus != null) {
			((GameObject)focus).setX(e.getX() - 50);
			((GameObject)focus).setY(e.getY() - 60);
		}
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		// Mouse-move events are not delivered while a button is held, so focus is rebuilt here
		// only between drags and stays fixed during one. The shovel is checked first; a later
		// matching packet replaces it.
		focus = null;
		boolean isCursor = false;
		if (shovel.isIn(e.getX(), e.getY())) {
			focus = (IDragRenderable)shovel.clone();
			isCursor = true;
		}
		Vector<GameObject> packets = (Vector<GameObject>)this.packets.clone();
		for (GameObject hitbox : packets) {
			if (hitbox.isIn(e.getX(), e.getY())) {
				try {
					focus = (PlantPacket)hitbox.clone();
					// An unaffordable packet still becomes the focus but gets no hand cursor;
					// mouseDragged rejects it.
					if (((PlantPacket)focus).getCost() <= sunPoint) {
						isCursor = true;
					}
				} catch (CloneNotSupportedException e1) {
					e1.printStackTrace();
				}
			}
		}
		if (isCursor) SceneEngine.getInstance().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		else SceneEngine.getInstance().setCursor(Cursor.getDefaultCursor());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (focus instanceof Shovel) {
			// Only the first plant under the cursor is deleted; if nothing is hit, the shovel just
			// resets.
			for (Plant plant : plants) {
				if (plant.isIn(e.getX(), e.getY())) {
					plant.delete();
					AudioManager.getInstance().playNewShovelSound();
					break;
				}
			}
			focus = null;
			isDrag = false;
			SceneEngine.getInstance().setCursor(Cursor.getDefaultCursor());
			return;
		}
		else if (focus != null) {
			for (PlantField pfield : plantFields) {
				if (pfield.isIn(e.getX(), e.getY())) {
					boolean isOcuppided = false;
					for (Plant plant : plants) {
						// A cell counts as taken when any plant contains the point 20 px inside
						// the cell's top-left corner.
						if (plant.isIn(pfield.getX() + 20, pfield.getY() + 20)) {
							isOcuppided = true;
							break;
						}
					}

					if (!isOcuppided) {
						// The plant is placed 10 px left of the cell and a quarter of the cell
						// height higher (22 px for 90); for example, cell (85, 110) gives (75,
						// 88).
						Plant plant = (Plant) focus.getObject(pfield.getX() - 10, pfield.getY() - pfield.getHeight()/4);
						plants.add(plant);
						addGameObject(plant);
						plant.addFrameListener(this);
						AudioManager.getInstance().playNewPlantSound();
						// The cost is deducted without a new check; affordability was checked when
						// the drag began.
						sunPoint -= ((PlantPacket)focus).getCost();
						if (plant instanceof Torchwood) {
							// Torchwoods also go in their own list so update can ignite passing
							// bullets.
							torchwoods.add((Torchwood)plant);
						}
					}


					break;
				}
			}
		}

		// Runs whether or not anything was planted, ending the drag and restoring the cursor.
		focus = null;
		isDrag = false;
		SceneEngine.getInstance().setCursor(Cursor.getDefaultCursor());
	}

	@Override
	public void noticeDelete(GameObject gameobject) {
		// Keeps the typed lists in step with removed objects. A PlantZombie or Torchwood is also a
		// Plant, so it leaves both plants and its own list. Only clicked suns add 25 sun.
		if (gameobject instanceof GreenBullet) {
			bullets.remove(gameobject);
		}
		else if (gameobject instanceof Zombie) {
			zombies.remove(gameobject);
		}
		else if (gameobject instanceof Plant) {
			plants.remove(gameobject);
		}
		if (gameobject instanceof PlantZombie) {
			plantzombies.remove(gameobject);
		}
		if ((gameobject instanceof Sun) && (((Sun) gameobject).getClicked())) {
			sunPoint += 25;
		}
		if (gameobject instanceof Torchwood) {
			torchwoods.remove(gameobject);
		}
	}

}
