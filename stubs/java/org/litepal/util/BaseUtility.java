// Stand-in for LitePal's org.litepal.util.BaseUtility: table names are kept in lower case.
package org.litepal.util;

import java.util.Locale;

public class BaseUtility {

    public static String changeCase(String string) {
        // Always lower case here; LitePal follows the cases setting in litepal.xml.
        return string == null ? null : string.toLowerCase(Locale.US);
    }
}
