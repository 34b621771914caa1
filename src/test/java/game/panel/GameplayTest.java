/*
 * Plays the game end to end through real scenes made current in SceneEngine, using Player's mouse,
 * key and drag helpers. The tests cover asset loading, the menu, the pre-game pan, suns, planting,
 * the shovel, zombies, peas, garlic and hypno, the debug keys, losing, and the sound table. Cell
 * positions follow the same grid that Player.plant drops on and plantIn reads back. Many checks
 * wait on wall-clock time or count updates, so these tests are slow. SceneEngine, AudioManager and
 * SuperGlobal.IS_FLY are shared by all tests, and the last test expects IS_FLY to be off.
 */
package game.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import framework.audio.AudioManager;
import framework.game_component.AnimatedGameObject;
import framework.game_component.ImagedGameObject;
import framework.scene.SceneEngine;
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
import game.general_object.ButtonAdventure;
import game.general_object.ButtonExit;
import game.general_object.Sun;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Plays each part of the game through its scenes, as a player does. */
class GameplayTest extends Player {

	/**
	 * Reads the cursor from the SceneEngine panel, which the tests expect to show a hand over
	 * buttons and affordable packets.
	 */
	static int cursor() {
		return SceneEngine.getInstance().getCursor().getType();
	}

	/**
	 * Finds the plant containing a point inside the cell of that column and row: x 105+85c and y
	 * 130+90r. That point lies in the same cell where Player.plant drops at 125+85c, 155+90r.
	 * Returns null when the cell is empty.
	 */
	static Plant plantIn(GamePanel game, int column, int row) {
		for (Plant plant : objects(game, Plant.class))
			if (plant.isIn(105 + 85 * column, 130 + 90 * row))
				return plant;
		return null;
	}

	@Test
	void loaderLoadsEveryAssetThenShowsTheMenu() throws Exception {
		// A single loader update loads the menu, game and pre-game assets and all audio, then
		// makes the menu current. The status lines are read from a private field.
		AssetLoaderPanel loader = show(new AssetLoaderPanel());
		loader.update();
		assertTrue(current() instanceof MenuPanel);
		@SuppressWarnings("unchecked")
		Vector<String> status = (Vector<String>) read(loader, "status");
		assertTrue(status.containsAll(List.of("Load Menu asset", "Load Game asset", "Load Pre Game asset",
				"Load All Audio")), status.toString());
		assertTrue(status.lastElement().matches("All assets is loaded in \\d+ ms"), status.lastElement());
	}

	@Test
	void menuShiftsItsLayersLightsItsButtonsAndAdventureOpensThePreGame() throws Exception {
		MenuPanel menu = show(new MenuPanel());
		List<ImagedGameObject> layers = objects(menu, ImagedGameObject.class);
		// With the mouse at 0,0, the first layer sits at x -10 and the fourth at 290.
		mouse(menu, MouseEvent.MOUSE_MOVED, 0, 0);
		assertEquals(-10, layers.get(0).getX());
		assertEquals(290, layers.get(3).getX());

		// Hovering the adventure button at 700,100 or the exit button at 940,500 sets a hand
		// cursor and that button's hover flag. Empty space at 500,300 brings back the default
		// cursor.
		mouse(menu, MouseEvent.MOUSE_MOVED, 700, 100);
		assertEquals(Cursor.HAND_CURSOR, cursor());
		assertEquals(true, read(objects(menu, ButtonAdventure.class).get(0), "isHovered"));
		mouse(menu, MouseEvent.MOUSE_MOVED, 940, 500);
		assertEquals(Cursor.HAND_CURSOR, cursor());
		assertEquals(true, read(objects(menu, ButtonExit.class).get(0), "isHovered"));
		mouse(menu, MouseEvent.MOUSE_MOVED, 500, 300);
		assertEquals(Cursor.DEFAULT_CURSOR, cursor());

		// The press on adventure blocks for at least 2 s before the pre-game scene becomes
		// current.
		long start = System.currentTimeMillis();
		mouse(menu, MouseEvent.MOUSE_PRESSED, 700, 100);
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertTrue(current() instanceof PreGamePanel);
	}

	@Test
	void preGamePansToTheZombiesAndBackThenCountsDownToTheGame() throws Exception {
		PreGamePanel pre = show(new PreGamePanel());
		// The pre-game scene starts with five animated objects.
		assertEquals(5, objects(pre, AnimatedGameObject.class).size());
		int furthest = 0;
		// The point pans out to x 600 and back to 300. By the time the game scene is current,
		// ready reads 1.
		for (int i = 0; i < 1000 && !(current() instanceof GamePanel); i++) {
			pre.update();
			furthest = Math.max(furthest, pre.point.getX());
		}
		assertEquals(600, furthest);
		assertEquals(300, pre.point.getX());
		assertEquals(1, read(pre, "ready"));
		assertTrue(current() instanceof GamePanel);
	}

