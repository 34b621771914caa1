/*
 * Tests the order in Zombie.update: dying comes before flying, flying before eating, and eating
 * before walking. A walk step moves 1 px left, or 2 px while the global fly flag is on.
 */
package game.game_model.zombie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.game_logic.SuperGlobal;
import game.game_model.plant.Peashooter;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ZombieTest {

	private final Zombie zombie = new Zombie(500, 100, 50, 100);
	private final List<Integer> frames = new ArrayList<>();

	private void update(int times) {
		for (int i = 0; i < times; i++)
			zombie.update();
	}

	@Test
	void aZombieWalksLeftAndTwiceAsFastInFlyMode() {
		update(1);
		assertEquals(499, zombie.getX());
		// IS_FLY is a shared static, so finally turns it off again even if update throws.
		SuperGlobal.IS_FLY = true;
		try {
			update(1);
		} finally {
			SuperGlobal.IS_FLY = false;
		}
		assertEquals(497, zombie.getX());
	}

	@Test
	void deadComesBeforeFlyBeforeEatBeforeWalk() {
		zombie.addFrameListener((index, object) -> frames.add(index));
		// A target in its lane stops the walk, so x stays 500.
		zombie.setTarget(new Peashooter(450, 88, 100, 100));
		update(1);
		assertEquals(500, zombie.getX());

		zombie.setTarget(new Peashooter(450, 88, 100, 100));
		// Flying wins over the target: y moves 4 px from 100 toward 190 on this update.
		zombie.setFly(500, 190);
		update(1);
		assertEquals(104, zombie.getY());

		frames.clear();
		// A 150 bite kills the zombie. It then neither flies further nor eats; it shows frames 31
		// to 33 and is deleted.
		zombie.attacked(150);
		zombie.setTarget(new Peashooter(450, 88, 100, 100));
		for (int i = 0; i < 100 && !zombie.isDeleted(); i++)
			zombie.update();
		assertEquals(104, zombie.getY());
		assertEquals(List.of(31, 32, 33), frames);
		assertTrue(zombie.isDeleted());
	}
}
