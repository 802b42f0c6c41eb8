/*
 * Holds the terminal connection settings in a lazily created singleton. The first getInstance call
 * loads them from the core properties, and AsqGeideaCore reads them for its communication tests.
 * The setters change the one shared object, so any change is seen by every later reader.
 */
package com.syderen.geidea.domain;

import com.syderen.geidea.helper.AsqGeideaHelper;

import manito.eft.interfaces.EPSProperties;

public class AsqGeideaDomainObject
{

	private static AsqGeideaDomainObject singletonObject;

	private int baudRate;
	/**
	 * The raw property string is kept as is, and isTerminalPrintingEnabled returns it unparsed.
	 */
	private String terminalPrintingEnabled;
	private String port;
	private String mode;

	public String isTerminalPrintingEnabled()
	{
		return terminalPrintingEnabled;
	}

	public void setTerminalPrintingEnabled(String terminalPrintingEnabled)
	{
		this.terminalPrintingEnabled = terminalPrintingEnabled;
	}

	public String getMode()
	{
		return mode;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	private int parityBits ;
	private int dataBits;
	private int stopBits;

	/**
	 * Reads the geidea.* keys. If a baud rate or bit setting is not numeric, Integer.parseInt
	 * throws. getInstance then fails and leaves singletonObject null, so the next call tries the
	 * load again.
	 */
	private AsqGeideaDomainObject()
	{

		EPSProperties prop = AsqGeideaHelper.getCoreProperties();
		setMode(prop.getProperty("geidea.mode"));
		setPort(prop.getProperty("geidea.port"));
		setBaudRate(Integer.parseInt(prop.getProperty("geidea.baudrate")));
		setParityBits(Integer.parseInt(prop.getProperty("geidea.paritybits")));
		setDataBits(Integer.parseInt(prop.getProperty("geidea.databits")));
		setStopBits(Integer.parseInt(prop.getProperty("geidea.stopbits")));
		setTerminalPrintingEnabled(prop.getProperty("geidea.terminal.printing.enabled"));
	}

	/**
	 * Only the first call builds the object and loads the properties. Later calls return that same
	 * object.
	 */
	public static AsqGeideaDomainObject getInstance()
	{
		if (singletonObject == null)
			singletonObject = new AsqGeideaDomainObject();

		return singletonObject;
	}


	public String getPort()
	{
		return port;
	}

	public void setPort(String port)
	{
		this.port = port;
	}

	public int getBaudRate()
	{
		return baudRate;
	}

	public void setBaudRate(int baudRate)
	{
		this.baudRate = baudRate;
	}

	public int getParityBits()
	{
		return parityBits;
	}

	public void setParityBits(int parityBits)
	{
		this.parityBits = parityBits;
	}

	public int getDataBits()
	{
		return dataBits;
	}

	public void setDataBits(int dataBits)
	{
		this.dataBits = dataBits;
	}

	public int getStopBits()
	{
		return stopBits;
	}

	public void setStopBits(int stopBits)
	{
		this.stopBits = stopBits;
	}

}
