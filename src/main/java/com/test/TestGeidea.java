/*
 * Runs one card transaction through the ECR wrapper over a serial port and prints what comes back
 * through the callbacks: chosen card fields on success, the error text on failure, and code plus
 * text for ECR messages.
 */
package com.test;

import net.geidea.ecr.ECRWrapper;
import net.geidea.ecr.manager.onApiResponseListener;
import net.geidea.ecr.model.TransactionResponse;

public class TestGeidea
{

	public static void main(String[] args)
	{

		ECRWrapper test = ECRWrapper.getInstance();
		
		// port, baud rate, parity, data bits, stop bits, transaction type (0: purchase), ECR reference
		test.api_RequestCOMTrxn("COM11",38400,0,8,1,0,1,"100;0;1!",
				new onApiResponseListener<TransactionResponse>()
				{

					@Override
					public void onSuccess(TransactionResponse response)
					{
						// Each field is added as its own line, so the printed response takes four
						// lines after the label.
						StringBuilder builder=new StringBuilder();
				        
						builder.append("Ref No : "+response.getEcrRef()+"\n");
						builder.append("Pan No : "+response.getPan()+"\n");
						builder.append("Expiry Date : "+response.getExpirydate()+"\n");
						builder.append("Amount : "+response.getAmount()+"\n");
						System.out.println("Transaction  Response : "+builder);
					}

					
					@Override
					public void onError(String errCode, String message)
					{
						// Only the message is printed; the error code is dropped.
						System.out.println("Err "+message);
						
					}

					@Override
					public void onECRMessage(String errCode, String message)
					{
						System.out.println("Msg "+errCode+message);
						
					}
				});
	}
	
}
