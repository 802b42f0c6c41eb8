/*
 * Stand-in for the terminal maker's ECR library (not served by any registry): the callbacks of
 * one terminal call.
 */
package net.geidea.ecr.manager;

public interface onApiResponseListener<T>
{
	void onSuccess(T response);

	void onError(String code, String message);

	void onECRMessage(String code, String message);
}
