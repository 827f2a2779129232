/*
 * Logs every SOAP message and fault passing through the handler chain, in either direction, as one
 * info entry holding the direction, the HTTP request headers and the serialized envelope.
 * handleMessage and handleFault both delegate to handleAll, which always returns true so
 * processing continues.
 */
package gov.va.vba.viers.cpe.handler;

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
public class BeneficiaryAuditHandler implements SOAPHandler<SOAPMessageContext> {

	private static final Logger logger = LoggerFactory.getLogger(BeneficiaryAuditHandler.class);

	public void close(MessageContext context) {

	}

	public boolean handleFault(SOAPMessageContext context) {

		return handleAll(context);
	}

	public boolean handleMessage(SOAPMessageContext context) {

		return handleAll(context);
	}

	protected boolean handleAll(SOAPMessageContext context) {

		logger.debug("fired handleAll inside Bene handler");

		String msgStr = null;
		ByteArrayOutputStream baos = null;
		SOAPMessage msg = null;

		Boolean outboundProperty =
				(Boolean) context
				.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

		msgStr = "\n\n==== Logging "
				+ ((outboundProperty.booleanValue()) ? "Outbound Message" : "Inbound Message")
				+ " ====";

		// Each header name maps to a list of values, and each value gets its own line, so a
		// Content-Type header with the single value text/xml adds the line Content-Type :
		// text/xml.
		@SuppressWarnings("unchecked")
		Map<String, ?> headerProperties = (Map<String, ?>) context.get(MessageContext.HTTP_REQUEST_HEADERS);

		if (!headerProperties.isEmpty()) {
			msgStr = msgStr + "\n --- HTTP HEADERS --- \n\n";
			for (String key : headerProperties.keySet()) {
				@SuppressWarnings("unchecked")
				List<String> headerList = (List<String>) headerProperties.get(key);
				for (String value : headerList) {
					msgStr = msgStr + key + " : " + value + "\n";

				}
			}

		}

		msg = context.getMessage();

		msgStr = msgStr + "\n--- SOAP Message --- \n";
		baos = new ByteArrayOutputStream();
		// If writing the envelope fails, the stack trace goes to standard error and the entry
		// still logs whatever bytes were written before the failure.
		try {
			msg.writeTo(baos);
			baos.flush();
		} catch (SOAPException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		msgStr = msgStr + "\n" + baos.toString()
				+ "\n\n";

		logger.info(msgStr);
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
