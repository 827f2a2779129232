/*
 * Looks up a beneficiary by id through the facade inherited from Config, passing the caller's
 * transaction id, and parses the XML it returns into a BeneficiaryResponse. Every failure becomes
 * a BeneficiaryFault carrying a ServiceException with its own error code, so callers see one
 * checked exception type. The bean is stateless and supports a container transaction without
 * starting one.
 */
package gov.va.vba.viers.cpe.ejb;

import gov.va.vba.viers.cpe.services.BeneficiaryFault;
import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.BeneficiaryResponse;
import gov.va.vba.viers.cpe.services.ServiceException;
import gov.va.vba.viers.cpe.services.parsers.BeneficiaryResponseParser;
import gov.va.vba.viers.cpe.util.BeneficiaryConstants;
import gov.va.vba.viers.cpe.util.Config;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A stateless session bean with Beneficiary Service XML processing methods.
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class BeneficiaryServiceEAOImpl extends Config implements BeneficiaryServiceEAO {
    private static final Logger logger = LoggerFactory.getLogger(BeneficiaryServiceEAOImpl.class);

    /**
     * A blank id fails with NO_ID_PROVIDED before the facade is called, while a null XML string
     * from the facade yields a null response rather than a fault.
     */
    public BeneficiaryResponse getIdentityData(BeneficiaryIdentifier identifier, String transactionId) throws BeneficiaryFault {
        BeneficiaryResponse beneficiaryResponse=null;
        String xmlReturn=null;
        //Get the faults ready on hand
        ServiceException serviceException=new ServiceException(); 

       //Create the parser
        BeneficiaryResponseParser beneficiaryResponseParser = new BeneficiaryResponseParser();
        
        //Look up the beneficiary only when an id is given
        if (null != identifier.getId() && !identifier.getId().isEmpty()) {
            // The facade call and the parse share this try, so a parse failure is reported with
            // the same codes as a lookup failure.
            try {
                xmlReturn=facade.getCPEBeneficiary(identifier.getId(), transactionId);
                if(null != xmlReturn){
                    //Parse the xmlString and return the Object
                    beneficiaryResponse = beneficiaryResponseParser.parseXml(xmlReturn);
                }
            } catch (RuntimeException e) {
                // RuntimeException has to be caught before Exception, or the broader catch would
                // make this one unreachable and the code would not compile; it maps to
                // SERV_RUNTIME_EX, while checked exceptions map to SERV_APP_EX.
                logger.error(e.getMessage());
                serviceException.setErrorMessage("Runtime exception throw during BeneficiaryServiceEAOImpl.getIdentityData call");
                serviceException.setErrorCode("SERV_RUNTIME_EX");
                throw new BeneficiaryFault(BeneficiaryConstants.RUNTIME_EX_MSG, serviceException);
            } catch (Exception e) {
                logger.error(e.getMessage());
                serviceException.setErrorMessage("Exception throw during BeneficiaryServiceEAOImpl.getIdentityData call");
                serviceException.setErrorCode("SERV_APP_EX");
                throw new BeneficiaryFault(BeneficiaryConstants.APP_EX_MSG, serviceException);
            }
        } else {
            serviceException.setErrorMessage("BeneficiaryIdentifier.getId is null or empty in the getIdentityData request");
            serviceException.setErrorCode("NO_ID_PROVIDED");
            throw new BeneficiaryFault(BeneficiaryConstants.VALIDATION_EX_MSG, serviceException); 
        }
        return beneficiaryResponse;

    }
}
