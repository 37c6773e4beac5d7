package yuan.blekit.library.event;

/**
 * Something shown on the Me tab changed: 1 the profile, 2 the step target, 3 the weight goal.
 */
public class MeFragmentEvent {

    public int status;

    public MeFragmentEvent(int status) {
        this.status = status;
    }
}
