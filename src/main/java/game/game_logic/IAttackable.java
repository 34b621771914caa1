/*
 * Contract for objects that take damage: attacked applies atk and returns a STATUS_ code
 * describing the effect for the attacker.
 */
package game.game_logic;

public interface IAttackable {
   
    final public static int STATUS_NO_STATUS = 0;
    final public static int STATUS_HYPNO = 1;
    final public static int STATUS_GARLIC = 2;
    
    int attacked(int atk);
}
