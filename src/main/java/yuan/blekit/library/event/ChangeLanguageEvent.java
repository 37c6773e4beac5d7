package yuan.blekit.library.event;

/**
 * The user chose another language.
 */
public class ChangeLanguageEvent {
}
