/*
 * Stand-in for WebLogic's JNDI client factory, which no registry serves. Its context answers only
 * the lookup of the VistA link, with the stand-in ACAVistALinkStandIn; every other name is not found.
 */
package weblogic.jndi;

import gov.va.vrm.viers.aca.business.ACAVistALinkStandIn;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class WLInitialContextFactory implements InitialContextFactory {

	static final String VISTA_LINK_NAME = "ACAVistALink#gov.va.vrm.viers.aca.business.ACAVistALink";

	/**
	 * Ignores the environment; WebLogic's factory connects to its provider URL.
	 */
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "lookup":
						if (VISTA_LINK_NAME.equals(String.valueOf(args[0]))) {
							return new ACAVistALinkStandIn();
						}
						throw new NameNotFoundException(String.valueOf(args[0]));
					case "close":
						return null;
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
