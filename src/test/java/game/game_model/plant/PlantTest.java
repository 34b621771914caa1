/*
 * Tests how each plant kind takes bites: hp loss, the status returned to the biting zombie, the
 * wallnut's damage frames, the sunflower's sun countdown, and a turned zombie's walk and death.
 */
package game.game_model.plant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.game_logic.IAttackable;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PlantTest {

    @Test
    void aPlantIsDeletedOnceItsHpIsGone() {
        // Two bites of 50 delete a peashooter, while one bite does not.
        Plant plant = new Peashooter(0, 0, 100, 100);
        plant.attacked(50);
        assertFalse(plant.isDeleted());
        plant.attacked(50);
        assertTrue(plant.isDeleted());
    }

    @Test
    void eachKindTellsItsBiterWhatHappens() {
        assertEquals(IAttackable.STATUS_NO_STATUS, new Peashooter(0, 0, 100, 100).attacked(50));
        // Garlic and Hypno each return their own status to the biter, and Hypno is deleted by a
        // single bite. A turned zombie with 40 hp returns no status and is not deleted by a bite
        // of 50.
        assertEquals(IAttackable.STATUS_GARLIC, new Garlic(0, 0, 100, 100).attacked(50));
        Hypno hypno = new Hypno(0, 0, 100, 100);
        assertEquals(IAttackable.STATUS_HYPNO, hypno.attacked(50));
        assertTrue(hypno.isDeleted());
        PlantZombie turned = new PlantZombie(0, 0, 50, 100, 40);
        assertEquals(IAttackable.STATUS_NO_STATUS, turned.attacked(50));
        assertFalse(turned.isDeleted());
    }

    @Test
    void aWallnutHolds300AndShowsItsDamageAt200And100() {
        Wallnut wallnut = new Wallnut(0, 0, 100, 100);
        // Update runs after each bite before the frame is read. At 200 hp the frame is 48, and at
        // 100 hp it is 49. The third bite of 100 deletes the wallnut.
        wallnut.attacked(100);
        wallnut.update();
        assertEquals(48, wallnut.animation.getIndex());
        wallnut.attacked(100);
        wallnut.update();
        assertEquals(49, wallnut.animation.getIndex());
        assertFalse(wallnut.isDeleted());
        wallnut.attacked(100);
        assertTrue(wallnut.isDeleted());
    }

    @Test
    void aSunflowerCountsDownToSixOnTheFifthCallThenEverySixth() {
        // The first call returns 4, so 6 comes on the fifth call; from then on the count cycles
        // from 6 down to 1.
        Sunflower sunflower = new Sunflower(0, 0, 100, 100);
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < 11; i++)
            counts.add(sunflower.countdownSun());
        assertEquals(List.of(4, 3, 2, 1, 6, 5, 4, 3, 2, 1, 6), counts);
    }

    @Test
    void aTurnedZombieWalksRightStandsToEatAndLeavesAfterDying() {
        // The turned zombie moves right 1 px per update. After a fatal bite with no target, it
        // stays at x 101 until it is deleted.
        PlantZombie turned = new PlantZombie(100, 100, 50, 100, 100);
        turned.update();
        assertEquals(101, turned.getX());
        turned.setTarget(null);
        turned.attacked(100);
        for (int i = 0; i < 100 && !turned.isDeleted(); i++)
            turned.update();
        assertEquals(101, turned.getX());
        assertTrue(turned.isDeleted());
    }
}
