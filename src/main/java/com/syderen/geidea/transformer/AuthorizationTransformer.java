/*
 * Turns a terminal reply into the EPSResult returned to the caller. Approval depends only on
 * whether the reply's response code, prefixed with "_", names a constant of
 * AsqApprovedResponseCodeEnum. An approved result carries card details, the authorisation code,
 * the amount, the ECR reference and currency SAR. A declined one carries zero tender, the reply's
 * error text and code, and the original transaction reference when the request has one.
 */
package com.syderen.geidea.transformer;

import com.syderen.geidea.constants.AsqApprovedResponseCodeEnum;
import com.syderen.geidea.domain.AsqGeideaTransactionResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import manito.eft.common.log.EPSLogger;
import manito.eft.interfaces.EPSCard;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

public class AuthorizationTransformer {
	
	private static final EPSLogger logger = EPSLogger.getEPSLogger(AuthorizationTransformer.class);
	
	public static EPSResult toEPSResult(EPSRequest epsRequest, AsqGeideaTransactionResponse response) {
		EPSResult ePSResult = new EPSResult(true);
		
		ePSResult.setSuccessful(isApproved(response));
		
		if (!ePSResult.isSuccessful()) {
			ePSResult.setTender(BigDecimal.ZERO);
			
			// Only requests with an original transaction, such as refunds, keep their reference on
			// a decline. A sale's declined result has none.
			if(epsRequest.getOriginalTransaction() != null && epsRequest.getOriginalTransaction().getAcquirerTransactionReference() != null) {
				ePSResult.setAcquirerTransactionReference(epsRequest.getOriginalTransaction().getAcquirerTransactionReference());
			}
			ePSResult.setText(response.getErrMessage());
			ePSResult.setErrorCode(response.getErrCode());
		} else {
			setCardDetails(ePSResult, response);
			ePSResult.setCurrency("SAR");
			ePSResult.setAuthorisationCode(response.getAuthCode());
			// Tender is taken from the terminal's amount as given, with no rescaling.
			ePSResult.setTender(new BigDecimal(response.getAmount()));
			ePSResult.setAcquirerTransactionReference(response.getEcrRef());
			// Miscellaneous data also receives the response PAN.
			ePSResult.setMiscellaneousData(response.getPan());
			ePSResult.setText("Approved");
		}
		
		return ePSResult;
	}

	private static boolean isApproved(AsqGeideaTransactionResponse response) {
		// A null response or null code counts as declined, so CONERR responses with no code are
		// rejected here.
		if (response != null && response.getResponseCode() != null) {
			try {
				// Enum constant names cannot begin with a digit, hence the "_" prefix: code 000 is
				// looked up as _000. valueOf throws for names that are not constants, which is the
				// decline path.
				if (AsqApprovedResponseCodeEnum.valueOf("_" + response.getResponseCode()) != null) {
					logger.info("***Response Approved***");
					return true;
				}
			} catch (IllegalArgumentException e) {
				// response code is not one of the approved codes
				return false;
			}
		}
		return false;
	}

	private static void setCardDetails(EPSResult ePSResult, AsqGeideaTransactionResponse response) {
		logger.info("***Transaction details ***" + "responseCode=" + response.getResponseCode() + ", authCode=" + response.getAuthCode() + ", ecrRef=" + response.getEcrRef());
		// Trimmed so padded scheme IDs such as "VC " match the map keys. The else branch logs the
		// untrimmed value.
		String schemeId = response.getSchemeId().trim();
		EPSCard ePSCard = new EPSCard();
		ePSCard.setPan(response.getPan());
		ePSCard.setExpiryYYMM(response.getExpirydate());
		
		Map<String, String> cardNames= new HashMap<String, String>();
		cardNames.put("VC", "VISA");
		cardNames.put("AX", "AMERICAN_EXPRESS");
		cardNames.put("DC", "DISCOVER");
		cardNames.put("DM", "MAESTRO");
		cardNames.put("GN", "GCCNET");
		cardNames.put("JC", "JCB");
		cardNames.put("MC", "MASTERCARD");
		cardNames.put("P1", "MADA");
		cardNames.put("UP", "UNIONPAY");
		logger.info("***Scheme Id ***" + schemeId);
		
		// An unknown scheme leaves the card name unset, but the card is still attached with its
		// PAN and expiry.
		if(cardNames.containsKey(schemeId)) {
			ePSCard.setName(cardNames.get(schemeId));
			logger.info("***Card Name Set As***" + cardNames.get(schemeId));
		}
		else {
			logger.info("***Card Name***" + response.getSchemeId());
		}
		ePSResult.setCard(ePSCard);
	}
	
	public static EPSResult toEPSReportResult(EPSRequest epsRequest) {
		EPSResult ePSResult = new EPSResult(true);
		return ePSResult;
	}

}
