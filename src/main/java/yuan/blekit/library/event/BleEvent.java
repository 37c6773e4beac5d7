package yuan.blekit.library.event;

/**
 * Bluetooth was turned on (true) or off (false).
 */
public class BleEvent {

    public boolean status;

    public BleEvent(boolean status) {
        this.status = status;
    }
}
