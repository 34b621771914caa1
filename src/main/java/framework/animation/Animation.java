package framework.animation;

/**
 * One named clip of an AnimationController: frames begin to end, one step every delay.
 */
public class Animation {

    private String name;
    private int begin;
    private int end;
    private float delay;

    public Animation(String name, int begin, int end, float delay) {
        this.name = name;
        this.begin = begin;
        this.end = end;
        this.delay = delay;
    }

    public String getName() {
        return name;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public float getDelay() {
        return delay;
    }
}
