/*
 * Stand-in for the terminal maker's ECR library (not served by any registry): the terminal's
 * answer to one transaction.
 */
package net.geidea.ecr.model;

public class TransactionResponse
{
	private String pan;
	private String amount;
	private String stan;
	private String trxDT;
	private String expiryDate;
	private String rrn;
	private String authCode;
	private String responseCode;
	private String terminalId;
	private String schemeId;
	private String merchantId;
	private String addtlAmount;
	private String ecrRef;
	private String apiResponse;
	private String htmlReceipt;

	public String getPan()
	{
		return pan;
	}

	public void setPan(String pan)
	{
		this.pan = pan;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public String getStan()
	{
		return stan;
	}

	public void setStan(String stan)
	{
		this.stan = stan;
	}

	public String getTrxDT()
	{
		return trxDT;
	}

	public void setTrxDT(String trxDT)
	{
		this.trxDT = trxDT;
	}

	public String getExpirydate()
	{
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public String getRRN()
	{
		return rrn;
	}

	public void setRRN(String rrn)
	{
		this.rrn = rrn;
	}

	public String getAuthCode()
	{
		return authCode;
	}

	public void setAuthCode(String authCode)
	{
		this.authCode = authCode;
	}

	public String getResponseCode()
	{
		return responseCode;
	}

	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}

	public String getTerminalId()
	{
		return terminalId;
	}

	public void setTerminalId(String terminalId)
	{
		this.terminalId = terminalId;
	}

	public String getSchemeId()
	{
		return schemeId;
	}

	public void setSchemeId(String schemeId)
	{
		this.schemeId = schemeId;
	}

	public String getMerchantId()
	{
		return merchantId;
	}

	public void setMerchantId(String merchantId)
	{
		this.merchantId = merchantId;
	}

	public String getAddtlAmount()
	{
		return addtlAmount;
	}

	public void setAddtlAmount(String addtlAmount)
	{
		this.addtlAmount = addtlAmount;
	}

	public String getEcrRef()
	{
		return ecrRef;
	}

	public void setEcrRef(String ecrRef)
	{
		this.ecrRef = ecrRef;
	}

	public String getApiResponse()
	{
		return apiResponse;
	}

	public void setApiResponse(String apiResponse)
	{
		this.apiResponse = apiResponse;
	}

	public String getHTMLReceipt()
	{
		return htmlReceipt;
	}

	public void setHTMLReceipt(String htmlReceipt)
	{
		this.htmlReceipt = htmlReceipt;
	}
}
