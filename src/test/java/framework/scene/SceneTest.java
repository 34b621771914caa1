/*
 * Tests Scene's object list using a minimal scene. Its update only runs updateAllGameObject, and
 * its noticeDelete records each removed object. Objects stay sorted by z-index, with ties kept in
 * the order they were added. Off-screen and deleted objects leave only during an update pass.
 */
package framework.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;

import framework.game_component.GameObject;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SceneTest {

	private final List<GameObject> noticed = new Vector<>();
	private final Scene scene = new Scene() {
		private static final long serialVersionUID = 1L;

		@Override
		public void update() {
			updateAllGameObject();
		}

		@Override
		public void noticeDelete(GameObject gameObject) {
			noticed.add(gameObject);
		}
	};

	/**
	 * stopThread ends the threads the scene runs, so none outlive a test.
	 */
	@AfterEach
	void stop() {
		scene.stopThread();
	}

	@SuppressWarnings("deprecation")
	@Test
	void objectsStandInZIndexOrderAndEqualOnesInTheOrderAdded() {
		// first and second share z 5 and keep the order they were added in. The collection is
		// sorted in with the same rule.
		GameObject first = new GameObject(0, 0, 1, 1).setzIndex(5);
		GameObject back = new GameObject(0, 0, 1, 1).setzIndex(1);
		GameObject second = new GameObject(0, 0, 1, 1).setzIndex(5);
		GameObject bottom = new GameObject(0, 0, 1, 1).setzIndex(-1);
		scene.addGameObject(first);
		scene.addGameObject(back);
		scene.addGameObjectCollection(new Vector<>(List.of(second, bottom)));
		assertEquals(List.of(bottom, back, first, second), scene.getGameObjects());
	}

	@SuppressWarnings("deprecation")
	@Test
	void offScreenAndDeletedObjectsLeaveAfterTheUpdatePass() throws Exception {
		GameObject on = scene.addGameObject(new GameObject(10, 10, 5, 5));
		GameObject off = scene.addGameObject(new GameObject(1000, 10, 5, 5));
		GameObject gone = scene.addGameObject(new GameObject(10, 10, 5, 5).delete());
		// After 120 ms of the scene's own threads, all three objects are still there. Only the
		// explicit update removes the one at x 1000 and the deleted one.
		Thread.sleep(120);
		assertEquals(3, scene.getGameObjects().size());
		scene.update();
		assertEquals(List.of(on), scene.getGameObjects());
		// off is noticed before gone. Only the first two notices are compared.
		assertEquals(List.of(off, gone), List.copyOf(noticed).subList(0, 2));
	}
}
