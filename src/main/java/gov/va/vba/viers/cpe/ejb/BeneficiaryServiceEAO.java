package gov.va.vba.viers.cpe.ejb;

import gov.va.vba.viers.cpe.services.BeneficiaryFault;
import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.BeneficiaryResponse;

import javax.ejb.Local;

/**
 * The EJB Beneficiary Service.
 *
 **/

@Local
public interface BeneficiaryServiceEAO {

    /**
     *
     * @param identifier
     *
     * @param transactionId
     *
     * @return {@code gov.va.vba.viers.cpe.services.BeneficiaryResponse.java}
     *
     * @throws BeneficiaryFault
     *
     */
    BeneficiaryResponse getIdentityData(BeneficiaryIdentifier identifier, String transactionId) throws BeneficiaryFault;

}
