/*
 * Receives a game item's click and its action, each with the view, position and GameInfo.
 */
package e.g.g.web;

import android.view.View;

import com.green.index.bean.GameInfo;

/**
 * 游戏功能监听
 *
 */

public interface GameItemListener {

    void onGameItemClick(View v, int position, GameInfo gameInfo);

    void onGameItemAction(View v, int position, GameInfo gameInfo);
}
