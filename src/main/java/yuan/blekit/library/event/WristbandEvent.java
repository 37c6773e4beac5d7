package yuan.blekit.library.event;

/**
 * The band's connection changed: 2 connected, 1 connecting, 0 disconnected, -1 unbound.
 */
public class WristbandEvent {

    public int status;

    public WristbandEvent(int status) {
        this.status = status;
    }
}
