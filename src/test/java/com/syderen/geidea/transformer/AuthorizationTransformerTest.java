/*
 * Checks AuthorizationTransformer.toEPSResult on its own, feeding it a hand-built
 * AsqGeideaTransactionResponse instead of a terminal answer. One case is a declined code and the
 * other an approved answer whose scheme has no card name.
 */
package com.syderen.geidea.transformer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syderen.geidea.domain.AsqGeideaTransactionResponse;

import java.math.BigDecimal;
import java.util.Date;

import manito.eft.interfaces.EPSOriginalTransaction;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

import org.junit.Test;

public class AuthorizationTransformerTest
{
	@Test
	public void unapprovedCodeFailsAndKeepsOriginalReference()
	{
		EPSRequest request = new EPSRequest();
		request.setOriginalTransaction(new EPSOriginalTransaction("42", new Date()));
		AsqGeideaTransactionResponse response = new AsqGeideaTransactionResponse();
		response.setResponseCode("100");
		response.setErrCode("100");
		response.setErrMessage("No transaction to void");

		EPSResult result = AuthorizationTransformer.toEPSResult(request, response);
		assertFalse(result.isSuccessful());
		// A declined answer gives a zero tender; BigDecimal.ZERO has scale 0, so a tender of 0.00
		// would not equal it.
		assertEquals(BigDecimal.ZERO, result.getTender());
		assertArrayEquals(new String[] { "No transaction to void" }, result.getText());
		assertEquals("100", result.getErrorCode());
		// The reference comes from the request's original transaction, since no RRN is set on this
		// response.
		assertEquals("42", result.getAcquirerTransactionReference());
	}

	@Test
	public void unknownSchemeLeavesCardNameUnset()
	{
		AsqGeideaTransactionResponse response = new AsqGeideaTransactionResponse();
		response.setResponseCode("000");
		// An unmatched scheme, here padded with spaces, leaves the card name null, while the PAN
		// is still copied and code 000 still makes the result successful.
		response.setSchemeId(" ZZ ");
		response.setPan("9999000011112222");
		response.setAmount("1.00");

		EPSResult result = AuthorizationTransformer.toEPSResult(new EPSRequest(), response);
		assertTrue(result.isSuccessful());
		assertEquals("9999000011112222", result.getCard().getPan());
		assertNull(result.getCard().getName());
	}
}
