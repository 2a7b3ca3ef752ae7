package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

import java.util.ArrayList;

/**
 * Fills the options list of OptionListActivity. Each OptionItem becomes an option_item row with
 * its title, an icon chosen by row position, a click action chosen by its value and a
 * press-feedback touch listener. Recycled rows keep their holder in the view tag.
 */
public final class OptionAdapter extends BaseAdapter{
	 /**
     * OptionListActivity
     */
	final OptionListActivity activity;
    /**
     * 菜单项集合
     */
    ArrayList items = new ArrayList();
    /**
     *View处理器 
     */
    private LayoutInflater inflater;
    /**
     * 构造器
     */
    public OptionAdapter(OptionListActivity activity, Context context, ArrayList list)
    {
        super();
        this.activity = activity;
        items = list;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public final int getCount()
    {
        return items.size();
    }
    public final Object getItem(int i)
    {
        return items.get(i);
    }
    /**
     * The id is the item's value, not its position, so items sharing a value share an id.
     */
    public final long getItemId(int i)
    {
        return ((OptionItem)items.get(i)).value;
    }
    /**
     * 用OptionViewHolder保存图片与文字
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	
        OptionViewHolder holder = null;
        OptionItem item = (OptionItem)items.get(i);
        View view2;
        if(item == null)
        {
            view2 = view;
        } else
        {
            // A recycled view without a tag is inflated anew, since it has no holder to reuse.
            if(view == null || view.getTag() == null)
            {
                holder = new OptionViewHolder(this);
                view2 = inflater.inflate(R.layout.option_item, null);
                holder.title = (TextView)view2.findViewById(R.id.option_item_label);
                holder.icon = (ImageView)view2.findViewById(R.id.option_item_image);
                view2.setTag(holder);
            } else
            {
                holder = (OptionViewHolder)view.getTag();
                view2 = view;
            }
            holder.title.setText(item.title);
            // Icons follow position: row 0 gets icon_menu0, row 2 icon_menu2, so moving an item
            // changes its icon.
            holder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + i));
            // Values 2 and 3 open local settings and the update check; 1, 4, 5 and 6 close the
            // activity via beforeFinish. Any other value sets no listener, so a recycled row keeps
            // its old one.
            switch(item.value)
            {
            case 1:
            	view2.setOnClickListener(new OptionActionListener(this));
				break;
            case 2:
            	
            	view2.setOnClickListener(new OpenLocalSettingsListener(this));
				break;
            case 3:
            	view2.setOnClickListener(new OptionUpdateListener(this));
				break;
            case 4:
            	view2.setOnClickListener(new OptionActionListener2(this));
				break;
            case 5:
            	view2.setOnClickListener(new OptionActionListener3(this));
				break;
            case 6:
            	view2.setOnClickListener(new OptionActionListener4(this));
				break;
            default:
            	break;
            }
            // A fresh touch listener replaces the old one on each bind; it returns false, so the
            // click listener still fires.
            view2.setOnTouchListener(new OptionTouchListener(this, i));
            activity.lineView.setBackgroundResource(R.drawable.line_thin);
        }
        return view2;
       
        
       
    }
}
