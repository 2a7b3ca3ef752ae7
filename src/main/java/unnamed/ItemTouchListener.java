/*
 * Touch feedback for ItemListAdapter rows: the pressed colour on down. On release or cancel, the
 * row's normal look is rebuilt from the adapter's config in the same order that getView uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;

final class ItemTouchListener implements View.OnTouchListener
{
  private int position;
  private ItemListAdapter adapter;

  ItemTouchListener(ItemListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    // DOWN shows the pressed colour. Any action except MOVE, such as UP or CANCEL,
    // restores the row style.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      v.setBackgroundColor(v.getResources().getColor(R.color.listitem_pressed));
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
    {
	    // Style 0 skips the listitem_normal reset and leaves the background to applyItemStyle.
	    if (adapter.config.itemStyle != 0)
	    	v.setBackgroundColor(v.getResources().getColor(R.color.listitem_normal));
	
	    ModulePageLayout.applyItemStyle(adapter.pageLayout, v, adapter.config.itemStyle);
	    // Re-applies the parity stripe from the position captured at bind time, matching getView.
	    if (adapter.config.itemStyle > 7)
	    	if (adapter.config.itemStyle == 8)
	    	{
	    		if (this.position % 2 == 0)
	    			v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowColor);
	    		else
	    			v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowColor);
	    	}
	    	else if (adapter.config.itemStyle == 9)
	    		if (this.position % 2 == 0)
	    			v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altEvenRowColor);
	    		else
	    			v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altOddRowColor);
    }

    // Returning false leaves the event to the view, so its click listener still fires.
    return false;
  }
}
