package org.calmebex.lib;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	public static String formatCurrentTime(String pattern, Locale locale) {
		// Each call builds a new formatter, so calls share no state; an invalid pattern makes this
		// constructor throw IllegalArgumentException.
		DateFormat formatterNew = new SimpleDateFormat(pattern, locale);
		return formatterNew.format(new Date(System.currentTimeMillis()));
	}	
}
