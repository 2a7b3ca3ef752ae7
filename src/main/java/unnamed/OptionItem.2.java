package unnamed;

/**
 * 菜单项实体类
 *
 */
class OptionItem
{
	/**
     * 标题
     */
    public String title;
    /**
     * 菜单项的标识值
     */
    public int value;
}
