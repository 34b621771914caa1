/*
 * Tests GameObject's geometry: box overlap, point containment, the lane check between two objects,
 * and the two ways of moving toward a point.
 */
package framework.game_component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameObjectTest {

	private final GameObject box = new GameObject(0, 0, 10, 10);

	@Test
	void isIntersectIsStrictAtTheEdges() {
		// Boxes that only touch along an edge do not intersect; overlapping by one pixel does.
		assertFalse(box.isIntersect(new GameObject(10, 0, 10, 10)));
		assertFalse(box.isIntersect(new GameObject(0, 10, 10, 10)));
		assertTrue(box.isIntersect(new GameObject(9, 9, 10, 10)));
	}

	@Test
	void isInCountsTheEdgesAsInside() {
		// isIn counts the far edge as inside, so x and y from 0 to 10 inclusive are in a 10-wide
		// box.
		assertTrue(box.isIn(0, 0));
		assertTrue(box.isIn(10, 10));
		assertFalse(box.isIn(11, 5));
		assertFalse(box.isIn(5, -1));
	}

	@Test
	void isHorizontalLinearIntersectNeedsTheOthersMiddleStrictlyInside() {
		GameObject zombie = new GameObject(100, 100, 50, 100);
		// The other's vertical middle must lie strictly inside the zombie's y range of 100..200.
		// 88+50=138 is inside, but 178+50=228 and 0+100=100 are not. At x 150 the other starts at
		// the zombie's right edge, so there is no horizontal overlap.
		assertTrue(zombie.isHorizontalLinearIntersect(new GameObject(75, 88, 100, 100)));
		assertFalse(zombie.isHorizontalLinearIntersect(new GameObject(75, 178, 100, 100)));
		assertFalse(zombie.isHorizontalLinearIntersect(new GameObject(75, 0, 100, 200)));
		assertFalse(zombie.isHorizontalLinearIntersect(new GameObject(150, 88, 100, 100)));
	}

	@Test
	void moveTowardStepsBySpeedThenLandsExactly() {
		// moveToward moves each axis by at most the speed. The first call moves 5 on each axis,
		// and the second moves only the remaining 2, landing exactly on 7, -7.
		box.moveToward(7, -7, 5);
		assertEquals(5, box.getX());
		assertEquals(-5, box.getY());
		box.moveToward(7, -7, 5);
		assertEquals(7, box.getX());
		assertEquals(-7, box.getY());
	}

	@Test
	void easeTowardClosesBackwardsByAFractionAndLandsExactlyOnTheTarget() {
		GameObject point = new GameObject(600, 400, 1, 1);
		// From a 300 gap, one call closes 30, a tenth. Repeated calls land exactly on 300. From
		// 300 toward 310 the point moves 4, which is more than a tenth of that 10 gap.
		point.easeToward(300, 400, 4, 10);
		assertEquals(570, point.getX());
		for (int i = 0; i < 100 && point.getX() != 300; i++)
			point.easeToward(300, 400, 4, 10);
		assertEquals(300, point.getX());

		point.easeToward(310, 400, 4, 10);
		assertEquals(304, point.getX());
	}
}