	@Test
	void sunsFromTheSkyAndFromASunflowerAdd25WhenClicked() throws Exception {
		// Packet 1 is the sunflower, and planting it spends all the sun, leaving 0.
		long start = System.currentTimeMillis();
		GamePanel game = show(new GamePanel());
		plant(game, 1, 0, 0);
		assertEquals(0, sun(game));
		runUntil(game, 1000, () -> !objects(game, Sun.class).isEmpty());
		Sun dropped = objects(game, Sun.class).get(0);
		// Pressing and then clicking a sun plays the point sound once, as seen by AudioManager's
		// pointidx rising by one. The 25 arrives over later updates.
		Object points = read(AudioManager.getInstance(), "pointidx");
		mouse(game, MouseEvent.MOUSE_PRESSED, dropped.getX() + 30, dropped.getY() + 30);
		mouse(game, MouseEvent.MOUSE_CLICKED, dropped.getX() + 30, dropped.getY() + 30);
		assertEquals((int) points + 1, read(AudioManager.getInstance(), "pointidx"));
		runUntil(game, 1000, () -> sun(game) == 25);

		// The next sun appears no sooner than 4.9 s after the start and is still falling when
		// found. A press alone collects it, and the total reaches 50.
		for (int i = 0; i < 60 && objects(game, Sun.class).isEmpty(); i++)
			Thread.sleep(100);
		Sun falling = objects(game, Sun.class).get(0);
		assertTrue(System.currentTimeMillis() - start >= 4900);
		int y = falling.getY();
		game.update();
		assertTrue(falling.getY() > y);
		mouse(game, MouseEvent.MOUSE_PRESSED, falling.getX() + 30, falling.getY() + 30);
		runUntil(game, 1000, () -> sun(game) == 50);
	}

	@Test
	void aDraggedPacketPlantsOnAFreeCellForItsCost() throws Exception {
		GamePanel game = show(new GamePanel());
		// With 50 sun, the peashooter packet at x 140 shows no hand, and dragging it plants
		// nothing and spends nothing.
		mouse(game, MouseEvent.MOUSE_MOVED, 140, 50);
		assertEquals(Cursor.DEFAULT_CURSOR, cursor());
		plant(game, 0, 0, 0);
		assertEquals(null, plantIn(game, 0, 0));
		assertEquals(50, sun(game));

		mouse(game, MouseEvent.MOUSE_MOVED, 205, 50);
		assertEquals(Cursor.HAND_CURSOR, cursor());
		// 'g' adds 1000 sun (50 becomes 1050 in the keys test), which covers all seven packets.
		key(game, 'g');
		// Packet i is dropped in column i of row 1. Each cell must hold that kind of plant, and
		// the sun must drop by the listed cost.
		Class<?>[] kinds = { Peashooter.class, Sunflower.class, Wallnut.class, Garlic.class, Hypno.class,
				Torchwood.class, SnowPea.class };
		int[] costs = { 100, 50, 50, 50, 75, 175, 175 };
		for (int i = 0; i < kinds.length; i++) {
			int before = sun(game);
			plant(game, i, i, 1);
			assertEquals(kinds[i], plantIn(game, i, 1).getClass());
			assertEquals(before - costs[i], sun(game));
		}
		int before = sun(game);
		// Dropping a sunflower on the occupied cell keeps the peashooter and spends nothing, so
		// there are still seven plants.
		plant(game, 1, 0, 1);
		assertEquals(Peashooter.class, plantIn(game, 0, 1).getClass());
		assertEquals(before, sun(game));
		assertEquals(7, objects(game, Plant.class).size());
	}

	@Test
	void theShovelRemovesAPlant() throws Exception {
		GamePanel game = show(new GamePanel());
		plant(game, 1, 2, 2);
		assertNotNull(plantIn(game, 2, 2));
		// The shovel is dragged from 670,47 to the cell, and the plant is gone within 200 updates.
		shovel(game, 2, 2);
		runUntil(game, 200, () -> objects(game, Plant.class).isEmpty());
	}

	@Test
	void zombiesComeAfter10sWalkLeftEatAPlantInTheirLaneAndDie() throws Exception {
		long start = System.currentTimeMillis();
		GamePanel game = show(new GamePanel());
		// The first zombie comes no sooner than 9.9 s, at x 999 and y 100+90*lane, and
		// zombieSpawnTime then reads 9500.
		Zombie zombie = firstZombie(game);
		assertTrue(System.currentTimeMillis() - start >= 9900);
		assertEquals(999, zombie.getX());
		assertEquals(100 + 90 * lane(zombie), zombie.getY());
		assertEquals(9500, read(game, "zombieSpawnTime"));

		key(game, 'g');
		// A wallnut in column 8 of the zombie's lane: once the wallnut is bitten, the zombie stays
		// put for 20 updates. A 150 bite then kills the zombie, and it leaves the scene.
		plant(game, 2, 8, lane(zombie));
		Plant wallnut = plantIn(game, 8, lane(zombie));
		runUntil(game, 1000, () -> wallnut.getHp() < 300);
		int x = zombie.getX();
		for (int i = 0; i < 20; i++)
			game.update();
		assertEquals(x, zombie.getX());

		zombie.attacked(150);
		runUntil(game, 500, () -> objects(game, Zombie.class).isEmpty());
	}

