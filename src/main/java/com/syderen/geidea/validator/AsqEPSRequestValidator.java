/*
 * Checks a request before it reaches the terminal, collecting problem messages into a list. REPORT
 * and SETTLE pass with no checks. A null type also passes. REF must have an original transaction
 * with an acquirer reference. Every other non-null type needs a nonzero transaction number. Any
 * message makes the result unsuccessful and sets the messages as its text.
 */
package com.syderen.geidea.validator;

import java.util.ArrayList;
import java.util.List;

import manito.eft.common.log.EPSLogger;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

public class AsqEPSRequestValidator {

	private static final EPSLogger logger = EPSLogger.getEPSLogger(AsqEPSRequestValidator.class);

	public static EPSResult validateRequest(EPSRequest epsRequest, String requestType) {

		logger.info("Validate Request Initiated & Request Type :" + requestType);
		List<String> errorList= new ArrayList<String>();
		EPSResult ePSResult = new EPSResult(true);
		
		if(requestType != null) {

			if(requestType.equals("REPORT") || requestType.equals("SETTLE")) {
				return ePSResult;
			}

			if(requestType.equals("REF")) {
				if(epsRequest.getOriginalTransaction() == null) {
					errorList.add("Original transaction is null");
				}

				else if(epsRequest.getOriginalTransaction().getAcquirerTransactionReference() == null) {
					errorList.add("Original transaction reference number is missing");
				}				
			}

			// Zero is treated as a missing transaction number.
			if(epsRequest.getTransactionNumber() == 0){
				errorList.add("Transaction number is null");
			}

			if(Integer.toString((int) (epsRequest.getValue().floatValue() * 100)) == null) {
			}
		}

		if(errorList.size() > 0) {
			buildAuthFailedEPSResult(ePSResult, errorList);
		}
		return ePSResult;
	}


	static void buildAuthFailedEPSResult(EPSResult epsResult, List<String> errorList){
		epsResult.setSuccessful(false);
		// Every collected message goes into the result text as an array, not only the first.
		String[] errors = errorList.toArray(new String[0]);
		epsResult.setText(errors);
	}

}
