/*
 * Stand-in for the EFT host program's API (not served by any registry): the interface that the
 * host loads a core through, with the methods that AsqGeideaCore implements.
 */
package manito.eft.interfaces;

public interface EPSCore_1_6
{
	void init(EPSHost eps, String[] args, EPSProperties properties);

	EPSResult logon(String terminalId, String pin);

	EPSResult logon(String terminalId, String pin, String storeId);

	EPSResult logon(String terminalId, String pin, String storeId, StoreInformation storeInformation);

	EPSResult logoff();

	EPSResult authorise(EPSRequest request);

	EPSResult reconciliation(int type);

	DeviceResponse deviceAccess(DeviceRequest request);

	void posTransactionInProgress(long transactionNumber);

	void posTransactionInProgress(boolean inProgress);

	boolean getCapCancellation();

	boolean getCapManualPAN();

	boolean getCapReversal();

	void abort();

	void maintenance();

	void shutdown();

	String getId();

	EPSProperties getProperties();
}
