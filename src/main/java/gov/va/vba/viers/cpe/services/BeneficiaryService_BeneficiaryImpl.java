package gov.va.vba.viers.cpe.services;

import gov.va.vba.viers.cpe.ejb.BeneficiaryServiceEAO;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.jws.HandlerChain;
import javax.jws.WebService;
import javax.servlet.ServletRequest;
import javax.xml.ws.BindingType;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Beneficiary Service.
 */

@WebService(portName = "BeneficiaryPort",
serviceName = "BeneficiaryService",
targetNamespace = "http://viers.va.gov/service/CPE/Beneficiary/v1",
wsdlLocation = "/wsdls/BeneficiaryCPEServiceExchange.wsdl",
endpointInterface = "gov.va.vba.viers.cpe.services.BeneficiaryService")

@BindingType("http://schemas.xmlsoap.org/wsdl/soap/http")
@HandlerChain(file = "Beneficiary-handlers.xml")
public class BeneficiaryService_BeneficiaryImpl implements BeneficiaryService {

    private static final Logger logger = LoggerFactory.getLogger(BeneficiaryService_BeneficiaryImpl.class);

    @EJB
    BeneficiaryServiceEAO beneficiaryServiceEAO;

    @Resource
    private WebServiceContext wsContext;

    /**
     * A BeneficiaryFault from the bean reaches the caller as a SOAP fault. Any other exception is
     * logged and swallowed, and the caller then gets a null response.
     */
    public BeneficiaryResponse getIdentityData(BeneficiaryIdentifier identifier)
                    throws BeneficiaryFault {

        String transactionId = null;
        BeneficiaryResponse beneficiaryResponse = null;

        try {
            // Held in a local, as one endpoint instance serves concurrent requests.
            ServletRequest request =
                    (ServletRequest) wsContext.getMessageContext().get(MessageContext.SERVLET_REQUEST);
            // BeneficiaryServiceHandler sets this attribute on inbound messages. It is null when
            // the SOAP header had no usable element.
            transactionId = (String) request.getAttribute("transactionId");
            beneficiaryResponse = beneficiaryServiceEAO.getIdentityData(identifier, transactionId);
        } catch (BeneficiaryFault e) {
            throw e;
        } catch (Exception e) {
            logger.error("****Exception in service operation getIdentityData() : "
                            + e.getMessage());
        }

        return beneficiaryResponse;

    }

}
