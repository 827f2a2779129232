/*
 * Checks which error code getIdentityData puts into its BeneficiaryFault. A bean whose facade is
 * never set gives SERV_RUNTIME_EX, and a facade that answers XML which does not parse gives
 * SERV_APP_EX.
 */
package gov.va.vba.viers.cpe.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import gov.va.vba.viers.cpe.services.BeneficiaryFault;
import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vrm.viers.aca.business.ACAVistALink;

import org.junit.Test;

public class BeneficiaryServiceEAOImplTest {

	/**
	 * Looks up id 1001 under transaction txn-1 and returns the fault's error code. The test fails
	 * if no fault is thrown.
	 */
	private static String faultCode(BeneficiaryServiceEAOImpl bean) {
		BeneficiaryIdentifier identifier = new BeneficiaryIdentifier();
		identifier.setId("1001");
		try {
			bean.getIdentityData(identifier, "txn-1");
			fail("expected BeneficiaryFault");
			// fail always throws AssertionError, so this return is there only so the method
			// compiles.
			return null;
		} catch (BeneficiaryFault e) {
			return e.getFaultInfo().getErrorCode();
		}
	}

	@Test
	public void noVistALinkLookedUpGivesRuntimeFault() {
		assertEquals("SERV_RUNTIME_EX", faultCode(new BeneficiaryServiceEAOImpl()));
	}

	@Test
	public void unparseableVistAReplyGivesApplicationFault() {
		final ACAVistALink link = mock(ACAVistALink.class);
		// The stub matches only these exact arguments, the same ones faultCode sends. Any other
		// arguments would get Mockito's default null.
		when(link.getCPEBeneficiary("1001", "txn-1")).thenReturn("<not-a-beneficiary");
		assertEquals("SERV_APP_EX", faultCode(new BeneficiaryServiceEAOImpl() {
			{
				// The instance initializer sets the inherited facade field before faultCode calls
				// the bean.
				facade = link;
			}
		}));
	}
}
