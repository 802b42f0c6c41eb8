/*
 * Drives AsqGeideaCore end to end through init, logon, authorise and logoff, with the ECRWrapper
 * stub playing the card terminal, so each request is answered within the call. Action 1 is a sale,
 * 2 a refund and 3 a void, while 7 is routed nowhere. Two singletons outlive each test.
 * AsqGeideaDomainObject holds the mode and data bits, which restoreMode puts back after every
 * test. The stub terminal holds its approved transactions and STAN counter, and no test resets
 * them, so each test sets up what it relies on itself.
 */
package com.syderen.geidea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syderen.geidea.domain.AsqGeideaDomainObject;
import com.syderen.geidea.helper.AsqGeideaResponseListenerImpl;

import java.math.BigDecimal;
import java.util.Date;

import manito.eft.interfaces.EPSCard;
import manito.eft.interfaces.EPSHost;
import manito.eft.interfaces.EPSOriginalTransaction;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

import net.geidea.ecr.model.TransactionResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AsqGeideaCoreTest
{
	/**
	 * JUnit builds a fresh instance of the class for each test method, so the core is new each
	 * time; only the singletons carry state between tests.
	 */
	private final AsqGeideaCore core = new AsqGeideaCore();

	@Before
	public void init()
	{
		// The core gets an empty host, no arguments and null properties, so the tests below run on
		// whatever defaults it takes from that.
		core.init(new EPSHost() {}, new String[0], null);
	}

	@After
	public void restoreMode()
	{
		// Tests set mode "TCP" and data bits 9 to force failures; without this reset those values
		// would stay in the singleton and make later sales fail.
		AsqGeideaDomainObject.getInstance().setMode("USB");
		AsqGeideaDomainObject.getInstance().setDataBits(8);
	}

	/**
	 * Every request gets a card, so getCard() is never null, though its pan may be; a
	 * transactionNumber of 0 counts as missing to the validator.
	 */
	private static EPSRequest request(int action, String value, long transactionNumber, EPSOriginalTransaction original, String pan)
	{
		EPSRequest request = new EPSRequest();
		request.setAction(action);
		request.setValue(new BigDecimal(value));
		request.setTransactionNumber(transactionNumber);
		request.setOriginalTransaction(original);
		request.setCard(new EPSCard());
		request.getCard().setPan(pan);
		return request;
	}

	@Test
	public void logonLogoffAndId()
	{
		assertTrue(core.logon("1", "0000").isSuccessful());
		assertTrue(core.logoff().isSuccessful());
		assertEquals(Version.VERSION, core.getId());
		// Logon fails once the mode is not USB, here TCP.
		AsqGeideaDomainObject.getInstance().setMode("TCP");
		assertFalse(core.logon("1", "0000").isSuccessful());
	}

	@Test
	public void saleIsApprovedForItsValue()
	{
		// 2.10 went to the terminal as 209 minor units when converted through a float
		EPSResult result = core.authorise(request(1, "2.10", 11, null, null));
		assertTrue(result.isSuccessful());
		// BigDecimal.equals compares scale too, so the tender must come back as 2.10, not 2.1; the
		// stub builds it from 210 minor units as BigDecimal.valueOf(210, 2).
		assertEquals(new BigDecimal("2.10"), result.getTender());
		assertEquals("SAR", result.getCurrency());
		// The stub's default card 4761739001010010 starts with 4, so it reports scheme "VC", which
		// the core is expected to name VISA; setting the ecr.card.pan property would change this.
		assertEquals("VISA", result.getCard().getName());
		assertArrayEquals(new String[] { "Approved" }, result.getText());
	}

	@Test
	public void refundWithAndWithoutPan()
	{
		EPSOriginalTransaction original = new EPSOriginalTransaction("11", new Date());
		// With a PAN the refund goes out as six fields (amount;origRef;ddMMyyyy;PAN;printing;ref),
		// without one as five; the stub accepts both counts.
		assertTrue(core.authorise(request(2, "5.00", 12, original, "5123450000000008")).isSuccessful());
		assertTrue(core.authorise(request(2, "5.00", 13, original, null)).isSuccessful());
	}

	@Test
	public void voidAfterSale()
	{
		// The sale comes first so the stub has an approved transaction to void, whatever ran
		// before; the void's own value of 0 is not sent.
		assertTrue(core.authorise(request(1, "12.50", 14, null, null)).isSuccessful());
		assertTrue(core.authorise(request(3, "0", 15, null, null)).isSuccessful());
	}

	@Test
	public void unroutedActionIsUnsuccessfulWithoutText()
	{
		// Action 7 matches none of sale, refund or void, so the core returns a bare unsuccessful
		// result with no text at all.
		EPSResult result = core.authorise(request(7, "1.00", 16, null, null));
		assertFalse(result.isSuccessful());
		assertNull(result.getText());
	}

	@Test
	public void validatorReportsEveryError()
	{
		assertArrayEquals(new String[] { "Transaction number is null" }, core.authorise(request(1, "1.00", 0, null, null)).getText());
		assertArrayEquals(new String[] { "Original transaction reference number is missing" },
				core.authorise(request(2, "1.00", 17, new EPSOriginalTransaction(null, new Date()), null)).getText());
		// A refund with no original transaction and transaction number 0 reports both errors
		// together, the original transaction first.
		EPSResult result = core.authorise(request(2, "1.00", 0, null, null));
		assertFalse(result.isSuccessful());
		assertArrayEquals(new String[] { "Original transaction is null", "Transaction number is null" }, result.getText());
	}

	@Test
	public void saleOutsideUsbModeFailsWithConnectionError()
	{
		AsqGeideaDomainObject.getInstance().setMode("TCP");
		EPSResult result = core.authorise(request(1, "1.00", 18, null, null));
		assertFalse(result.isSuccessful());
		assertEquals("CONERR", result.getErrorCode());
		assertArrayEquals(new String[] { "Unable to find connection mode. Please contact HelpDesk" }, result.getText());
	}

	@Test
	public void responseFromOnlyOneCallback()
	{
		// the port test fails, so the terminal calls onError alone
		AsqGeideaDomainObject.getInstance().setDataBits(9);
		EPSResult result = core.authorise(request(1, "1.00", 19, null, null));
		assertFalse(result.isSuccessful());
		// COMERR is the code the stub passes to onError, carried through unchanged to the result's
		// error code.
		assertEquals("COMERR", result.getErrorCode());
		// a terminal may approve with onSuccess alone
		AsqGeideaResponseListenerImpl listener = new AsqGeideaResponseListenerImpl();
		TransactionResponse response = new TransactionResponse();
		response.setResponseCode("000");
		listener.onSuccess(response);
		// The listener keeps the response given to onSuccess even when no onECRMessage or onError
		// came before it.
		assertEquals("000", listener.getTransactionResponse().getResponseCode());
	}
}
