package yuan.blekit.library.event;

/**
 * A heart rate value from the band; isGoing is true while the measurement still runs.
 */
public class HeartRateEvent {

    public boolean isGoing;

    public int value;

    public HeartRateEvent(boolean isGoing, int value) {
        this.isGoing = isGoing;
        this.value = value;
    }
}
