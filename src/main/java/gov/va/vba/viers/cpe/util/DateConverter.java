package gov.va.vba.viers.cpe.util;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * Parse and print methods named by the WSDL's binding of xs:date to java.util.Date.
 */
public final class DateConverter {

	private DateConverter() {
	}

	public static Date parseDate(String value) {
		return DatatypeConverter.parseDate(value).getTime();
	}

	public static String printDate(Date value) {
		// Uses the JVM's default time zone, whose offset the printed date carries, e.g.
		// 1958-04-12-05:00.
		Calendar cal = Calendar.getInstance();
		cal.setTime(value);
		return DatatypeConverter.printDate(cal);
	}
}
