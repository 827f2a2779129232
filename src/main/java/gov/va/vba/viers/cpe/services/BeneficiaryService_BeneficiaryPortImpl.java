/*
 * Binds the same BeneficiaryPort contract as the bean-backed endpoint, but declares no handler
 * chain and never calls the bean.
 */
package gov.va.vba.viers.cpe.services;

import javax.jws.WebService;
import javax.xml.ws.BindingType;

/**
 * Stub endpoint for the Beneficiary port; always answers with no response.
 * 
 */
@WebService(portName = "BeneficiaryPort",  
            serviceName = "BeneficiaryService",  
            targetNamespace = "http://viers.va.gov/service/CPE/Beneficiary/v1",  
            wsdlLocation = "/wsdls/BeneficiaryCPEServiceExchange.wsdl", 
            endpointInterface = "gov.va.vba.viers.cpe.services.BeneficiaryService")
                        
@BindingType("http://schemas.xmlsoap.org/wsdl/soap/http")
public class BeneficiaryService_BeneficiaryPortImpl implements BeneficiaryService {


    /**
     * The identifier is ignored, and the caller always receives a null response, never a
     * BeneficiaryFault.
     */
    public BeneficiaryResponse getIdentityData(BeneficiaryIdentifier identifier) throws BeneficiaryFault { 
        return null;
    }

}
