/*
 * Runs two GamePanel rules through Player's helpers. One is a sun's fall, lifetime and expiry. The
 * other is a turned zombie biting the zombie it targets.
 */
package game.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import game.game_model.plant.PlantZombie;
import game.game_model.zombie.Zombie;
import game.general_object.Sun;

import org.junit.jupiter.api.Test;

class GamePanelRulesTest extends Player {

	@Test
	void aSunFalls2PxAFrameThenLies313FramesAndExpiresForNothing() throws Exception {
		GamePanel game = show(new GamePanel());
		// The sun falls 2 px per update and stops at y 320. It lies there for 313 updates, then
		// leaves without adding to the 50 sun the game starts with.
		Sun sun = (Sun) game.addGameObject(new Sun(300, 100, 60, 60, 290));
		game.update();
		assertEquals(102, sun.getY());
		runUntil(game, 200, () -> sun.getY() >= 320);
		assertEquals(320, sun.getY());
		int lying = 0;
		for (; lying < 1000 && !sun.isDeleted(); lying++)
			sun.update();
		assertEquals(313, lying);
		runUntil(game, 100, () -> objects(game, Sun.class).isEmpty());
		assertEquals(50, sun(game));
	}

	@Test
	void aTurnedZombieBitesTheZombieItIsSetOn() throws Exception {
		GamePanel game = show(new GamePanel());
		Zombie zombie = new Zombie(600, 100, 50, 100);
		PlantZombie turned = new PlantZombie(600, 100, 50, 100, 150);
		turned.addFrameListener(game);
		// The target is set again before each update. The loop ends at the first bite, which takes
		// 50 of the zombie's 150 hp.
		for (int i = 0; i < 500 && zombie.getHp() == 150; i++) {
			turned.setTarget(zombie);
			turned.update();
		}
		assertEquals(100, zombie.getHp());
	}
}
