/*
 * Stand-in for the EFT host program's logger (not served by any registry): hands on to
 * java.util.logging.
 */
package manito.eft.common.log;

import java.util.logging.Logger;

public class EPSLogger
{
	private final Logger logger;

	private EPSLogger(Logger logger)
	{
		this.logger = logger;
	}

	public static EPSLogger getEPSLogger(Class<?> type)
	{
		return new EPSLogger(Logger.getLogger(type.getName()));
	}

	public void info(String message)
	{
		logger.info(message);
	}
}
