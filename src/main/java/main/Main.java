/*
 * Starts the program by creating MainFrame on the AWT event dispatch thread.
 */
package main;

import framework.scene.MainFrame;

import java.awt.EventQueue;

public class Main {
  public Main() {
    EventQueue.invokeLater(() -> {
      new MainFrame();
    });
  }

  public static void main(String[] args) {
    new Main();
  }
}
