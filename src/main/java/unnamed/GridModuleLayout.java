/*
 * Inflates the grid module layout into this LinearLayout and keeps its MyGridView in the public
 * gridView field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.component.MyGridView;

public final class GridModuleLayout extends LinearLayout
{

    public GridModuleLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_grid, this);
        // The lookup must follow inflate, which is what adds the grid view to this layout.
        gridView = (MyGridView)findViewById(R.id.module_grid_gridview);
    }

    public MyGridView gridView;
}
