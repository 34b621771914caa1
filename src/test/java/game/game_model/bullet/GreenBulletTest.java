/*
 * Tests how fire and ice combine on a pea. Fire doubles the damage from 10 to 20 only when the pea
 * has no ice. A pea counts as icy only with ice and no fire.
 */
package game.game_model.bullet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GreenBulletTest {

    @Test
    void fireDoublesTheDamageUnlessThePeaIsIcy() {
        GreenBullet pea = new GreenBullet(0, 0, 20, 20);
        assertEquals(10, pea.getDmg());
        assertEquals(20, pea.setFire().getDmg());
        // With ice set first, a later fire leaves the damage at 10 and also makes the pea no
        // longer icy.
        assertEquals(10, new GreenBullet(0, 0, 20, 20).setIce().setFire().getDmg());
    }

    @Test
    void onlyIceWithoutFireIsIcy() {
        assertFalse(new GreenBullet(0, 0, 20, 20).isIcy());
        assertTrue(new GreenBullet(0, 0, 20, 20).setIce().isIcy());
        assertFalse(new GreenBullet(0, 0, 20, 20).setIce().setFire().isIcy());
    }
}
