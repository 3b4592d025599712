/* Stand-in for the simulation library's LocaleItem: a locale that a model can be shown in, or the default one. */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
	private static final LocaleItem DEFAULT = new LocaleItem("_default_");
	private final String code;

	private LocaleItem(String code) { this.code = code; }

	/** "_default_" gives the default item, a code that starts with an ISO language ("es", "en_US") an item, anything else null */
	public static LocaleItem getLocaleItem(String code) {
		if ("_default_".equals(code)) return DEFAULT;
		if (code==null || !Arrays.asList(Locale.getISOLanguages()).contains(code.split("_")[0])) return null;
		return new LocaleItem(code);
	}

	public boolean isDefaultItem() { return this==DEFAULT; }

	@Override
	public boolean equals(Object other) { return other instanceof LocaleItem && code.equals(((LocaleItem) other).code); }

	@Override
	public int hashCode() { return code.hashCode(); }
}
