package e.g.g.web;

/**
 * 刷新页面
 */
public interface BaseView {
    /**
     * 刷新页面
     */
    void refreshPage();
}
