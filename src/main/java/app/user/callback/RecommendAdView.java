/*
 * Declares one callback that passes a view the list of recommended ad beans.
 */
package app.user.callback;

import com.green.user.bean.SignRecommedsBean;

import app.core.base.BaseView;

import java.util.List;

public interface RecommendAdView extends BaseView {
    void showRecommendAds(List<SignRecommedsBean.RecommendAdBean> recommendAdBeans);
}
