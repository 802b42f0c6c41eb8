/*
 * Stand-in for the EFT host program (not served by any registry). checkExists is the host call
 * that the core makes; main is a short example that plays the host's part: it loads the core,
 * logs on, sends one request a line from standard input and logs off at the end of input.
 * A line is ACTION AMOUNT TXN [ORIGREF DDMMYYYY [PAN]] (1 sale, 2 refund, 3 void).
 */
package manito.eft.common;

import com.syderen.geidea.AsqGeideaCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import manito.eft.common.log.EPSLogger;
import manito.eft.interfaces.EPSCard;
import manito.eft.interfaces.EPSHost;
import manito.eft.interfaces.EPSOriginalTransaction;
import manito.eft.interfaces.EPSRequest;
import manito.eft.interfaces.EPSResult;

public class EFTLink
{
	private static final EPSLogger logger = EPSLogger.getEPSLogger(EFTLink.class);

	public static boolean checkExists(String fileName)
	{
		boolean exists = new File(fileName).isFile();
		if (!exists)
			logger.info("File not found: " + new File(fileName).getAbsolutePath());
		return exists;
	}

	public static void main(String[] args) throws Exception
	{
		AsqGeideaCore core = new AsqGeideaCore();
		core.init(new EPSHost() {}, args, null);
		System.out.println("logon " + core.logon("1", "0000").isSuccessful());

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			if (line.isBlank())
				continue;
			String[] fields = line.trim().split("\\s+");
			EPSRequest request = new EPSRequest();
			request.setAction(Integer.parseInt(fields[0]));
			request.setValue(new BigDecimal(fields[1]));
			request.setTransactionNumber(Long.parseLong(fields[2]));
			request.setCard(new EPSCard());
			if (fields.length > 4)
				request.setOriginalTransaction(new EPSOriginalTransaction(fields[3], new SimpleDateFormat("ddMMyyyy").parse(fields[4])));
			if (fields.length > 5)
				request.getCard().setPan(fields[5]);

			EPSResult result = core.authorise(request);
			EPSCard card = result.getCard() == null ? new EPSCard() : result.getCard();
			System.out.println("successful=" + result.isSuccessful() + " text=" + Arrays.toString(result.getText()) + " errorCode=" + result.getErrorCode() + " tender="
					+ result.getTender() + " currency=" + result.getCurrency() + " authCode=" + result.getAuthorisationCode() + " acquirerRef="
					+ result.getAcquirerTransactionReference() + " card=" + card.getName() + " pan=" + card.getPan() + " expiry=" + card.getExpiryYYMM());
		}
		System.out.println("logoff " + core.logoff().isSuccessful());
	}
}
