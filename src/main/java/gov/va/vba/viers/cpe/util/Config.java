/*
 * Looks up the remote ACAVistALink EJB through WebLogic JNDI after the container builds the bean,
 * and stores the reference in the protected facade field. loadClientConfig first calls
 * loadLookupURL, which reads the provider URL from ViersServiceClient.properties on the classpath
 * into the url field. Any failure is only logged, so facade stays null.
 */
package gov.va.vba.viers.cpe.util;

import gov.va.vrm.viers.aca.business.ACAVistALink;

import java.io.InputStream;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Config  {

	private static final Logger logger = LoggerFactory
			.getLogger(Config.class);

	protected ACAVistALink facade; 
	private String url=null;

	public Config() {
	}

	@PostConstruct
	public void loadClientConfig() {
		InitialContext ctx = null;
		final Properties ht = new Properties();
		try {
			// Must come before the context properties are filled, because PROVIDER_URL is read
			// from the url field this sets.
			loadLookupURL();
			ht.put(Context.INITIAL_CONTEXT_FACTORY,
					"weblogic.jndi.WLInitialContextFactory");
			ht.put(Context.PROVIDER_URL, url);
			ctx = new InitialContext(ht);
			
			if(ctx != null)
			// Get reference to remote EJB
			facade = (ACAVistALink) ctx
					.lookup("ACAVistALink#gov.va.vrm.viers.aca.business.ACAVistALink");

		} catch (Exception e) {
			logger.error("*****Exception in loadClientConfig() : "+e.getMessage());
		}
	}
	
	private void loadLookupURL() throws Exception{
		InputStream stream = null;
		try {
			stream = getClass().getClassLoader().getResourceAsStream("ViersServiceClient.properties");
			if (stream != null){
				Properties props = new Properties();
				props.load(stream);
				// Stays null when the key is absent, which triggers the exception below.
				url = props.getProperty("vista.ejb.client.url");
			}
			// Fail fast if the critical URL property is not found.
			if(url==null){
				throw new Exception("Fatal error !! Unable to read EJB lookup URL from properties file");
			}
		} catch (Exception e) {
			logger.error("*****Exception in loadLookupURL() : "+e.getMessage());
			// Rethrown so that loadClientConfig skips building the context and the lookup.
			throw e;
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}
}
