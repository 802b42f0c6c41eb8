/*
 * Runs card sales, refunds and voids on a payment terminal over a serial link, then maps the
 * terminal's reply to an EPSResult. Each public operation first checks the request with
 * AsqEPSRequestValidator and returns the validator's failure unchanged. When the domain
 * singleton's mode is "USB", it builds a semicolon-delimited request ending in "!" and passes it
 * to the shared ECRWrapper, using the singleton's port settings. The reply is read from a fresh
 * listener right after the wrapper call returns. AuthorizationTransformer then decides approval.
 * Reports never reach the terminal.
 */
package com.syderen.geidea.processor.impl;

import com.syderen.geidea.constants.AsqGeideaCoreConstants;
import com.syderen.geidea.domain.AsqGeideaDomainObject;
import com.syderen.geidea.domain.AsqGeideaTransactionResponse;
import com.syderen.geidea.helper.AsqGeideaResponseListenerImpl;
import com.syderen.geidea.processor.AsqGeideaPaymentProcessor;
import com.syderen.geidea.transformer.AuthorizationTransformer;
import com.syderen.geidea.validator.AsqEPSRequestValidator;

import java.text.SimpleDateFormat;

import manito.eft.common.log.EPSLogger;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

import net.geidea.ecr.ECRWrapper;

public class AsqGeideaPaymentProcessorImpl implements AsqGeideaPaymentProcessor {

	private static final EPSLogger logger = EPSLogger.getEPSLogger(AsqGeideaPaymentProcessorImpl.class);

	/**
	 * Singleton holding the connection mode, serial port parameters and terminal-printing flag. It
	 * is read on every request, so changes to it apply to the next transaction.
	 */
	private AsqGeideaDomainObject domainObject = AsqGeideaDomainObject.getInstance();

	/**
	 * Static, so every processor instance sends through the same wrapper.
	 */
	private static ECRWrapper mWrapper = ECRWrapper.getInstance();

	@Override
	public EPSResult authoriseSale(EPSRequest epsRequest) {
		logger.info("**Started Authorise Sale**");

		EPSResult result = AsqEPSRequestValidator.validateRequest(epsRequest, "PUR");
		if (!result.isSuccessful()) {
			return result;
		}

		// perform sale
		AsqGeideaTransactionResponse response = new AsqGeideaTransactionResponse();
		// Only the exact mode "USB" reaches the terminal. Any other mode yields a CONERR response
		// without a device call, which the transformer turns into a declined result carrying that
		// message.
		if (domainObject.getMode().equals("USB")) {
			logger.info("**USB Sale Initiated**");
			response = usbSale(epsRequest, response);
		} else {
			response.setErrCode("CONERR");
			response.setErrMessage("Unable to find connection mode. Please contact HelpDesk");
		}

		return AuthorizationTransformer.toEPSResult(epsRequest, response);
	}

	private AsqGeideaTransactionResponse usbSale(EPSRequest epsRequest, AsqGeideaTransactionResponse geideaResponse) {
		// A new listener per call keeps one transaction's reply from leaking into the next.
		AsqGeideaResponseListenerImpl responseListener = new AsqGeideaResponseListenerImpl();
		logger.info("**USB Sale Started**");
		// transaction type 0: purchase
		mWrapper.api_RequestCOMTrxn(domainObject.getPort(), domainObject.getBaudRate(), domainObject.getParityBits(), domainObject.getDataBits(), domainObject.getStopBits(), AsqGeideaCoreConstants.SALE,
				(int) epsRequest.getTransactionNumber(), buildPurchaseRequest(epsRequest), responseListener);

		logger.info("**********Received Response**********");
		// Taken as soon as api_RequestCOMTrxn returns, so the reply must be in the listener by
		// then.
		return responseListener.getTransactionResponse();
	}

	@Override
	public EPSResult authoriseRefund(EPSRequest epsRequest) {
		// validate request
		EPSResult result = AsqEPSRequestValidator.validateRequest(epsRequest, "REF");
		if (!result.isSuccessful()) {
			return result;
		}

		AsqGeideaTransactionResponse response = new AsqGeideaTransactionResponse();
		if (domainObject.getMode().equals("USB")) {
			logger.info("**USB Return Initiated**");
			response = usbRefund(epsRequest, response);
		} else {
			response.setErrCode("CONERR");
			response.setErrMessage("Unable to find connection mode. Please contact HelpDesk");
		}

		return AuthorizationTransformer.toEPSResult(epsRequest, response);
	}

	private AsqGeideaTransactionResponse usbRefund(EPSRequest epsRequest, AsqGeideaTransactionResponse response) {

		AsqGeideaResponseListenerImpl responseListener = new AsqGeideaResponseListenerImpl();
		logger.info("**USB Return Started**");
		// transaction type 2: refund
		mWrapper.api_RequestCOMTrxn(domainObject.getPort(), domainObject.getBaudRate(), domainObject.getParityBits(), domainObject.getDataBits(), domainObject.getStopBits(), AsqGeideaCoreConstants.RETURN,
				(int) epsRequest.getTransactionNumber(), buildRefundRequest(epsRequest), responseListener);

		// Same listener pattern as the sale. The wrapper's transaction type is RETURN, and the
		// payload comes from buildRefundRequest.
		return responseListener.getTransactionResponse();
	}

	private String buildRefundRequest(EPSRequest epsRequest) {
		String refundRequest = null;
		// A PAN on the request selects the card-present format, which adds the PAN as a fourth
		// field. Otherwise the shorter form is sent.
		if (epsRequest.getCard().getPan() != null) {
			refundRequest = buildRefundWithCardRequest(epsRequest);
			String pan = epsRequest.getCard().getPan();
			// The PAN is swapped for its masked form only in the log text. The request sent to the
			// terminal still carries the full number.
			logger.info("**USB Return Request**" + refundRequest.replace(pan, maskPan(pan)));
		} else {
			refundRequest = buildRefundWithoutCardRequest(epsRequest);
		}

		return refundRequest;
	}

