package gov.va.vba.viers.cpe.services;

import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletRequest;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an SOAP message handler class
 * Copies the first SOAP header element of an incoming request
 * into the servlet request as the "transactionId" attribute.
 * 
 */
public class BeneficiaryServiceHandler implements SOAPHandler<SOAPMessageContext>{
    
    private static final Logger logger = LoggerFactory.getLogger(BeneficiaryServiceHandler.class);
    
    
    public void close(MessageContext messagecontext) {
        
    }
    
    public boolean handleFault(SOAPMessageContext messagecontext) {
        
        return handleAll(messagecontext);
    }
    
    public boolean handleMessage(SOAPMessageContext messagecontext) {

        return handleAll(messagecontext);
    }
    
    /**
     * Inbound only. The value of the first SOAP header child becomes the "transactionId" servlet
     * request attribute, which the service endpoint reads back. Always returns true.
     */
    protected boolean handleAll(SOAPMessageContext messagecontext) {
        
        String uuid = null;
        ServletRequest request = null;
        try {

            Boolean outboundProperty =
                            (Boolean) messagecontext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            request =
                    (ServletRequest) messagecontext
                                    .get(MessageContext.SERVLET_REQUEST);
            if (!outboundProperty.booleanValue()) {
     
                // read header
                SOAPHeader soapHeader =
                                messagecontext.getMessage().getSOAPHeader();
                Iterator iterator = soapHeader.examineAllHeaderElements();
                SOAPElement el = null;
                // Only header elements are examined, so whitespace before the first one is passed
                // over. The loop stops at the first element, or when the header has no more.
                do {
                    if (iterator.hasNext()) {
                        el = (SOAPElement) iterator.next();
                        if (el != null) {
                            uuid = el.getValue();
                            request.setAttribute("transactionId", uuid);
                            break;
                        }
                    } else {
                        break;
                    }
                } while (true);
                
            
            }
        } catch (Exception e) { // log failure but don't fail the request
                // When this path is taken the attribute stays unset, so the endpoint passes a null
                // transactionId downstream.
                logger.error("******Exception in BeneficiaryServiceHandler : " + e.getMessage());
            }

        return true;
    }

    /**
     * Returning null means no SOAP header names are declared as understood.
     */
    @Override
    public Set<QName> getHeaders() {
        return null;
    }

}
