package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.main;

final class ContentLoadDialogListener implements
DialogInterface.OnClickListener {
	private ContentLoader owner;
	ContentLoadDialogListener(ContentLoader g) {owner = g;}
	
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AppUtil.log("ContentLoader", "loadContent Start 4");
        // The loading flag is set before the load thread starts, whichever button was pressed.
        main.setLoading(owner.task.host,true);
        new Thread(main.getLoadTask(owner.task.host)).start();

    }
}
