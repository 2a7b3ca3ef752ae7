/*
 * Runs a search from the search bar's text by turning config.searchUrl into a UrlRequest action
 * launched on the page's host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

import java.net.URLEncoder;

/**
 * 搜索框的点击监听
 * 
 */
public final class SearchClickListener
    implements android.view.View.OnClickListener
{
	/**
	 * 所在页面布局
	 */
    private ModulePageLayout layout;
    /**
     * 搜索栏
     */
    private SearchBarView searchBox;
    /**
     * 模块配置类
     */
    private ModuleConfig config;
    /**
     * 初始化各种变量
     */
    public SearchClickListener(ModulePageLayout layout, SearchBarView searchBox, ModuleConfig config)
    {
        this.layout = layout;
        this.searchBox = searchBox;
        this.config = config;
    }
    //单击
    public final void onClick(View view)
    {
        // Example: input tea cup becomes tea+cup, since encode turns spaces into plus signs. A
        // searchUrl without the placeholder is used unchanged, and any exception, such as a null
        // searchUrl, is only printed.
        try
        {
        	//编码输入框中的内容
            String keyword = URLEncoder.encode(searchBox.inputField.getText().toString());
            //替换配置类中的内容
            String url = config.searchUrl.replace("{zhuiword}", keyword);
            //请求
            UrlRequest request = new UrlRequest(url);
            //封装成动作
            ActionItem action = new ActionItem(request);
            //触发动作
            ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), action, null);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        
    }
}
