package yuan.blekit.library.event;

/**
 * A feature setting or the band's connection changed, so the feature menus need refreshing.
 */
public class IntelligenceMenuEvent {
}
