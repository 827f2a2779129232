package gov.va.vrm.viers.aca.business;

/**
 * Interface describing required methods of Interface with VistA
 */
public interface ACAVistALink {
	/**
	 * Both methods take a beneficiary id and a caller id and return the result as a String.
	 */
	String getCPEBeneficiary(String beneficiaryPid, String callerId);

	String getCPEEligibility(String beneficiaryPid, String callerId);
}
