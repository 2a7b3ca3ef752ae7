package cn.zhui.client2170928;

public class ImageViewerActivity extends BaseActivity
{
}
