/*
 * Stand-in for the EFT host program's API (not served by any registry): the transaction that a
 * refund refers back to.
 */
package manito.eft.interfaces;

import java.util.Date;

public class EPSOriginalTransaction
{
	private final String acquirerTransactionReference;
	private final Date acquirerTimestamp;

	public EPSOriginalTransaction(String acquirerTransactionReference, Date acquirerTimestamp)
	{
		this.acquirerTransactionReference = acquirerTransactionReference;
		this.acquirerTimestamp = acquirerTimestamp;
	}

	public String getAcquirerTransactionReference()
	{
		return acquirerTransactionReference;
	}

	public Date getAcquirerTimestamp()
	{
		return acquirerTimestamp;
	}
}
