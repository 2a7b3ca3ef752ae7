package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 模块条目适配器
 *
 */
public final class ModuleGridAdapter extends BaseAdapter
{

    /**
     * mode is the display mode, which decides title visibility. The cell size is fixed here for all
     * rows.
     */
    public ModuleGridAdapter(ModulePageLayout layout, Context context, ArrayList items, int mode, ModuleConfig config)
    {
    	
        this.layout = layout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cell width, e.g. a content width of 720 with 3 columns gives 240. Columns of 0 or less
        // use the full width and avoid dividing by zero.
        this.config = config;
       // 计算每个item图片的宽度和高度
        if(config.columns > 0)
            itemWidth = ModulePageLayout.getContentWidth(layout) / config.columns;
        else
            itemWidth = ModulePageLayout.getContentWidth(layout);
        // Height from width, for a width of 320: cases 0 and 5 give 197, 1 gives 320, 2 and
        // unknown values give 240, 3 gives 160, 4 gives 180, 6 gives 53, 7 gives 106.
        switch(config.imageRatio)
        {
        case 0:
        case 5:
            itemHeight = (itemWidth * 1000) / 1618;
            break;

        default:
        case 2:
            itemHeight = (itemWidth * 3) / 4;
            break;

        case 4:
            itemHeight = (itemWidth * 9) / 16;
            break;

        case 3:
            itemHeight = itemWidth / 2;
            break;

        case 1:
            itemHeight = itemWidth;
            break;

        case 6:
            itemHeight = itemWidth / 6;
            break;

        case 7:
            itemHeight = itemWidth / 3;
            break;
        }
        this.mode = mode;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // Ids are plain positions.
        return i;
    }

    public final int getImageWidth()
    {
        return itemWidth;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	
        GridViewHolder viewHolder;
        View view2;
        final MenuItem item = (MenuItem)items.get(i);
        if(view == null)
        {
            viewHolder = new GridViewHolder();
            view2 = inflater.inflate(R.layout.module_grid_item, null);
            viewHolder.image = (ImageView)view2.findViewById(R.id.module_grid_item_image);
            // The size is set only on inflate. Recycled views keep it because every cell shares
            // the same size.
            viewHolder.image.getLayoutParams().width = itemWidth;
            viewHolder.image.getLayoutParams().height = itemHeight;
            viewHolder.label = (TextView)view2.findViewById(R.id.module_grid_item_label);
            // Modes 0, 1 and 3 show the title unless hideTitle is set, mode 2 always hides it, and
            // other modes keep the layout's default.
            switch(mode)
            {
            case 0:
            case 1:
            case 3:
                if(!config.hideTitle)
                {
                    viewHolder.label.setVisibility(View.VISIBLE);
                    viewHolder.label.getLayoutParams().width = itemWidth;
                } else
                {
                    viewHolder.label.setVisibility(View.GONE);
                }
                break;

            case 2:
                viewHolder.label.setVisibility(View.GONE);
                break;
            }
            
            view2.setTag(viewHolder);
        } else
        {
            viewHolder = (GridViewHolder)view.getTag();
            view2 = view;
        }
        // For target type 2 without its own image, the banner image is used if a banner exists,
        // otherwise the info image. A banner with an empty URL yields no image and does not fall
        // back to the info image.
        String s = "";
        //类型为2且自身图片地址为空时，取目标中的图片地址
        if(item.target.type == 2 && item.target.info != null && item.imageUrl.equals(""))
            if(item.target.info.banner != null)
            {
                if(!item.target.info.banner.imageUrl.equals(""))
                    s = item.target.info.banner.imageUrl;
            } else
            if(!item.target.info.imageUrl.equals(""))
                s = item.target.info.imageUrl;
            else
                s = "";
        else
            s = item.imageUrl;
        // An empty URL skips loading and clears a reused cell's image. Otherwise the URL is resized
        // to the cell size first.
        if(!s.equals(""))
        {
            s = AppUtil.getSizedImageUrl(context, s, itemWidth, itemHeight);
            ModulePageLayout.getImageLoader(layout).display(context, s, viewHolder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        } else
            viewHolder.image.setImageDrawable(null);
        // Title text is refreshed only for modes 0 and 1. Mode 3 keeps the visibility set at
        // inflate.
        if(mode <= 1 && !config.hideTitle)
            if(!item.title.equals(""))
            {
                viewHolder.label.setVisibility(View.VISIBLE);
                // Titles are parsed as HTML.
                viewHolder.label.setText(Html.fromHtml(item.title));
            } else
            {
                viewHolder.label.setVisibility(View.GONE);
            }
        return view2;
    }

    private int mode;
    private ModulePageLayout layout;
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ModuleConfig config;
    private int itemWidth;
    private int itemHeight;
}
