package yuan.blekit.library.event;

/**
 * The band's history has been synchronised into the database.
 */
public class DataEvent {
}
