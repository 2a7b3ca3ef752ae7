/*
 * Background task that shares a web link through MyApplication.wxApi. It builds a page message
 * with title and description, adds a thumbnail when an image URL is given, and sends it.
 * doInBackground always returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2170928.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask
{
	private boolean toTimeline;
	private String title;
	private String imageUrl;
	private String linkUrl;
	private String description;

	public WeChatShareTask(String imageUrl, String linkUrl, String description, String title, boolean toTimeline)
	{
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.description = description;
		this.title = title;
		this.toTimeline = toTimeline;
	}
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = this.linkUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = this.title;
			msg.description = this.description;
			// The image is downloaded and scaled to 100 by 100. The full-size bitmap is then
			// recycled and the thumbnail's bytes are stored on the message.
			if ((this.imageUrl != null) && (!this.imageUrl.equals("")))
			{
				InputStream in = new URL(this.imageUrl).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
				bitmap.recycle();
				msg.thumbData = ResourceUtil.bitmapToBytes(thumbnail, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Appending the current time makes the transaction string differ from one send time to
			// the next.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = msg;
			// Scene 1 when toTimeline is set, otherwise 0.
			req.scene = (this.toTimeline ? 1 : 0);
			MyApplication.wxApi.sendReq(req);
		}
		catch (Exception e)
		{
			// A failure before sendReq, such as in the image download, stops the share, and only
			// the stack trace is printed.
			e.printStackTrace();
		}
		return false;
	}
}
