// Working replacement of the AHLocale library (de.amberhome.locale): the device's default java.util.Locale.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
    private Locale locale = Locale.getDefault();

    public void Initialize() {
        locale = Locale.getDefault();
    }

    /** Two-letter country code, e.g. "US". */
    public String getCountry() {
        return locale.getCountry();
    }

    /** The locale code, language first, e.g. "en_US". */
    public String getISOCode() {
        return locale.toString();
    }
}