	@Override
	public EPSResult authoriseVoid(EPSRequest epsRequest) {
		// validate request
		EPSResult result = AsqEPSRequestValidator.validateRequest(epsRequest, "REV");
		if (!result.isSuccessful()) {
			return result;
		}

		AsqGeideaTransactionResponse response = new AsqGeideaTransactionResponse();
		if (domainObject.getMode().equals("USB")) {
			logger.info("**USB Reversal Initiated**");
			response = usbReversal(epsRequest, response);
		} else {
			response.setErrCode("CONERR");
			response.setErrMessage("Unable to find connection mode. Please contact HelpDesk");
		}

		return AuthorizationTransformer.toEPSResult(epsRequest, response);
	}

	@Override
	public EPSResult generateXReport(EPSRequest epsRequest) {
		// validate request
		AsqEPSRequestValidator.validateRequest(epsRequest, "REPORT");
		// The validator's result is not consulted here. The caller always gets a bare successful
		// result from the transformer.
		return AuthorizationTransformer.toEPSReportResult(epsRequest);
	}

	@Override
	public EPSResult generateZReport(EPSRequest epsRequest) {
		// validate request
		AsqEPSRequestValidator.validateRequest(epsRequest, "SETTLE");
		return AuthorizationTransformer.toEPSReportResult(epsRequest);
	}

	public EPSResult getLastTxnStatus(EPSRequest epsRequest) throws Exception {
		// Always reports an unsuccessful result. No terminal query is made.
		return new EPSResult(false);
	}

	public boolean isMobileMposRequest(EPSRequest epsRequest) {
		return false;
	}

	private String buildPurchaseRequest(EPSRequest epsRequest) {
		// Amount in minor units, truncated by intValue: 12.34 becomes 1234, and 12.345 also
		// becomes 1234. With printing enabled and transaction number 57 the result is
		// "1234;true;57!".
		final String saleRequest = Integer.toString(epsRequest.getValue().movePointRight(2).intValue()) + ";" + domainObject.isTerminalPrintingEnabled() + ";" + epsRequest.getTransactionNumber() + "!";
		return saleRequest;
	}

	private String buildRefundWithCardRequest(EPSRequest epsRequest) {

		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");

		logger.info("Card :::" + maskPan(epsRequest.getCard().getPan()));
		logger.info("RRN/Acquirer :::" + epsRequest.getOriginalTransaction());

		// The original acquirer timestamp is sent as ddMMyyyy; for example, 5 March 2024 becomes
		// "05032024". A refund with no original timestamp fails here, before any request is sent.
		String origSaleDate = formatter.format(epsRequest.getOriginalTransaction().getAcquirerTimestamp());

		// Field order: amount;original reference;original date;PAN;printing flag;transaction
		// number!
		final String refundRequest = Integer.toString(epsRequest.getValue().movePointRight(2).intValue()) + ";" + epsRequest.getOriginalTransaction().getAcquirerTransactionReference() + ";" + origSaleDate + ";"
				+ epsRequest.getCard().getPan() + ";" + domainObject.isTerminalPrintingEnabled() + ";" + epsRequest.getTransactionNumber() + "!";

		return refundRequest;
	}

	private String buildRefundWithoutCardRequest(EPSRequest epsRequest) {

		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");

		String origSaleDate = formatter.format(epsRequest.getOriginalTransaction().getAcquirerTimestamp());

		// Same as the card form, but without the PAN field.
		final String refundRequest = Integer.toString(epsRequest.getValue().movePointRight(2).intValue()) + ";" + epsRequest.getOriginalTransaction().getAcquirerTransactionReference() + ";" + origSaleDate + ";"
				+ domainObject.isTerminalPrintingEnabled() + ";" + epsRequest.getTransactionNumber() + "!";

		return refundRequest;
	}

	private AsqGeideaTransactionResponse usbReversal(EPSRequest epsRequest, AsqGeideaTransactionResponse response) {
		AsqGeideaResponseListenerImpl responseListener = new AsqGeideaResponseListenerImpl();

		logger.info("**USB Void Started**");
		// transaction type 3: void
		mWrapper.api_RequestCOMTrxn(domainObject.getPort(), domainObject.getBaudRate(), domainObject.getParityBits(), domainObject.getDataBits(), domainObject.getStopBits(), AsqGeideaCoreConstants.VOID,
				(int) epsRequest.getTransactionNumber(), buildReversalRequest(epsRequest), responseListener);

		return responseListener.getTransactionResponse();
	}

	private String buildReversalRequest(EPSRequest epsRequest) {
		// A void sends no amount or original reference, only the printing flag and this request's
		// number, e.g. "true;57!".
		final String reversalRequest = domainObject.isTerminalPrintingEnabled() + ";" + epsRequest.getTransactionNumber() + "!";
		return reversalRequest;
	}

	public boolean isPortInitialized(EPSRequest epsRequest) {
		return false;
	}

	/**
	 * Keeps the last four characters and stars the rest: "4111111111111111" becomes
	 * "************1111". A PAN of four characters or fewer is returned unchanged, and null stays
	 * null.
	 */
	private static String maskPan(String pan) {
		if (pan == null) {
			return null;
		}
		int visible = Math.min(4, pan.length());
		StringBuilder masked = new StringBuilder();
		for (int i = 0; i < pan.length() - visible; i++) {
			masked.append('*');
		}
		return masked.append(pan.substring(pan.length() - visible)).toString();
	}

}
