/* Stand-in for zxing's barcode scanner activity: a camera can't be had here, so it shows a plain page that says so. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Scanner (no camera)");
		setContentView(text);
	}
}
