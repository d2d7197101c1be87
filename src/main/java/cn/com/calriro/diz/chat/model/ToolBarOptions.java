/*
 * Title and back-button settings read by MMBaseMessageActivity.setToolBar.
 */
package cn.com.calriro.diz.chat.model;

/**
 * 标题栏设置
 */
public class ToolBarOptions {

    /**
     * A nonzero titleId wins over titleString.
     */
    public int titleId = 0;

    public String titleString;

    public boolean isNeedNavigate = true;
}
