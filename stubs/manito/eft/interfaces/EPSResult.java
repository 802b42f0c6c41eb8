/*
 * Stand-in for the EFT host program's API (not served by any registry): the outcome that the
 * core hands back to the host.
 */
package manito.eft.interfaces;

import java.math.BigDecimal;

public class EPSResult
{
	private boolean successful;
	private String[] text;
	private String errorCode;
	private BigDecimal tender;
	private String currency;
	private String authorisationCode;
	private String acquirerTransactionReference;
	private String miscellaneousData;
	private EPSCard card;

	public EPSResult(boolean successful)
	{
		this.successful = successful;
	}

	public boolean isSuccessful()
	{
		return successful;
	}

	public void setSuccessful(boolean successful)
	{
		this.successful = successful;
	}

	public String[] getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = new String[] { text };
	}

	public void setText(String[] text)
	{
		this.text = text;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public BigDecimal getTender()
	{
		return tender;
	}

	public void setTender(BigDecimal tender)
	{
		this.tender = tender;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public String getAuthorisationCode()
	{
		return authorisationCode;
	}

	public void setAuthorisationCode(String authorisationCode)
	{
		this.authorisationCode = authorisationCode;
	}

	public String getAcquirerTransactionReference()
	{
		return acquirerTransactionReference;
	}

	public void setAcquirerTransactionReference(String acquirerTransactionReference)
	{
		this.acquirerTransactionReference = acquirerTransactionReference;
	}

	public void setMiscellaneousData(String miscellaneousData)
	{
		this.miscellaneousData = miscellaneousData;
	}

	public EPSCard getCard()
	{
		return card;
	}

	public void setCard(EPSCard card)
	{
		this.card = card;
	}
}
