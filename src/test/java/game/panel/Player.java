package game.panel;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import framework.game_component.GameObject;
import framework.scene.Scene;
import framework.scene.SceneEngine;
import game.asset.GameAssetManager;
import game.asset.MenuAssetManager;
import game.asset.PreAssetManager;
import game.game_model.zombie.Zombie;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;

/**
 * Plays the game as a player does: scenes made current through the SceneEngine, input sent to
 * them as the Swing events a window would send, time passed by update().
 */
abstract class Player {

	@BeforeAll
	static void loadAssets() {
		assertNull(MenuAssetManager.getInstance().loadAsset());
		assertNull(GameAssetManager.getInstance().loadAsset());
		assertNull(PreAssetManager.getInstance().loadAsset());
	}

	static <T extends Scene> T show(T scene) throws Exception {
		SceneEngine.getInstance().updateScene(scene);
		current();
		return scene;
	}

	static Component current() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
		return SceneEngine.getInstance().getComponent(0);
	}

	static void mouse(Scene scene, int id, int x, int y) {
		int modifiers = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
		scene.dispatchEvent(new MouseEvent(scene, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	/** Headless, no component holds the keyboard focus, so the key goes to the scene's listeners. */
	static void key(Scene scene, char c) {
		KeyEvent event = new KeyEvent(scene, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				KeyEvent.getExtendedKeyCodeForChar(c), c);
		for (KeyListener listener : scene.getKeyListeners())
			listener.keyPressed(event);
	}

	static void drag(Scene scene, int fromX, int fromY, int toX, int toY) {
		mouse(scene, MouseEvent.MOUSE_MOVED, fromX, fromY);
		mouse(scene, MouseEvent.MOUSE_PRESSED, fromX, fromY);
		mouse(scene, MouseEvent.MOUSE_DRAGGED, toX, toY);
		mouse(scene, MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	/** Drags packet 0 (peashooter) to 6 (snow pea) onto the lawn cell of that column and row. */
	static void plant(GamePanel game, int packet, int column, int row) {
		drag(game, 140 + 65 * packet, 50, 125 + 85 * column, 155 + 90 * row);
	}

	static void shovel(GamePanel game, int column, int row) {
		drag(game, 670, 47, 125 + 85 * column, 155 + 90 * row);
	}

	@SuppressWarnings("deprecation")
	static <T> List<T> objects(Scene scene, Class<T> type) {
		List<GameObject> all = List.copyOf(scene.getGameObjects());
		return all.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	/** Reads a private field, to see a result that nothing public shows. */
	static Object read(Object target, String name) {
		for (Class<?> type = target.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static int sun(GamePanel game) {
		return (int) read(game, "sunPoint");
	}

	/** Updates with a short pause each, so the scene's 50 ms clean-up also runs, until done. */
	static void runUntil(Scene scene, int updates, BooleanSupplier done) throws Exception {
		for (int i = 0; i < updates; i++) {
			if (done.getAsBoolean())
				return;
			scene.update();
			Thread.sleep(1);
		}
		if (!done.getAsBoolean())
			fail("not done after " + updates + " updates");
	}

	/** Waits for the spawner's first zombie, 10 s after the game starts. */
	static Zombie firstZombie(GamePanel game) throws Exception {
		for (int i = 0; i < 120; i++) {
			List<Zombie> zombies = objects(game, Zombie.class);
			if (!zombies.isEmpty())
				return zombies.get(0);
			Thread.sleep(100);
		}
		return fail("no zombie came");
	}

	static int lane(GameObject zombie) {
		return (zombie.getY() - 100) / 90;
	}
}
