/*
 * Shared constants for the Geidea core. They include the integer action codes matched in
 * AsqGeideaCore.process, the mode string compared with the configured mode, and the command sent
 * in the ECR communication test. There are also property keys, transaction type strings, an
 * approval code and a date pattern.
 */
package com.syderen.geidea.constants;

public class AsqGeideaCoreConstants
{

	public static final String GEIDEA_CORE_PROPERTIES = "GeideaCore.properties";
	public static final String COM_PORT = "Ingenico.COM.Port";
	public static final String DEFAULT_COM_PORT = "COM1";
	/**
	 * process does not route 0. Purchases arrive as PUR, which is 1.
	 */
	public static final int SALE = 0;
	public static final int PUR = 1;
	public static final int RETURN = 2;
	public static final int VOID = 3;
	public static final int X_REP = 7;
	public static final int Z_REP = 8;
	/**
	 * This is the last argument of api_CommTest in both init and the USB connection test.
	 */
	public static final String USB_CONNECT = "04!";

	public static final String TRANS = "100";
	/**
	 * Compared with geidea.mode using equals, so the configured value must match exactly.
	 */
	public static final String USB = "USB";
	/**
	 * Day, month and four-digit year with no separators, which gives eight characters.
	 */
	public static final String ORIGINAL_TRANSACTION_DATE_FORMAT = "ddMMyyyy";
	public static final String PURCHASE = "PUR";
	public static final String REFUND = "REF";
	public static final String REVERSAL = "REV";
	public static final String REPORT = "REPORT";
	public static final String SETTLE = "SETTLE";
	public static final String STORE_ID = "STORE_ID";
	public static final String APPROVED = "000";
	public static final String APPROVED_MESSAGE = "Approved";
	public static final String TERMINAL_ID = "verifone.tid";
	public static final String CURRENCY_CODE = "SAR";
	
	public static final String EXCHANGERATE = "exchangeRate";
	public static final String FOREIGNCURRENCYSYMBOL = "foreignCurrencySymbol";
	public static final String DCCDISPLAYAMOUNT = "dccDisplayAmount";
}
