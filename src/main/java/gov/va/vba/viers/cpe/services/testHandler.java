/*
 * Logs each SOAP message and fault, inbound or outbound, as a single info entry with the
 * direction, the HTTP request headers and the envelope text. handleMessage and handleFault both
 * route to handleAll, and close does nothing, so the handler keeps no state between calls.
 */
package gov.va.vba.viers.cpe.services;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an SOAP message handler class
 * Prints Incoming(Request) and Outgoing(Response) SOAP xml's
 * 
 */
public class testHandler implements SOAPHandler<SOAPMessageContext>{
    
    private static final Logger logger = LoggerFactory.getLogger(testHandler.class);
    
    
    public void close(MessageContext messagecontext) {
        
    }
    
    public boolean handleFault(SOAPMessageContext messagecontext) {
        
        return handleAll(messagecontext);
    }
    
    public boolean handleMessage(SOAPMessageContext messagecontext) {

        return handleAll(messagecontext);
    }
    
    protected boolean handleAll(SOAPMessageContext messagecontext) {

        String msgStr = null;
        ByteArrayOutputStream baos = null;
        SOAPMessage msg = null;
        
        logger.debug("fired handleAll event inside handler");
        
        // The header map is read before the direction is known and is listed for outbound messages
        // too; an empty map skips the header section entirely.
        @SuppressWarnings("unchecked")
        Map<String, ?> headerProperties = (Map<String, ?>)
                messagecontext.get(MessageContext.HTTP_REQUEST_HEADERS);         
        Boolean outboundProperty = (Boolean)
            messagecontext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        msgStr = "\n\n==== Logging " + 
        ((outboundProperty.booleanValue()) ? "Outbound Message" : "Inbound Message") + 
        " ====";        
                
        
        if(!headerProperties.isEmpty()) {
            msgStr = msgStr + "\n --- HTTP HEADERS --- \n\n";
            // Keys are visited in the map's iteration order, and a header with two values, such as
            // Accept with text/xml and text/plain, yields two separate lines.
            for(String key : headerProperties.keySet()) {
                List<String> headerList =  (List<String>) headerProperties.get(key);
                for( String value : headerList) {
                    msgStr = msgStr + key + " : " + value + "\n";
                    
                }   
            }

        }       
                

        msg = messagecontext.getMessage();
        
        msgStr = msgStr + "\n--- SOAP Message --- \n";
        baos = new ByteArrayOutputStream();
        try {
            msg.writeTo(baos);
            baos.flush();
        } catch (SOAPException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ByteArrayOutputStream.toString decodes the captured bytes with the platform default
        // charset.
        msgStr = msgStr + "\n" + baos.toString() +
        "\n\n";
        
        logger.info(msgStr);

        // Returning true lets the message continue along the chain; this handler never stops or
        // reverses processing.
        return true;
    }
    
    /**
     * Returning null declares no SOAP header names that this handler understands.
     */
    @Override
    public Set<QName> getHeaders() {
        return null;
    }

}
