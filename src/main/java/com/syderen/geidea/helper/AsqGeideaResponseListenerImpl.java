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
	private TransactionResponse orignalTransactionResponse;
	private static final EPSLogger logger = EPSLogger.getEPSLogger(AsqGeideaResponseListenerImpl.class);

	/**
	 * Where onSuccess stored a response, its device fields are copied onto the holder, so the
	 * result carries both the error and the response data; else the holder has the error alone.
	 */
	public AsqGeideaTransactionResponse getTransactionResponse()
	{
		if (orignalTransactionResponse == null)
			return transactionResponse;
		transactionResponse.setAddtlAmount(orignalTransactionResponse.getAddtlAmount());
		transactionResponse.setAmount(orignalTransactionResponse.getAmount());
		transactionResponse.setApiResponse(orignalTransactionResponse.getApiResponse());
		transactionResponse.setAuthCode(orignalTransactionResponse.getAuthCode());
		transactionResponse.setEcrRef(orignalTransactionResponse.getEcrRef());
		transactionResponse.setExpiryDate(orignalTransactionResponse.getExpirydate());
		transactionResponse.setHTMLReceipt(orignalTransactionResponse.getHTMLReceipt());
		transactionResponse.setMerchantId(orignalTransactionResponse.getMerchantId());
		transactionResponse.setPan(orignalTransactionResponse.getPan());
		transactionResponse.setResponseCode(orignalTransactionResponse.getResponseCode());
		transactionResponse.setRRN(orignalTransactionResponse.getRRN());
		transactionResponse.setSchemeId(orignalTransactionResponse.getSchemeId());
		transactionResponse.setStan(orignalTransactionResponse.getStan());
		transactionResponse.setTerminalId(orignalTransactionResponse.getTerminalId());
		transactionResponse.setTrxDT(orignalTransactionResponse.getTrxDT());

		return transactionResponse;
	}

	@Override
	public void onSuccess(TransactionResponse arg0)
	{
		this.orignalTransactionResponse = arg0;
	}

	public void onError(String erroCode, String erroMessage)
	{

		// Each call replaces the holder, so only the last error code and message survive.
		transactionResponse = new AsqGeideaTransactionResponse();
		transactionResponse.setErrCode(erroCode);
		transactionResponse.setErrMessage(erroMessage);
	}

	public void onECRMessage(String erroCode, String erroMessage)
	{
		// Same as onError. Whichever of the two runs last decides the error fields.
		transactionResponse = new AsqGeideaTransactionResponse();
		transactionResponse.setErrCode(erroCode);
		transactionResponse.setErrMessage(erroMessage);

	}

}
