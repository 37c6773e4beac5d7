package valmetec.wristband.mvp.library.bean;

import java.util.Locale;

/**
 * A language the user can choose: its locale and its display name.
 */
public class LocaleL {

    public Locale locale;

    public String language;
}
