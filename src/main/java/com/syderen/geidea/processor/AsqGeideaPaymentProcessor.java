package com.syderen.geidea.processor;

import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

/**
 * One method per terminal operation. The core calls only authoriseSale, authoriseRefund and authoriseVoid.
 */
public interface AsqGeideaPaymentProcessor {
	EPSResult authoriseSale(EPSRequest authRequest);
	EPSResult authoriseRefund(EPSRequest authRequest);
	EPSResult authoriseVoid(EPSRequest authRequest);
	EPSResult generateXReport(EPSRequest authRequest);
	EPSResult generateZReport(EPSRequest authRequest);
}
