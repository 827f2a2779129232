package gov.va.vba.viers.cpe.services.parsers;

import gov.va.vba.viers.cpe.services.BeneficiaryResponse;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Parses the beneficiary XML answered by the VistA link into a BeneficiaryResponse.
 */
public class BeneficiaryResponseParser {

	/** Built once on first use and shared: a JAXBContext is thread-safe and costly to build. */
	private static JAXBContext context;

	/**
	 * Synchronized so that concurrent first calls build only one context.
	 */
	private static synchronized JAXBContext context() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(BeneficiaryResponse.class);
		}
		return context;
	}

	/**
	 * Throws JAXBException when the XML does not parse as the schema's BeneficiaryResponse.
	 */
	public BeneficiaryResponse parseXml(String xml) throws JAXBException {
		// Unmarshallers are not thread-safe, so each call makes one; the declared type binds any
		// root element name.
		return context().createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml)), BeneficiaryResponse.class).getValue();
	}
}
