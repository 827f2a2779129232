/*
 * Posts hand-built SOAP envelopes over HTTP to the deployed BeneficiaryService and checks the
 * replies. A known id returns its demographics and leaves audit lines in the server log. An
 * unknown id returns an empty body, an empty id returns a fault with NO_ID_PROVIDED, and the WSDL
 * is served. Each call stores its HTTP status in a field that the test asserts right after.
 */
package gov.va.vba.viers.cpe.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import org.junit.Test;

/**
 * Runs against the WAR deployed in WildFly by the build's pre-integration-test phase.
 */
public class BeneficiaryServiceIT {

	private static final String ENDPOINT = "http://localhost:8080/cpe-beneficiary/BeneficiaryService";
	/**
	 * This is a relative path, resolved against the working directory, so the log is found only
	 * when the tests run from the directory that holds target.
	 */
	private static final String SERVER_LOG = "target/wildfly-26.1.3.Final/standalone/log/server.log";

	/**
	 * Overwritten by every call, so it holds only the latest response code.
	 */
	private int status;

	private String call(String transactionId, String id) throws Exception {
		// transactionId and id are pasted in as raw text without XML escaping, so they must not
		// contain markup characters.
		String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:v1=\"http://viers.va.gov/service/CPE/Beneficiary/v1\">\n"
				+ "  <soapenv:Header>\n    <v1:transactionId>" + transactionId + "</v1:transactionId>\n  </soapenv:Header>\n"
				+ "  <soapenv:Body>\n    <v1:BeneficiaryIdentifier><v1:id>" + id + "</v1:id></v1:BeneficiaryIdentifier>\n"
				+ "  </soapenv:Body>\n</soapenv:Envelope>";
		HttpURLConnection connection = (HttpURLConnection) new URL(ENDPOINT).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(envelope.getBytes(StandardCharsets.UTF_8));
		}
		status = connection.getResponseCode();
		// HttpURLConnection throws from getInputStream when the status is 400 or above. A fault
		// reply, such as a 500, is therefore read from the error stream.
		return read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
	}

	private static String read(InputStream in) {
		try (Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one token. On an empty stream it throws NoSuchElementException.
			return scanner.useDelimiter("\\A").next();
		}
	}

	@Test
	public void lookupAnswersDemographicsWithTransactionIdAndAuditLog() throws Exception {
		// nanoTime makes the id unique to this run, so the log check cannot match a line left in
		// the same log by an earlier run.
		String transactionId = "it-" + System.nanoTime();
		String reply = call(transactionId, "1001");
		assertEquals(200, status);
		// dob is matched only by its start, because a date printed from a Calendar by
		// DateConverter may have a zone offset after it.
		for (String expected : new String[] { "<firstName>Mary</firstName>", "<lastName>Smith</lastName>",
				"<type>P</type>", "<gender>F</gender>", "<dob>1958-04-12", "<ssn>111223333</ssn>",
				"<mothersMaidenName>Johnson</mothersMaidenName>" }) {
			assertTrue(expected + " in " + reply, reply.contains(expected));
		}
		String log = new String(Files.readAllBytes(Paths.get(SERVER_LOG)), StandardCharsets.UTF_8);
		// Proves the header's transaction id was passed on as callerId in the VistA call for pid
		// 1001.
		assertTrue(log.contains("beneficiaryPid=1001 callerId=" + transactionId));
		assertTrue(log.contains("==== Logging Inbound Message ===="));
		assertTrue(log.contains("==== Logging Outbound Message ===="));
	}

	@Test
	public void unknownIdAnswersEmptyBody() throws Exception {
		String reply = call("it-unknown", "9999");
		assertEquals(200, status);
		// An id with no record gives a 200 reply with an empty SOAP body, not a fault.
		assertTrue(reply, reply.contains("<soap:Body/>"));
	}

	@Test
	public void emptyIdAnswersBeneficiaryFault() throws Exception {
		String reply = call("it-empty", "");
		// An empty id is answered as a SOAP fault with HTTP status 500.
		assertEquals(500, status);
		assertTrue(reply, reply.contains("<errorCode>NO_ID_PROVIDED</errorCode>"));
	}

	@Test
	public void wsdlIsServed() throws Exception {
		// openStream throws on a status of 400 or above, so this test also fails if the WSDL is
		// not served.
		String wsdl = read(new URL(ENDPOINT + "?wsdl").openStream());
		assertTrue(wsdl.contains("getIdentityData"));
	}
}
