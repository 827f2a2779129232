/*
 * Gives BeneficiaryServiceHandler an inbound SOAP message whose header is indented with
 * whitespace. It then checks that the text of the header's first element, txn-42, is copied onto
 * the servlet request as the transactionId attribute. The request and the message context are
 * Mockito mocks, and the message is a real SAAJ message parsed from the string.
 */
package gov.va.vba.viers.cpe.services;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletRequest;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.Test;

public class BeneficiaryServiceHandlerTest {

	@Test
	public void indentedHeaderGivesFirstElementAsTransactionId() throws Exception {
		// The newlines and spaces between the header tags become text nodes. Code that took the
		// header's first child node would therefore read whitespace instead of the transactionId
		// element.
		String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
				+ "  <soapenv:Header>\n    <transactionId>txn-42</transactionId>\n  </soapenv:Header>\n"
				+ "  <soapenv:Body/>\n</soapenv:Envelope>";
		SOAPMessage message = MessageFactory.newInstance().createMessage(null,
				new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
		ServletRequest request = mock(ServletRequest.class);
		SOAPMessageContext context = mock(SOAPMessageContext.class);
		// Marks the message as inbound. Keys the mock is not told about return null.
		when(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).thenReturn(Boolean.FALSE);
		when(context.get(MessageContext.SERVLET_REQUEST)).thenReturn(request);
		when(context.getMessage()).thenReturn(message);

		new BeneficiaryServiceHandler().handleMessage(context);

		// Passes only if setAttribute was called with exactly this name and value.
		verify(request).setAttribute("transactionId", "txn-42");
	}
}
