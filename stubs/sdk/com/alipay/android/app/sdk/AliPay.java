/*
 * Stand-in for Alipay's payment SDK (com.alipay.android.app.sdk.AliPay), which pays an order from
 * the payer's Alipay account and can't be had here. No account is charged: every order is answered
 * unpaid, unless a test has called setPaid(true).
 */
package com.alipay.android.app.sdk;

import android.app.Activity;

public class AliPay
{
	private static boolean paid;

	public AliPay(Activity activity)
	{
	}

	/** Pays the order; answers "resultStatus={9000};..." when paid, 4000 when not. */
	public String pay(String orderInfo)
	{
		if (paid)
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		return "resultStatus={4000};memo={unpaid};result={}";
	}

	/** For tests only: whether the next orders are answered paid. */
	public static void setPaid(boolean value)
	{
		paid = value;
	}
}
