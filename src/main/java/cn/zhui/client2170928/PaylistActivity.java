package cn.zhui.client2170928;

public class PaylistActivity extends BaseActivity
{
}
