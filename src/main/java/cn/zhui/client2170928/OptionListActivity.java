package cn.zhui.client2170928;

public class OptionListActivity extends BaseActivity
{
}
