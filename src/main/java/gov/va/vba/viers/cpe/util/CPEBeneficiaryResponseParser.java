/*
 * Builds a BeneficiaryResponse whose beneficiary carries one fixed set of demographics, taken from
 * literals in the method: a legal name of type NameTypes.P, gender, birth date, SSN and mother's
 * maiden name. The objects are nested inside out: the name goes into the demographics, the
 * demographics into a PersonType, and that person into the response.
 */
package gov.va.vba.viers.cpe.util;

import gov.va.vba.viers.cpe.services.BeneficiaryResponse;
import gov.va.vba.viers.cpe.services.DemographicsType;
import gov.va.vba.viers.cpe.services.GenderTypes;
import gov.va.vba.viers.cpe.services.NameType;
import gov.va.vba.viers.cpe.services.NameTypes;
import gov.va.vba.viers.cpe.services.PersonType;

import java.util.Calendar;

public class CPEBeneficiaryResponseParser {

	public BeneficiaryResponse cpeBeneficiaryResponseToDOM(String cpeResponse) {

		BeneficiaryResponse beneficiaryResponse = new BeneficiaryResponse();
		PersonType beneficiary = new PersonType();
		DemographicsType demographics = new DemographicsType();
		
		Calendar cal = Calendar.getInstance();
		// February 1, 1990; time-of-day fields keep the current clock values.
		cal.set(1990, Calendar.FEBRUARY, 1);
		
		NameType legalName = new NameType();
		legalName.setFirstName("John");
		legalName.setLastName("Doe");
		legalName.setType(NameTypes.P);
		demographics.setLegalName(legalName);

		demographics.setGender(GenderTypes.M);
		demographics.setDob(cal.getTime());
		demographics.setSsn("123456789");
		demographics.setMothersMaidenName("MotherMaiden");

		beneficiary.setDemographics(demographics);

		
		
		// The response holds only the beneficiary; nothing else is set on it.
		beneficiaryResponse.setBeneficiary(beneficiary);
		return beneficiaryResponse;
	}

}
