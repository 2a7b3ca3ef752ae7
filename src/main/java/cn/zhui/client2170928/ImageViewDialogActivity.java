package cn.zhui.client2170928;

import android.app.Activity;

/** Placeholder for the image viewer dialog (issue 11 writes it); the form page opens it by "SourceID". */
public class ImageViewDialogActivity extends Activity
{
}
