/*
 * Stand-in for the EFT host program's API (not served by any registry): the host's settings.
 */
package manito.eft.interfaces;

import java.util.Properties;

public class EPSProperties extends Properties
{
}
