/* Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves under this package: only the members the app calls. */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX
{
	public static final class Req
	{
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
