package gov.va.vba.viers.cpe.util;

import java.io.Serializable;

/**
 * Holds the fixed message texts for the service's exception types; the class is final and has only
 * constants.
 */
public final class BeneficiaryConstants implements Serializable {
	
	private static final long serialVersionUID = -1756501512726548392L;
	
	/*
	 * Constants for custom exception type
	 */
	/**
	 * Application module exception message
	 */
	public static final String APP_EX_MSG = "Service Exception";
	/**
	 * Application module exception message
	 */
	public static final String RUNTIME_EX_MSG = "Service RuntimeException";
	/**
	 * Application module exception message
	 */
	public static final String VALIDATION_EX_MSG = "Validation Exception";

}
