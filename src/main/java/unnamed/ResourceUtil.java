/*
 * Static helpers that convert dip to pixels, look up drawable and layout ids by name in the app's
 * own package, hash text to hex and encode a bitmap as PNG bytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class ResourceUtil
{
	public static int dipToPx(Context context, float dip)
	{
		// Adding 0.5 before the int cast rounds to nearest: 3 dip at density 1.5 is 4.5, plus 0.5
		// gives 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** The drawable's id by name, 0 when there is none. */
	public static int getDrawableId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The MD5 of the text as hex. */
	public static String hash(String text)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			// Masking with 0xff prints each byte as two hex digits, 32 characters for the 16-byte
			// digest.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (Exception e)
		{
			// When the digest or encoding fails, the result is the hex of hashCode, which is not
			// an MD5.
			return Integer.toHexString(text.hashCode());
		}
	}

	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Recycling happens only after compress has written the bytes, so the returned array is
		// complete.
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}
}
