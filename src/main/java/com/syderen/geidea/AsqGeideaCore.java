/*
 * Adapts a Geidea ECR terminal to the EPSCore_1_6 host interface. init keeps the host and runs a
 * communication test on the port settings held by the shared AsqGeideaDomainObject. logon repeats
 * that test only when the configured mode is USB. authorise hands each request to a new
 * AsqGeideaPaymentProcessorImpl chosen by the request's action, and turns any exception into a
 * failed result. Many of the other interface methods return null or false, or do nothing.
 */
package com.syderen.geidea;

import com.syderen.geidea.constants.AsqGeideaCoreConstants;
import com.syderen.geidea.domain.AsqGeideaDomainObject;
import com.syderen.geidea.processor.AsqGeideaPaymentProcessor;
import com.syderen.geidea.processor.impl.AsqGeideaPaymentProcessorImpl;

import manito.eft.common.log.EPSLogger;
import manito.eft.interfaces.DeviceRequest;
import manito.eft.interfaces.DeviceResponse;
import manito.eft.interfaces.EPSCore_1_6;
import manito.eft.interfaces.EPSHost;
import manito.eft.interfaces.EPSProperties;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;
import manito.eft.interfaces.StoreInformation;

import net.geidea.ecr.ECRWrapper;

public class AsqGeideaCore implements EPSCore_1_6
{

	public static final EPSLogger logger = EPSLogger.getEPSLogger(AsqGeideaCore.class);
	private EPSHost epsHost;
	/**
	 * Static, so every instance shares the one wrapper obtained when the class loads.
	 */
	private static ECRWrapper mWrapper = ECRWrapper.getInstance();
	/**
	 * The first getInstance call reads the core properties, so creating this class can fail if a
	 * numeric setting is not a number.
	 */
	private AsqGeideaDomainObject domainObject = AsqGeideaDomainObject.getInstance();

	@Override
	public EPSResult logon(String arg0, String arg1, String arg2, StoreInformation arg3)
	{
		return null;
	}

	@Override
	public EPSResult logon(String currentTerminalId, String ctotalspeedpin, String storeId)
	{
		logger.info("Login Request");

		// The compare is case-sensitive against "USB". Any other mode fails logon without touching
		// the port.
		if (domainObject.getMode().equals(AsqGeideaCoreConstants.USB))
		{
			if (testUSBConnection())
			{
				return new EPSResult(true);
			} else
			{
				return new EPSResult(false);
			}
		} else
		{
			return new EPSResult(false);
		}
	}

	@Override
	public DeviceResponse deviceAccess(DeviceRequest arg0)
	{
		return null;
	}

	@Override
	public void posTransactionInProgress(long arg0)
	{

	}

	@Override
	public boolean getCapCancellation()
	{
		return false;
	}

	@Override
	public void abort()
	{

	}

	@Override
	public EPSResult authorise(EPSRequest request)
	{

		return process(request);
	}

	/**
	 * Actions PUR, RETURN and VOID (1, 2 and 3) are routed; SALE, which is 0, is not. Any other
	 * action returns the initial unsuccessful result with no text or error code.
	 */
	private EPSResult process(EPSRequest request)
	{
		EPSResult ePSResult = new EPSResult(false);
		// A new processor is built for each request, so nothing carries over between transactions.
		AsqGeideaPaymentProcessor processor = new AsqGeideaPaymentProcessorImpl();
		try
		{
			switch (request.getAction())
			{
			case AsqGeideaCoreConstants.PUR:
				logger.info("**Authorise Sale Initiated**");
				ePSResult = processor.authoriseSale(request);
				break;

			case AsqGeideaCoreConstants.RETURN:
				logger.info("**Authorise Refund Initiated**");
				ePSResult = processor.authoriseRefund(request);
				break;

			case AsqGeideaCoreConstants.VOID:
				logger.info("**Authorise Void Initiated**");
				ePSResult = processor.authoriseVoid(request);
				break;

			default:
				break;
			}
		} catch (Exception e)
		{
			// An exception from the processor stops the assignment, so these setters act on the
			// initial object. Its message becomes both the text and the error code.
			ePSResult.setText(e.getMessage());
			ePSResult.setErrorCode(e.getMessage());
			ePSResult.setSuccessful(false);
		}

		return ePSResult;
	}

	@Override
	public boolean getCapManualPAN()
	{
		return false;
	}

	@Override
	public boolean getCapReversal()
	{
		return false;
	}

	@Override
	public String getId()
	{
		return "Geidea- Core V1.0";
	}

	@Override
	public void init(EPSHost eps, String[] arg1, EPSProperties arg2)
	{
		this.epsHost = eps;

		// A return of 0 means the port answered. The outcome is only logged, and init goes on
		// either way.
		int result = mWrapper.api_CommTest(domainObject.getPort(), domainObject.getBaudRate(), domainObject.getParityBits(), domainObject.getDataBits(), domainObject.getStopBits(), AsqGeideaCoreConstants.USB_CONNECT);
		if (result == 0)
			logger.info("Port" + domainObject.getPort() + "is connected");
		else
			logger.info("Port" + domainObject.getPort() + "is not connected");

	}

	@Override
	public EPSResult logoff()
	{
		logger.info("Logoff Request");

		return new EPSResult(true);
	}

	@Override
	public EPSResult logon(String currentTerminalId, String ctotalspeedpin)
	{
		// The three-argument logon reads none of its arguments, so the shifted pin and store ID
		// have no effect.
		return logon(currentTerminalId, null, ctotalspeedpin);
	}

	@Override
	public void maintenance()
	{

	}

	@Override
	public void posTransactionInProgress(boolean arg0)
	{

	}

	@Override
	public EPSResult reconciliation(int arg0)
	{
		return null;
	}

	@Override
	public void shutdown()
	{

	}

	@Override
	public EPSProperties getProperties()
	{
		return null;
	}

	/**
	 * Runs the same test as init, with the USB_CONNECT command. It is true only when api_CommTest
	 * returns 0.
	 */
	private boolean testUSBConnection()
	{
		int result = mWrapper.api_CommTest(domainObject.getPort(), domainObject.getBaudRate(), domainObject.getParityBits(), domainObject.getDataBits(), domainObject.getStopBits(), AsqGeideaCoreConstants.USB_CONNECT);

		if (result == 0)
		{
			logger.info("Port" + domainObject.getPort() + "is connected");
			return true;
		} else
		{
			logger.info("Port" + domainObject.getPort() + "is not connected");
			return false;
		}
	}

}
