/*
 * Stand-in for the remote VistA link bean. It answers the beneficiary XML record kept for an id in
 * stubs/resources/vista/<id>.xml, or null for an id with no record.
 */
package gov.va.vrm.viers.aca.business;

import java.io.InputStream;
import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACAVistALinkStandIn implements ACAVistALink {

	private static final Logger logger = LoggerFactory.getLogger(ACAVistALinkStandIn.class);

	public String getCPEBeneficiary(String beneficiaryPid, String callerId) {
		logger.info("VistA stand-in getCPEBeneficiary beneficiaryPid=" + beneficiaryPid + " callerId=" + callerId);
		InputStream record = getClass().getClassLoader().getResourceAsStream("vista/" + beneficiaryPid + ".xml");
		if (record == null) {
			return null;
		}
		try (Scanner scanner = new Scanner(record, "UTF-8")) {
			return scanner.useDelimiter("\\A").next();
		}
	}

	public String getCPEEligibility(String beneficiaryPid, String callerId) {
		throw new UnsupportedOperationException("getCPEEligibility is not offered by the VistA stand-in");
	}
}
