/*
 * Stand-in for the EFT host program's API (not served by any registry): a payment card.
 */
package manito.eft.interfaces;

public class EPSCard
{
	private String pan;
	private String expiryYYMM;
	private String name;

	public String getPan()
	{
		return pan;
	}

	public void setPan(String pan)
	{
		this.pan = pan;
	}

	public String getExpiryYYMM()
	{
		return expiryYYMM;
	}

	public void setExpiryYYMM(String expiryYYMM)
	{
		this.expiryYYMM = expiryYYMM;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
