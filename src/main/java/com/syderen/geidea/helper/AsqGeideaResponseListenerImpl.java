package com.syderen.geidea.helper;

import com.syderen.geidea.domain.AsqGeideaTransactionResponse;

import manito.eft.common.log.EPSLogger;

import net.geidea.ecr.manager.onApiResponseListener;
import net.geidea.ecr.model.TransactionResponse;

/**
 * Collects the callbacks of one ECR call: onSuccess keeps the raw response, and the two error
 * callbacks replace the holder returned to callers with one that carries their code and message.
 */
public class AsqGeideaResponseListenerImpl implements onApiResponseListener<TransactionResponse>
{

	private AsqGeideaTransactionResponse transactionResponse = new AsqGeideaTransactionResponse();
	private TransactionResponse originalTransactionResponse;
	private static final EPSLogger logger = EPSLogger.getEPSLogger(AsqGeideaResponseListenerImpl.class);

	/**
	 * Where onSuccess stored a response, its device fields are copied onto the holder, so the
	 * result carries both the error and the response data; else the holder has the error alone.
	 */
	public AsqGeideaTransactionResponse getTransactionResponse()
	{
		if (originalTransactionResponse == null)
			return transactionResponse;
		transactionResponse.setAddtlAmount(originalTransactionResponse.getAddtlAmount());
		transactionResponse.setAmount(originalTransactionResponse.getAmount());
		transactionResponse.setApiResponse(originalTransactionResponse.getApiResponse());
		transactionResponse.setAuthCode(originalTransactionResponse.getAuthCode());
		transactionResponse.setEcrRef(originalTransactionResponse.getEcrRef());
		transactionResponse.setExpiryDate(originalTransactionResponse.getExpirydate());
		transactionResponse.setHTMLReceipt(originalTransactionResponse.getHTMLReceipt());
		transactionResponse.setMerchantId(originalTransactionResponse.getMerchantId());
		transactionResponse.setPan(originalTransactionResponse.getPan());
		transactionResponse.setResponseCode(originalTransactionResponse.getResponseCode());
		transactionResponse.setRRN(originalTransactionResponse.getRRN());
		transactionResponse.setSchemeId(originalTransactionResponse.getSchemeId());
		transactionResponse.setStan(originalTransactionResponse.getStan());
		transactionResponse.setTerminalId(originalTransactionResponse.getTerminalId());
		transactionResponse.setTrxDT(originalTransactionResponse.getTrxDT());

		return transactionResponse;
	}

	@Override
	public void onSuccess(TransactionResponse response)
	{
		this.originalTransactionResponse = response;
	}

	public void onError(String code, String message)
	{

		// Each call replaces the holder, so only the last error code and message survive.
		transactionResponse = new AsqGeideaTransactionResponse();
		transactionResponse.setErrCode(code);
		transactionResponse.setErrMessage(message);
	}

	public void onECRMessage(String code, String message)
	{
		// Same as onError. Whichever of the two runs last decides the error fields.
		transactionResponse = new AsqGeideaTransactionResponse();
		transactionResponse.setErrCode(code);
		transactionResponse.setErrMessage(message);

	}

}