	@Test
	void peasHitAndKillIcePeasSlowAndTorchwoodSetsPeasOnFire() throws Exception {
		GamePanel game = show(new GamePanel());
		Zombie zombie = firstZombie(game);
		int lane = lane(zombie);
		key(game, 'g');
		// Two peashooters, a torchwood and a snow pea stand in the zombie's lane. Among the peas
		// seen during the run there must be a fire pea of 20 and an icy one. The zombie must end
		// up slowed and die before passing x 400.
		plant(game, 0, 0, lane);
		plant(game, 0, 1, lane);
		plant(game, 5, 2, lane);
		plant(game, 6, 3, lane);
		Set<GreenBullet> bullets = new HashSet<>();
		runUntil(game, 2000, () -> {
			bullets.addAll(objects(game, GreenBullet.class));
			return zombie.isDeleted();
		});
		assertTrue(bullets.stream().anyMatch(b -> b.getDmg() == 20));
		assertTrue(bullets.stream().anyMatch(GreenBullet::isIcy));
		assertEquals(true, read(zombie, "slowed"));
		assertTrue(zombie.getX() > 400);
	}

	@Test
	void garlicSendsAZombieToAnotherLaneAndAHypnoTurnsIt() throws Exception {
		GamePanel game = show(new GamePanel());
		Zombie zombie = firstZombie(game);
		int lane = lane(zombie);
		key(game, 'g');
		// Garlic in column 8 moves the zombie off its lane. It flies until flyX is -1 and ends in
		// another lane. A hypno in column 6 of that lane turns it into a PlantZombie that walks
		// right.
		plant(game, 3, 8, lane);
		runUntil(game, 1000, () -> zombie.getY() != 100 + 90 * lane);
		runUntil(game, 200, () -> read(zombie, "flyX").equals(-1));
		assertNotEquals(lane, lane(zombie));

		plant(game, 4, 6, lane(zombie));
		runUntil(game, 1000, () -> !objects(game, PlantZombie.class).isEmpty());
		PlantZombie turned = objects(game, PlantZombie.class).get(0);
		assertTrue(zombie.isDeleted());
		int x = turned.getX();
		runUntil(game, 200, () -> turned.getX() > x + 10);
	}

	@Test
	void keysRestartToggleFlyAndAddSun() throws Exception {
		GamePanel game = show(new GamePanel());
		// 'g' takes the sun from 50 to 1050, and each 'f' flips IS_FLY. 'r' makes a new GamePanel
		// current, and the old one's threadRun becomes false.
		key(game, 'g');
		assertEquals(1050, sun(game));
		boolean fly = SuperGlobal.IS_FLY;
		key(game, 'f');
		assertEquals(!fly, SuperGlobal.IS_FLY);
		key(game, 'f');
		assertEquals(fly, SuperGlobal.IS_FLY);
		key(game, 'r');
		assertTrue(current() instanceof GamePanel);
		assertNotSame(game, current());
		assertEquals(false, read(game, "threadRun"));
	}

	@Test
	void aZombieAtTheHouseEndsTheGameThenTheMenuReturns() throws Exception {
		GamePanel game = show(new GamePanel());
		Zombie zombie = firstZombie(game);
		// start is taken just before each update, so the final check times the update that brings
		// up the lose scene. That update must take at least 3 s, and loseGameObject must be this
		// zombie. The lose scene's first update also blocks at least 3 s before the menu returns.
		long start = 0;
		for (int i = 0; i < 1500 && !(current() instanceof LosePanel); i++) {
			start = System.currentTimeMillis();
			game.update();
		}
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertSame(zombie, read(game, "loseGameObject"));
		LosePanel lose = (LosePanel) current();
		start = System.currentTimeMillis();
		lose.update();
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(current() instanceof MenuPanel);
	}

	@Test
	void everySoundIsSetAndPlaysSilentlyWithoutADevice() {
		// Every sound index must have a sound. Without an audio device an MSound has no clip, so
		// these calls do nothing, but none may throw.
		AudioManager audio = AudioManager.getInstance();
		for (AudioManager.SoundIndex index : AudioManager.SoundIndex.values()) {
			assertNotNull(audio.getSound(index));
			audio.play(index);
		}
		audio.playNewTapSound();
		audio.playNewZombieSound();
		audio.playNewChompSound();
		audio.playNewPlantSound();
		audio.playNewShovelSound();
		audio.playNewPointSound();
		audio.playNewReadySound();
		audio.playNewSeedLiftSound();
		audio.playNewEvilSound();
		audio.playNewScreamSound();
		audio.playNewLoseSound();
		audio.stopAll();
		// IS_FLY is shared by all tests and is expected to be back to false here.
		assertFalse(SuperGlobal.IS_FLY);
	}
}
