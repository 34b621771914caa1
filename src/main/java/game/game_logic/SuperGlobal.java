/*
 * Holds one process-wide mutable flag, IS_FLY, which starts false and can be read or written from
 * anywhere.
 */
package game.game_logic;

public class SuperGlobal {
    public static boolean IS_FLY = false;
}
