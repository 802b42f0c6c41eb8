/*
 * Loads the core settings from the file named by GEIDEA_CORE_PROPERTIES, first passing that path
 * to EFTLink.checkExists, and returns a new EPSProperties object on every call.
 */
package com.syderen.geidea.helper;

import static com.syderen.geidea.constants.AsqGeideaCoreConstants.GEIDEA_CORE_PROPERTIES;

import manito.eft.common.EFTLink;
import manito.eft.interfaces.EPSFileProperties;
import manito.eft.interfaces.EPSProperties;

public class AsqGeideaHelper {
	
	public static EPSProperties getCoreProperties() {
		EFTLink.checkExists(GEIDEA_CORE_PROPERTIES);
		EPSProperties props = new EPSFileProperties(GEIDEA_CORE_PROPERTIES);
		props.putAll(props);
		return props;
	}
}
