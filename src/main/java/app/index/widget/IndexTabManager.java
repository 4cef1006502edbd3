package app.index.widget;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.green.index.ui.fragment.IndexEmptyFragment;
import com.green.index.ui.fragment.IndexH5GamesFragment;
import com.green.index.ui.fragment.IndexHomeFragment;
import com.green.splash.bean.AppConfigBean;
import com.green.splash.bean.PageBean;

import java.util.ArrayList;
import java.util.List;

import app.update.AppConfigManager;

/**
 * The pages of each home container, from the app config: type "1" is the home page, "2" the H5
 * games, any other an empty page.
 */
public class IndexTabManager {

    private static IndexTabManager instance;

    public static synchronized IndexTabManager getInstance() {
        if (instance == null) {
            instance = new IndexTabManager();
        }
        return instance;
    }

    /**
     * The page beans of the container, or an empty list when the config has none.
     */
    public List<PageBean> getPageBeans(int fragmentIndex) {
        AppConfigBean config = AppConfigManager.getInstance().getAppConfig();
        if (config == null || config.getIndex_pages() == null || fragmentIndex >= config.getIndex_pages().size()) {
            return new ArrayList<>();
        }
        return config.getIndex_pages().get(fragmentIndex);
    }

    /**
     * A fragment for each page of the container, built anew on each call; a home page without its
     * own target id takes the container's. The third argument is not used here.
     */
    public List<Fragment> getFragments(int fragmentIndex, String targetId, boolean cached) {
        List<Fragment> fragments = new ArrayList<>();
        List<PageBean> pages = getPageBeans(fragmentIndex);
        for (int i = 0; i < pages.size(); i++) {
            PageBean page = pages.get(i);
            if ("1".equals(page.getType())) {
                fragments.add(IndexHomeFragment.newInstance(TextUtils.isEmpty(page.getTarget_id()) ? targetId : page.getTarget_id()));
            } else if ("2".equals(page.getType())) {
                fragments.add(IndexH5GamesFragment.newInstance(i));
            } else {
                fragments.add(new IndexEmptyFragment());
            }
        }
        return fragments;
    }

    /**
     * The page marked default ("1"), else the first.
     */
    public int getDefaultPosition(int fragmentIndex) {
        List<PageBean> pages = getPageBeans(fragmentIndex);
        for (int i = 0; i < pages.size(); i++) {
            if ("1".equals(pages.get(i).getIs_default())) {
                return i;
            }
        }
        return 0;
    }
}
