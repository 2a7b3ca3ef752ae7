/*
 * request wraps fetch with retries and UTF-8 decoding, and getBitmap wraps fetch with image
 * decoding. fetch opens one connection per call, fails on any status but 200 and disconnects in
 * its finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP GETs to the server. */
public final class HttpUtil
{
	/**
	 * Answers the body of the URL as text, trying again up to retries more times; a status other
	 * than 200 is a failure.
	 */
	public static String request(Context context, String url, int retries, boolean noCache, boolean quiet) throws IOException
	{
		IOException failure = null;
		// The loop makes retries + 1 attempts, e.g. retries 1 gives two; after the last attempt
		// the last IOException is rethrown.
		for (int i = 0; i <= retries; i++)
		{
			try
			{
				return new String(fetch(url, noCache), "UTF-8");
			}
			catch (IOException e)
			{
				failure = e;
			}
		}
		throw failure;
	}

	public static byte[] fetch(String url, boolean noCache) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		// noCache true turns off the HTTP cache for this connection.
		connection.setUseCaches(!noCache);
		try
		{
			if (connection.getResponseCode() != 200)
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			// Reads until read returns -1 or 0; the whole body is held in memory.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		}
		finally
		{
			connection.disconnect();
		}
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException
	{
		byte[] data = fetch(url, false);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		// decodeByteArray gives null for bytes it cannot decode, and that null becomes an
		// IOException so callers handle one failure type.
		if (bitmap == null)
			throw new IOException("not an image: " + url);
		return bitmap;
	}
}
