/*
 * Stand-in for the EFT host program's API (not served by any registry): settings loaded from a
 * file in the working directory.
 */
package manito.eft.interfaces;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class EPSFileProperties extends EPSProperties
{
	public EPSFileProperties(String fileName)
	{
		try (FileInputStream in = new FileInputStream(fileName))
		{
			load(in);
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
