/*
 * Stand-in for the EFT host program's API (not served by any registry): the core only hands
 * this type on.
 */
package manito.eft.interfaces;

public class DeviceRequest
{
}
