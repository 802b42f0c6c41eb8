/*
 * Extends the library TransactionResponse with an error code and message. The response listener
 * fills them when the ECR reports an error or message. toString lists both error fields, every
 * response getter, the class and hash code, then the parent's toString.
 */
package com.syderen.geidea.domain;

import net.geidea.ecr.model.TransactionResponse;

public class AsqGeideaTransactionResponse extends TransactionResponse
{

	/**
	 * Package-private. Both stay null unless an error callback of the listener sets them.
	 */
	String errCode;
	String errMessage;


	public String getErrCode()
	{
		return errCode;
	}

	public void setErrCode(String errCode)
	{
		this.errCode = errCode;
	}

	public String getErrMessage()
	{
		return errMessage;
	}

	public void setErrMessage(String errMessage)
	{
		this.errMessage = errMessage;
	}

	@Override
	public String toString()
	{
		// Each error value shows twice, once from its field and once from its getter.
		return "AsqGeideaTransactionResponse [errCode=" + errCode + ", errMessage=" + errMessage + ", getErrCode()=" + getErrCode() + ", getErrMessage()=" + getErrMessage()
				+ ", getPan()=" + getPan() + ", getAmount()=" + getAmount() + ", getStan()=" + getStan() + ", getTrxDT()=" + getTrxDT() + ", getExpirydate()=" + getExpirydate()
				+ ", getRRN()=" + getRRN() + ", getAuthCode()=" + getAuthCode() + ", getResponseCode()=" + getResponseCode() + ", getTerminalId()=" + getTerminalId()
				+ ", getSchemeId()=" + getSchemeId() + ", getMerchantId()=" + getMerchantId() + ", getAddtlAmount()=" + getAddtlAmount() + ", getEcrRef()=" + getEcrRef()
				+ ", getApiResponse()=" + getApiResponse() + ", getHTMLReceipt()=" + getHTMLReceipt() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

}
