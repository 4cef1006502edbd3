/*
 * Declares the view callbacks for game card data: the loaded cards, a loading state, and an error
 * code with its message.
 */
package app.activity.view;

import com.green.activity.bean.GameCardData;

import app.core.base.BaseView;

public interface GameCardView extends BaseView {

    /**
     * 显示item数据
     */
    void showCards(GameCardData bean);

    /**
     * 显示加载中样式
     */
    void showLoadingView();

    /**
     * 显示错误信息
     * @param code
     * @param msg
     */
    void showCardsError(int code, String msg);
}
