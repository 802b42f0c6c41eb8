/*
 * Holds the core version label, which is printed to standard output when run directly.
 */
package com.syderen.geidea;

public class Version 
{
	public static final String VERSION = "Geidea- Core V1.0";
	public static void main(String[] args)
	{
		System.out.println(VERSION);
	}
}
