/*
 * Stand-in for the EFT host program's API (not served by any registry): one request from the
 * host to the core.
 */
package manito.eft.interfaces;

import java.math.BigDecimal;

public class EPSRequest
{
	private int action;
	private long transactionNumber;
	private BigDecimal value;
	private EPSCard card;
	private EPSOriginalTransaction originalTransaction;

	public int getAction()
	{
		return action;
	}

	public void setAction(int action)
	{
		this.action = action;
	}

	public long getTransactionNumber()
	{
		return transactionNumber;
	}

	public void setTransactionNumber(long transactionNumber)
	{
		this.transactionNumber = transactionNumber;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public EPSCard getCard()
	{
		return card;
	}

	public void setCard(EPSCard card)
	{
		this.card = card;
	}

	public EPSOriginalTransaction getOriginalTransaction()
	{
		return originalTransaction;
	}

	public void setOriginalTransaction(EPSOriginalTransaction originalTransaction)
	{
		this.originalTransaction = originalTransaction;
	}
}
