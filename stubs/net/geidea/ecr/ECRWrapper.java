/*
 * Stand-in for the terminal maker's ECR library and the card terminal behind it (a device, not
 * served by any registry). It answers from what it is sent: requests are read in the layouts
 * that the core builds (type 0 sale "amount;printing;ref!", type 2 refund
 * "amount;origRef;ddMMyyyy;[PAN;]printing;ref!", type 3 void "printing;ref!", amounts in minor
 * units) and approved with codes made for each transaction. The card presented to the terminal
 * is read from the system properties ecr.card.pan and ecr.card.expiry (YYMM), with a test card as
 * default. A void voids the last approved transaction not yet voided.
 */
package net.geidea.ecr;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Random;

import net.geidea.ecr.manager.onApiResponseListener;
import net.geidea.ecr.model.TransactionResponse;

public class ECRWrapper
{
	private static final ECRWrapper instance = new ECRWrapper();
	private static final String DECLINED = "100";

	private final Deque<TransactionResponse> approved = new ArrayDeque<TransactionResponse>();
	private final Random random = new Random();
	private int stan;

	public static ECRWrapper getInstance()
	{
		return instance;
	}

	/**
	 * 0 where the port name is set and the line settings are usable, 1 otherwise.
	 */
	public int api_CommTest(String port, int baudRate, int parity, int dataBits, int stopBits, String connectString)
	{
		boolean usable = port != null && !port.isEmpty() && baudRate > 0 && dataBits >= 5 && dataBits <= 8 && (stopBits == 1 || stopBits == 2) && parity >= 0 && parity <= 2;
		return usable ? 0 : 1;
	}

	/**
	 * Answers through the listener before it returns.
	 */
	public synchronized void api_RequestCOMTrxn(String port, int baudRate, int parity, int dataBits, int stopBits, int trxType, int ecrRef, String request,
			onApiResponseListener<TransactionResponse> listener)
	{
		if (api_CommTest(port, baudRate, parity, dataBits, stopBits, null) != 0)
		{
			listener.onError("COMERR", "No terminal answers on port " + port);
			return;
		}
		listener.onECRMessage("01", "Request received");
		TransactionResponse response = new TransactionResponse();
		response.setEcrRef(String.valueOf(ecrRef));
		response.setResponseCode(DECLINED);
		response.setPan(System.getProperty("ecr.card.pan", "4761739001010010"));
		response.setExpiryDate(System.getProperty("ecr.card.expiry", "3012"));

		String[] fields = request.endsWith("!") ? request.substring(0, request.length() - 1).split(";", -1) : new String[0];
		if (trxType == 3 && fields.length == 2)
		{
			TransactionResponse voided = approved.pollLast();
			if (voided == null)
			{
				decline(listener, response, "No transaction to void");
				return;
			}
			response.setAmount(voided.getAmount());
			response.setPan(voided.getPan());
			response.setExpiryDate(voided.getExpirydate());
		} else if ((trxType == 0 && fields.length == 3) || (trxType == 2 && (fields.length == 5 || fields.length == 6)))
		{
			if (fields.length == 6)
				response.setPan(fields[3]);
			try
			{
				response.setAmount(BigDecimal.valueOf(Integer.parseInt(fields[0]), 2).toPlainString());
			} catch (NumberFormatException e)
			{
				decline(listener, response, "Amount cannot be read: " + fields[0]);
				return;
			}
		} else
		{
			decline(listener, response, "Request cannot be read: type " + trxType + " " + request);
			return;
		}

		listener.onECRMessage("02", "Card read");
		Date now = new Date();
		response.setStan(String.format("%06d", ++stan));
		response.setRRN(new SimpleDateFormat("yyMMdd").format(now) + response.getStan());
		response.setAuthCode(String.format("%06d", random.nextInt(1000000)));
		response.setTrxDT(new SimpleDateFormat("ddMMyyyyHHmmss").format(now));
		response.setSchemeId(scheme(response.getPan()));
		response.setResponseCode("000");
		if (trxType != 3)
			approved.add(response);
		listener.onSuccess(response);
	}

	private static void decline(onApiResponseListener<TransactionResponse> listener, TransactionResponse response, String message)
	{
		listener.onECRMessage(DECLINED, message);
		listener.onSuccess(response);
	}

	private static String scheme(String pan)
	{
		if (pan.startsWith("4"))
			return "VC";
		if (pan.startsWith("5"))
			return "MC";
		if (pan.startsWith("34") || pan.startsWith("37"))
			return "AX";
		return "P1";
	}
}
