/*
 * Shows a pre-game scene with music, a background and five zombies, while the camera follows an
 * invisible 1x1 point that update moves right to x 600 and then back to x 300. A thread started in
 * the constructor calls updateAllGameObject about every 16 ms while threadRun holds. After the
 * return pan, update steps ready through 3, 2 and 1, which paint reads to pick a countdown image,
 * then replaces the scene with a GamePanel.
 */
package game.panel;

import framework.animation.CameraController;
import framework.audio.AudioManager;
import framework.game_component.GameObject;
import framework.game_component.ImagedGameObject;
import framework.scene.Scene;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;
import game.asset.PreAssetManager;
import game.game_model.zombie.CarZombie;
import game.game_model.zombie.DiggerZombie;
import game.game_model.zombie.FootballZombie;
import game.game_model.zombie.LadderZombie;
import game.game_model.zombie.NewspaperZombie;

import java.awt.Graphics;

public class PreGamePanel extends Scene {

  private static final long serialVersionUID = 1L;
  /**
   * Camera focus target, whose x position the phase checks in update compare against.
   */
  GameObject point;
  boolean pong = false;
  /**
   * ping and pong pick the pan direction; ping starts true, so the first pan is toward x 600.
   */
  boolean ping = true;
  /**
   * At -1 no overlay is drawn; 3, 2 and 1 pick the countdown images in paint.
   */
  private int ready = -1;

  public PreGamePanel() {

    AudioManager.getInstance().stopAll();
    AudioManager.getInstance().play(AudioManager.SoundIndex.PRE_GAME);
    addGameObject(new ImagedGameObject(-200, 0, 1500, 600,
        GameAssetManager.getInstance().getImage(GameAssetManager.imageIndex.BACKGROUND)).setzIndex(-1));

    point = new GameObject(100, 400, 1, 1);
    super.setNoClip();
    super.wontFinalize();
    // The camera follows point, so moving point pans the view.
    CameraController.getInstance().setFocusedObject(point);
    CameraController.getInstance().enable();

    addGameObject(new FootballZombie(1100, 150, 200, 200));
    addGameObject(new CarZombie(1000, 200, 200, 200));
    addGameObject(new LadderZombie(1200, 400, 150, 150));

    addGameObject(new NewspaperZombie(1050, 350, 150, 150));
    addGameObject(new DiggerZombie(1000, 100, 150, 150));

    // Sleeps 16 ms per loop, roughly 60 updates a second, until threadRun is false.
    new Thread(new Runnable() {
      @Override
      public void run() {
        while (threadRun) {
          try {
            Thread.sleep(16);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          updateAllGameObject();
        }
      }
    }).start();
  }

  // Pans the camera to the zombies and back, then counts down and starts the game.
  @Override
  public void update() {
    // The equality test fires the countdown only if easeToward lands x exactly on 300; the sleeps
    // below block the calling thread for two seconds in total.
    if (pong && point.getX() == 300) {
      AudioManager.getInstance().stopAll();
      AudioManager.getInstance().playNewReadySound();
      ready = 3;

      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      ready = 2;

      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      ready = 1;
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      SceneEngine.getInstance().updateScene(new GamePanel());
    }
    if (ping) {
      point.easeToward(600, 400, 4, 8);
      // On reaching 600 it switches to the return pan and holds the view for two seconds.
      if (point.getX() == 600) {
        ping = false;
        pong = true;
        try {
          Thread.sleep(2000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

    } else if (pong) {
      point.easeToward(300, 400, 4, 10);
    } else {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      ping = true;
    }

  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);

    // Each overlay is drawn at 300,200 at size 400x200, on top of the scene.
    switch (ready) {
      case 1:
        g.drawImage(PreAssetManager.getInstance().getImage(PreAssetManager.imageIndex.STARTPLANT), 300,
            200, 400, 200, null);
        break;
      case 2:
        g.drawImage(PreAssetManager.getInstance().getImage(PreAssetManager.imageIndex.STARTREADY), 300,
            200, 400, 200, null);
        break;
      case 3:
        g.drawImage(PreAssetManager.getInstance().getImage(PreAssetManager.imageIndex.STARTSET), 300, 200,
            400,
            200, null);
        break;
      default:
        break;
    }
  }

}
