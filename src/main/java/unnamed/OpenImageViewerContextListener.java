/*
 * Starts ImageViewerActivity with sourceId as the SourceID extra when a dialog button is clicked,
 * like the Activity-based listener but built from any Context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2170928.ImageViewerActivity;

final class OpenImageViewerContextListener
    implements android.content.DialogInterface.OnClickListener
{

    OpenImageViewerContextListener(Context context, String sourceId)
    {
        this.context = context;
        this.sourceId = sourceId;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        // The Context given at construction, not the dialog, starts the activity.
        context.startActivity(intent);
    }

    private Context context;
    private String sourceId;
}
