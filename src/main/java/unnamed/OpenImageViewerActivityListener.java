/*
 * Starts ImageViewerActivity from a dialog button, passing sourceId as the SourceID string extra;
 * which button was pressed is not read.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2170928.ImageViewerActivity;

final class OpenImageViewerActivityListener
    implements android.content.DialogInterface.OnClickListener
{

    OpenImageViewerActivityListener(Activity activity, String sourceId)
    {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The extra key is case-sensitive, so a reader must ask for SourceID exactly.
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }

    private Activity activity;
    private String sourceId;
}
